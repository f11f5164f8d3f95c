/*
 * Shows a dialog for a word-origin label. The constructor stores the label; onCreate inflates a
 * title-less layout with a transparent window, puts the label in the title view and getMeaning's
 * description in the body view, and wires the close button. getMeaning is a lookup from the
 * trimmed, case-insensitive label to a fixed string, so the body depends only on the label given
 * at construction. The dialog closes only through the close button.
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

public class entCustomDialog extends Dialog implements android.view.View.OnClickListener {
    public Activity activity;
    NetworkTools netTools;
    Intent intent;
    ImageButton closeButton;
    TextView entiExTextView;
    TextView dialogTitleTextView;
    /**
     * Set by the constructor and read in onCreate both as the title and as the lookup key; a null
     * here makes getMeaning throw when the dialog is first shown.
     */
    String entimologiaName = null;

    public entCustomDialog(Activity a, String entimologia) {
        super(a);
        this.activity = a;
        netTools = new NetworkTools(a);
        entimologiaName=entimologia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_entimologia_dialog_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialogTitleTextView = findViewById(R.id.dialogTitleTextView);
        entiExTextView = findViewById(R.id.entiExTextView);
        closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this);
        // Body text comes from the lookup, so an unknown label gives a null description while the
        // title still shows the raw label.
        entiExTextView.setText(getMeaning(entimologiaName));

        dialogTitleTextView.setText(entimologiaName);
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
        /**
         * Compares the trimmed label against each known name with equalsIgnoreCase in order, so "
         * Kiarabu " and "KIARABU" both reach the first branch; a null argument throws
         * NullPointerException at the first trim.
         */
        public String getMeaning(String language){

            String meaning = null;

            if (language.trim().equalsIgnoreCase("Kiarabu")){
                meaning = "Maneno yaliyo na Asili ya Kiarabu (Arab)";
            }else if(language.trim().equalsIgnoreCase("Kiingereza")){
                meaning = "Maneno yaliyo na Asili ya Kiingereza";
            }else if(language.trim().equalsIgnoreCase("Kihindi")){
                meaning = "Maneno yaliyo na Asili ya Kihindi (India)";
            }else if(language.trim().equalsIgnoreCase("Kireno")){
                meaning = "Maneno yaliyo na Asili ya Kireno (Portugal)";
            }else if(language.trim().equalsIgnoreCase("Kiajemi")){
                meaning = "Maneno yaliyo na Asili ya Kiajemi (Iran)";
            }else if(language.trim().equalsIgnoreCase("Kbr")){
                // The labels Kbr and Kia map to an empty string rather than null, so they stay
                // distinct from unrecognized labels.
                meaning = "";
            }
            else if(language.trim().equalsIgnoreCase("Kijerumani")){
                meaning = "Maneno yaliyo na Asili ya Kijerumani (Germany)";
            } else if(language.trim().equalsIgnoreCase("Kifaransa")){
                meaning = "Maneno yaliyo na Asili ya Kifaransa (France)";
            } else if(language.trim().equalsIgnoreCase("Kihispania")){
                meaning = "Maneno yaliyo na Asili ya Kihispania (Spain)";
            } else if(language.trim().equalsIgnoreCase("Kilatini")){
                meaning = "Maneno yaliyo na Asili ya Kilatini (Latin)";
            } else if(language.trim().equalsIgnoreCase("Kichina")){
                meaning = "Maneno yaliyo na Asili ya Kichina (China)";
            } else if(language.trim().equalsIgnoreCase("Kinyamwezi")){
                meaning = "Maneno yaliyo na Asili ya Kinyamwezi. Lugha ya kibantu nchini Tanzania";
            } else if(language.trim().equalsIgnoreCase("Kigogo")){
                meaning = "Maneno yaliyo na Asili ya Kigogo. Lugha ya kibantu nchini Tanzania";
            } else if(language.trim().equalsIgnoreCase("Kituruki")){
                meaning = "Maneno yaliyo na Asili ya Kituruki (Turkey)";
            } else if(language.trim().equalsIgnoreCase("Kia")){
                meaning = "";
            } else {
                // Any label not listed above falls through here and yields null.
                meaning = null;
            }

            return meaning;
        }
}
