package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date in the one format that is stored and compared.
 */
public class DateFunctions {

    public String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
