/*
 * Builds and wires the application: the window, the form panel, the GUI delegate, a
 * half-transparent busy overlay and the TestManager facade created from the server URL. Its fields
 * are package-visible so that the delegates can reach the widgets and the facade directly. Once
 * the window is shown it starts a background load of the subject list, and ChargeListeDelegate
 * feeds the result back into the combo.
 */
package nfa035;

import java.awt.event.ActionListener;
import java.beans.EventHandler;

import javax.swing.JFrame;

import nfa035.interfaces.GUIInnerInterface;
import nfa035.interfaces.TestManager;
import nfa035.interfaces.Work;
import nfa035.metier.TestManagerFactory;
import nfa035.workers.RenduWorkerAdapter;
import nfa035.workers.WorkFinishDelegate;

import org.qenherkhopeshef.guiFramework.busy.BusyAdvanceGlassPane;

public class RenduAppli {
	// GUI
	JFrame frame;
	RenduPanel display;
	GUIInnerInterface guiInnerDelegate;
	BusyAdvanceGlassPane busyAdvanceGlassPane;

	// Facade
	TestManager facade;

	public RenduAppli(String urlStr) {
		frame = new JFrame("NFA025, rendu de devoirs");
		this.display = new RenduPanel();
		this.guiInnerDelegate = new GUIInnerDelegate(this);
		this.busyAdvanceGlassPane = new BusyAdvanceGlassPane(frame);
		busyAdvanceGlassPane.setTransparency(0.5);
				
		// The facade must exist before enableInterface runs, because that method ends by loading
		// the subjects through it.
		facade = TestManagerFactory.create(urlStr);
		enableInterface();
	}


	private void enableInterface() {
		
		// EventHandler turns each click into a call to the named no-argument method on the
		// delegate.
		display.getChooseButton().addActionListener(
				EventHandler.create(ActionListener.class, this.guiInnerDelegate, "browse"));

		display.getSendButton().addActionListener(
				EventHandler.create(ActionListener.class, this.guiInnerDelegate, "send"));
		
		display.getResultsButton().addActionListener(
				EventHandler.create(ActionListener.class, this.guiInnerDelegate, "getResultatsActuels")); 

		// cadre toujours NON editable
		display.getDossierField().setEditable(false);
		
		// display window
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(display.getPanel());
		frame.pack();
		frame.setVisible(true);
		
		chargeListe();
	}

	private void chargeListe() {
		// The worker shows the busy overlay while the work runs, then passes the outcome to
		// ChargeListeDelegate.
		Work work = facade.loadSujets();
		WorkFinishDelegate finishDelegate = new ChargeListeDelegate(this);
		RenduWorkerAdapter worker = new RenduWorkerAdapter(work, busyAdvanceGlassPane,finishDelegate); 
		worker.execute();
	}
	
	
}
