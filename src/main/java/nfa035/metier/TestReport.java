/*
 * Accumulates the outcome of one test run: each recorded test adds one to the counter, each
 * failure keeps its message, and toString renders a plain-text summary with the label, both counts
 * and one tab-indented line per failure.
 */
package nfa035.metier;

import java.util.ArrayList;
import java.util.Iterator;

public final class TestReport {

	private String label;

	private int testCount = 0;

	private ArrayList failures = new ArrayList();

	public TestReport(String label) {
		super();
		this.label = label;
	}

	public final void recordTest() {
		testCount++;
	}

	public final void addFailure(String message) {
		failures.add(message);
	}

	public final int getTestCount() {
		return testCount;
	}

	/**
	 * Counted from the stored messages, so duplicate messages count separately, apart from
	 * testCount.
	 */
	public final int getFailureCount() {
		return failures.size();
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("TP " + label + "\n\n");
		sb.append("nombre de tests " + testCount + "\n");
		sb.append("nombre d'échecs " + failures.size() + "\n");
		sb.append("\n\nDétail des échecs\n");
		Iterator iterator = failures.iterator();
		while (iterator.hasNext()) {
			String s = (String) iterator.next();
			sb.append("\t" + s + "\n");
		}
		return sb.toString();
	}
}
