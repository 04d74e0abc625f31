package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Linked node holding a value and the next node.
 */
public final class Node {
  @NullableDecl
  public Object value;

  /**
   * Null marks the last node.
   */
  @NullableDecl
  public Node next;

  public Node() {
  }
}
