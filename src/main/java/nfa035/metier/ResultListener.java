package nfa035.metier;

import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Cette classe se tient prête à recevoir les notifications de fin de test
 * (unitaire) et enregistre le résultat.
 */
final class ResultListener extends RunListener {

	/**
	 * @see #getReport()
	 */
	private TestReport report;

	/**
	 * Cet entier représente la progression des tests.
	 */
	private int progress;

	/**
	 * @see #testFinished(Description)
	 */
	private TesterWork work;

	public ResultListener(TesterWork work, Sujet sujet) {
		super();
		this.work = work;
		report = new TestReport(sujet.getLabel());
	}

	public final void testFinished(Description description) {
		// Adds 10 per finished test whatever the number of tests: after 10 tests it reaches 100,
		// and the 11th reports 110 % 101 = 9.
		progress += 10;
		work.setProgress(progress % 101);
		report.recordTest();
	}

	/**
	 * JUnit also calls testFinished for a failed test, so every failure is counted in the test
	 * total as well.
	 */
	public final void testFailure(Failure failure) {
		report.addFailure(failure.getMessage());
	}

	/**
	 * Renvoie le rapport d'exécution des tests.
	 */
	public final TestReport getReport() {
		return report;
	}
}
