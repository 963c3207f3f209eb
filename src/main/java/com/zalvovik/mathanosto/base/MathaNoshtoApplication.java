/*
 * Keeps the running Application in a static field set in onCreate, so code holding no Context can
 * reach it. getInstance returns null until onCreate has run.
 */
package com.zalvovik.mathanosto.base;

import android.app.Application;

/**
 * The Application named in the manifest. Utils plays its sounds with getInstance().
 */
public class MathaNoshtoApplication extends Application {

    private static MathaNoshtoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MathaNoshtoApplication getInstance() {
        return instance;
    }
}
