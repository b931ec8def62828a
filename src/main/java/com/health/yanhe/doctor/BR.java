package com.health.yanhe.doctor;

/** Variable ids of the app's layouts, as the bindings' setVariable methods use them. */
public class BR {
  public static final int _all = 0;

  public static final int accountViewModel = 1;

  public static final int bmi = 2;

  public static final int bp = 3;

  public static final int bpStandard = 4;

  public static final int clickListener = 5;

  public static final int handler = 6;

  public static final int showLine = 7;

  public static final int viewModel = 8;

  public static final int vm = 9;

  public static final int watchDial = 10;
}
