/*
 * Checks the project rules in the order setProject applies them: a plain file is refused, then a
 * folder without src, then a bin holding no .class, and the folder is accepted once bin/tp holds a
 * .class. refuse expects a ProjectException whose message is the path plus a fixed suffix.
 */
package nfa035.metier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import nfa035.interfaces.TestManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Les règles du choix du projet : un dossier, avec src/, et bin/ qui tient des
 * .class.
 */
public class ProjetTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private TestManager facade = TestManagerFactory.create("http://localhost/");

	@Test
	public void choixDuProjet() throws Exception {
		refuse(dossier.newFile("fichier"), " n'est pas un dossier !!!!");
		File projet = dossier.newFolder("projet");
		refuse(projet, " n'est pas un projet eclipse !!!!");
		new File(projet, "src").mkdir();
		new File(projet, "bin/tp").mkdirs();
		// A .java file under bin does not count as compiled output.
		new File(projet, "bin/tp/Calcul.java").createNewFile();
		refuse(projet, " n'est pas compilé (ou n'est pas un projet eclipse) !!!!");
		new File(projet, "bin/tp/Calcul.class").createNewFile();
		facade.setProject(projet);
	}

	private void refuse(File projet, String message) {
		try {
			facade.setProject(projet);
			// fail throws an AssertionError, which the catch below does not take, so an accepted
			// project fails the test.
			fail(projet + " accepté");
		} catch (ProjectException e) {
			assertEquals(projet + message, e.getMessage());
		}
	}
}
