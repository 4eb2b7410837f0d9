/* Stand-in for the maker's library, which no registry serves: only the members this app calls, written from its callers. */
package com.telvivo.util;

import java.io.File;

/**
 * The folder that spreadsheet imports are kept under: the system property "import.path", else
 * the folder telvivo-imports in java.io.tmpdir.
 */
public class ImportPathHandle {
	private static final ImportPathHandle INSTANCE = new ImportPathHandle();

	public static ImportPathHandle getInstance() {
		return INSTANCE;
	}

	public String getPath() {
		return System.getProperty("import.path",
				new File(System.getProperty("java.io.tmpdir"), "telvivo-imports").getPath());
	}
}
