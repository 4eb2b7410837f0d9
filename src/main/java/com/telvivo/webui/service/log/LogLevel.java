/*
 * Five log severity names, listed from the least severe to the most severe.
 */
package com.telvivo.webui.service.log;

public enum LogLevel {
	debug,
	info,
	warn,
	error,
	fatal
}
