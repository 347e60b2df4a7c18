/*
 * Starts the course server from ServeurCours on a free port, opens a RenduAppli on the Swing event
 * thread, then polls the window until the expected text shows, since the subject list and the send
 * result arrive later. One test reads the two subjects from the server and clicks send with no
 * login or password. The other points the window at a port where nothing listens, so reading the
 * subjects fails.
 */
package nfa035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import serveur.ServeurCours;

/**
 * Le démarrage du programme tel que Main le fait : la fenêtre, la liste des
 * TPs, et le bouton "envoyer". Il faut un écran (Xvfb).
 */
public class RenduAppliTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void listeEtEnvoiSansLogin() throws Exception {
		HttpServer serveur = ServeurCours.demarre(0, new File("stubs/serveur"), dossier.getRoot());
		try {
			RenduAppli appli = ouvre("http://localhost:" + serveur.getAddress().getPort() + "/");
			// The combo is filled later, so its size is awaited before any item is read; the
			// server sorts the folder names, which puts tp1-calcul before tp2-chaines.
			attend(() -> appli.display.getSujetCombo().getItemCount() == 2);
			assertEquals("tp1-calcul", appli.display.getSujetCombo().getItemAt(0).toString());
			assertEquals("tp2-chaines", appli.display.getSujetCombo().getItemAt(1).toString());
			// The click runs on the event thread, as Swing requires.
			SwingUtilities.invokeAndWait(() -> appli.display.getSendButton().doClick());
			// Only the password message is awaited; the login message is then expected to be in
			// the same output.
			attend(() -> appli.display.getOutputPane().getText().contains("Il manque le mot de passe"));
			assertTrue(appli.display.getOutputPane().getText().contains("Il manque le login"));
			appli.frame.dispose();
		} finally {
			serveur.stop(0);
		}
	}

	@Test
	public void serveurAbsent() throws Exception {
		int port;
		// Binding port 0 yields a free port, and closing the socket at the end of the try leaves
		// nothing listening on it.
		try (ServerSocket libre = new ServerSocket(0)) {
			port = libre.getLocalPort();
		}
		RenduAppli appli = ouvre("http://localhost:" + port + "/");
		attend(() -> appli.display.getOutputPane().getText().contains("problème de lecture des sujets"));
		appli.frame.dispose();
	}

	private static RenduAppli ouvre(String url) throws Exception {
		// The one-cell array lets the lambda hand its result out, and invokeAndWait makes sure the
		// cell is set before it is read.
		RenduAppli[] appli = new RenduAppli[1];
		SwingUtilities.invokeAndWait(() -> appli[0] = new RenduAppli(url));
		return appli[0];
	}

	private static void attend(BooleanSupplier condition) throws InterruptedException {
		long fin = System.currentTimeMillis() + 20000;
		// Polls every 100 ms and fails with "attente trop longue" once 20 seconds pass.
		while (!condition.getAsBoolean()) {
			assertTrue("attente trop longue", System.currentTimeMillis() < fin);
			Thread.sleep(100);
		}
	}
}
