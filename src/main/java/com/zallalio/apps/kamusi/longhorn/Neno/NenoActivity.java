/*
 * Shows the entry for the word passed in the NENO extra, and offers menu actions to bookmark it,
 * mark it as a favourite or share it. When MainActivity's sub-database exists, ManenoDBFunctions
 * fills the static layout with the entry from local data. Otherwise, if the network is available,
 * a getMaana task is started for the word. The lookup relies on MainActivity having set its static
 * subDBFunctions and netTools first. The bookmarks helper stays open for the activity's lifetime,
 * because the menu handlers read and write it.
 */
package com.zallalio.apps.kamusi.longhorn.Neno;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.getMaana;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.BookmarksDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

public class NenoActivity extends AppCompatActivity {

    int finalFontSize = 0;
    Bundle nenoExtras;

    ActionBar actionbar;

    public Menu menu;

    ManenoDBFunctions nenoDB;

    /**
     * Static and reassigned in each onCreate, so it points to the most recently created
     * NenoActivity's layout.
     */
    public static LinearLayout nenoLinearLayout;

    BookmarksDBFunctions bDB;

    String SEARCHED_WORD = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.neno);

        nenoExtras = getIntent().getExtras();
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        SEARCHED_WORD= nenoExtras.getString(ConstantValues.NENO);
        actionbar.setTitle(SEARCHED_WORD);

        bDB = new BookmarksDBFunctions(this);
        bDB.open();

        nenoLinearLayout = findViewById(R.id.nenoLinearLayout);

        nenoDB = new ManenoDBFunctions(this);
        nenoDB.open();

       // A null subDBFunctions leads only to the general error toast, with no lookup started.
       if(MainActivity.subDBFunctions!=null) {
            if (MainActivity.subDBFunctions.exists()) {

                // Fills nenoLinearLayout directly, so it finishes before nenoDB is closed below.
                nenoDB.getNeno(SEARCHED_WORD, nenoLinearLayout);


            } else {



                // Without the local database, the entry can only be fetched over the network. When
                // offline, the user sees a toast and the layout stays empty.
                if (MainActivity.netTools.checkConnectivity()) {

                    new getMaana(NenoActivity.this, SEARCHED_WORD).execute();

                } else {

                    Toast.makeText(this, ConstantValues.ERROR_NO_NETWORK, Toast.LENGTH_SHORT).show();

                }

            }
        }
       else{
           Toast.makeText(this, ConstantValues.ERROR_GENERAL, Toast.LENGTH_SHORT).show();
        }

        // nenoDB is used only for the local lookup above. bDB stays open until onDestroy because
        // the menu handlers use it.
        nenoDB.close();

    }

    @Override
    protected void onDestroy() {
        bDB.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.neno, menu);
        // The menu is kept so the click handlers can find the bookmark and favourite items and
        // swap their icons.
        this.menu= menu;

        MenuItem bookmarkMenuItem = menu.findItem(R.id.bookmarkButton);
        MenuItem favMenuItem = menu.findItem(R.id.favButton);

        // The filled icons are set only for words already stored. Otherwise the icons from the
        // menu resource stay.
        if(bDB.bookMarkExists(nenoExtras.getString(ConstantValues.NENO)))
            bookmarkMenuItem.setIcon(R.drawable.ic_bookmark_white_24dp);

        if(bDB.favouriteExists(nenoExtras.getString(ConstantValues.NENO)))
            favMenuItem.setIcon(R.drawable.ic_favorite_white_24dp);

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            // finish or close this activity
            case android.R.id.home:
                this.finish();
            break;

            // button pressed for the BoOKMARK menu item
            case R.id.bookmarkButton:

                MenuItem bookmarkMenuItem = menu.findItem(R.id.bookmarkButton);

                // if a bookmark exists for the word, then just remove it
                if (bDB.bookMarkExists(nenoExtras.getString(ConstantValues.NENO))) {

                    bDB.removeBookmark(nenoExtras.getString(ConstantValues.NENO));

                    bookmarkMenuItem.setIcon(R.drawable.ic_bookmark_border_white_24dp);

                    Toast.makeText(this, "Bookmark Removed", Toast.LENGTH_SHORT).show();

                }
                else{

                    // a bookmark for this word does not exist... insert it first.
                    bDB.addBookmark(nenoExtras.getString(ConstantValues.NENO));

                    bookmarkMenuItem.setIcon(R.drawable.ic_bookmark_white_24dp);

                    Toast.makeText(this, "Bookmark Added", Toast.LENGTH_SHORT).show();

                }

            break;

            // favourite menu button pressed...mark the word as your favourite :)
            case R.id.favButton:

                MenuItem favMenuItem = menu.findItem(R.id.favButton);

                // if it already exists, in favourite, then just remove it
                if (bDB.favouriteExists(nenoExtras.getString(ConstantValues.NENO))) {

                    bDB.removeFavourite(nenoExtras.getString(ConstantValues.NENO));

                    favMenuItem.setIcon(R.drawable.ic_favorite_border_white_24dp);

                    Toast.makeText(this, "Favourite Removed", Toast.LENGTH_SHORT).show();

                }
                else{

                    // a favourite for this word does not exist... insert it first.
                    bDB.addFavourite(nenoExtras.getString(ConstantValues.NENO));

                    favMenuItem.setIcon(R.drawable.ic_favorite_white_24dp);

                    Toast.makeText(this, "Favourite Added", Toast.LENGTH_SHORT).show();

                }

            break;

            // share menu button pressed... share with friends this word using supported channels :D
            case R.id.shareButton:

                // For the word "baba", the text starts with "\"baba\".Get the full meaning..." and
                // ends with SHARE_MESSAGE.
                String shareShortMessage = "\""+nenoExtras.getString(ConstantValues.NENO)+
                        "\".Get the full meaning of this word using the Kamusi Kuu ya Kiswahili Mobile App."+
                        ConstantValues.SHARE_MESSAGE;

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareShortMessage);

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Kamusi Kuu ya Kiswahili Mobile App.");

                // The chooser lets the user pick any app that handles plain-text ACTION_SEND.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            break;

        }


        return super.onOptionsItemSelected(item);

    }

}
