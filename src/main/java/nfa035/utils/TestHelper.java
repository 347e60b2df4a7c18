/*
 * Loads a class by name through the given class loader and calls one of its public static methods,
 * wrapping any failure in a RuntimeException.
 */
package nfa035.utils;

public final class TestHelper {
	
	private ClassLoader classLoader;
		
	
	public TestHelper(ClassLoader classLoader) {
		super();
		this.classLoader = classLoader;
	}
	
	public final Object invokeStatic(String className, String methodName, Class[] parameterTypes, Object... parameters) {
		try {
			Class loadedClass = classLoader.loadClass(className);
			java.lang.reflect.Method method = loadedClass.getMethod(methodName, parameterTypes);
			// The null receiver only suits static methods; an instance method fails here and is
			// rethrown wrapped.
			return method.invoke(null, parameters);
		} catch (Exception e) { 
			throw new RuntimeException(e);
		}
	}
	
	
	
}
