/*
 * Timber tree that formats each log call as one line, "[priority] - [tag] - message - throwable
 * message", and appends it to the static messageLog.
 */
package app.util;

import java.util.LinkedList;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Keeps every log line in memory, in an unbounded list whose adds are synchronized on the list.
 */
public final class MemoryLogger extends Timber.Tree {
    public static final MemoryLogger INSTANCE = new MemoryLogger();
    public static final LinkedList messageLog = new LinkedList();

    @Override
    public final void log(int priority, String tag, String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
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
        // With no throwable, or one whose message is null, the line ends in " - " with nothing
        // after it, for example "[4] - [Net] - done - ". A null tag prints as "null".
        if (th != null) {
            errorMessage = th.getMessage();
        } else {
            errorMessage = null;
        }

        if (errorMessage == null) {
            errorMessage = "";
        }

        builder.append(errorMessage);
        // Only the add takes the lock. Readers should also synchronize on messageLog while
        // iterating, or a concurrent add can throw ConcurrentModificationException.
        synchronized (log) {
            log.add(builder.toString());
        }
    }
}
