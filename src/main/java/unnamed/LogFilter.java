/*
 * Receives the log priority and the tag; returning false suppresses the log line for that reply.
 */
package unnamed;

/**
 * Decides whether ResponseLogger writes a reply to the log.
 */
public interface LogFilter {
    boolean isLoggable(int priority, String tag);
}
