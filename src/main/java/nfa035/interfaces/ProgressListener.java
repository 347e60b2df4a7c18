package nfa035.interfaces;

/**
 * L'interface des classes qui veulent suivre la progression d'une tâche.
 */
public interface ProgressListener {

	/**
	 * Modifie la valeur de progression du {@link ProgressListener} par le nombre
	 * donné.
	 * 
	 * @param valeur est la nouvelle valeur de progression.
	 */
	void setProgress(int valeur);
}
