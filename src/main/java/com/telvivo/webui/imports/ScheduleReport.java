package com.telvivo.webui.imports;

import java.io.Serializable;

/**
 * Outcome of one import: rows saved, rows refused, the message of an exception that ended the job,
 * and the name of the result file (null when none was written).
 */
public class ScheduleReport implements Serializable {
	private static final long serialVersionUID = 1L;

	private int successes;
	private int failures;
	private String exception;
	private String fileName;

	public int getSuccesses() {
		return successes;
	}

	public void setSuccesses(int successes) {
		this.successes = successes;
	}

	public int getFailures() {
		return failures;
	}

	public void setFailures(int failures) {
		this.failures = failures;
	}

	public String getException() {
		return exception;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
