package nfa035.workers;

final class ProgressUpdate implements Runnable {
	
	
	ProgressUpdate(final RenduWorkerAdapter.DelegatingProgressListener captured, final int _percent) {
		super();
		this.captured = captured;
		this.percent = _percent;
		
	}


	private RenduWorkerAdapter.DelegatingProgressListener captured;


	private int percent;

    @Override
    public final void run() {
        captured.adapter.busyInterface.setAdvance(percent);
    }

}
