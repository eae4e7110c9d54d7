package com.module.max_configs.network.interfaces;

/**
 * Result of a native ad that is loaded and shown in one call.
 */
public interface resultNative {
    void onLoaded();

    void onFailed();

    void onClicked();
}
