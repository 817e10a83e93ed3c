/*
 * Holds fixed integer view identifiers. Their names match the ids that the binding classes look up
 * with findChildViewById and, when a view is missing, turn back into a name for the error.
 */
package com.aldenex;

public final class R$id {
  public static final int action_reset = 0x7f0a0073;

  public static final int appBarLayout = 0x7f0a00bb;

  public static final int btnApply = 0x7f0a0111;

  public static final int cbTitle = 0x7f0a0182;

  public static final int rvItems = 0x7f0a05d3;

  public static final int textItem = 0x7f0a06cc;

  public static final int textLayoutMax = 0x7f0a06d0;

  public static final int textLayoutMin = 0x7f0a06d1;

  public static final int textMax = 0x7f0a06d4;

  public static final int textMin = 0x7f0a06d7;

  public static final int textTitle = 0x7f0a070c;

  public static final int toolbar = 0x7f0a0746;
}
