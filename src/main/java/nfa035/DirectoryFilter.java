/*
 * File-chooser filter that accepts only directories and labels them as the project folder, for
 * picking the project directory.
 */
package nfa035;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class DirectoryFilter extends FileFilter {
	DirectoryFilter() {
	}

	@Override
	public final String getDescription() {
		return "dossier du projet";
	}

	@Override
	public final boolean accept(File f) {
		return f.isDirectory();
	}
}
