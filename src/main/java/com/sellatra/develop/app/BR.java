/*
 * Holds the int ids that binding classes compare in setVariable to pick which bindable variable is
 * being set.
 */
package com.sellatra.develop.app;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int isLoading = 2;

  public static final int item = 3;

  public static final int message = 4;

  public static final int viewModel = 5;
}
