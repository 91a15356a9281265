/*
 * Uncaught-exception handler that first reports the throwable through the reporter and then passes
 * the same thread and throwable to the next handler, if one was given.
 */
package unnamed;

public final class ExceptionReportingHandler implements Thread.UncaughtExceptionHandler {
    public final ExceptionReporter reporter;
    public final Thread.UncaughtExceptionHandler next;

    public ExceptionReportingHandler(ExceptionReporter exceptionReporter, Thread.UncaughtExceptionHandler next) {
        this.reporter = exceptionReporter;
        this.next = next;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        try {
            this.reporter.reportUncaught(e);
        } catch (Throwable ignored) {
            try {
                Logger.warn("AdMob exception reporter failed reporting the exception.");
            } finally {
                Thread.UncaughtExceptionHandler handler = this.next;
                if (handler != null) {
                    handler.uncaughtException(t, e);
                }
            }
            return;
        }
        Thread.UncaughtExceptionHandler handler = this.next;
        if (handler != null) {
            handler.uncaughtException(t, e);
        }
    }
}
