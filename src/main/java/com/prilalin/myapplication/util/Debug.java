/*
 * Installs an uncaught-exception handler that writes the stack trace through Log.e and then kills
 * the app's own process. When PrilalinApp's LogD flag is on, it becomes the default for all
 * threads; otherwise it covers only the thread that calls set or threadInit.
 */
package com.prilalin.myapplication.util;

import android.os.Process;

import com.prilalin.base.config.PrilalinApp;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class Debug {
	public DefaultExceptionHandler handler = new DefaultExceptionHandler();

	public void set() {
		if (PrilalinApp.getApplication().LogD()) {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		} else {
			Thread.currentThread().setUncaughtExceptionHandler(handler);
		}
	}

	public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
		@Override
		public void uncaughtException(Thread t, Throwable ex) {
			String info = genStackTrace(ex);
			Log.e(t, info);
			Process.killProcess(Process.myPid());
		}
	}

	public static String genStackTrace(Throwable ex) {
		Writer info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		ex.printStackTrace(printWriter);
		String stackTrace = info.toString();
		printWriter.close();
		return stackTrace;
	}

	public static String MName() {
		// Index 1 of the new Throwable's trace is the frame that called MName, printed as class,
		// method, file and line.
		return new Throwable().getStackTrace()[1].toString();
	}

	public static void threadInit() {
		new Debug().set();
	}
}
