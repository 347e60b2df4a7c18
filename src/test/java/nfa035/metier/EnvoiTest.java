/*
 * Before each test, starts the course server with a temporary folder for received files and builds
 * the facade on its URL. It then compiles a small Calcul project whose max returns t[0], and sets
 * that project and a login. Each test varies the password, the program version or the subject,
 * then checks the Work's errors, the report counts, and whether resultats.txt was written.
 */
package nfa035.metier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.tools.ToolProvider;

import nfa035.AppVersion;
import nfa035.interfaces.TestManager;
import nfa035.interfaces.Work;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import serveur.ServeurCours;

/**
 * Test d'un projet compilé et envoi au stand-in du serveur du cours.
 */
public class EnvoiTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private HttpServer serveur;

	private File recus;

	private TestManager facade;

	@Before
	public void demarre() throws Exception {
		recus = dossier.newFolder("recus");
		serveur = ServeurCours.demarre(0, new File("stubs/serveur"), recus);
		facade = TestManagerFactory.create("http://localhost:" + serveur.getAddress().getPort() + "/");
		File projet = dossier.newFolder("projet");
		File source = new File(projet, "src/Calcul.java");
		source.getParentFile().mkdir();
		Files.writeString(source.toPath(), "public class Calcul {\n"
				+ "	public static int somme(int a, int b) { return a + b; }\n"
				+ "	public static int max(int[] t) { return t[0]; }\n}\n");
		// The classes go to bin, because setProject refuses a project with no .class under bin.
		ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", projet + "/bin", source.getPath());
		facade.setProject(projet);
		facade.setLogin("etudiant@example.org");
	}

	@After
	public void arrete() {
		serveur.stop(0);
	}

	@Test
	public void envoi() throws Exception {
		facade.setPassword("secret");
		Work work = facade.createTesterWork(new Sujet("tp1-calcul"));
		TestReport report = (TestReport) work.execute();
		assertEquals(Collections.emptyList(), work.getErrors());
		// tp1-calcul has two tests; max({3, 7, -1}) returns t[0] = 3 instead of 7, so exactly one
		// fails, with the message checked below.
		assertEquals(2, report.getTestCount());
		assertEquals(1, report.getFailureCount());
		assertTrue(report.toString(), report.toString().contains("max expected:<7> but was:<3>"));
		// The line reads login, TP, test count, failure count, zip name; the server decodes only
		// three bytes of TP, so "tp1-calcul" is recorded as "tp1".
		String[] resultat = Files.readAllLines(new File(recus, "resultats.txt").toPath()).get(0).split(" ");
		assertEquals(Arrays.asList("etudiant@example.org", "tp1", "2", "1"), Arrays.asList(resultat).subList(0, 4));
		try (ZipFile zip = new ZipFile(new File(recus, resultat[4]))) {
			List<String> noms = zip.stream().map(ZipEntry::getName).collect(Collectors.toList());
			// Only the source is sent, named under the project folder; the compiled classes are
			// left out.
			assertEquals(Arrays.asList("projet/src/Calcul.java"), noms);
		}
	}

	@Test
	public void logicielTropAncien() {
		facade.setPassword("secret");
		// AppVersion.version is static and shared by every test, so it is restored in finally. At
		// 1 it is below the 2 that the TP's tests ask for.
		int installee = AppVersion.version;
		AppVersion.version = 1;
		try {
			Work work = facade.createTesterWork(new Sujet("tp1-calcul"));
			assertNull(work.execute());
			assertEquals(Arrays.asList("Votre logiciel de test est trop ancien. Récupérez la dernière version."), work.getErrors());
		} finally {
			AppVersion.version = installee;
		}
		// A refused version must send nothing.
		assertFalse(new File(recus, "resultats.txt").exists());
	}

	@Test
	public void mauvaisMotDePasse() {
		facade.setPassword("faux");
		Work work = facade.createTesterWork(new Sujet("tp1-calcul"));
		work.execute();
		// The server's refusal comes back as an error, and no result is recorded.
		assertEquals(Arrays.asList("problème  :login ou mot de passe inconnu"), work.getErrors());
		assertFalse(new File(recus, "resultats.txt").exists());
	}

	@Test
	public void aucunTp() {
		facade.setPassword("secret");
		// A null subject is refused before anything runs: no report, one error.
		Work work = facade.createTesterWork(null);
		assertNull(work.execute());
		assertEquals(Arrays.asList("Aucun TP sélectionné"), work.getErrors());
	}
}
