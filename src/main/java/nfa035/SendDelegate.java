/*
 * Completion callback for a test submission: on errors it shows the error list, otherwise it
 * prints the returned test report's text in the output pane.
 */
package nfa035;

import java.util.List;

import nfa035.metier.TestReport;
import nfa035.workers.WorkFinishDelegate;

final class SendDelegate implements WorkFinishDelegate {
	private GUIInnerDelegate delegate;

	SendDelegate(GUIInnerDelegate delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public final void onFinished(boolean hasErrors, List erreurs, Object metier) {
		TestReport testReport = (TestReport) metier;
		if (hasErrors) {
			delegate.setErrors(erreurs);
		} else {
			delegate.setText(testReport.toString());
		}
	}
}
