package nfa035.interfaces;

import java.io.File;

import nfa035.metier.ProjectException;
import nfa035.metier.Sujet;

/**
 * Cette interface décrit les méthodes essentielles pour exécuter les tâches de
 * tests concrètes :
 * <ul>
 * <li>obtenir la liste des sujets
 * <li>tester les sources fournies et envoyer les résultats
 * </ul>
 * Les tâches sont encapsulées dans des {@link Work} (avec des messages
 * d'erreurs et des signaux de progression).
 */
public interface TestManager {

	/**
	 * Positionne le login de l'étudiant. Ce login n'est pas contrôlé à cet instant
	 * mais seulement quand une opération est lancée.
	 */
	public void setLogin(String login);

	/**
	 * Positionne le mot de passe de l'étudiant. Ce password n'est pas contrôlé à
	 * cet instant mais seulement quand une opération est lancée.
	 */
	public void setPassword(String password);

	/**
	 * Crée une {@link Work} pour la lecture des sujets.
	 * 
	 * @return un Work qui lit les sujets.
	 */
	public Work loadSujets();

	/**
	 * Modifie le répertoire où se trouve le projet à tester.
	 * 
	 * @throws ProjectException si le projet ne respecte pas une structure de projet
	 *                          Java compilé
	 */
	public void setProject(File f) throws ProjectException;

	/**
	 * Crée une {@link Work} pour tester le projet et envoyer les résultats.
	 * 
	 * @param sujet dans le contexte duquel le projet est testé
	 */
	public Work createTesterWork(Sujet sujet);

}
