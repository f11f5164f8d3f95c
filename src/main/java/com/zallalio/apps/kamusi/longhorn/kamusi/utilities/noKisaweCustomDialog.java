/*
 * Shows a title-less dialog with a transparent window whose title reads the fixed text "Hakuna
 * Neno"; onCreate inflates its layout and wires the close button, and onClick dismisses the dialog
 * only for that button.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;

public class noKisaweCustomDialog extends Dialog implements android.view.View.OnClickListener {
    public Activity activity;
    NetworkTools netTools;
    Intent intent;
    ImageButton closeButton;
    TextView entiExTextView;
    TextView dialogTitleTextView;

    public noKisaweCustomDialog(Activity a, String entimologia) {
        super(a);
        this.activity = a;
        netTools = new NetworkTools(a);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.no_visawe_dialog_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialogTitleTextView = findViewById(R.id.dialogTitleTextView);
        entiExTextView = findViewById(R.id.entiExTextView);
        closeButton = findViewById(R.id.closeButton);
        // Only the close button gets this dialog as its listener, so onClick sees no other ids in
        // practice.
        closeButton.setOnClickListener(this);

        dialogTitleTextView.setText("Hakuna Neno");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
                dismiss();
                break;

            default:
                break;
        }
    }

    }
