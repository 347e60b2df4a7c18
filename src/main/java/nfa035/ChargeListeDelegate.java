/*
 * Completion callback for the work that loads the subject list. On errors it passes the error list
 * to the GUI delegate; otherwise it casts the result to a list of subjects and fills the subject
 * combo with it.
 */
package nfa035;

import java.util.List;

import nfa035.metier.Sujet;
import nfa035.workers.WorkFinishDelegate;

final class ChargeListeDelegate implements WorkFinishDelegate {
	private RenduAppli appli;

	ChargeListeDelegate(RenduAppli appli) {
		this.appli=appli;
	}
	
	@Override
	public final void onFinished(boolean hasErrors, List erreurs, Object metier) {
		List<Sujet> sujets = (List<Sujet>) metier;
		if (hasErrors) {
			appli.guiInnerDelegate.setErrors(erreurs);
		} else {
			appli.guiInnerDelegate.setSujetListe(sujets);
		}
	}
	

}
