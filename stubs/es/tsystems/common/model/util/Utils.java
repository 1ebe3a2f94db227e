/*
 * Stand-in for Utils of an outside common library that no registry serves: only toString(Exception),
 * which SSEEJBHelper calls.
 */
package es.tsystems.common.model.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Utils {

    private Utils() {
    }

    /** The exception with its stack trace, as text. */
    public static String toString(Exception e) {
        StringWriter text = new StringWriter();
        e.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
