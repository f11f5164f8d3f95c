package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

/**
 * Intent-extra keys, colours, sizes, server addresses, screen titles and messages shared by the
 * screens.
 */
public class ConstantValues {

    // intent-extra keys
    public static String NENO = "neno";
    public static String FILTER_TITLE = "filterTitle";
    public static String COUNTRY = "country";

    // "#RRGGBB" colours for Color.parseColor
    public static String ACTION_BAR_COLOR = "#00695C";
    public static String TEXT_VIEW_MAANA_COLOR = "#000000";
    public static String TEXT_VIEW_MIFANO_COLOR = "#555555";
    public static String MFANO_BLUE = "#1565C0";

    /**
     * Meaning text size in sp, used when no size has been stored in the settings.
     */
    public static int TEXT_VIEW_MAANA_FONT_SIZE = 19;

    /**
     * The backend, the folder of its data files and the folder of the word pictures. All end in
     * "/" and point at this machine.
     */
    public static String BASE_URL = "http://localhost:8765/kamusi/";
    public static String BASE_URL_KUU = "http://localhost:8765/kamusi/kuu/";
    public static String MEDIA_URL = "http://localhost:8765/kamusikuu/media/";

    // screen titles
    public static String METHALI_ACTION_BAR_TITLE = "Methali";
    public static String MISEMO_ACTION_BAR_TITLE = "Misemo";
    public static String NAHAU_ACTION_BAR_TITLE = "Nahau";
    public static String BOOKMARK_ACTION_BAR_TITLE = "Alamisho";
    public static String FAVOURITE_ACTION_BAR_TITLE = "Vipendwa";
    public static String APP_SETTINGS = "Mipangilio";
    public static String BUY = "Nunua Kifurushi";
    public static String USER_DETAILS = "Maelezo Yako";
    public static String PAYMENT_MODE = "Njia ya Malipo";
    public static String SUBMIT_PAYMENT = "Lipa";

    // messages
    public static String ERROR_NO_NETWORK = "Hakuna mtandao. Unganisha intaneti kisha ujaribu tena.";
    public static String ERROR_GENERAL = "Hitilafu imetokea. Tafadhali jaribu tena.";
    public static String UPDATE_ERROR = "Kusasisha kumeshindikana. Tafadhali jaribu tena.";
    public static String UPDATE_UPDATED = "Kamusi imesasishwa.";
    public static String FILL_IN_ALL_FIELDS = "Tafadhali jaza sehemu zote.";
    public static String SELECT_PACKAGE = "Tafadhali chagua kifurushi.";
    public static String SHARE_MESSAGE = " Pakua programu hapa: http://store-link.example/app";
}
