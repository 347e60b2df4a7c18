package nfa035.metier;

import java.io.File;
import java.net.URL;

import nfa035.auxiliaries.SuffixFinder;
import nfa035.interfaces.TestManager;
import nfa035.interfaces.Work;

/**
 * C'est l'implémentation de {@link TestManager} qui crée les tâches lentes à
 * exécuter.
 */
final class TestManagerImpl implements TestManager {

	/**
	 * C'est l'URL du serveur où sont interrogés les sujets (liste.php et
	 * doc/jars/) et vers lequel les résultats sont envoyés (send.php).
	 */
	private String serverUrl;

	/**
	 * Cet attribut indique le répertoire du projet. Il sera positionné seulement au
	 * moment oû l'utilisateur ou un test unitaire jugera utile de le faire, par
	 * {@link #setProject(File)}.
	 */
	private File project;

	/**
	 * @see TestManager#setLogin(String)
	 */
	private String login = "";

	/**
	 * @see TestManager#setPassword(String)
	 */
	private String password = "";

	/**
	 * @see TestManagerFactory#create(String)
	 */
	public TestManagerImpl(String serverUrl) {
		this.serverUrl = serverUrl.trim();
		if (!this.serverUrl.endsWith("/")) {
			this.serverUrl += "/";
		}
	}

	public final void setLogin(String login) {
		this.login = login;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final Work loadSujets() {
		URL sujetsUrl = SuffixFinder.joinUrl(serverUrl, "liste.php");
		return new SujetListWork(sujetsUrl);
	}

	/**
	 * Checked in order: a directory, a src subfolder, then class files under bin; on any failure
	 * the previous project is kept.
	 */
	public final void setProject(File project) throws ProjectException {
		if (!project.isDirectory()) {
			throw new ProjectException(project + " n'est pas un dossier !!!!");
		}
		File src = new File(project, "src");
		if (!src.isDirectory()) {
			throw new ProjectException(project + " n'est pas un projet eclipse !!!!");
		}
		File bin = new File(project, "bin");
		if (!new SuffixFinder("class").matches(bin)) {
			throw new ProjectException(project + " n'est pas compilé (ou n'est pas un projet eclipse) !!!!");
		}
		this.project = project;
	}

	public final Work createTesterWork(Sujet sujet) {
		// The current login, password and project are captured now; later setters do not change
		// this Work. A null project is reported only when it runs.
		return new TesterWork(serverUrl, login, password, project, sujet);
	}
}
