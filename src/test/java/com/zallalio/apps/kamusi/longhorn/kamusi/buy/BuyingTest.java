/*
 * Drives the buying and activation screens with Robolectric against a local backend that is
 * started before each test and closed after it. Each test starts from MainActivity with a fixed
 * device id and picks a country in the dialog. It then follows the app's navigation with next(),
 * which pops the next started intent and builds that screen. Assertions read toasts, web view
 * URLs, drawable resources and the list of requests the backend received. Most tests end by
 * checking that no subscription was stored; the last one uses a separate local server that answers
 * success.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.buy;

import static com.zallalio.apps.kamusi.AppTestSupport.goOffline;
import static com.zallalio.apps.kamusi.AppTestSupport.idle;
import static com.zallalio.apps.kamusi.AppTestSupport.pay;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static com.zallalio.apps.kamusi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.zallalio.apps.kamusi.AppTestSupport.Backend;
import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.googleAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.validateAppWithTokenAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.countryCustomDialog;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Buying and activation from the country dialog; the licence stays refused by the backend. */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    /**
     * Toast text the app shows when the backend refuses a licence; several tests wait for it after
     * idle().
     */
    static final String REFUSED = "Activation failed. Check your details and retry";

    Backend backend;
    MainActivity main;

    @Before
    public void unpaidApp() throws Exception {
        backend = new Backend();
        main = startApp();
        // This device id feeds the order token: it is the last field hashed in
        // goodDetailsGetTheOrdersTokenAndOpenThePaymentModes.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
    }

    @After
    public void stop() {
        backend.close();
    }

    /**
     * Pops the next intent started by from (Robolectric removes it from its queue) and checks that
     * it targets screen. It then runs that screen through its full lifecycle with the same intent,
     * so any extras the app put on the intent reach the new screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Dashboard position 19 opens the country dialog, and clicking a country's view in it is
     * expected to start BuyActivity. Because main is shared within a test, each call starts a
     * fresh BuyActivity from the same dashboard.
     */
    BuyActivity pickCountry(int country) {
        ((ListView) main.findViewById(R.id.list_view)).performItemClick(null, 19, 19);
        ((countryCustomDialog) ShadowDialog.getLatestDialog()).findViewById(country).performClick();
        return next(main, BuyActivity.class);
    }

    /**
     * Chooses Kenya and package seven, types the four fields and presses next. idle() lets any
     * background request finish, so its toast or backend request is in place when the caller
     * checks.
     */
    CustomerDetailsActivity fill(String name, String surname, String email, String phone) {
        BuyActivity buy = pickCountry(R.id.kenya);
        buy.findViewById(R.id.seven).performClick();
        CustomerDetailsActivity details = next(buy, CustomerDetailsActivity.class);
        ((EditText) details.findViewById(R.id.name)).setText(name);
        ((EditText) details.findViewById(R.id.sname)).setText(surname);
        ((EditText) details.findViewById(R.id.email)).setText(email);
        ((EditText) details.findViewById(R.id.phone)).setText(phone);
        details.findViewById(R.id.next).performClick();
        idle();
        return details;
    }

    @Test
    public void countryDecidesThePricesAndATappedPackageIsMarked() {
        int[] countries = {R.id.kenya, R.id.tanzania, R.id.uganda, R.id.rwanda, R.id.otherCountry};
        // Cheapest price shown on R.id.first, in the same order as countries; for example, Uganda
        // at index 2 must show "1110 UGX".
        String[] cheapest = {"30 KES", "680 TZS", "1110 UGX", "257 RWF", "0.30 USD"};
        for (int i = 0; i < countries.length; i++) {
            assertEquals(cheapest[i], text(pickCountry(countries[i]), R.id.first));
        }

        BuyActivity buy = pickCountry(R.id.tanzania);
        assertEquals("11326 TZS", text(buy, R.id.sixth));
        buy.findViewById(R.id.ninety).performClick();
        // Tapping a package swaps its background to the clicked drawable, while other packages
        // keep the plain one.
        assertEquals(R.drawable.buy_elements_clicked, shadowOf(buy.findViewById(R.id.ninety).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.buy_elements, shadowOf(buy.findViewById(R.id.one).getBackground()).getCreatedFromResId());
        // The country choice reaches the details screen as a string extra: Tanzania arrives as
        // "2".
        assertEquals("2", next(buy, CustomerDetailsActivity.class).getIntent().getStringExtra(ConstantValues.COUNTRY));
    }

    @Test
    public void customerDetailsAreCheckedBeforeAnOrderIsSent() throws Exception {
        // The calls below each fail one check in turn: an empty surname, an email without @, a
        // phone without the country prefix, and then valid details sent while offline.
        fill("Asha", "", "asha@example.com", "254712345678");
        assertEquals("Fill in All Fields", ShadowToast.getTextOfLatestToast());
        fill("Asha", "Juma", "asha-at-example", "254712345678");
        assertEquals("Email looks Invalid", ShadowToast.getTextOfLatestToast());
        fill("Asha", "Juma", "asha@example.com", "0712345678");
        assertEquals("Phone Number looks invalid", ShadowToast.getTextOfLatestToast());
        goOffline();
        fill("Asha", "Juma", "asha@example.com", "254712345678");
        assertEquals(ConstantValues.ERROR_NO_NETWORK, ShadowToast.getTextOfLatestToast());
        // None of the four attempts reached the backend, so every check, the network one included,
        // runs before the order request.
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void goodDetailsGetTheOrdersTokenAndOpenThePaymentModes() throws Exception {
        CustomerDetailsActivity details = fill("Asha", "Juma", "asha@example.com", "254712345678");

        assertEquals(Arrays.asList("POST /kamusi/createToken.php"), backend.requests());
        // Expected token: SHA-256 over email, phone, 50, KES, package 7 and the device id joined
        // with "|". The token is "KK" followed by the first 8 digest bytes as uppercase hex, 18
        // characters in all.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest("asha@example.com|254712345678|50|KES|7|device-42".getBytes());
        StringBuilder hex = new StringBuilder("KK");
        for (int i = 0; i < 8; i++) {
            hex.append(String.format("%02X", hash[i]));
        }
        // The token lives in a static field of CustomerDetailsActivity, and the payment URLs below
        // are built from it.
        assertEquals(hex.toString(), CustomerDetailsActivity.token);
        next(details, ChoosePaymentMode.class);
    }

    /** The web view shows that page, as it would after loading it. */
    static String load(WebView web, String url) throws Exception {
        web.loadUrl(url);
        // Robolectric's web view fetches nothing and fires no callbacks, so the client's
        // onPageFinished is called by hand and the page body is read straight over HTTP.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        try (InputStream page = new URL(url).openStream()) {
            // ISO-8859-1 maps each byte to one char, so any byte sequence decodes without error.
            return new String(page.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void paymentModesLoadTheirPagesAndCompleteLeadsToActivation() throws Exception {
        ChoosePaymentMode modes = next(fill("Asha", "Juma", "asha@example.com", "254712345678"), ChoosePaymentMode.class);

        modes.findViewById(R.id.mobilePayment).performClick();
        DirectPayActivity mobile = next(modes, DirectPayActivity.class);
        WebView web = (WebView) mobile.findViewById(R.id.pesapalWebView);
        String order = "token=" + CustomerDetailsActivity.token + "&phone=254712345678";
        // The mobile page URL is built from BASE_URL, the static order token and the phone typed
        // in fill.
        assertEquals(ConstantValues.BASE_URL + "getMobilePaymentOptions.php?" + order, shadowOf(web).getLastLoadedUrl());
        // the payment page offers no complete button; its link goes on to the charge page, which does
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(load(web, shadowOf(web).getLastLoadedUrl()));
        assertTrue(link.find());
        assertEquals(View.GONE, mobile.findViewById(R.id.complete).getVisibility());
        // The href is HTML-escaped, so &amp; is turned back into & before the link is resolved
        // against the loaded page's URL.
        String charge = new URL(new URL(shadowOf(web).getLastLoadedUrl()), link.group(1).replace("&amp;", "&")).toString();
        assertEquals(ConstantValues.BASE_URL + "chargeMobile.php?" + order, charge);
        assertTrue(load(web, charge).contains(CustomerDetailsActivity.token + " kwa simu 254712345678 halikulipwa"));
        // Loading the charge page is what reveals the complete button, so these steps must run in
        // this order.
        assertEquals(View.VISIBLE, mobile.findViewById(R.id.complete).getVisibility());
        mobile.findViewById(R.id.complete).performClick();
        next(mobile, Activate.class);
        idle();
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // subDBFunctions is static on MainActivity; it stays empty because the backend refused
        // activation.
        assertFalse(MainActivity.subDBFunctions.exists());

        // modes is still alive after the mobile flow, so the other two payment buttons are tried
        // on the same screen.
        modes.findViewById(R.id.bankPayment).performClick();
        PayPalPaymentActivity bank = next(modes, PayPalPaymentActivity.class);
        // The PayPal URL carries the names, the phone, the URL-encoded email (@ becomes %40),
        // amount 0.5 and package 7.
        assertEquals("https://gateway.example/kamusigateway/paypal/?token=" + CustomerDetailsActivity.token
                        + "&fname=Asha&lname=Juma&phone=254712345678&email=asha%40example.com&amount=0.5&package=7",
                shadowOf((WebView) bank.findViewById(R.id.pesapalWebView)).getLastLoadedUrl());
        bank.findViewById(R.id.complete).performClick();
        next(bank, Activate.class);

        modes.findViewById(R.id.easyPay).performClick();
        next(modes, EazzyPay.class);
    }

    @Test
    public void activationIsRefusedAndTheAppStaysUnpaid() throws Exception {
        BuyActivity buy = pickCountry(R.id.kenya);
        buy.findViewById(R.id.proceed).performClick();
        Activate activate = next(buy, Activate.class);
        // opening the screen checks this device
        assertEquals(Arrays.asList("POST /kamusi/validateAppUIUD.php"), backend.requests());
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());

        activate.findViewById(R.id.next).performClick();
        // Pressing next with an empty code is stopped by the field check and sends nothing.
        assertEquals(ConstantValues.FILL_IN_ALL_FIELDS, ShadowToast.getTextOfLatestToast());

        ((EditText) activate.findViewById(R.id.code)).setText("KK-1234");
        activate.findViewById(R.id.activate).performClick();
        idle();
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        activate.findViewById(R.id.activateUIUD).performClick();
        idle();
        // Requests in order: the device check made on opening, the code check from activate, and a
        // second device check from activateUIUD.
        assertEquals(Arrays.asList("POST /kamusi/validateAppUIUD.php", "POST /kamusi/validateApp.php",
                "POST /kamusi/validateAppUIUD.php"), backend.requests());

        goOffline();
        activate.findViewById(R.id.next).performClick();
        assertEquals(ConstantValues.ERROR_NO_NETWORK, ShadowToast.getTextOfLatestToast());
        // Offline, next sends nothing, so the count stays at 3.
        assertEquals(3, backend.requests().size());
        assertFalse(MainActivity.subDBFunctions.exists());
    }

    @Test
    public void googlePlayShowsNoSubscriptionAndTokensAreRefused() throws Exception {
        GoogleSubscriptions google = Robolectric.buildActivity(GoogleSubscriptions.class).setup().get();
        // Runs the main-looper tasks due within 200 ms, so the screen's start-up work can post its
        // toast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("Error getting SKUs", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, google.checkout.getVisibility());
        assertEquals(0, google.subContainer.getChildCount());
        assertTrue("an empty purchase history sends nothing", backend.requests().isEmpty());
        google.checkout.performClick();
        idle();
        // The checkout tap adds one toast to the SKU error, making two.
        assertEquals(2, ShadowToast.shownToastCount());

        // The task is built and run directly with a purchase's fields; the backend's reply to it
        // produces the general error toast.
        new googleAsync(google, "2", "14", "play-token", "signature", "kamusikuu1year").execute();
        idle();
        assertEquals("A general error occured. Retry", ShadowToast.getTextOfLatestToast());
        // Retry goes on to validateAppWithToken, whose token is kept in a static field that is
        // checked below.
        google.retry.performClick();
        idle();
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("POST /kamusi/addGoogle.php", "POST /kamusi/validateAppWithToken.php"), backend.requests());
        assertEquals("play-token", validateAppWithTokenAsync.token);
        assertFalse(MainActivity.subDBFunctions.exists());
    }

    @Test
    public void googleSubscriptionsSeesAStoredSubscription() {
        // pay() runs before the screen opens, and the screen's own subDBFunctions must then report
        // the stored subscription.
        pay();
        GoogleSubscriptions google = Robolectric.buildActivity(GoogleSubscriptions.class).setup().get();
        assertTrue(google.subDBFunctions.exists());
    }

    @Test
    public void aSuccessReplyStoresTheSubscriptionAndOpensTheApp() throws Exception {
        // a responder that lives in the tests alone: the backend stand-in never grants a licence
        HttpServer granting = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        granting.createContext("/", exchange -> {
            // A reply with result SUCCESS and a timestamp far in the future. Every path gets this
            // same body because the context is "/".
            byte[] body = "{\"verify\":[{\"result\":\"SUCCESS\",\"timeStamp\":\"2099-12-31 00:00:00\"}]}".getBytes();
            // The length given is the exact body size, so the response is sent with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        granting.start();
        try {
            // Port 0 let the system pick a free port. BASE_URL is static, so every request the app
            // makes from here on goes to this server.
            ConstantValues.BASE_URL = "http://localhost:" + granting.getAddress().getPort() + "/";
            // Opening Activate runs the device check, which now succeeds.
            Activate activate = Robolectric.buildActivity(Activate.class).setup().get();
            idle();

            assertTrue(MainActivity.subDBFunctions.exists());
            assertEquals("Activated", ShadowToast.getTextOfLatestToast());
            assertEquals(MainActivity.class.getName(), shadowOf(activate).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // stop(0) shuts the server down at once. It sits in finally so the port is freed even
            // when an assertion fails.
            granting.stop(0);
        }
    }
}
