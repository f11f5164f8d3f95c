/*
 * Declares a class whose only member, a private method taking a token, has an empty body.
 */
package com.zallalio.apps.kamusi.firebase;

public class MyFirebaseInstanceIDService {

    private void storeRegIdInPref(String token) {
    }
}
