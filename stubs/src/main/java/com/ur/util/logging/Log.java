/* Stands in for the host GUI's logger: writes to stderr up to the level set by -Dlog.level (DEBUG by default). */
package com.ur.util.logging;

public class Log {
    public enum Level {
        ERROR, DEBUG, TRACE
    }

    private static final Level THRESHOLD = Level.valueOf(System.getProperty("log.level", "DEBUG"));

    public static boolean canLog(Level level) {
        return level.compareTo(THRESHOLD) <= 0;
    }

    public static void error(String message) {
        error(message, null);
    }

    public static void error(String message, Throwable throwable) {
        System.err.println("ERROR " + message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    public static void debug(String message) {
        if (canLog(Level.DEBUG)) {
            System.err.println("DEBUG " + message);
        }
    }

    public static void trace(String message) {
        if (canLog(Level.TRACE)) {
            System.err.println("TRACE " + message);
        }
    }
}
