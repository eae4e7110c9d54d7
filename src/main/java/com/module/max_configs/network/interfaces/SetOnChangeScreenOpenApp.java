package com.module.max_configs.network.interfaces;

/**
 * Told once a full-screen step (splash native, remote config, splash or open ad) is over, so the
 * caller can move to the next screen.
 */
public interface SetOnChangeScreenOpenApp {
    void onChangeScreen();
}
