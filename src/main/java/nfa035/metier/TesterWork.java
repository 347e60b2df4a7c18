package nfa035.metier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;

import nfa035.AppVersion;
import nfa035.Main;
import nfa035.auxiliaries.FolderZipper;
import nfa035.auxiliaries.SuffixFinder;
import nfa035.interfaces.Work;
import nfa035.utils.TestInterface;

import org.junit.runner.JUnitCore;

/**
 * Teste les sources contenues dans un projet avec les tests indiqués par un
 * sujet.
 */
class TesterWork extends Work {

	/**
	 * C'est l'URL du serveur qui récupèrera les résultats.
	 */
	private String serverUrl;

	/**
	 * Cet attribut fournit le login de l'utilisateur pour être envoyé avec ses
	 * résultats au serveur.
	 */
	private String login;

	/**
	 * Cet attribut fournit le mot de passe de l'utilisateur pour être envoyé avec
	 * ses résultats au serveur.
	 */
	private String password;

	/**
	 * Cet attribut indique les tests exécutés.
	 */
	private Sujet sujet;

	/**
	 * Cet attribut indique le répertoire dans lequel le travail de l'utilisateur
	 * sera évalué.
	 */
	private File project;

	/**
	 * Cet attribut recueille en plus les résultats des tests.
	 */
	private ResultListener resultListener;

	/**
	 * @see #runTests()
	 * @see #setProgressListener(ProgressListener)
	 */
	public TesterWork(String serverUrl, String login, String password, File project, Sujet sujet) {
		super();
		this.serverUrl = serverUrl;
		this.login = login;
		this.password = password;
		this.sujet = sujet;
		this.project = project;
	}

	/**
	 * C'est la tâche qui appelle JUnit et rend les résultats.
	 */
	private TestReport runTests() {
		TestReport report;
		// vérifier que les infos serveur sont positionnées
		if (isMissing(serverUrl)) {
			addError("Information serveur manquantes. Vous ne pouvez pas corriger cette erreur. Contactez-nous");
		}
		// vérifier le login
		if (isMissing(login)) {
			addError("Il manque le login");
		} else {
			checkAscii(login);
		}
		// vérifier le password
		if (isMissing(password)) {
			addError("Il manque le mot de passe");
		} else {
			checkAscii(password);
		}
		if (isMissing(sujet)) {
			addError("Aucun TP sélectionné");
		}
		if (isMissing(project)) {
			addError("Aucun projet sélectionné");
		}
		if (hasErrors()) {
			return null;
		}
		try {
			// chargement de la classe de test (avec le bon classpath)
			URL classPath = SuffixFinder.fileToUrl(new File(project, "bin"));
			final URL address = SuffixFinder.joinUrl(serverUrl, "doc/jars/" + sujet.getJarName());
			// urls[0] : le jar des tests du sujet
			// urls[1] : les classes compilées du projet testé
			final URL[] urls = new URL[] {address, classPath};
			// Lookup goes first to the application's class loader, then the subject's jar, then
			// the project's bin folder.
			URLClassLoader classLoader = new URLClassLoader(urls, Main.class.getClassLoader());
			Class testClazz = classLoader.loadClass("nfa035.TestClass");
			System.err.println("classe de test chargée");
			// The class needs a public no-argument constructor; if it does not implement
			// TestInterface, the ClassCastException is not caught here.
			TestInterface test = (TestInterface) testClazz.newInstance();
			System.err.println("classe de test instantiée");
			int testVersion = test.getVersionLogiciel();
			System.err.println("version récupérée");
			// vérification de la version avec le logiciel
			if (testVersion > AppVersion.version) {
				addError("Votre logiciel de test est trop ancien. Récupérez la dernière version.");
				return null;
			}
			System.err.println("version vérifiée");
			// lancement des tests
			setProgress(10);
			// A new listener for each run; sendResults reads its report, so it must come after
			// core.run.
			resultListener = new ResultListener(this, sujet);
			final JUnitCore core = new JUnitCore();
			core.addListener(resultListener);
			core.run(testClazz);
			core.removeListener(resultListener);
			// récupération des résultats
			report = resultListener.getReport();
			// An IOException while sending escapes as a RuntimeException, and the report is then
			// not returned.
			sendResults();

			return report;
		} catch (ClassNotFoundException e) {
			addError("Classe de tests non trouvée");
		} catch (InstantiationException e) {
			addError("Problème d'instantiation de la classe de test ?");
		} catch (IllegalAccessException e) {
			addError("Problèmes de droits d'accès ?");
		}
		return null;
	}

