/*
 * Opens the reference sections from the MainActivity dashboard and checks what their list and
 * detail screens show. narrowAndTap goes from a dashboard row to a list screen, types a search,
 * expects one remaining row and builds the tapped row's detail screen. The tests for countries,
 * colours, organisations and treaties compare shown texts with SectionsData arrays that share one
 * index per item. The last test checks that a tap on a narrowed list opens the tapped item, not
 * the full list's item at the same position.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

import static com.zallalio.apps.kamusi.AppTestSupport.fromDashboard;
import static com.zallalio.apps.kamusi.AppTestSupport.open;
import static com.zallalio.apps.kamusi.AppTestSupport.search;
import static com.zallalio.apps.kamusi.AppTestSupport.shown;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static com.zallalio.apps.kamusi.AppTestSupport.tap;
import static com.zallalio.apps.kamusi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The countries and the other reference sections, opened from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceSectionsTest {

    /** Narrows a section's list, taps the row, and starts the screen that the tap asks for. */
    static AppCompatActivity narrowAndTap(MainActivity main, int row, Class<? extends AppCompatActivity> screen,
                                          String query, String tapped, Class<? extends AppCompatActivity> view) {
        // fromDashboard opens the section at the given dashboard position.
        AppCompatActivity list = fromDashboard(main, row, screen);
        search(list, query);
        // The query must leave exactly the one expected row, so the tap below can only hit that
        // row.
        assertEquals(Arrays.asList(tapped), shown((ListView) list.findViewById(R.id.list_view)));
        // tap returns the intent the row's click started, and the detail screen is built from that
        // intent with its full lifecycle.
        return Robolectric.buildActivity(view, tap(list, tapped)).setup().get();
    }

    @Test
    public void africanCountryShowsItsDetailsAndFlag() {
        // The SectionsData arrays are parallel: the index of "Kenya" in the English list picks the
        // same country's entry in every other array.
        int kenya = Arrays.asList(SectionsData.countriesEnglish).indexOf("Kenya");
        AppCompatActivity view = narrowAndTap(startApp(), 7, InchiActivity.class, "Keny", "Kenya", InchiViewActivity.class);

        assertEquals("Kenya", view.getSupportActionBar().getTitle());
        assertEquals("Nchi : " + SectionsData.countriesKiswahili[kenya], text(view, R.id.kingerezaTextView));
        assertEquals("Utaifa : " + SectionsData.utaifa[kenya], text(view, R.id.utaifaTextView));
        assertEquals("Mji Mkuu : Nairobi", text(view, R.id.mjiTextView));
        assertEquals("Lugha Rasmi : " + SectionsData.lugha[kenya], text(view, R.id.lughaTextView));
        assertEquals("Sarafu : " + SectionsData.currency[kenya], text(view, R.id.sarafuTextView));
        BitmapDrawable flag = (BitmapDrawable) ((ImageView) view.findViewById(R.id.flagImageView)).getDrawable();
        assertEquals(12, flag.getBitmap().getWidth());
    }

    @Test
    public void eachRowShowsItsOwnCapitalLanguageCurrencyAndColour() {
        startApp();
        List<String> africa = Arrays.asList(SectionsData.countriesEnglish);
        String[][] capitals = {{"Cameroon", "Yaoundé"}, {"Congo Democratic Republic of the", "Kinshasa"}, {"South Sudan", "Juba"}};
        for (String[] row : capitals) {
            // InchiViewActivity takes the country's index as a decimal string in NENO; each pair
            // checks the capital shown for that index.
            AppCompatActivity view = open(InchiViewActivity.class, ConstantValues.NENO, Integer.toString(africa.indexOf(row[0])));
            assertEquals("Mji Mkuu : " + row[1], text(view, R.id.mjiTextView));
        }
        AppCompatActivity niger = open(InchiViewActivity.class, ConstantValues.NENO, Integer.toString(africa.indexOf("Niger")));
        // trim drops whitespace around the shown language before comparing.
        assertEquals("Lugha Rasmi : Kifaransa", text(niger, R.id.lughaTextView).trim());

        // InchiTwoViewActivity is keyed by a hyphenated string rather than a plain index.
        AppCompatActivity cuba = open(InchiTwoViewActivity.class, ConstantValues.NENO, "11-3");
        assertEquals("Utaifa : Mkuba", text(cuba, R.id.utaifaTextView));
        assertEquals("Mji Mkuu : Havana", text(cuba, R.id.mjiTextView));
        AppCompatActivity ecuador = open(InchiTwoViewActivity.class, ConstantValues.NENO, "14-3");
        assertEquals(Arrays.asList("Kingereza : Ecuador", "Mji Mkuu : Quito", "Lugha Rasmi : Kihispania", "Sarafu : Dola ya Marekani"),
                Arrays.asList(text(ecuador, R.id.countryTextView), text(ecuador, R.id.mjiTextView),
                        text(ecuador, R.id.lughaTextView), text(ecuador, R.id.sarafuTextView)));
        // The capital keeps its typographic apostrophe; a plain one would not match.
        assertEquals("Mji Mkuu : St. John’s", text(open(InchiTwoViewActivity.class, ConstantValues.NENO, "0-3"), R.id.mjiTextView));

        // pink and magenta are red shades, not cyan
        for (String colour : new String[]{"Pink", "Magenta"}) {
            AppCompatActivity view = open(ColorViewActivity.class, ConstantValues.NENO,
                    Integer.toString(Arrays.asList(SectionsData.colorEnglish).indexOf(colour)));
            // The swatch colour is read from the layout's background.
            int swatch = ((ColorDrawable) view.findViewById(R.id.colorLinearLayout).getBackground()).getColor();
            assertTrue(colour, Color.red(swatch) > Color.green(swatch));
        }
    }

    @Test
    public void countriesOfTheOtherContinentsShowTheTappedCountryAfterNarrowing() {
        MainActivity main = startApp();
        // Each row holds a dashboard position, a list screen, and that region's Swahili names,
        // English names and capitals, all indexed alike.
        Object[][] regions = {
                {8, AsiaActivity.class, SectionsData.asiaCountriesSwahili, SectionsData.asiaCountriesEnglish, SectionsData.asiaMji},
                {9, AustraliaActivity.class, SectionsData.australiaCountriesSwahili, SectionsData.australiaCountriesEnglish, SectionsData.australiaMji},
                {10, MarekaniActivity.class, SectionsData.marekaniCountriesSwahili, SectionsData.marekaniCountriesEnglish, SectionsData.marekaniMji},
                {11, UlayaActivity.class, SectionsData.ulayaCountriesSwahili, SectionsData.ulayaCountriesEnglish, SectionsData.ulayaMji}};
        for (Object[] region : regions) {
            String[] swahili = (String[]) region[2];
            // the last country: in the narrowed list it is the first row
            int last = swahili.length - 1;
            // The Object cell has to be cast to a screen class, which needs the unchecked
            // suppression.
            @SuppressWarnings("unchecked")
            AppCompatActivity view = narrowAndTap(main, (Integer) region[0], (Class<? extends AppCompatActivity>) region[1],
                    swahili[last].trim(), swahili[last], InchiTwoViewActivity.class);

            // The title keeps the untrimmed Swahili name.
            assertEquals(swahili[last], view.getSupportActionBar().getTitle());
            assertEquals("Kingereza : " + ((String[]) region[3])[last], text(view, R.id.countryTextView));
            assertEquals("Mji Mkuu : " + ((String[]) region[4])[last], text(view, R.id.mjiTextView));
        }
    }

    @Test
    public void colourShowsItsNameMeaningAndSwatch() {
        AppCompatActivity view = narrowAndTap(startApp(), 12, ColorActivity.class, "nyekundu", "nyekundu", ColorViewActivity.class);

        assertEquals("nyekundu", view.getSupportActionBar().getTitle());
        assertEquals("Kwa Kingereza : Red", text(view, R.id.kiswahiliTextView));
        assertEquals("Maana / Ishara : " + SectionsData.colorMeaning[2], text(view, R.id.maanaTextView));
        View swatch = view.findViewById(R.id.colorLinearLayout);
        assertEquals(Color.parseColor("#ec3233"), ((ColorDrawable) swatch.getBackground()).getColor());
    }

    @Test
    public void organisationsAndTreatiesShowTheTappedItem() {
        MainActivity main = startApp();
        // Each row holds a dashboard position, a list screen, English names, a detail screen and
        // Swahili names, with one index per item.
        Object[][] sections = {
                {13, ForestryActivity.class, SectionsData.forestryEnglish, ForestryViewActivity.class, SectionsData.forestrySwahili},
                {14, HalmashauriActivity.class, SectionsData.halmashauriArrayEnglish, HalmashauriViewActivity.class, SectionsData.halmashauriArrayKiswahili},
                {15, KielimuActivity.class, SectionsData.kielimuEnglish, KielimuViewActivity.class, SectionsData.kielimuSwahili},
                {16, MashirikaKimataifaActivity.class, SectionsData.mashirikaYaKimataifaEnglish, MashirikaKimataifaViewActivity.class, SectionsData.mashirikaYaKimataifaSwahili},
                {17, MikatabaActivity.class, SectionsData.mikatabaEnglish, MikatabaViewActivity.class, SectionsData.mikatabaSwahili},
                {18, UmojaActivity.class, SectionsData.umojaWaMataifaEnglish, UmojaViewActivity.class, SectionsData.umojaWaMataifaSwahili}};
        for (Object[] section : sections) {
            String[] english = (String[]) section[2];
            int last = english.length - 1;
            @SuppressWarnings("unchecked")
            AppCompatActivity list = fromDashboard(main, (Integer) section[0], (Class<? extends AppCompatActivity>) section[1]);
            @SuppressWarnings("unchecked")
            AppCompatActivity view = Robolectric.buildActivity((Class<? extends AppCompatActivity>) section[3], tap(list, english[last])).setup().get();

            assertEquals(((String[]) section[4])[last], text(view, R.id.swahiliTextView));
        }
    }

    @Test
    public void aTapOnANarrowedListOpensTheTappedRowNotTheFullListsRow() {
        int unicef = 0;
        // Finds the first English entry beginning with "UNICEF"; if none does, the loop runs past
        // the array's end and throws.
        while (!SectionsData.umojaWaMataifaEnglish[unicef].startsWith("UNICEF")) {
            unicef++;
        }
        AppCompatActivity view = narrowAndTap(startApp(), 18, UmojaActivity.class, "UNICEF",
                SectionsData.umojaWaMataifaEnglish[unicef], UmojaViewActivity.class);

        // A non-zero index is what gives this test its point. The narrowed list shows UNICEF at
        // position 0, so a screen that looked up position 0 in the full array would show another
        // item and fail the next assertion.
        assertNotEquals(0, unicef);
        assertEquals(SectionsData.umojaWaMataifaSwahili[unicef], text(view, R.id.swahiliTextView));
    }
}
