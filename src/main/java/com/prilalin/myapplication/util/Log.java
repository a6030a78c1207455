/*
 * Wraps android.util.Log so each message goes both to logcat and to a .log file under
 * SDTools.getTempPath(). Each message is tagged with the caller's class name or a given name and
 * prefixed with the thread id. Each public level method first checks its PrilalinApp flag. LogFile
 * then holds the sync lock, gets the newest file from getLatestLogFile and appends a timestamped
 * line, starting a new file once the current one reaches 5 MB. The test method writes a separate,
 * unprefixed stream to test/notice.log.
 */
package com.prilalin.myapplication.util;

import android.annotation.SuppressLint;

import com.prilalin.base.config.PrilalinApp;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Each call is written to logcat and appended to a timestamped file, but only when the matching
 * level flag of PrilalinApp is on.
 */
public class Log {
	/**
	 * Zero-length array used only as the lock shared by every file operation, so writes, rollover
	 * and deletion from different threads don't interleave. LogFile re-enters it through
	 * getLatestLogFile, which Java's reentrant monitors allow.
	 */
	private static byte[] sync = new byte[0];
	static private LogFilter logFilter = new LogFilter();
	@SuppressLint("SimpleDateFormat")
	static private SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS");

	static class LogFilter implements FileFilter {
		private boolean isLog(File file) {
			// Accepts only regular files whose path ends in .log in any case, so the test
			// subfolder, being a directory, is skipped.
			return file.isFile() && file.toString().toLowerCase().endsWith(".log");
		}

		@Override
		public boolean accept(File file) {
			return isLog(file);
		}
	}

	/**
	 * 5 × 1024 × 1024 = 5,242,880 bytes; a file at or past this size is not appended to again.
	 */
	private final static long LOG_MAXIMUM_LENGTH_IN_BYTES = 1024 * 1024 * 5;

	public static void v(Object obj, String info) {
		if (PrilalinApp.getApplication().LogV()) {
			String s = catInfo(info);
			android.util.Log.v(obj.getClass().getName(), s);
			LogFile(-1, obj.getClass().getName() + " " + s);
		}
	}

	/**
	 * Errors given as a String also carry the stack trace of a fresh Throwable, which shows where
	 * this method was called from; the varargs e overload adds no trace.
	 */
	public static void e(Object obj, String info) {
		if (PrilalinApp.getApplication().LogE()) {
			String s = catInfoE(info, new Throwable());
			android.util.Log.e(obj.getClass().getName(), s);
			LogFile(-1, obj.getClass().getName() + " " + s);
		}
	}

	public static void i(Object obj, String info) {
		if (PrilalinApp.getApplication().LogI()) {
			String s = catInfo(info);
			android.util.Log.i(obj.getClass().getName(), s);
			LogFile(-1, obj.getClass().getName() + " " + s);
		}
	}

	public static void d(Object obj, String info) {
		if (PrilalinApp.getApplication().LogD()) {
			String s = catInfo(info);
			android.util.Log.d(obj.getClass().getName(), s);
			LogFile(-1, obj.getClass().getName() + " " + s);
		}
	}

	public static void w(Object obj, String info) {
		if (PrilalinApp.getApplication().LogW()) {
			String s = catInfo(info);
			android.util.Log.w(obj.getClass().getName(), s);
			LogFile(-1, obj.getClass().getName() + " " + s);
		}
	}

	/**
	 * The exception's full stack trace text becomes the message.
	 */
	public static void e(Object obj, Exception e) {
		if (PrilalinApp.getApplication().LogE()) {
			String info = Debug.genStackTrace(e);
			info = catInfo(info);
			android.util.Log.e(obj.getClass().getName(), info);
			LogFile(-1, obj.getClass().getName() + " " + info);
		}
	}

	/**
	 * The String-name overloads mirror the Object ones but use name as the tag as given.
	 */
	public static void v(String name, String info) {
		if (PrilalinApp.getApplication().LogV()) {
			String s = catInfo(info);
			android.util.Log.v(name, s);
			LogFile(-1, name + " " + s);
		}
	}

	public static void e(String name, String info) {
		if (PrilalinApp.getApplication().LogE()) {
			String s = catInfoE(info, new Throwable());
			android.util.Log.e(name, s);
			LogFile(-1, name + " " + s);
		}
	}

