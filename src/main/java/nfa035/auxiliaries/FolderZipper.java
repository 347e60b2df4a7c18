/*
 * Writes a folder's files into a zip stream, naming each entry by its path relative to the
 * folder's parent, so entry names start with the folder's own name. Files whose relative path
 * starts with any registered exclude prefix are skipped. The zip stream and base path are instance
 * state set by zipFolder, so one instance should not run two zips at once.
 */
package nfa035.auxiliaries;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FolderZipper {
    private ZipOutputStream zipStream;
  private HashSet<String> excludes=new HashSet<String>();  
  private String basePath=""; // parent path, stripped from entry names
  
  
  public final void addExclude(String path) {
	  excludes.add(path);
  }
  
  public final void zipFolder(File source, OutputStream out) throws IOException {
	  if (source.getParentFile()!=null) {
		  basePath = source.getParentFile().getPath(); 
	  }

	  zipStream = new ZipOutputStream(out);
	  // Depth 10 counts the source itself, so files ten or more levels below it are left out
	  // without notice.
	  addFilesRecursively(source,10);
	  
	  // Closing finishes the archive and also closes the caller's output stream.
	  zipStream.close();
  }
  
  private void addFilesRecursively(File source,int maxdepth) throws IOException {
	  if (maxdepth==0) { return; }
	  
	  if (source.isDirectory()) {
				for (File subfile : source.listFiles()) {
					addFilesRecursively(subfile,maxdepth-1);
				}
	
	  } else {
		  String subPath = source.getPath();
		  // With source /home/u/proj, basePath is /home/u, so /home/u/proj/src/A.java becomes
		  // /proj/src/A.java, then proj/src/A.java once the separator is stripped.
		  if (subPath.startsWith(basePath)) {		  
			  subPath=subPath.substring(basePath.length());
		  }
		  if (subPath.startsWith("/")) { subPath = subPath.substring(1); }
		  if (subPath.startsWith("\\")) { subPath = subPath.substring(1); }
		  

		  boolean exclude = false;
		  for (String pattern:excludes) {
			  // Matching is a plain prefix test on the relative path, so excluding 'proj/bin' also
			  // drops 'proj/binary.txt'.
			  if (subPath.startsWith(pattern)) {
				  exclude=true;
			  }
		  }
		  
		  if (!exclude) {
		      ZipEntry entry = new ZipEntry(subPath);
		      zipStream.putNextEntry(entry);
		      
		      FileInputStream in = new FileInputStream(source);
		      byte[] contents = new byte[(int)source.length()];
		       
		      in.read(contents);
		      zipStream.write(contents);
		    
		      in.close();
		  }
	  }
  } 
	

  public static void main(String[] args) throws IOException {
      OutputStream out = new FileOutputStream("test.zip");
      new FolderZipper().zipFolder(new File("src"),out);
	
}
}
