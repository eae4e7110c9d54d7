/*
 * Passes the application instance to AdjustTracking.initAdjust when the process starts.
 */
package com.module.application;

import android.app.Application;

import com.module.max_configs.utils.AdjustTracking;

public class ModuleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Called after super.onCreate, so the base Application setup runs first.
        AdjustTracking.initAdjust(this);
    }
}
