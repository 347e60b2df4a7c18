/*
 * Runs a Work on a SwingWorker background thread, keeps a busy interface flagged busy meanwhile,
 * then reports the outcome to a finish delegate. The constructor sets busy to true and installs
 * the progress listener, so building the adapter changes the interface state before the worker is
 * started. Progress from the work passes through DelegatingProgressListener to ProgressUpdate on
 * the event dispatch thread. When the worker finishes, done clears the busy flag and passes the
 * result or the failure to onFinished.
 */
package nfa035.workers;

import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import nfa035.interfaces.ProgressListener;
import nfa035.interfaces.Work;

import org.qenherkhopeshef.guiFramework.busy.BusyInterface;

public class RenduWorkerAdapter extends SwingWorker {
	
	private static final Logger logger = Logger.getLogger("nfa035.workers");
	
	
	private Work work;
	
	BusyInterface busyInterface;
	
	private WorkFinishDelegate finishDelegate;
	
	
	
	public RenduWorkerAdapter(
			Work work,
			BusyInterface busyInterface,
			WorkFinishDelegate finishDelegate) {
		super();
		this.work = work;
		work.setProgressListener(new DelegatingProgressListener(this));
		this.finishDelegate = finishDelegate;
		this.busyInterface = busyInterface;
		busyInterface.setBuzy(true);
	}
	
	
	@Override
	protected Object doInBackground() {
		return this.work.execute();
	}
	
	@Override
	protected void done() {
		busyInterface.setBuzy(false);
		try {
			logger.fine("fin normale");
			// get returns doInBackground's value; if execute threw, get raises ExecutionException,
			// and the catch reports failed with a null result.
			this.finishDelegate.onFinished(work.hasErrors(), work.getErrors(), this.get());
		} catch (InterruptedException e) {
			logger.fine("Interrupted exception");
			e.printStackTrace();
			this.finishDelegate.onFinished(true, work.getErrors(), null);
		} catch (ExecutionException e) {
			logger.fine("execution exception");
			e.printStackTrace();
			this.finishDelegate.onFinished(true, work.getErrors(), null);
		}
	}

	static class DelegatingProgressListener implements ProgressListener {

		DelegatingProgressListener(final RenduWorkerAdapter adapter) {
			this.adapter = adapter;
		}

		final RenduWorkerAdapter adapter;

		// Progress may come from the worker thread; forward it on the event dispatch thread.
		@Override
		public final void setProgress(int percent) {
			SwingUtilities.invokeLater(new ProgressUpdate(this, percent));
		}
	}
}
