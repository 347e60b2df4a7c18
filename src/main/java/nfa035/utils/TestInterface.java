/*
 * Declares the version number and the identifier string that each test class reports.
 */
package nfa035.utils;

public interface TestInterface {
	
	int getVersionLogiciel();
	
	String getTpId();
}
