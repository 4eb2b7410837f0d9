package com.telvivo.webui.imports;

import java.util.HashMap;
import java.util.Map;

/**
 * Progress and reports of the running imports, by importId. The jobs write here from their own
 * threads while the controllers read; a job may report and complete without having started.
 */
public class Schedules {
	private static final Schedules INSTANCE = new Schedules();

	private final Map<String, ScheduleProgress> progresses = new HashMap<String, ScheduleProgress>();
	private final Map<String, ScheduleReport> reports = new HashMap<String, ScheduleReport>();

	public static Schedules getInstance() {
		return INSTANCE;
	}

	public synchronized void start(String importId, float current, float total) {
		ScheduleProgress progress = progress(importId);
		progress.setCurrent(current);
		progress.setTotal(total);
		reports.put(importId, new ScheduleReport());
	}

	public synchronized void stepBy(String importId, float step) {
		ScheduleProgress progress = progress(importId);
		progress.setCurrent(progress.getCurrent() + step);
	}

	public synchronized void reportSuccess(String importId) {
		ScheduleReport report = report(importId);
		report.setSuccesses(report.getSuccesses() + 1);
	}

	public synchronized void reportFailure(String importId) {
		ScheduleReport report = report(importId);
		report.setFailures(report.getFailures() + 1);
	}

	public synchronized void reportException(String importId, String message) {
		report(importId).setException(message);
	}

	public synchronized void complete(String importId, String fileName) {
		progress(importId).setComplete(true);
		report(importId).setFileName(fileName);
	}

	/**
	 * The progress of the import, null before it starts; a completed progress is given once and
	 * then dropped, its report staying for getReport.
	 */
	public synchronized ScheduleProgress pop(String importId) {
		ScheduleProgress progress = progresses.get(importId);
		if (progress != null && progress.isComplete()) {
			progresses.remove(importId);
		}
		return progress;
	}

	public synchronized ScheduleReport getReport(String importId) {
		return reports.get(importId);
	}

	private ScheduleProgress progress(String importId) {
		ScheduleProgress progress = progresses.get(importId);
		if (progress == null) {
			progress = new ScheduleProgress();
			progresses.put(importId, progress);
		}
		return progress;
	}

	private ScheduleReport report(String importId) {
		ScheduleReport report = reports.get(importId);
		if (report == null) {
			report = new ScheduleReport();
			reports.put(importId, report);
		}
		return report;
	}
}
