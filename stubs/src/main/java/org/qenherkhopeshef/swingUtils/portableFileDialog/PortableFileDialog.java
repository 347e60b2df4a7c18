/*
 * Stand-in de la bibliothèque org.qenherkhopeshef, qui ne peut être eue ici :
 * écrit d'après les appels du programme, avec les seuls membres qu'il appelle.
 */
package org.qenherkhopeshef.swingUtils.portableFileDialog;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Dialogue de choix de fichier, fait ici d'un JFileChooser.
 */
public class PortableFileDialog {

	private Component parent;

	private JFileChooser chooser = new JFileChooser();

	PortableFileDialog(Component parent, int selectionMode) {
		this.parent = parent;
		chooser.setFileSelectionMode(selectionMode);
	}

	public void setFileFilter(FileFilter filter) {
		chooser.setFileFilter(filter);
	}

	public FileOperationResult show() {
		if (chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
			return FileOperationResult.OK;
		}
		return FileOperationResult.CANCEL;
	}

	public File getSelectedFile() {
		return chooser.getSelectedFile();
	}
}
