/*
 * Shows the halmashauriArrayKiswahili text at the index parsed from the NENO extra, as both the
 * title and the body. That array must keep the same order as halmashauriArrayEnglish, whose
 * indexes HalmashauriActivity sends. A stored font size from FontsDBFunctions is applied before
 * the store is closed.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

public class HalmashauriViewActivity extends AppCompatActivity {

    TextView swahiliTextView;
    Bundle bundle;
    int position = 0;

    ActionBar bar;

    FontsDBFunctions fDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mikataba_view);
        bar = getSupportActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);

        bundle = getIntent().getExtras();
        fDB = new FontsDBFunctions(this);
        // The store must be open before fontSizeExists and getFontSize run below.
        fDB.open();

        try {
            // A non-numeric extra is caught and leaves position at 0, so the first entry is shown.
            position = Integer.parseInt(bundle.getString(ConstantValues.NENO));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        bar.setTitle(SectionsData.halmashauriArrayKiswahili[position]);
        swahiliTextView = findViewById(R.id.swahiliTextView);

        swahiliTextView.setText(SectionsData.halmashauriArrayKiswahili[position]);

        // The stored size is applied in scaled pixels, so it follows the system font scale;
        // without one, the layout's size stays.
        if (fDB.fontSizeExists()) {

            swahiliTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fDB.getFontSize());

        }
        fDB.close();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow finishes this screen and returns to the list.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
