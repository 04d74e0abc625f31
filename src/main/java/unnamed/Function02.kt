/*
 * Declares a public interface that only extends me7 for result R.
 */
package unnamed

public interface Function02<out R> : me7<R>
