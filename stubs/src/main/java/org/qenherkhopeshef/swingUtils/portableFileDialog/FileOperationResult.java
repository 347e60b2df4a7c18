/*
 * Stand-in de la bibliothèque org.qenherkhopeshef, qui ne peut être eue ici :
 * écrit d'après les appels du programme, avec les seuls membres qu'il appelle.
 */
package org.qenherkhopeshef.swingUtils.portableFileDialog;

public enum FileOperationResult {
	OK, CANCEL
}
