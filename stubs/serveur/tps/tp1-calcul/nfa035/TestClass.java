package nfa035;

import static org.junit.Assert.assertEquals;

import nfa035.utils.AbstractTestBase;

import org.junit.Test;

/**
 * Tests du TP tp1-calcul : la classe Calcul (sans paquetage) du projet, avec
 * static int somme(int, int) et static int max(int[]).
 */
public class TestClass extends AbstractTestBase {

	public int getVersionLogiciel() {
		return 2;
	}

	public String getTpId() {
		return "tp1-calcul";
	}

	@Test
	public void testSomme() {
		assertEquals("somme", 5, getTestHelper().invokeStatic("Calcul", "somme", new Class[] { int.class, int.class }, 2, 3));
	}

	@Test
	public void testMax() {
		int[] t = { 3, 7, -1 };
		assertEquals("max", 7, getTestHelper().invokeStatic("Calcul", "max", new Class[] { int[].class }, t));
	}
}
