/*
 * Maps two names to fixed integer ids, the first being zero.
 */
package com.zallenex.inventorymanagement;

public class BR {
  public static final int _all = 0;

  public static final int quantity = 1;
}
