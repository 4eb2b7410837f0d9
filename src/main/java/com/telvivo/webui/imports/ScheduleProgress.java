package com.telvivo.webui.imports;

import java.io.Serializable;

/**
 * Progress of one import: rows done of total, and whether the job has completed.
 */
public class ScheduleProgress implements Serializable {
	private static final long serialVersionUID = 1L;

	private float current;
	private float total;
	private boolean complete;

	public float getCurrent() {
		return current;
	}

	public void setCurrent(float current) {
		this.current = current;
	}

	public float getTotal() {
		return total;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}
}
