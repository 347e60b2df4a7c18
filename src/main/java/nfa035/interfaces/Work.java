package nfa035.interfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Une tâche lente à exécuter.
 * <ul>
 * <li>Elle peut échouer de la part de l'utilisateur, les échecs sont notifiés
 * en ajoutant les messages dans la méthode {@link Work#execute()}.
 * <li>La progression de la tâche peut être notifiée.
 * </ul>
 */
public abstract class Work {

	/**
	 * @see #setProgressListener(ProgressListener) L'instance par défaut ne fait
	 *      rien.
	 */
	private ProgressListener progressListener = new NullProgressListener();

	/**
	 * Les messages d'erreur. Ils sont ajoutés par {@link Work#addError(String)}.
	 */
	private ArrayList errors = new ArrayList();

	/**
	 * Exécute cette tâche et renvoie son résultat.
	 */
	abstract public Object execute();

	/**
	 * Transmet le numéro de progression au {@link ProgressListener}.
	 * 
	 * @param progress est le numéro de progression.
	 */
	final public void setProgress(int progress) {
		// Passes the value unchanged; a null listener given to setProgressListener makes this
		// throw NullPointerException.
		this.progressListener.setProgress(progress);
	}

	/**
	 * Positionne le {@link ProgressListener} de cette tâche.
	 */

	final public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	/**
	 * Ajoute un message d'erreur aux autres messages.
	 */
	final protected void addError(String newError) {
		errors.add(newError);
	}

	/**
	 * Renvoie une copie de la liste des messages d'erreur.
	 */
	final public List getErrors() {
		// The copy lets callers change the returned list without touching the recorded errors.
		return new ArrayList(errors);
	}

	/**
	 * Réponds à la question "Ce Work indique-t-il des erreurs ?". Les messages sont
	 * disponibles avec {@link #getErrors()}.
	 */
	final public boolean hasErrors() {
		// Errors are never cleared, so once an error is added this stays true for the life of the
		// Work.
		if (!errors.isEmpty()) {
			return true;
		}
		return false;
	}

}
