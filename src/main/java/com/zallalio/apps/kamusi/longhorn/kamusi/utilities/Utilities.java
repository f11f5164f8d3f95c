package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Device helpers used by the buying and activation screens.
 */
public class Utilities {

    /**
     * The device's ANDROID_ID. The same value goes with an order and with a device activation.
     */
    public String getUIUD(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True only when the Google Play services package is installed.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
