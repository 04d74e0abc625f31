/*
 * Checked exception that carries an optional message or cause and passes it to Exception.
 */
package unnamed;

public class LoadException extends Exception {

	public LoadException() {}

	public LoadException(String msg) {
		super(msg);
	}

	public LoadException(Throwable t) {
		super(t);
	}

	public final void setTimeout(long timeout) {}

	public LoadException(ParseInput query) {

	}
}
