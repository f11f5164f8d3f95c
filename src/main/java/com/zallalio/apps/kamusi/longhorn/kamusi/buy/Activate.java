/*
 * Lets the user activate the app by one of two routes: typing a code, which is sent with
 * validateAppAsync, or sending the value from Utilities.getUIUD with validateAppUIUDAsync. The
 * UIUD check also runs once on its own in onCreate when the device is online, so opening the
 * screen starts validation without a tap. Each button route asks NetworkTools for connectivity
 * first and shows a toast instead of starting a task when offline. The code route also refuses a
 * blank code. The up arrow closes the screen.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.buy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.validateAppAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.validateAppUIUDAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.Utilities;

public class Activate extends AppCompatActivity implements View.OnClickListener{

    EditText code;
    /**
     * Last code read from the field, trimmed. It is null until the first tap on next or activate,
     * and each such tap overwrites it.
     */
    String activationCode = null;
    LinearLayout next;
    NetworkTools NetworkTools;
    Utilities utilities;

    Button activate, activateUIUD;
    ActionBar actionbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activate);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);

        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle("Activate App");

        NetworkTools = new NetworkTools(this);
        utilities = new Utilities();

        code = (EditText)findViewById(R.id.code);
        next = (LinearLayout)findViewById(R.id.next);
        next.setOnClickListener(this);

        // instances
        activate = (Button) findViewById(R.id.activate);
        activateUIUD = (Button) findViewById(R.id.activateUIUD);

        activate.setOnClickListener(this);
        activateUIUD.setOnClickListener(this);

        // Starts UIUD validation straight away when online. When offline nothing is shown here,
        // unlike the activateUIUD button, which shows a toast.
        if (NetworkTools.checkConnectivity() == true){
            new validateAppUIUDAsync(Activate.this, utilities.getUIUD(Activate.this)).execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home (up) item is handled; finish pops this screen, and super is still called
        // for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The next and activate cases run the same steps: trim the field, require
            // connectivity, then require a non-empty code. For example, an input of two spaces
            // trims to length 0, so the user gets the fill-in toast and no task starts.
            case R.id.next:

                activationCode = code.getText().toString().trim();

                // Connectivity is checked before the code length, so an offline user with a blank
                // field sees the network toast, not the fill-in toast.
                if (NetworkTools.checkConnectivity() == true){

                    if (activationCode.length() > 0){

                        new validateAppAsync(Activate.this, activationCode).execute();

                    }else {

                        Toast.makeText(Activate.this, ConstantValues.FILL_IN_ALL_FIELDS,
                                Toast.LENGTH_LONG).show();
                    }

                }else {
                    Toast.makeText(Activate.this, ConstantValues.ERROR_NO_NETWORK, Toast.LENGTH_LONG)
                            .show();
                }


                break;

            case R.id.activate:

                activationCode = code.getText().toString().trim();

                if (NetworkTools.checkConnectivity() == true){
                    if (activationCode.length() > 0){

                        new validateAppAsync(Activate.this, activationCode).execute();

                    }else {

                        Toast.makeText(Activate.this, ConstantValues.FILL_IN_ALL_FIELDS,
                                Toast.LENGTH_LONG).show();
                    }

                }else {
                    Toast.makeText(Activate.this, ConstantValues.ERROR_NO_NETWORK, Toast.LENGTH_LONG)
                            .show();
                }
                break;

            // No typed code is needed here; the value from getUIUD is sent instead, and the
            // offline toast is short rather than long.
            case R.id.activateUIUD:

                if (NetworkTools.checkConnectivity() == true){

                    new validateAppUIUDAsync(Activate.this, utilities.getUIUD(Activate.this)).execute();

                }else {
                    Toast.makeText(Activate.this, ConstantValues.ERROR_NO_NETWORK, Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            default:
                break;
        }
    }
}
