/*
 * Holds a single binding-resource id, _all, whose value is zero.
 */
package com.dorredor.soundbooster.colorfuleqapp21;

public class BR {
  public static final int _all = 0;
}
