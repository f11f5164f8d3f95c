/*
 * Stand-in for the phone-matter library's PhoneFormat. The app only constructs it and formats no
 * numbers with it.
 */
package com.terrakok.phonematter;

import android.content.Context;

public class PhoneFormat {

    public PhoneFormat(Context context) {
    }
}
