/*
 * Stand-in for LogUtil of an outside common library that no registry serves: only the calls that
 * SSEEJBHelper makes, handed on to java.util.logging.
 */
package es.tsystems.common.model.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogUtil {

    private LogUtil() {
    }

    /** Logs the parts of the message, joined, under the logger of the given class. */
    public static void info(Class<?> origen, Object... missatge) {
        log(Level.INFO, origen, missatge);
    }

    /** As info, at error level; a Throwable among the parts is logged with its stack trace. */
    public static void error(Class<?> origen, Object... missatge) {
        log(Level.SEVERE, origen, missatge);
    }

    private static void log(Level level, Class<?> origen, Object[] missatge) {
        StringBuilder text = new StringBuilder();
        Throwable error = null;
        for (Object part : missatge) {
            if (part instanceof Throwable) {
                error = (Throwable) part;
            } else {
                text.append(part);
            }
        }
        Logger.getLogger(origen.getName()).log(level, text.toString(), error);
    }
}
