/*
 * Checked exception for a folder that fails the project checks, optionally carrying a message.
 */
package nfa035.metier;

public final class ProjectException extends Exception {

	public ProjectException() {
	}

	public ProjectException(String message) {
		super(message);
	}
}
