/*
 * Two application package kinds, named after the iOS and Android package file extensions.
 */
package com.telvivo.webui.service.ipapk;

/**
 * 应用类型
 *
 */
public enum IpapkType {
	
	ipa,
	apk;
}
