/*
 * Turns each log record into ANSI-colored text: an optional timestamp, the level name in red when
 * above INFO, the source class, method and a line number looked up on the current stack, then the
 * formatted message and any stack trace. Log builds it with logTime false for the console and true
 * for the file handler.
 */
package system.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import system.tools.TCal;

public final class LogFormatter extends Formatter {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private final boolean logTime;

    public LogFormatter(boolean logTime) {
        this.logTime = logTime;
    }

    /**
     * Colors are set with ANSI escape codes.
     */
    @Override
    public String format(LogRecord record) {
        StringBuilder sb = new StringBuilder();

        white(sb);
        if (logTime) {
            LocalDateTime ldt = TCal.toLocalDateTime(record.getMillis());
            sb.append(TCal.toString(ldt, false, true)).append(" ");
        }

        // WARNING (900) and SEVERE (1000) exceed INFO (800) and turn red; the white(sb) call after
        // the level name switches back.
        if (record.getLevel().intValue() > Level.INFO.intValue()) {
            red(sb);
        }
        sb.append(record.getLevel().getName());

        white(sb);

        // The handler formats in the logging thread, so the frame of the logging method is on the
        // stack.
        int lineNumber = 0;
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (element.getClassName().equals(record.getSourceClassName()) && element.getMethodName().equals(record.getSourceMethodName())) {
                lineNumber = element.getLineNumber();
                break;
            }
        }
        sb.append(": ")
                .append(record.getSourceClassName())
                .append(" -> ")
                .append(record.getSourceMethodName())
                .append(" -> ")
                .append("line: ")
                .append(String.valueOf(lineNumber))
                .append(LINE_SEPARATOR)
                .append(formatMessage(record))
                .append(LINE_SEPARATOR);

        if (record.getThrown() != null) {
            try {
                StringWriter sw = new StringWriter();
                try (PrintWriter pw = new PrintWriter(sw)) {
                    record.getThrown().printStackTrace(pw);
                }
                sb.append(sw.toString());
            } catch (Exception ex) {
                // ignore
            }
        }
        return sb.toString();
    }

    /**
     * Only sets the foreground to white, and no reset code is written at the end of a record.
     */
    private static void white(StringBuilder sb) {
        sb.append("\u001B[37m");
    }

    private static void red(StringBuilder sb) {
        sb.append("\u001B[31m");
    }

}
