package app.util;

import java.util.LinkedList;

/**
 * Keeps every log line in memory, in an unbounded list that is not synchronized.
 */
public final class MemoryLogger extends ht.b_2 {
    public static final MemoryLogger INSTANCE = new MemoryLogger();
    public static final LinkedList messageLog = new LinkedList();

    @Override
    public final void g(Throwable th, int priority, String tag, String message) {
        hk.p_2.h(message, "message");
        LinkedList log = messageLog;
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(priority);
        builder.append("] - [");
        builder.append(tag);
        builder.append("] - ");
        builder.append(message);
        builder.append(" - ");
        String errorMessage;
        if (th != null) {
            errorMessage = th.getMessage();
        } else {
            errorMessage = null;
        }

        // The line always ends with " - ", followed by the throwable message or nothing.
        if (errorMessage == null) {
            errorMessage = "";
        }

        builder.append(errorMessage);
        log.add(builder.toString());
    }
}
