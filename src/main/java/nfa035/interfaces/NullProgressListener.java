package nfa035.interfaces;

/**
 * Une classe qui ne fait rien pour afficher une progression. Utile par
 * exemple comme valeur par défaut d'un attribut.
 */
public final class NullProgressListener implements ProgressListener {

	/**
	 * Ignores every value, so a Work can always call its listener without checking for null.
	 */
	public final void setProgress(int progress) {
	}
}
