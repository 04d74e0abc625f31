/*
 * Logging sink with one method per severity, each tagged with an EventSource; only error also
 * takes a Throwable.
 */
package unnamed;

public interface LeveledLogger {

    void debug(EventSource lod, String pattern);

    void info(EventSource lod, String pattern);

    void warn(EventSource lod, String pattern);

    void error(EventSource lod, String pattern, Throwable throwable);
}
