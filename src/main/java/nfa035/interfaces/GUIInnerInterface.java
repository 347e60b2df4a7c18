package nfa035.interfaces;

import java.util.List;

/**
 * Classes internes de {@link nfa035.RenduAppli}. Cette interface décrit les méthodes
 * des classes internes qui doivent appeler {@link nfa035.RenduAppli}.
 */
public interface GUIInnerInterface {
	/**
	 * C'est la méthode appelée lors de la pression du bouton de parcours.
	 */
	void browse();

	/**
	 * C'est la méthode appelée lors de la pression du bouton d'envoi des
	 * résultats.
	 */
	void send();

	/**
	 * C'est la méthode appelée pour obtenir les résultats actuels.
	 */
	void getResultatsActuels();

	/**
	 * Assure l'exécution de l'opération de mise à jour des sujets dans le thread
	 * safe.
	 */
	void setSujetListe(List sujets);

	/**
	 * C'est la méthode appelée pour remplacer le contenu affiché dans la liste des
	 * sujets par les erreurs passées en paramètre.
	 */
	void setErrors(List errors);

	/**
	 * Assure que le message passé en paramètre sera affiché.
	 */
	void montreMessageDErreur(String message);

	/**
	 * C'est la méthode appelée pour afficher le texte passé en paramètre dans la
	 * zone d'information.
	 */
	void setText(String textAffiche);

}
