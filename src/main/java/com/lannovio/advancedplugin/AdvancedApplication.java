/*
 * Application subclass that only calls the base onCreate.
 */
package com.lannovio.advancedplugin;

import android.app.Application;

public class AdvancedApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
