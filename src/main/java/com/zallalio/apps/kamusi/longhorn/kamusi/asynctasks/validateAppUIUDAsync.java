package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.support.v7.app.AppCompatActivity;

/**
 * Asks BASE_URL + "validateAppUIUD.php" whether this device, by its id, holds a subscription; the
 * reply is handled as validateAppAsync handles it.
 */
public class validateAppUIUDAsync extends validateAppAsync {

    public validateAppUIUDAsync(AppCompatActivity actionBarActivity, String uiud) {
        super(actionBarActivity, "validateAppUIUD.php", "uiud", uiud);
    }
}
