/*
 * Callback that receives whether the work failed, its error list and any result.
 */
package nfa035.workers;

import java.util.List;

public interface WorkFinishDelegate {
	
	void  onFinished(boolean failed, List errors, Object result);
}
