/*
 * Exposes the application's version number as a public static int.
 */
package nfa035;

public final class AppVersion {
	
	public static int version=2;

}
