/*
 * Integer ids for data-binding variables, which setVariable compares against to choose the
 * variable to set.
 */
package com.sellatra.develop.library.common;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int isLoading = 2;

  public static final int item = 3;

  public static final int message = 4;

  public static final int viewModel = 5;
}
