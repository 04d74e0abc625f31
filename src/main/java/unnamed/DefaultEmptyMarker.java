/*
 * Shared singleton EmptyMarker that has no fields or methods of its own.
 */
package unnamed;

public final class DefaultEmptyMarker implements EmptyMarker {

  public static final EmptyMarker INSTANCE = new DefaultEmptyMarker();

}
