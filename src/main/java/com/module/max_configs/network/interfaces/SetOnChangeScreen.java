package com.module.max_configs.network.interfaces;

/**
 * Told when an in-app interstitial is over: isShowInter is true after a shown ad was dismissed,
 * false when no ad was shown.
 */
public interface SetOnChangeScreen {
    void onChangeScreen(boolean isShowInter);
}
