/*
 * Ids for bindable variables; setVariable compares against them, viewModel being 3.
 */
package com.selvetia.pwapp;

public class BR {
  public static final int _all = 0;

  public static final int textLanguageMain = 1;

  public static final int userAgent = 2;

  public static final int viewModel = 3;
}
