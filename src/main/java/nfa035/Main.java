/*
 * Entry point: takes the server URL from the first argument or falls back to a default, installs a
 * global handler for uncaught exceptions, then builds the GUI on the Swing event thread.
 */
package nfa035;

import javax.swing.SwingUtilities;

import org.qenherkhopeshef.swingUtils.errorHandler.ErrorMessageHandler;

public class Main {
	public static void main(String[] arg) {
		String url;
		if (arg.length > 0) {
			url = arg[0];
		} else {
			url = "http://rendu.example/";
		}
		Thread.setDefaultUncaughtExceptionHandler(new ErrorMessageHandler());
		SwingUtilities.invokeLater(new AppLauncher(url));
	}
}
