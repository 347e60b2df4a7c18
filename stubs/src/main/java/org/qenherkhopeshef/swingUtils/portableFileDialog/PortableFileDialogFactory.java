/*
 * Stand-in de la bibliothèque org.qenherkhopeshef, qui ne peut être eue ici :
 * écrit d'après les appels du programme, avec les seuls membres qu'il appelle.
 */
package org.qenherkhopeshef.swingUtils.portableFileDialog;

import java.awt.Frame;

import javax.swing.JFileChooser;

public final class PortableFileDialogFactory {

	public static PortableFileDialog createDirectorySaveDialog(Frame parent) {
		return new PortableFileDialog(parent, JFileChooser.DIRECTORIES_ONLY);
	}
}
