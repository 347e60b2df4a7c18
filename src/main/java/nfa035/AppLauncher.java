/*
 * Runnable that builds the main application window for the given server URL.
 */
package nfa035;

final class AppLauncher implements Runnable {

	private String urlStr;

	public AppLauncher(String urlStr) {
		this.urlStr = urlStr;
	}

	@Override
	public final void run() {
		new RenduAppli(urlStr);
	}
}
