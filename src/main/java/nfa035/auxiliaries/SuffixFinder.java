/*
 * Tells whether a file, or anything up to five levels inside a directory, has a name ending in a
 * given suffix. Static helpers build URLs and turn URL syntax errors into unchecked exceptions.
 */
package nfa035.auxiliaries;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class SuffixFinder {
	private String suffix;
	
	
	public SuffixFinder(String suffix) {
		// A leading dot is added when missing, so 'java' and '.java' both match 'A.java'.
		if (!suffix.startsWith(".")) {
			this.suffix="."+suffix;
		} else {
			this.suffix=suffix;
		}
	}
	
	
	public boolean matches(File file) {
		return matchesWithin(file,5);
	}

	private boolean matchesWithin(File file, int maxdepth) {
		// The root and entries down to five levels below it are checked, and the first match ends
		// the search.
		if (maxdepth<0) { return false; }
		
		// A directory whose own name ends in the suffix also counts as a match.
		if (file.getName().endsWith(suffix)) {
			return true;
		}
		if (file.isDirectory()) {
			for (File subfile : file.listFiles()) {
				if (matchesWithin(subfile,maxdepth-1)) {
					return true;
				}
			}
		}
		
		return false;
		
	}


	public static URL parseUrl(String urlStr) {

		URL url = null;
		try {
			url = new URL(urlStr);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return url;
	}
	
	  public static URL joinUrl(String baseUrl, String path) {
	    
	    if (!baseUrl.endsWith("/")) {      
	      throw new RuntimeException(baseUrl+" DOIT se terminer par /");
	    }
	    URL url = parseUrl(baseUrl+path);
	    return url;
	  }



	public static URL fileToUrl(File location) {
		try {
			URL result = location.toURI().toURL();
			String res = result.toExternalForm();
			
			// File.toURI ends with a slash only for a path known to be a directory, so one is
			// forced here for any location, making the result usable as a base for joinUrl.
			if (!res.endsWith("/")) {
				result = new URL(res+"/");
			}
			return result;
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}

	
	
}