	public static void i(String name, String info) {
		if (PrilalinApp.getApplication().LogI()) {
			String s = catInfo(info);
			android.util.Log.i(name, s);
			LogFile(-1, name + " " + s);
		}
	}

	public static void d(String name, String info) {
		if (PrilalinApp.getApplication().LogD()) {
			String s = catInfo(info);
			android.util.Log.d(name, s);
			LogFile(-1, name + " " + s);
		}
	}

	public static void w(String name, String info) {
		if (PrilalinApp.getApplication().LogW()) {
			String s = catInfo(info);
			android.util.Log.w(name, s);
			LogFile(-1, name + " " + s);
		}
	}

	public static void v(String name, Exception e) {
		if (PrilalinApp.getApplication().LogV()) {
			String info = Debug.genStackTrace(e);
			info = catInfo(info);
			android.util.Log.v(name, info);
			LogFile(-1, name + " " + info);
		}
	}

	public static void e(String name, Exception e) {
		if (PrilalinApp.getApplication().LogE()) {
			String info = Debug.genStackTrace(e);
			info = catInfo(info);
			android.util.Log.e(name, info);
			LogFile(-1, name + " " + info);
		}
	}

	public static void i(String name, Exception e) {
		if (PrilalinApp.getApplication().LogI()) {
			String info = Debug.genStackTrace(e);
			info = catInfo(info);
			android.util.Log.i(name, info);
			LogFile(-1, name + " " + info);
		}
	}

	public static void d(String name, Exception e) {
		if (PrilalinApp.getApplication().LogD()) {
			String info = Debug.genStackTrace(e);
			info = catInfo(info);
			android.util.Log.d(name, info);
			LogFile(-1, name + " " + info);
		}
	}

	public static void w(String name, Exception e) {
		if (PrilalinApp.getApplication().LogW()) {
			String info = Debug.genStackTrace(e);
			info = catInfo(info);
			android.util.Log.w(name, info);
			LogFile(-1, name + " " + info);
		}
	}

	public static void v(Object obj, Object... objects) {
		if (PrilalinApp.getApplication().LogV()) {
			String info = catInfo(objects);
			android.util.Log.v(obj.getClass().getName(), info);
			LogFile(-1, obj.getClass().getName() + " " + info);
		}
	}

	public static void e(Object obj, Object... objects) {
		if (PrilalinApp.getApplication().LogE()) {
			String info = catInfo(objects);
			android.util.Log.e(obj.getClass().getName(), info);
			LogFile(-1, obj.getClass().getName() + " " + info);
		}
	}

	public static void i(Object obj, Object... objects) {
		if (PrilalinApp.getApplication().LogI()) {
			String info = catInfo(objects);
			android.util.Log.i(obj.getClass().getName(), info);
			LogFile(-1, obj.getClass().getName() + " " + info);
		}
	}

	public static void d(Object obj, Object... objects) {
		if (PrilalinApp.getApplication().LogD()) {
			String info = catInfo(objects);
			android.util.Log.d(obj.getClass().getName(), info);
			LogFile(-1, obj.getClass().getName() + " " + info);
		}
	}

	public static void w(Object obj, Object... objects) {
		if (PrilalinApp.getApplication().LogW()) {
			String info = catInfo(objects);
			android.util.Log.w(obj.getClass().getName(), info);
			LogFile(-1, obj.getClass().getName() + " " + info);
		}
	}

	private final static String LOG_STRIP = " ";
	private final static String LOG_TESTP = "|";

	public static String catInfo(String info) {
		// The thread id is zero-padded to four digits, so id 7 gives "[ThreadID=0007] " followed
		// by the message.
		return String.format("[ThreadID=%04d]", Thread.currentThread().getId()) + LOG_STRIP + info;
	}

