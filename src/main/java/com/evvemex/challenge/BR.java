package com.evvemex.challenge;

/** Data binding variable ids, as DataBinderMapperImpl's InnerBrLookup names them. */
public class BR {
  public static final int _all = 0;

  public static final int onBoardingModel = 1;
}
