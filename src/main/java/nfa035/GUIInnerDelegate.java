/*
 * Implements the actions behind the main window's buttons and the ways results are shown. Browsing
 * opens a directory dialog and hands the chosen folder to the facade, showing its path only once
 * the facade accepts it. Sending copies login and password into the facade, builds a tester work
 * for the selected subject and runs it on a background worker whose SendDelegate reports back
 * here. Output goes either to the window's text pane or to an error dialog.
 */
package nfa035;

import java.io.File;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

import nfa035.interfaces.GUIInnerInterface;
import nfa035.interfaces.Work;
import nfa035.metier.ProjectException;
import nfa035.metier.Sujet;
import nfa035.workers.RenduWorkerAdapter;
import nfa035.workers.WorkFinishDelegate;

import org.qenherkhopeshef.swingUtils.portableFileDialog.FileOperationResult;
import org.qenherkhopeshef.swingUtils.portableFileDialog.PortableFileDialog;
import org.qenherkhopeshef.swingUtils.portableFileDialog.PortableFileDialogFactory;

class GUIInnerDelegate implements GUIInnerInterface {
	
	final RenduAppli appli;
	
	GUIInnerDelegate(RenduAppli appli) {
		this.appli = appli;
	}
	
	@Override
	public void browse() {
		PortableFileDialog fileDialog = PortableFileDialogFactory.createDirectorySaveDialog(appli.frame);
		fileDialog.setFileFilter(new DirectoryFilter());
		FileOperationResult status = fileDialog.show();		
		// Cancelling the dialog leaves both the facade's project and the folder field unchanged.
		if (status == FileOperationResult.OK) {
			final File selectedDirectory = fileDialog.getSelectedFile();
			try {
				appli.facade.setProject(selectedDirectory);
			} catch (ProjectException e) {
				// Returning here keeps the folder field on its previous path, so the field only
				// shows a folder the facade has accepted.
				appli.guiInnerDelegate.montreMessageDErreur(e.getMessage());
				return;
			}
			
			appli.display.getDossierField().setText(selectedDirectory.getAbsolutePath());
		}
	}

	@Override
	public void setErrors(List erreurs) {
		StringBuilder builder= new StringBuilder("Echec : \n");
		builder.append("Les erreurs suivantes ne correspondent pas à de erreurs de vos tests,");
		builder.append("mais à des problèmes comme un mauvais mot de passe, ou des essais trop fréquents,\n");
		builder.append("Erreurs trouvées: "+erreurs.size()+"\n");
		// The list is expected to hold strings; an element of another type fails this cast with a
		// ClassCastException.
		for (String erreur : (List<String>) erreurs) {
			builder.append(erreur+"\n");
		}
		appli.display.getOutputPane().setText(builder.toString());
		
	}

	@Override
	public void send() {
		appli.facade.setLogin(appli.display.getLoginField().getText());
		appli.facade.setPassword(new String(appli.display.getPasswordField().getPassword()));
		// getSelectedItem returns null when the combo is empty, for instance before the subject
		// list has loaded; that null is passed straight to the facade.
		Sujet sujet = (Sujet) appli.display.getSujetCombo().getSelectedItem();
		Work work = appli.facade.createTesterWork(sujet);
		WorkFinishDelegate delegate = new SendDelegate(this);
		RenduWorkerAdapter worker = new RenduWorkerAdapter(work, appli.busyAdvanceGlassPane,delegate);
		worker.execute();
	}

	@Override
	public void getResultatsActuels() {				
		// FIXME : pas encore écrit
		appli.guiInnerDelegate.setText("(pas encore écrit): fera le point sur vos résultats actuels.");		
	}


	@Override
	public void setSujetListe(List sujets) {
		// Replacing the whole model drops any earlier subjects and selects the first new one when
		// the list is not empty.
		DefaultComboBoxModel comboModel = new DefaultComboBoxModel(sujets.toArray());
		appli.display.getSujetCombo().setModel(comboModel);		
	}
	
	@Override
	public void montreMessageDErreur(String message) {
		JOptionPane.showMessageDialog(appli.frame, message, "Erreur",JOptionPane.ERROR_MESSAGE);
	}

	@Override
	public void setText(String text) {
		appli.display.getOutputPane().setText(text);		
	}
	
}
