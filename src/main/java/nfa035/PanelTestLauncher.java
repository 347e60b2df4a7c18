/*
 * Displays the form panel alone in an exit-on-close frame, with no facade or button listeners
 * attached.
 */
package nfa035;

import javax.swing.JFrame;

final class PanelTestLauncher implements Runnable {
	@Override
	public final void run() {
		JFrame frame = new JFrame();
		RenduPanel display = new RenduPanel();
		frame.add(display.getPanel());
		
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