	/**
	 * Vérifie que les caractères ont des codes compris entre 32 et 255 inclus.
	 */
	private void checkAscii(String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Stops at the first bad character and shows its code: 'é' (233) passes, '€' (8364) is
			// rejected.
			if (c < 32 || c > 255) {
				addError("Le login et le mot de passe ne doivent contenir que des caractères ASCII : " + (int) c);
				return;
			}
		}
	}

	/**
	 * Répond à la question : la valeur donée est-elle incorrecte à cause de
	 * l'absence d'information ?
	 * 
	 * @param r est la valeur testée. Elle peut être null.
	 * @return <code>true</code> si elle est null ou si elle est une chaine vide.
	 */
	private static boolean isMissing(Object r) {
		if (r == null) {
			return true;
		}
		if (r instanceof String) {
			if (r.equals("")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Cette méthode envoie les fichiers zippés au serveur. Le flux commence par
	 * l'envoi du login et du mot de passe, puis les résultats sont envoyés, puis le
	 * zip est envoyé.
	 */
	private void sendResults() {
		// 33 and 66 replace the test progress, even if it had already reached a higher value.
		setProgress(33);
		// préparer la connexion
		URL url = SuffixFinder.joinUrl(serverUrl, "send.php");
		URLConnection connection;
		try {
			connection = url.openConnection();
			connection.addRequestProperty("Content-type", "application/nfa035");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			OutputStream outputStream = connection.getOutputStream();

			// écrire le login
			writeLine(outputStream, login);
			// écrire le mot de passe
			writeLine(outputStream, password);
			// écrire les résultats
			{
				// tableau d'octets résultat
				byte[] buffer = new byte[7];
				// les valeurs
				int total = resultListener.getReport().getTestCount();
				int fail = resultListener.getReport().getFailureCount();
				// rédiger le vecteur de test
				buffer[0] = (byte) sujet.getLabel().charAt(0);
				buffer[1] = (byte) sujet.getLabel().charAt(1);
				buffer[2] = (byte) sujet.getLabel().charAt(2);
				// Counts are written as 16-bit big-endian values: 300 gives 0x01, 0x2C. Anything
				// above 65535 loses its high bits.
				buffer[3] = (byte) ((total >> 8) & 0xFF);
				buffer[4] = (byte) ((total) & 0xFF);
				buffer[5] = (byte) ((fail >> 8) & 0xFF);
				buffer[6] = (byte) ((fail) & 0xFF);
				// décalage circulaire de 4 bits sur l'ensemble des octets
				byte[] result = new byte[buffer.length];
				// Each byte takes the low nibble of the previous byte and the high nibble of its
				// own, and the first byte wraps around to the last: {0x12, 0x34, 0x56} gives
				// {0x61, 0x23, 0x45}.
				result[0] = (byte) (((buffer[buffer.length - 1] & 0x0F) << 4) + ((buffer[0] & 0xF0) >> 4));
				for (int i = 1; i < buffer.length; i++) {
					result[i] = (byte) (((buffer[i - 1] & 0x0F) << 4) + ((buffer[i] & 0xF0) >> 4));
				}
				outputStream.write(result);
			}
			// écrire le zip
			{
				FolderZipper tool = new FolderZipper();
				// ne pas envoyer les .class
				tool.addExclude(new File(new File(project.getName()), "bin").getPath());
				tool.zipFolder(project, outputStream);
			}
			// le close termine l'envoi des données
			outputStream.close();
			setProgress(66);

			// lire la réponse
			InputStream inputStream = connection.getInputStream();
			InputStreamReader reader = new InputStreamReader(inputStream, "utf-8");
			StringBuilder buffer = new StringBuilder();
			int readValue;
			while ((readValue = reader.read()) != -1) {
				buffer.append((char) readValue);
			}
			reader.close();
			String msg = buffer.toString();
			if (!"ok".equals(msg)) {
				addError("problème  :" + msg);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Écrit la chaine donnée et le terminus de ligne dans le flux donné.
	 * 
	 * @param s est une chaine de caractères qui ne doit comprendre que des codes
	 *          compris entre 32 et 255 inclus.
	 */
	private static void writeLine(OutputStream output, String s) throws IOException {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// runTests has already turned such characters into errors; each accepted char is
			// written as its single low byte, then '\n'.
			if (c > 255) {
				throw new RuntimeException("Caractère non ASCII dans le login ou le mot de passe!!!!");
			}
			if (c < 32) {
				throw new RuntimeException(
						"Caractère de contrôle interdit dans le login ou le mot de passe : " + (int) c);
			}
			output.write(c);
		}
		output.write('\n');
	}

	@Override
	public final Object execute() {
		return runTests();
	}
}
