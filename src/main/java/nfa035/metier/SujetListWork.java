package nfa035.metier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import nfa035.interfaces.Work;

/**
 * Cette classe permet de créer un objet qui récupère la liste des sujets. Cet
 * objet sait aussi la progresser auprès d'un objet externe.
 */
final class SujetListWork extends Work {

	/**
	 * C'est l'URL qui contient la liste des sujets.
	 */
	private URL url;

	/**
	 * L'attribut est positionné par le constructeur.
	 */
	public SujetListWork(URL url) {
		this.url = url;
	}

	/**
	 * Cette tâche lit les sujets.
	 */
	private List readSujets() {
		try {// Récupère le nom de tous les sujets à réaliser

			int progress = 0;
			BufferedReader reader = null;
			try {
				List sujets = new ArrayList();
				// charger la liste des sujets
				{
					// Every line, including empty ones, becomes one Sujet; the stream is decoded
					// as UTF-8.
					reader = new BufferedReader(new InputStreamReader(url.openStream(), "utf-8"));
					String line;
					while ((line = reader.readLine()) != null) {
						// Same 10-per-line wrap as the test progress: the 11th line reports 9.
						progress += 10;
						setProgress(progress % 101);
						sujets.add(new Sujet(line));
					}
				}
				// Set to 100 at the end even when the list was empty.
				setProgress(100);
				return sujets;
			} finally {
				if (reader != null) {
					reader.close();
				}
			}
		} catch (IOException e) {
			// The reader is already closed by the finally block; the error is recorded and the
			// exception still escapes execute.
			addError("problème de lecture des sujets");
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	@Override
	public final Object execute() {
		return readSujets();
	}

}
