package com.norrimex.application;

import android.app.Application;

/**
 * The app's Application, created by the host from the manifest. instance() returns that object.
 */
public class NorriMex extends Application {

    private static NorriMex mInstance;

    public static NorriMex instance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Whether the user bought premium. This app holds no billing code, so every user is unpaid.
     */
    public boolean ismIsUserPremium() {
        return false;
    }
}
