/*
 * Final Callback for TypedRecord.Entry values that declares no members of its own.
 */
package unnamed;

public final class TypedProvider implements Callback<TypedRecord.Entry> {
}
