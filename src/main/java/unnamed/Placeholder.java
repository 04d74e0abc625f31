/*
 * Deprecated class whose only method, getText, throws instead of returning.
 */
package unnamed;

@Deprecated
public final class Placeholder {
    public final String getText() { throw null; }
}
