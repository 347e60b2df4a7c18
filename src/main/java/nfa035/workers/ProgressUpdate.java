/*
 * Holds one percentage and hands it to the adapter's busy interface; the delegating listener
 * queues it on the event dispatch thread.
 */
package nfa035.workers;

final class ProgressUpdate implements Runnable {
	
	
	ProgressUpdate(final RenduWorkerAdapter.DelegatingProgressListener listener, final int percent) {
		super();
		this.listener = listener;
		this.percent = percent;
		
	}


	private RenduWorkerAdapter.DelegatingProgressListener listener;


	private int percent;

    @Override
    public final void run() {
        listener.adapter.busyInterface.setAdvance(percent);
    }

}
