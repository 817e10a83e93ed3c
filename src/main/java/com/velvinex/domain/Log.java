/*
 * Static logging front end that passes messages to android.util.Log only while DEBUG is set. When
 * DEBUG_LOCAL is also set, it appends each message with a local timestamp to log.txt in the
 * directory given to init. init sets the plain static fields that every call reads, so it must run
 * before logging. Until then both flags are false, every logging call returns 0 and nothing is
 * written.
 */
package com.velvinex.domain;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class Log {
    private static File FILES_DIR = new File("");

    /**
     * DEBUG gates all output; DEBUG_LOCAL only adds the file copy and has no effect while DEBUG is
     * false.
     */
    private static boolean DEBUG_LOCAL = false;
    private static boolean DEBUG = false;

    /**
     * Tag used by the overloads that take none.
     */
    private static String TAG = "VigoSdk";

    public static void init(Context context, File filesDir, boolean debugLocal, boolean debug) {
        FILES_DIR = filesDir;
        DEBUG_LOCAL = debugLocal;
        DEBUG = debug;
    }

    private static void appendLog(String text) {
        // A failed createNewFile only prints a stack trace; the append-mode FileWriter below can
        // still create the file, and an IOException there also just prints and drops the entry.
        File logFile = new File(FILES_DIR , "log.txt");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            // The finally closes the writer even when append throws, which flushes the buffered
            // line.
            try {
                buf.append(text);
                buf.newLine();
            } finally {
                buf.close();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void saveToFile(String tag, String msg) {
        if (DEBUG_LOCAL) {
            Calendar cal = Calendar.getInstance();
            Date currentLocalTime = cal.getTime();
            DateFormat date = new SimpleDateFormat("dd-MM-yyy HH:mm:ss z");
            String localTime = date.format(currentLocalTime);

            // An entry is the local time, then " --> ", the tag, ": " and the message, e.g.
            // d("Net", "up") gives "<time> --> Net: up".
            String text = localTime + " --> " + tag + ": " + msg;

            if (DEBUG_LOCAL) {
                appendLog(text);
            }
        }
    }

    public static int d(@NonNull String tag, @NonNull String msg, @NonNull Object... args) {
        // Locale.getDefault() sets digit and separator style, so d("Net", "rtt=%d ms", 42) yields
        // "rtt=42 ms" for both logcat and the file.
        String commonMsg = String.format(Locale.getDefault(), msg, args);
        if (!DEBUG) return 0;
        saveToFile(tag, commonMsg);
        // Returns logcat's result; the 0 above marks a suppressed call.
        return android.util.Log.d(tag, commonMsg);
    }

    public static int d(String tag, String msg) {
        if (!DEBUG) return 0;
        saveToFile(tag, msg);
        return android.util.Log.d(tag, msg);
    }

    public static int d(String msg) {
        if (!DEBUG) return 0;
        saveToFile(TAG, msg);
        return android.util.Log.d(TAG, msg);
    }

    public static int d(String msg, Throwable tr) {
        if (!DEBUG) return 0;
        saveToFile(TAG, msg);
        return android.util.Log.d(TAG, msg, tr);
    }

    public static int d(String tag, String msg, Throwable tr) {
        if (!DEBUG) return 0;
        saveToFile(tag, msg);
        return android.util.Log.d(tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        if (!DEBUG) return 0;
        saveToFile(tag, msg);
        return android.util.Log.w(tag, msg);
    }

    public static int e(@NonNull String tag, @NonNull String msg, @NonNull Object... args) {
        String commonMsg = String.format(Locale.getDefault(), msg, args);
        if (!DEBUG) return 0;
        saveToFile(tag, commonMsg);
        return android.util.Log.e(tag, commonMsg);
    }

    public static int e(String tag, String msg) {
        if (!DEBUG) return 0;
        saveToFile(tag, msg);
        return android.util.Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (!DEBUG) return 0;
        saveToFile(tag, msg);
        return android.util.Log.e(tag, msg, tr);
    }
}
