/*
 * Seven integer constants exposed under short names; nothing in this class reads or checks their
 * values.
 */
package unnamed;

public final class StringResourceIds {
  public static final int s1 = 2131755584;
  public static final int s2 = 2131755585;
  public static final int s3 = 2131755587;
  public static final int s4 = 2131755588;
  public static final int s5 = 2131755589;
  public static final int s6 = 2131755590;
  public static final int s7 = 2131755591;
}
