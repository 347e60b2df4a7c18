package nfa035.metier;

import nfa035.interfaces.TestManager;

/**
 * Cette fabrique renvoie une implémentation de {@link TestManager}.
 */
public final class TestManagerFactory {

	/**
	 * La fabrique singleton de {@link TestManagerFactory}.
	 */
	private static TestManagerFactory instance = new TestManagerFactory();

	/**
	 * La présence du constructeur seul rend impossible l'instantiation de cette
	 * classe à distance. Elle permet de n'accéder à l'implémentation qu'à travers
	 * la fabrique {@link TestManagerFactory#getInstance()}.
	 */
	private TestManagerFactory() {
		super();
	}

	/**
	 * Recherche la fabrique à utiliser.
	 * 
	 * @return la fabrique pour instantier un {@link TestManager}
	 */
	public static TestManagerFactory getInstance() {
		// Always the same instance; create is static and can be called without it.
		return instance;
	}

	/**
	 * <p>
	 * Crée une implémentation de {@link TestManager}.
	 * 
	 * @param serverUrl
	 * @return un objet métier pour tester
	 */
	public static TestManager create(String serverUrl) {
		// Each call builds a new, independent manager; serverUrl must not be null because the
		// constructor trims it.
		return new TestManagerImpl(serverUrl);
	}
}
