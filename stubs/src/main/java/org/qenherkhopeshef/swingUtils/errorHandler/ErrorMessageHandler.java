/*
 * Stand-in de la bibliothèque org.qenherkhopeshef, qui ne peut être eue ici :
 * écrit d'après les appels du programme, avec les seuls membres qu'il appelle.
 */
package org.qenherkhopeshef.swingUtils.errorHandler;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Montre dans un dialogue d'erreur les exceptions que rien n'a attrapées.
 */
public class ErrorMessageHandler implements Thread.UncaughtExceptionHandler {

	public void uncaughtException(Thread thread, final Throwable e) {
		e.printStackTrace();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
			}
		});
	}
}
