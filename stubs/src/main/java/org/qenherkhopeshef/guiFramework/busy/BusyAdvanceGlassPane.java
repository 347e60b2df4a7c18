/*
 * Stand-in de la bibliothèque org.qenherkhopeshef, qui ne peut être eue ici :
 * écrit d'après les appels du programme, avec les seuls membres qu'il appelle.
 */
package org.qenherkhopeshef.guiFramework.busy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 * Vitre de la fenêtre : tant qu'une tâche est en cours, elle couvre la
 * fenêtre, en bloque la souris et le clavier, et montre l'avancement.
 */
public class BusyAdvanceGlassPane extends JComponent implements BusyInterface {

	private JProgressBar progressBar = new JProgressBar(0, 100);

	private double transparency = 0.5;

	public BusyAdvanceGlassPane(JFrame frame) {
		setLayout(new GridBagLayout());
		progressBar.setStringPainted(true);
		add(progressBar);
		MouseAdapter bloqueSouris = new MouseAdapter() {
		};
		addMouseListener(bloqueSouris);
		addMouseMotionListener(bloqueSouris);
		setFocusTraversalKeysEnabled(false);
		frame.setGlassPane(this);
	}

	public void setTransparency(double transparency) {
		this.transparency = transparency;
		repaint();
	}

	public void setBuzy(boolean busy) {
		setAdvance(0);
		setVisible(busy);
		if (busy) {
			// le clavier vient à la vitre, plus aux champs de la fenêtre
			requestFocusInWindow();
		}
	}

	public void setAdvance(int advance) {
		progressBar.setValue(advance);
	}

	protected void paintComponent(Graphics g) {
		g.setColor(new Color(0.5f, 0.5f, 0.5f, (float) transparency));
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
