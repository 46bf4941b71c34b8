/*
 * Wraps android.util.Log by adding a level filter, the caller's location and a tag taken from the
 * caller's class. Each public v/d/i/w/e overload passes its level and an optional tag and
 * throwable to log. log drops a message that is below DEBUG or empty, prefixes it with the calling
 * method, file and line, and adds "DLC_" to the tag. It then calls the matching Log method.
 */
package com.brarovel.multichannepackaging;

import android.text.TextUtils;
import android.util.Log;

public class LogPlusMult {

	/**
	 * VERBOSE is lower than DEBUG, so every v(...) call is discarded.
	 */
	private static final int  CURRENT_LOG_LEVEL = Log.DEBUG;
	private static final String PREFIX          = "DLC_";

	public static void v(String tag, String message, Throwable throwable) {
		log(Log.VERBOSE, tag, message, throwable);
	}

	public static void v(String tag, String message) {
		log(Log.VERBOSE, tag, message, null);
	}

	public static void v(String message, Throwable throwable) {
		log(Log.VERBOSE, null, message, throwable);
	}

	public static void v(String message) {
		log(Log.VERBOSE, null, message, null);
	}

	public static void d(String tag, String message, Throwable throwable) {
		log(Log.DEBUG, tag, message, throwable);
	}

	public static void d(String tag, String message) {
		log(Log.DEBUG, tag, message, null);
	}

	public static void d(String message, Throwable throwable) {
		log(Log.DEBUG, null, message, throwable);
	}

	public static void d(String message) {
		log(Log.DEBUG, null, message, null);
	}

	public static void i(String tag, String message, Throwable throwable) {
		log(Log.INFO, tag, message, throwable);
	}

	public static void i(String tag, String message) {
		log(Log.INFO, tag, message, null);
	}

	public static void i(String message, Throwable throwable) {
		log(Log.INFO, null, message, throwable);
	}

	public static void i(String message) {
		log(Log.INFO, null, message, null);
	}

	public static void w(String tag, String message, Throwable throwable) {
		log(Log.WARN, tag, message, throwable);
	}

	public static void w(String tag, String message) {
		log(Log.WARN, tag, message, null);
	}

	public static void w(String message, Throwable throwable) {
		log(Log.WARN, null, message, throwable);
	}

	public static void w(String message) {
		log(Log.WARN, null, message, null);
	}

	public static void e(String tag, String message, Throwable throwable) {
		log(Log.ERROR, tag, message, throwable);
	}

	public static void e(String tag, String message) {
		log(Log.ERROR, tag, message, null);
	}

	public static void e(String message, Throwable throwable) {
		log(Log.ERROR, null, message, throwable);
	}

	public static void e(String message) {
		log(Log.ERROR, null, message, null);
	}

	/**
	 * Must be called directly from a public overload; the fixed frame index below assumes exactly
	 * that call depth.
	 */
	private static void log(int level, String tag, String message, Throwable throwable) {

		if (level < CURRENT_LOG_LEVEL) {
			return;
		}

		// A null or empty message suppresses the entry even when a throwable is supplied.
		if (TextUtils.isEmpty(message)) {
			return;
		}

		// index 4 is the caller of the public v/d/i/w/e method
		StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
		// Adding another layer between a public overload and log would shift the frame index, and
		// this would report the wrong file and line.
		String fileName = stackTraceElement.getFileName();
		int lineNumber = stackTraceElement.getLineNumber();
		String methodName = stackTraceElement.getMethodName();

		StringBuilder logBuilder = new StringBuilder();

		// The prefix and message are joined with no space, e.g.
		// "onCreate(MainActivity.java:42)started".
		logBuilder.append(methodName).append("(").append(fileName).append(":").append(lineNumber).append(")")
				.append(message);

		message = logBuilder.toString();

		// A null, empty or whitespace-only tag is replaced by the caller's simple class name, e.g.
		// "com.a.b.Foo" becomes "DLC_Foo"; a nested class keeps its "$" part.
		if (tag == null || tag.length() == 0 || tag.trim().length() == 0) {
			String className = stackTraceElement.getClassName();

			tag = PREFIX + className.substring(className.lastIndexOf('.') + 1);
		} else {
			tag = PREFIX + tag;
		}

		// With a throwable, the three-argument Log overloads are used so that the stack trace is
		// printed as well.
		if (throwable == null) {
			switch (level) {
			case Log.VERBOSE:
				Log.v(tag, message);
				break;
			case Log.DEBUG:
				Log.d(tag, message);
				break;
			case Log.INFO:
				Log.i(tag, message);
				break;
			case Log.WARN:
				Log.w(tag, message);
				break;
			case Log.ERROR:
				Log.e(tag, message);
				break;

			// Not reached from the public methods, which pass only these five levels.
			default:
				break;
			}
		} else {
			switch (level) {
			case Log.VERBOSE:
				Log.v(tag, message, throwable);
				break;
			case Log.DEBUG:
				Log.d(tag, message, throwable);
				break;
			case Log.INFO:
				Log.i(tag, message, throwable);
				break;
			case Log.WARN:
				Log.w(tag, message, throwable);
				break;
			case Log.ERROR:
				Log.e(tag, message, throwable);
				break;

			default:
				break;
			}
		}

	}
}
