package nfa035.workers;

import javax.swing.SwingUtilities;

import nfa035.interfaces.ProgressListener;

class RenduWorkerAdapter$DelegatingProgressListener implements ProgressListener {
	
	RenduWorkerAdapter$DelegatingProgressListener(final RenduWorkerAdapter adapter) {
		this.adapter = adapter;
	}



	final RenduWorkerAdapter adapter;
	



	// Progress may come from the worker thread; forward it on the event dispatch thread.
	@Override
	public final void setProgress(int percent) {
		SwingUtilities.invokeLater(new ProgressUpdate(
				
				
				this, percent));
		
	}



}