	/**
	 * Each object passes through String.valueOf and is followed by a space. For example, ("a",
	 * null, 3) ends in "a null 3 " with a trailing space.
	 */
	public static String catInfo(Object... objects) {
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("[ThreadID=%04d]", Thread.currentThread().getId()));
		sb.append(LOG_STRIP);
		for (Object obj : objects) {
			sb.append(String.valueOf(obj)).append(LOG_STRIP);
		}
		return sb.toString();
	}

	public static String catInfoE(String info, Throwable ex) {
		return String.format("[ThreadID=%04d]", Thread.currentThread().getId()) + LOG_STRIP + info + LOG_STRIP
				+ Debug.genStackTrace(ex);
	}

	/**
	 * No thread prefix, and a "|" after every item, so ("a", 1) becomes "a|1|".
	 */
	private static String catTestInfo(Object... objects) {
		StringBuilder sb = new StringBuilder();
		for (Object obj : objects) {
			sb.append(String.valueOf(obj)).append(LOG_TESTP);
		}
		return sb.toString();
	}

	public static String getLogPath() {
		return SDTools.getTempPath();
	}

	/**
	 * mkdirs creates the folder on first use and its result is ignored. If the folder still
	 * doesn't exist, listFiles returns null.
	 */
	private static File getLogRoot() {
		File f = new File(getLogPath());
		f.mkdirs();
		return f;
	}

	/**
	 * Picks the file with the greatest name, which the timestamp naming makes the newest. Returns
	 * null when the folder can't be listed or a new file can't be created.
	 */
	private static File getLatestLogFile() {
		File f = null;
		synchronized (sync) {
			File[] files = getLogFiles();
			if (files == null)
				return null;
			if (files != null && files.length > 0) {
				f = files[0];
			}
			for (int i = 1; i < files.length; i++) {
				if (f.getName().compareTo(files[i].getName()) < 0) {
					f = files[i];
				}
			}
			// start a new timestamped file when none exists or the latest one is full
			if (f == null || f.length() >= LOG_MAXIMUM_LENGTH_IN_BYTES) {
				String fname = getLogPath() + File.separator
						+ dformat.format(Calendar.getInstance().getTimeInMillis()) + ".log";
				f = new File(fname);
				try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					f = null;
				}
			}
		}
		return f;
	}

	/**
	 * Removes only the .log files lying directly in the log folder; test/notice.log sits in a
	 * subfolder and is kept.
	 */
	public static void deleteAllLogs() {
		synchronized (sync) {
			File[] files = getLogFiles();
			if (files == null)
				return;
			for (File f : files) {
				f.delete();
			}
		}
	}

	private static File[] getLogFiles() {
		File root = getLogRoot();
		return root.listFiles(logFilter);
	}

	/**
	 * Writes nothing when SDTools.testSDCard() returns false. Each call opens the file in append
	 * mode, writes "<timestamp> <info>" and a newline, then closes it. IOExceptions are swallowed
	 * so a failed write doesn't reach the caller.
	 */
	private static void LogFile(int level, String info) {
		synchronized (sync) {
			if (!SDTools.testSDCard())
				return;
			FileOutputStream fs = null;
			try {
				File f = getLatestLogFile();
				if (f != null) {
					fs = new FileOutputStream(f, true);
					fs.write((dformat.format(Calendar.getInstance().getTimeInMillis()) + LOG_STRIP + info).getBytes());
					fs.write('\n');
					fs.close();
				}
			} catch (IOException e) {

			} finally {
				if (fs != null) {
					try {
						fs.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}

	/**
	 * Gated by the warning flag but sent to logcat at info level. The current time in milliseconds
	 * is added right after the last "|" before the line goes to test/notice.log.
	 */
	public static void test(Object obj, Object... objects) {
		if (PrilalinApp.getApplication().LogW()) {
			String info = catTestInfo(objects);
			android.util.Log.i(obj.getClass().getName(), info);
			LogTestFile(-1, info + System.currentTimeMillis());
		}
	}

	private static void LogTestFile(int level, String info) {
		synchronized (sync) {
			if (!SDTools.testSDCard())
				return;
			FileOutputStream fs = null;
			try {
				File f = getTestFile();
				if (f != null) {
					fs = new FileOutputStream(f, true);
					fs.write((info).getBytes());
					fs.write('\n');
					fs.close();
				}
			} catch (IOException e) {

			} finally {
				if (fs != null) {
					try {
						fs.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}

	/**
	 * Creates the test folder and an empty notice.log on first use. It returns null if creation
	 * fails, and LogTestFile then writes nothing.
	 */
	private static File getTestFile() {
		File f = new File(getLogPath() + File.separator + "test" + File.separator + "notice.log");
		if (f == null || !f.exists()) {
			File root = new File(getLogPath() + File.separator + "test");
			root.mkdirs();
			String fname = getLogPath() + File.separator + "test" + File.separator + "notice.log";
			f = new File(fname);
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				f = null;
			}
		}
		return f;
	}
}
