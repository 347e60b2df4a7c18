package nfa035.metier;

/**
 * Un sujet de TP, tel qu'il est lu dans liste.php. Son libellé nomme aussi le
 * jar de ses tests (doc/jars/).
 */
public final class Sujet {

	private String label;

	public Sujet(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final String getJarName() {
		return label + ".jar";
	}

	public final String toString() {
		return label;
	}
}
