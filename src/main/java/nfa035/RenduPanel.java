/*
 * Builds the main window's form with MigLayout in two columns: right-aligned labels on the left
 * and growing, filling fields on the right. The widgets are created once as fields and exposed
 * only through getters, so other classes attach all the behaviour. The folder field shares its
 * cell with the choose button. The send and results buttons share a row and a size group. The
 * output pane fills the bottom across three columns.
 */
package nfa035;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class RenduPanel {
	private JPanel panel = new JPanel();

	//--- widgets ---
	private JComboBox sujetCombo = new JComboBox();
	private JTextField dossierField = new JTextField();
	private JTextField loginField  = new JTextField();
	private JPasswordField passwordField = new JPasswordField();
	private JButton chooseButton = new JButton("choisir");
	private JButton resultsButton = new JButton("résultats actuels");
	private JButton sendButton = new JButton("envoyer");
	private JEditorPane outputPane = new JEditorPane();
	
	public RenduPanel() {
		sujetCombo.setEditable(false);
		outputPane.setEditable(false);
		// This size is only a hint; the constraints given to its scroll pane below decide the
		// final size.
		outputPane.setSize(640, 300);
		
		MigLayout migLayout = new MigLayout("", // nothing on layout
				"[r][grow,fill]");
		panel.setLayout(migLayout);

		addLabel("login (mail!)");
		addComponent(loginField, "wrap, gapafter r");
		addLabel("password");
		// 'unrel' puts an unrelated-size gap before the next row, setting the login fields apart
		// from the subject row.
		addComponent(passwordField, "wrap unrel");
		addLabel("Tps");
		addComponent(sujetCombo, "wrap");
		addLabel("Dossier tp (projet ECLIPSE)");
		// 'split 2' divides this cell so the choose button that follows sits in the same cell,
		// right of the field.
		addComponent(dossierField, "split 2, gpx 100, grow");
		addComponent(chooseButton, "sg 1, wrap unrel");
		addComponent(sendButton, "sg 1");
		addComponent(resultsButton, "alignx trail, sg 1, growx 0, wrap");
		// Spans three columns, grows and pushes to take spare space, with both minimum and
		// preferred height set to 400.
		addComponent(new JScrollPane(outputPane), "sx 3, grow, push, h 400:400");
	}

	private void addComponent(JComponent component, String constraints) {		
		panel.add(component, constraints);
	}

	private void addLabel(String text) {
		JLabel l = new JLabel(text);
		panel.add(l);
	}

	
	/**
	 * Shows the panel alone through PanelTestLauncher on the event thread.
	 */
	public static void main(String[] arg) {
		SwingUtilities.invokeLater(new PanelTestLauncher());
	}

	public final JPanel getPanel() {
		return panel;
	}

	public final JComboBox getSujetCombo() {
		return sujetCombo;
	}

	public final JTextField getDossierField() {
		return dossierField;
	}

	public final JTextField getLoginField() {
		return loginField;
	}

	public final JPasswordField getPasswordField() {
		return passwordField;
	}

	public final JButton getChooseButton() {
		return chooseButton;
	}

	public final JButton getResultsButton() {
		return resultsButton;
	}

	public final JButton getSendButton() {
		return sendButton;
	}

	public final JEditorPane getOutputPane() {
		return outputPane;
	}

	
	
}
