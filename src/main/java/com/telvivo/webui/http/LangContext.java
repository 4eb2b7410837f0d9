/*
 * Holds one language string per thread, so each thread reads back only what it set itself, or null
 * if it has set nothing.
 */
package com.telvivo.webui.http;

public class LangContext {

    private static final ThreadLocal<String> holder = new ThreadLocal<String>();

    public static void setLang(String lang) {
        holder.set(lang);
    }

    public static String getLang() {
        return holder.get();
    }

    /**
     * remove() drops the entry, so a reused thread starts with no language on its next task.
     */
    public static void clear() {
        holder.remove();
    }
}
