/*
 * Lazily builds one TestHelper from the runtime class's loader on first request and returns that
 * same helper afterwards.
 */
package nfa035.utils;

public abstract class AbstractTestBase implements TestInterface {
	private TestHelper testHelper;



	public TestHelper getTestHelper() {
		if (testHelper == null) {
			testHelper = new TestHelper(getClass().getClassLoader());		
		}
		return testHelper;
	}

	
}
