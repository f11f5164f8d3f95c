package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.support.v7.app.AppCompatActivity;

/**
 * Asks BASE_URL + "validateAppWithToken.php" whether a Google Play purchase token holds a
 * subscription; the reply is handled as validateAppAsync handles it.
 */
public class validateAppWithTokenAsync extends validateAppAsync {

    /**
     * The token last sent, kept so GoogleSubscriptions can send it again.
     */
    public static String token;

    public validateAppWithTokenAsync(AppCompatActivity actionBarActivity, String token) {
        super(actionBarActivity, "validateAppWithToken.php", "token", token);
        validateAppWithTokenAsync.token = token;
    }
}
