package nfa035;

import static org.junit.Assert.assertEquals;

import nfa035.utils.AbstractTestBase;

import org.junit.Test;

/**
 * Tests du TP tp2-chaines : la classe Chaines (sans paquetage) du projet, avec
 * static String inverse(String).
 */
public class TestClass extends AbstractTestBase {

	public int getVersionLogiciel() {
		return 2;
	}

	public String getTpId() {
		return "tp2-chaines";
	}

	@Test
	public void testInverse() {
		assertEquals("inverse", "cba", getTestHelper().invokeStatic("Chaines", "inverse", new Class[] { String.class }, "abc"));
	}
}
