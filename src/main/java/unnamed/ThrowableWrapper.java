/*
 * Wraps any Throwable as a BaseWrappedException subtype by passing it to the superclass
 * constructor.
 */
package unnamed;

public final class ThrowableWrapper extends BaseWrappedException {
    public ThrowableWrapper(Throwable th){

        super(th);
    }
}
