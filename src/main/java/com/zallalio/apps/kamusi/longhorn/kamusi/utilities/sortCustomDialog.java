/*
 * Offers a title-less dialog listing eight part-of-speech labels. Tapping one opens FilterActivity
 * with a numeric code string under ConstantValues.NENO and a plural display title under
 * ConstantValues.FILTER_TITLE. onCreate must bind every view before registering this dialog as
 * their click listener, and onClick dispatches on the clicked view's id. The shared intent field
 * is replaced on each tap, and the dialog stays open after launching the activity; only the close
 * button dismisses it.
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
import com.zallalio.apps.kamusi.longhorn.Neno.FilterActivity;

public class sortCustomDialog extends Dialog implements android.view.View.OnClickListener {
    public Activity activity;
    NetworkTools netTools;
    Intent intent;
    ImageButton closeButton;
    /**
     * Nine views from the layout: the title plus eight tappable labels, each handled by this
     * class's onClick.
     */
    TextView dialogTitleTextView,nomino,kitenzi,kielezi,kivumishi,kihusishi,kihisishi,kiwakilishi,kiunganishi;

    public sortCustomDialog(Activity a) {
        super(a);
        this.activity = a;
        netTools = new NetworkTools(a);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The filter labels and close button all live in custom_quiz_dialog_layout, so every id
        // looked up below must exist there, or findViewById returns null and the listener wiring
        // throws.
        setContentView(R.layout.custom_quiz_dialog_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialogTitleTextView = findViewById(R.id.dialogTitleTextView);
        closeButton = findViewById(R.id.closeButton);
        nomino = findViewById(R.id.nomino);
        kitenzi = findViewById(R.id.kitenzi);
        kivumishi = findViewById(R.id.kivumishi);
        kielezi = findViewById(R.id.kielezi);
        kihusishi = findViewById(R.id.kihusishi);
        kihisishi = findViewById(R.id.kihisishi);
        kiwakilishi = findViewById(R.id.kiwakilishi);
        kiunganishi = findViewById(R.id.kiunganishi);

        // Registering this single listener on all nine views funnels every tap into the id switch
        // in onClick.
        closeButton.setOnClickListener(this);
        nomino.setOnClickListener(this);
        kitenzi.setOnClickListener(this);
        kivumishi.setOnClickListener(this);
        kielezi.setOnClickListener(this);
        kihusishi.setOnClickListener(this);
        kihisishi.setOnClickListener(this);
        kiwakilishi.setOnClickListener(this);
        kiunganishi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.closeButton:
                dismiss();
                break;
            // Each branch builds a fresh Intent for FilterActivity, so extras from an earlier tap
            // never carry over; the codes are passed as strings, not ints.
            case R.id.nomino:
                intent = new Intent(activity, FilterActivity.class);
                intent.putExtra(ConstantValues.NENO, "1");
                intent.putExtra(ConstantValues.FILTER_TITLE, "Nomino");
                activity.startActivity(intent);
                break;
            case R.id.kitenzi:
                intent = new Intent(activity, FilterActivity.class);
                intent.putExtra(ConstantValues.NENO, "2");
                intent.putExtra(ConstantValues.FILTER_TITLE, "Vitenzi");
                activity.startActivity(intent);
                break;
            case R.id.kivumishi:
                intent = new Intent(activity, FilterActivity.class);
                // Extra order does not matter; here the title is put before the code, with the
                // same effect as in the other branches.
                intent.putExtra(ConstantValues.FILTER_TITLE, "Vivumishi");
                intent.putExtra(ConstantValues.NENO, "5");
                activity.startActivity(intent);
                break;
            case R.id.kielezi:
                intent = new Intent(activity, FilterActivity.class);
                intent.putExtra(ConstantValues.NENO, "6");
                intent.putExtra(ConstantValues.FILTER_TITLE, "Vielezi");
                activity.startActivity(intent);
                break;
            case R.id.kihusishi:
                intent = new Intent(activity, FilterActivity.class);
                intent.putExtra(ConstantValues.NENO, "8");
                intent.putExtra(ConstantValues.FILTER_TITLE, "Vihusishi");
                activity.startActivity(intent);
                break;
            case R.id.kihisishi:
                intent = new Intent(activity, FilterActivity.class);
                intent.putExtra(ConstantValues.NENO, "9");
                intent.putExtra(ConstantValues.FILTER_TITLE, "Vihisishi");
                activity.startActivity(intent);
                break;
            case R.id.kiwakilishi:
                intent = new Intent(activity, FilterActivity.class);
                intent.putExtra(ConstantValues.NENO, "10");
                intent.putExtra(ConstantValues.FILTER_TITLE, "Viwakilishi");
                activity.startActivity(intent);
                break;
            // The codes are not in label order: this last branch sends 7, while kiwakilishi above
            // sends 10.
            case R.id.kiunganishi:
                intent = new Intent(activity, FilterActivity.class);
                intent.putExtra(ConstantValues.NENO, "7");
                intent.putExtra(ConstantValues.FILTER_TITLE, "Viunganishi");
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
