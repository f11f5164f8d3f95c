/*
 * Builds the on-screen view of one word entry from a set of string fields and appends it to a
 * caller-supplied container. addNeno inflates a fresh layout on each call and fills the headword
 * and its count label from the pipe-separated label. It then maps coded values such as the
 * uelekezi and uga codes to labels, splits the list fields into child text views, and numbers the
 * meanings. The small helpers below it either set HTML text and styling or hide a blank value, and
 * they return the same view so callers can add it directly. The constructor must run first: it
 * casts the context to AppCompatActivity and opens the three database helpers that addNeno uses
 * for font size. Static fields and the valueExists array keep state across calls and instances.
 */
package com.zallalio.apps.kamusi.longhorn.Neno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.data.AES;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.DownloadImage;
import com.zallalio.apps.kamusi.longhorn.kamusi.buy.GoogleSubscriptions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.SubDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.Utilities;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.countryCustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Inflates the view of a single word entry and adds it to a container.
 */

public class  NenoInflatorOnline {
    /**
     * Static, so every instance shares it; the pia branch reads it to decide whether the headword
     * gets a superscript number.
     */
    public static int nenoCountPia = 0;
    /**
     * Static list that gets one meaning text view per meaning on every addNeno call, from every
     * instance. Nothing in this class clears it, so it grows with each entry shown.
     */
    public static List<TextView> fieldNumber = new ArrayList<TextView>();
    /**
     * Static but assigned through this in addNeno, so after any call it refers to the caption view
     * of the most recently inflated entry, whichever instance built it.
     */
    public static TextView imageCaptioneText;
    NenoParts nenoParts;
    public LinearLayout methaliLinearLayout;
    public TextView methaliHeading;
    public TextView msemoHeading;
    public TextView nahauHeading;
    public LinearLayout tazPiaLinearLayout;
    public TextView mnyambulikoTextView;
    public TextView tazPiaHeading;
    public TextView entimologiaTextView;
    public TextView uelekeziTextView;
    public TextView ugaTextView;
    public TextView ngeliTextView;
    public TextView kategoriaTextView;
    public TextView nenoTextView;
    public TextView nenoCount;
    FontsDBFunctions fontDB;
    NetworkTools netTools;
    SubDBFunctions subDBFunctions;
    public TextView maanaTextViews;
    public TextView maanaNumberTextViews;
    public LinearLayout containerLinearLayout;
    public LinearLayout meaningLinearLayout;
    public LinearLayout numberLinearLayout;
    public LinearLayout ngeliContainer;
    public ImageView imageView;
    public TextView kisaweHeading;
    ManenoDBFunctions manenoDB;
    public LayoutInflater inflator;
    Utilities utilities;
    /**
     * Number printed before each meaning; addNeno raises it once per meaning and sets it back to 1
     * after the meanings are laid out, so each entry starts again from 1.
     */
    int maanaCount = 1;
    int finalFontSize = 0;
    RelativeLayout nenoCountContainer;
    /**
     * Raised by the pia branch when nenoCountPia is above 1, and by the branch with no marker.
     */
    int wordCount = 1;
    public String nenoFinal = null;
    public String nenoImage = null;
    AES aes;
    DisplayMetrics metrics;
    WindowManager.LayoutParams lp;
    public TextView kiambishiChaWingiTextView;
    public boolean isDistinct = false;
    /**
     * Taz. targets already added as links by this instance. It is not cleared between calls, so a
     * target shown in one entry is skipped in a later entry from the same instance. Writes go to
     * slot i, so more than 20 targets throw and the star branch's catch stops adding links.
     */
    String[] valueExists = new String[20];
    /**
     * Same object as context, cast once in the constructor so the subscription screen can be
     * started from it.
     */
    public AppCompatActivity activity;
    public Context context;
    /**
     * Builds one word entry from pipe-, comma- and semicolon-separated field strings and appends
     * it to wordContainer. An empty field hides its view. The field strings are trimmed without
     * null checks, so a null field ends up in the final catch and the entry is not added.
     */
    public void addNeno(String marker,String nenoLabel, String kategoria, String wingi, String ngeli, String maana, String entimologia, String uelekezi, String uga, String methali, String msemo, String nahau, String kisawe, String minyambuliko, String image, int nenoCount, LinearLayout wordContainer) throws Exception {

        // Fetched again on every call, so the inflater always comes from the current activity.
        this.inflator = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Kept in fields so other code can read the plain headword and its first word after the
        // entry is built.
        try{
            // nenoFinal is the text before the first "|", and nenoImage is the first
            // space-separated word of it. For example, "mwana mkubwa|1" gives "mwana mkubwa" and
            // "mwana". A failure here, such as a null nenoLabel, leaves the values from the previous
            // call in place.
            nenoFinal = nenoLabel.split(Pattern.quote("|"))[0];
            nenoImage = nenoLabel.split(Pattern.quote("|"))[0].split(Pattern.quote(" "))[0];
        }catch(Exception nException){
        }
        // Inflated without a parent, so the view has no layout params until wordContainer.addView
        // gives it the container's defaults.
        View view = this.inflator
                .inflate(R.layout.neno_inflator_online, null);
        // objects
        this.nenoTextView = view.findViewById(R.id.nenoTextView);
        // Each call rebinds these fields to the views of the new entry, so after the call they
        // refer to the last entry built, not to earlier ones.
        this.kategoriaTextView = view
                .findViewById(R.id.kategoriaTextView);
        this.ngeliTextView = view.findViewById(R.id.ngeliTextView);
        this.ugaTextView = view.findViewById(R.id.ugaTextView);
        this.uelekeziTextView = view
                .findViewById(R.id.uelekeziTextView);
        this.entimologiaTextView = view
                .findViewById(R.id.entimologiaTextView);
        this.imageCaptioneText = view.findViewById(R.id.imageCaptioneText);
        this.tazPiaHeading  = view.findViewById(R.id.tazPiaHeading);
        this.nenoCount  = view.findViewById(R.id.nenoCount);
        this.nenoCountContainer  = view.findViewById(R.id.nenoCountContainer);
        this.kiambishiChaWingiTextView = view
                .findViewById(R.id.kiambishiChaWingiTextView);
        this.ngeliContainer = view.findViewById(R.id.ngeliContainer);
        this.mnyambulikoTextView  = view.findViewById(R.id.mnyambulikoTextView);
        this.kisaweHeading  = view.findViewById(R.id.kisaweHeading);
        this.nahauHeading  = view.findViewById(R.id.nahauHeading);

        this.methaliHeading  = view.findViewById(R.id.methaliHeading);
        this.msemoHeading  = view.findViewById(R.id.msemoHeading);
        this.imageView  = view.findViewById(R.id.imageView);
        // methaliLinearLayout and tazPiaLinearLayout are also public fields; these locals hide
        // them, so inside addNeno the names mean this entry's views and the fields stay
        // unassigned.
        LinearLayout nahauLinearLayout = view.findViewById(R.id.nahauLinearLayout);
        LinearLayout visaweLinearLayout = view.findViewById(R.id.visaweLinearLayout);
        LinearLayout maanaLinearLayout = view.findViewById(R.id.maanaLinearLayout);
        LinearLayout msemoLinearLayout  = view.findViewById(R.id.msemoLinearLayout);
        LinearLayout methaliLinearLayout   = view.findViewById(R.id.methaliLinearLayout);
        LinearLayout tazPiaLinearLayout = view.findViewById(R.id.tazPiaLinearLayout);

        // Sets the starting state of the freshly inflated view: the headword rows are visible, and
        // the section headings stay hidden until their field turns out to be non-empty below.
        this.nenoTextView.setVisibility(View.VISIBLE);
        this.kategoriaTextView.setVisibility(View.VISIBLE);
        this.kisaweHeading.setVisibility(View.GONE);
        this.methaliHeading.setVisibility(View.GONE);
        this.msemoHeading.setVisibility(View.GONE);
        this.nahauHeading.setVisibility(View.GONE);
        this.mnyambulikoTextView.setVisibility(View.GONE);
        this.tazPiaHeading.setVisibility(View.GONE);
        this.ngeliTextView.setVisibility(View.VISIBLE);
        this.ugaTextView.setVisibility(View.VISIBLE);
        this.entimologiaTextView.setVisibility(View.VISIBLE);

        // A marker of "*" flags an entry whose headword may carry a taz./pia cross-reference. A
        // null marker throws here, outside any catch, and the exception leaves addNeno.
        if(marker.equalsIgnoreCase("*")){
            // Logs only the marker; maana and the label are logged on the other branch.
            Log.d("JSON_JS_NENO_ID",marker);
            String viewData ="";
            // Part 0 is the headword and part 1 becomes a small superscript; any later parts are
            // dropped. For example, "kaa|2" gives "kaa<sup><small><small>2<small></small></sup>".
            String [] nenoData = nenoLabel.split(Pattern.quote("|").trim());
            for (int i= 0;i < nenoData.length; i++) {
                if (i == 0){
                    viewData += nenoData[i];
                }else  if (i == 1){
                    viewData += "<sup><small><small>"+nenoData[i]+"<small></small></sup>";
                }
            }
            try{
                // Splits on the literal text "taz."; only piece 0, the headword, and piece 1, the
                // targets, are used below.
                String[] tazFinal = viewData.split(Pattern.quote("taz.").trim());
                // Every word "pia", with or without a dot, becomes "pia." before splitting; "pia"
                // inside a longer word does not split. For example, "kaa pia. keti" splits into
                // "kaa " and " keti".
                String[] piaFinal = viewData.replaceAll("\\bpia\\b\\.?","pia.").split(Pattern.quote("pia.").trim());
                // taz. takes priority: when a label has both markers, the pia branch is not
                // reached and maana keeps its passed value.
                if (tazFinal.length>1){

                    tazPiaHeading.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin=5;
                    // With targets "keti, kaa" the split gives two entries; a single target with
                    // no comma gives one and takes the else branch below.
                    String[] finalTazData = tazFinal[1].split(",");
                    // On this path the headword is set as plain text, not through Html.fromHtml,
                    // and the nenoCount label is left as the layout gives it.
                    if (finalTazData.length > 1){
                        nenoTextView.setText(tazFinal[0].trim());
                        // Each target shows once, in the order given; a repeated target is skipped.
                        for (int i =0; i < finalTazData.length;i++){
                                        if (!Arrays.asList(valueExists).contains(finalTazData[i].trim())) {
                                        // Stored trimmed, matching the trimmed value the contains
                                        // check compares against.
                                        valueExists[i]=finalTazData[i].trim();
                                        TextView textView = new TextView(this.context);
                                        textView.setTextColor(Color.parseColor("#0d9ddb"));
                                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                                        textView.setTypeface(null, Typeface.BOLD);
                                        String tazValue = finalTazData[i];

                                            if (this.fontDB.fontSizeExists()) {
                                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                                            }

                                            textView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    Intent intent = new Intent(context, NenoActivity.class);
                                                    // Opens the entry of the word the link shows,
                                                    // trimmed, so the leading space left by the comma
                                                    // split is dropped.
                                                    intent.putExtra(ConstantValues.NENO, textView.getText().toString().trim());
                                                    context.startActivity(intent);
                                                }
                                            });
                                            tazPiaLinearLayout.addView(viewVisibilityTextViewRetainStyle(textView, tazValue));
                                        } // End string comparison
                        }

                    }else { // end taz length check

                        // The nenoCount argument hides the TextView field of the same name, so
                        // this.nenoCount is needed for the label. For example, headword "kaa" with
                        // nenoCount 3 shows "kaa" with a small raised 3 and the label reads "3".
                        if (nenoCount > 1) {
                            nenoTextView.setText(Html.fromHtml(tazFinal[0].trim() + "<sup><small><small>" + Integer.toString(nenoCount) + "<small></small></sup>"));
                            this.nenoCount.setText(Integer.toString(nenoCount));
                        } else {
                            nenoTextView.setText(tazFinal[0].trim());
                            this.nenoCount.setText("1");
                        }


                        // Styled the same way as the multi-target links so one or many targets
                        // look alike.
                        TextView textView = new TextView(this.context);
                        textView.setTextColor(Color.parseColor("#0d9ddb"));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                        textView.setTypeface(null, Typeface.BOLD);

                        if (this.fontDB.fontSizeExists()) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                        }

                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The link opens NenoActivity with its own trimmed text.
                                Intent intent = new Intent(context, NenoActivity.class);
                                intent.putExtra(ConstantValues.NENO, textView.getText().toString().trim());
                                context.startActivity(intent);
                            }
                        });
                        // The whole text after "taz." becomes one link, so its click opens that
                        // text as a word.
                        tazPiaLinearLayout.addView(viewVisibilityTextViewRetainStyle(textView, tazFinal[1].trim()));
                    }
                } else if (piaFinal.length>1){

                    if(piaFinal.length > 0 ){
                        aes = new AES();
                        // maana is replaced by the result of aes.decrypt here and in the branch
                        // with neither marker. The meaning step further down splits whatever maana
                        // holds at that point, so the taz. branch works on maana as it was passed.
                        maana = new String(aes.decrypt(maana));
                        // The test uses the static nenoCountPia, while the raised number comes
                        // from the nenoCount argument.
                        if (nenoCountPia > 1) {
                            nenoTextView.setText(Html.fromHtml(piaFinal[0].trim() + "<sup><small><small>" + Integer.toString(nenoCount) + "</small></small></sup><font color='black'> pia</font> " + piaFinal[1]));
                            this.nenoCount.setText(Integer.toString(nenoCount));
                            wordCount += 1;
                        } else {
                            this.nenoCount.setText("1");
                            // The split removed the "pia." text, so it is put back in black
                            // between the halves. "kaa pia. keti" shows "kaa", a black "pia", then
                            // "keti". Pieces after the second are not shown.
                            nenoTextView.setText(Html.fromHtml(piaFinal[0] + "<font color='black'> pia</font> " + piaFinal[1]));
                        }
                    }

                } else{

                    // A "*" meaning arrives encrypted, as on the pia branch.
                    aes = new AES();
                    maana = new String(aes.decrypt(maana));
                    // viewData holds no "|" by now, since the first split removed them, so element
                    // 0 is the whole label including its superscript.
                    String [] nenoArrayData = viewData.split(Pattern.quote("|").trim());

                    nenoTextView.setText(Html.fromHtml(nenoArrayData[0]));
                    this.nenoCount.setText(Integer.toString(nenoCount));

                }
            }catch(Exception eException){
                Log.d("JSON_JS_NENO_ID_ERROR",eException.getMessage());
            }
        }else{
            try{
                // A null maana makes this log call throw, and the catch below skips the headword
                // setup for the entry.
                Log.d("JSON_JS_NENO_ID_1",maana);

                String viewData ="";
                // Here part 0 is the headword and part 1 goes to the count label rather than a
                // superscript. "mwana|2" shows "mwana" with the label "2"; with no "|" the label
                // stays "1".
                String [] nenoData = nenoLabel.split(Pattern.quote("|").trim());
                Log.d("NENO_SEC",nenoLabel);
                for (int i= 0;i < nenoData.length; i++) {
                    if (i == 0){
                        viewData += nenoData[i];
                        this.nenoCount.setText("1");
                    }else {
                        if (i == 1){
                            this.nenoCount.setText(nenoData[i]);
                        }

                    }
                }

                // Runs only if the label split succeeds; a failure leaves the headword text as the
                // layout gives it.
                wordCount += 1;
                nenoTextView.setText(Html.fromHtml(viewData));
            }catch(Exception eException){
                Log.d("JSON_JS_NENO_ID_ERROR_1",eException.getMessage());
            }
        }

        try {
            // The three codes are matched after trimming and ignoring case; any other text is
            // shown as passed. The result is used only when kategoria is "kitenzi".
            String uelekeziFinal = "";
            if (uelekezi.trim().length() > 0 ){
                if (uelekezi.trim().equalsIgnoreCase("<ele>")){
                    uelekeziFinal = "Kitenzi elekezi";
                }else if (uelekezi.trim().equalsIgnoreCase("<sie>")){
                    uelekeziFinal = "Kitenzi si elekezi";
                }else if (uelekezi.trim().equalsIgnoreCase("<ele/sie>")){
                    uelekeziFinal = "Kitenzi elekezi ; Kitenzi si elekezi";
                }else {
                    uelekeziFinal = uelekezi;
                }
            }else {
                uelekeziFinal = uelekezi;
            }

            // A word with a picture shows it, downloaded as the paid entry does.
            if (image.trim().length() > 0){
                // Here the image field is the file name; a null image throws and the outer catch
                // drops the whole entry.
                this.imageView.setVisibility(View.VISIBLE);
                this.imageCaptioneText.setVisibility(View.VISIBLE);
                // The name is trimmed before being appended to the media address, so stray spaces
                // in the field do not reach the request.
                new DownloadImage(ConstantValues.MEDIA_URL + image.trim()).execute(this.imageView);
            }else{
                this.imageView.setVisibility(View.GONE);
            }
            // Only kategoria "kitenzi", in any case, is replaced by the uelekezi label; a blank
            // kategoria hides the row.
            if (kategoria.trim().length() > 0) {
                if(kategoria.trim().equalsIgnoreCase("kitenzi")) {
                    viewVisibility(
                            this.kategoriaTextView,
                            "Kategoria : "
                                    + uelekeziFinal);
                }else {
                    viewVisibility(
                            this.kategoriaTextView,
                            "Kategoria : "
                                    + kategoria);
                }
            } else {
                viewVisibility(
                        this.kategoriaTextView,
                        kategoria
                );
            }
            // The container is shown or hidden together with its text view, so a blank ngeli
            // leaves no empty row.
            if (ngeli.trim().length() > 0) {
                viewVisibility(this.ngeliTextView, "Ngeli: "
                        + ngeli);
                this.ngeliContainer.setVisibility(View.VISIBLE);
            } else {
                viewVisibility(this.ngeliTextView,
                        ngeli);
                this.ngeliContainer.setVisibility(View.GONE);
            }

            // The etimology text is shown in a lighter colour, and tapping it leads to the
            // subscription screen when Google Play services are available, or to the country
            // dialog otherwise.
            if (entimologia.trim().length() > 0) {
                viewVisibility(this.entimologiaTextView,
                        "Etimolojia : <font color='#a9b6c6'>"+ entimologia+"</font>");
                this.entimologiaTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (utilities.isGooglePlayServicesAvailable(context)) {
                            Intent intent = new Intent(activity, GoogleSubscriptions.class);
                            activity.startActivity(intent);
                        } else {
                            countryCustomDialog siteDialog = new countryCustomDialog((Activity) context);
                            siteDialog.show();
                        }
                    }
                });
            } else {
                viewVisibility(entimologiaTextView,
                        entimologia);
            }

            // Three codes map to subject names; anything else, including "(sir)" and "(sih)",
            // passes through unchanged to the checks below.
            if (uga.trim().length() > 0) {
                String ugaValue = "";
                if (uga.trim().equalsIgnoreCase("(din)")) {
                    ugaValue = "dini";
                }else if(uga.trim().equalsIgnoreCase("(bah)")){
                    ugaValue="ubaharia";
                }
                else if(uga.trim().equalsIgnoreCase("(ush)")){
                    ugaValue="ushairi";
                }
                else{
                    ugaValue=uga;
                }
                // "(sih)" hides the row; for "(sir)" neither branch runs, so the row keeps the
                // visible state set above and any layout text.
                if (!ugaValue.trim().equalsIgnoreCase("(sir)")) {
                    if (!ugaValue.trim().equalsIgnoreCase("(sih)")) {
                        viewVisibility(this.ugaTextView, "Uga : " + ugaValue);
                        this.ugaTextView.setVisibility(View.VISIBLE);
                    }else{
                        this.ugaTextView.setVisibility(View.GONE);
                    }
                }

            } else {
                viewVisibility(
                        this.ugaTextView,
                        uga);
            }
            // Blank wingi hides the plural row outright instead of leaving viewVisibility to do
            // it.
            if (wingi.trim().length() > 0) {
                viewVisibility(this.kiambishiChaWingiTextView, "Wingi : " + wingi);
                this.kiambishiChaWingiTextView.setVisibility(View.VISIBLE);
            } else {
                this.kiambishiChaWingiTextView.setVisibility(View.GONE);
            }

            // The literal text "null" counts as empty, the same as a blank field.
            if (kisawe.trim().length() > 0 && ! kisawe.trim().equalsIgnoreCase("null")) {
                // Splits on bare commas without trimming, so "kaa, keti" yields "kaa" and " keti";
                // the leading space stays in the shown text.
                String [] kisaweHeadingFinal =  kisawe.split(Pattern.quote(","));

                this.kisaweHeading.setVisibility(View.VISIBLE);

                if (this.fontDB.fontSizeExists()) {
                    this.kisaweHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                }else{
                    this.kisaweHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }
                // Two or more items set the plural heading and one item the singular; with one
                // item that is "null" the heading stays visible with its layout text.
                if (kisaweHeadingFinal.length > 1){
                    this.kisaweHeading.setText("Visawe");
                }else if (kisaweHeadingFinal.length == 1) {
                    if (!kisaweHeadingFinal[0].equalsIgnoreCase("null")) {
                        this.kisaweHeading.setText("Kisawe");
                    }
                }

                // Each synonym is added before its listener is set; blank items are still added
                // but hidden by the helper.
                for (int k=0; k < kisaweHeadingFinal.length;k++){
                    TextView textView = new TextView(this.context);
                    String kisawe1 = kisaweHeadingFinal[k];
                    // Synonym links open the subscription screen or dialog, not NenoActivity as
                    // the taz. links do.
                    if (!kisaweHeadingFinal[k].equalsIgnoreCase("null")) {
                        visaweLinearLayout.addView(viewVisibilityTextView(textView, kisawe1));

                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (utilities.isGooglePlayServicesAvailable(context)) {
                                    Intent intent = new Intent(activity, GoogleSubscriptions.class);
                                    activity.startActivity(intent);
                                } else {
                                    countryCustomDialog siteDialog = new countryCustomDialog((Activity) context);
                                    siteDialog.show();
                                }
                            }
                        });
                    }
                }

            }
            // Blank or "null" leaves the row hidden from the initial visibility setup above.
            if (minyambuliko.trim().length() > 0 && ! minyambuliko.trim().equalsIgnoreCase("null") && !minyambuliko.trim().equalsIgnoreCase("") ) {
                this.mnyambulikoTextView.setVisibility(View.VISIBLE);

                if (this.fontDB.fontSizeExists()) {
                    this.mnyambulikoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                }else {
                    this.mnyambulikoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }

                // The split only picks singular or plural label; the whole original string is
                // shown after the label, commas included.
                String [] minItems = minyambuliko.split(Pattern.quote(","));

                // "a,b" gives two items and the label "Minyambuliko"; "a" alone gives
                // "Mnyambuliko".
                if (minItems.length > 1){
                    viewVisibility(
                            this.mnyambulikoTextView,
                            "<font color='#65943b'>"+"Minyambuliko</font>"
                                    + " : "
                                    + minyambuliko);
                }else if(minyambuliko.trim().length() > 0){

                    viewVisibility(
                            this.mnyambulikoTextView,
                            "<font color='#65943b'>"+"Mnyambuliko</font>"+" : "
                                    + minyambuliko);



                }else {
                    this.mnyambulikoTextView.setVisibility(View.GONE);

                }
            }
            // Here methaliLinearLayout is the local view of this entry, not the public field.
            if (methali.trim().length() > 0 && ! methali.trim().equalsIgnoreCase("null")) {



                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Splits on the literal three characters ". ,", so "Haba na haba. ,Pole pole"
                // gives two proverbs; a plain comma alone does not split.
                String[] items = methali.split(Pattern.quote(". ,"));
                params.bottomMargin =2;

                this.methaliHeading.setVisibility(View.VISIBLE);
                this.methaliHeading.setText("Methali");
                if (this.fontDB.fontSizeExists()) {
                    this.methaliHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                }else{
                    this.methaliHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }

                methaliLinearLayout.setVisibility(View.VISIBLE);

                for (int k=0; k < items.length;k++){
                    TextView textView = new TextView(this.context);
                    String item = items[k];
                    textView.setLayoutParams(params);
                    textView.setTextColor(Color.parseColor("#000000"));

                    // Numbering starts at 1 and appears only when there is more than one proverb;
                    // items are not trimmed.
                    if (items.length >1) {
                        methaliLinearLayout.addView(viewVisibilityTextViewNoColor(textView, Integer.toString(k + 1) + ". " + item));
                    }else {
                        methaliLinearLayout.addView(viewVisibilityTextViewNoColor(textView, item));
                    }
                }






            }else{
                methaliLinearLayout.setVisibility(View.GONE);
            }

            // Same "null" rule as the other list fields; msemoLinearLayout is shown before its
            // items are built.
            if (msemo.trim().length() > 0 && ! msemo.trim().equalsIgnoreCase("null")) {
                msemoLinearLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Sayings are separated by ";"; the heading becomes plural when the split gives
                // more than one item.
                String[] items = msemo.split(Pattern.quote(";"));
                params.bottomMargin =5;

                this.msemoHeading.setVisibility(View.VISIBLE);


                // "a;b" gives "Misemo" and two numbered lines; "a" gives "Msemo" and one
                // unnumbered line.
                if (items.length > 1) {this.msemoHeading.setText("Misemo"); }else{ this.msemoHeading.setText("Msemo"); }
                if (this.fontDB.fontSizeExists()) {
                    this.msemoHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                }else{    this.msemoHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);}

                for (int k=0; k < items.length;k++){
                    TextView textView = new TextView(this.context);
                    textView.setLayoutParams(params);
                    String item = items[k];
                    if (this.fontDB.fontSizeExists()) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                    }else{
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                    }
                    if (items.length > 1) {
                        msemoLinearLayout.addView(viewVisibilityTextViewNoColor(textView, Integer.toString(k + 1) + ". " + item));
                    }else {
                        msemoLinearLayout.addView(viewVisibilityTextViewNoColor(textView, item));
                    }
                }
            }else{
                msemoLinearLayout.setVisibility(View.GONE);
            }
            // Built like the sayings, but each idiom is trimmed before it is numbered and shown.
            if (nahau.trim().length() > 0 && ! nahau.trim().equalsIgnoreCase("null")) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Splits on ";", so "a; b" gives two idioms, "1. a" and "2. b" after trimming.
                String[] items = nahau.split(Pattern.quote(";"));
                params.bottomMargin =5;

                this.nahauHeading.setVisibility(View.VISIBLE);

                nahauLinearLayout.setVisibility(View.VISIBLE);
                if (this.fontDB.fontSizeExists()) {
                    this.nahauHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                }else{
                    this.nahauHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }
                nahauHeading.setText("Nahau");
                for (int k=0; k < items.length;k++){
                    TextView textView = new TextView(this.context);
                    String item = items[k];
                    textView.setLayoutParams(params);
                    if (this.fontDB.fontSizeExists()) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                    }else{
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                    }
                    // A single idiom is shown without a number, the same rule as proverbs and
                    // sayings.
                    if (items.length >1) {
                        nahauLinearLayout.addView(viewVisibilityTextViewNoColor(textView, Integer.toString(k + 1) + ". " +item.trim()));
                    }else {
                        nahauLinearLayout.addView(viewVisibilityTextViewNoColor(textView, item.trim()));
                    }
                }
            }else{
                nahauLinearLayout.setVisibility(View.GONE);
            }
            // meanings: one entry per "|", examples after ":"
            Log.d("JSON_JS_NENO_ID_2",maana);
            // A null maana throws before this split and the outer catch drops the entry. For "kaa
            // chini:Keti hapa|subiri" there are two meanings: "1. kaa chini" with the example
            // "Keti hapa", then "2. subiri".
            String [] items = maana.split(Pattern.quote("|"));
            for (int k=0; k < items.length;k++){
                maanaTextViews = new TextView(this.context);
                maanaNumberTextViews = new TextView(this.context);
                String item = items[k];
                // When there is more than one meaning, only the number view is attached, so the
                // view added to fieldNumber stays outside the layout; with one meaning the added
                // view is the one on screen.
                fieldNumber.add(maanaTextViews);
                // Text before the first ":" is the meaning and each later piece is an example, so
                // a meaning with no colon has no example.
                String [] maanaParts    = item.trim().split(Pattern.quote(":"));
                for (int o = 0; o < maanaParts.length;o++){


                    // Only piece 0 is handled inside this loop; the example pieces are added by
                    // the loop below.
                    if (o == 0){
                        numberLinearLayout = new LinearLayout(this.context);
                        meaningLinearLayout = new LinearLayout(this.context);
                        containerLinearLayout = new LinearLayout(this.context);
                        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        containerParams.weight =1;
                        LinearLayout.LayoutParams meaningParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        meaningParams.weight = 1;
                        numberLinearLayout.setLayoutParams(meaningParams);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        containerLinearLayout.setWeightSum(4);
                        containerLinearLayout.setOrientation(LinearLayout.VERTICAL);
                        containerLinearLayout.setLayoutParams(rowParams);
                        // The number comes from maanaCount, so it follows the order of "|" pieces
                        // whatever their content.
                        maanaNumberTextViews.setText(Html.fromHtml("<b>"+Integer.toString(maanaCount) +". "+"</b>"+maanaParts[o].trim()));
                        // Several meanings show the numbered view, bold and black; a single
                        // meaning shows its plain text without a number.
                        if (items.length>1){
                            maanaTextViews.setTextColor(Color.parseColor("#000000"));
                            maanaLinearLayout.addView(textViewStyles(1,maanaNumberTextViews));
                        }else {

                            maanaTextViews.setText(Html.fromHtml(maanaParts[o].trim()));
                            maanaLinearLayout.addView(textViewStyles(1,maanaTextViews));
                        }
                    }

                }

                // Starts at 1 so each example is added right after its meaning, indented and
                // italic through style 2.
                for (int o = 1; o < maanaParts.length;o++){

                    TextView additionalMeaning = new TextView(this.context);
                    additionalMeaning.setText(Html.fromHtml(maanaParts[o].trim()));
                    maanaLinearLayout.addView(textViewStyles(2,additionalMeaning));
                }

                // Raised once per "|" piece, including blank ones, so numbering follows the split
                // positions.
                maanaCount +=1;

            }
            // Reset before the entry is attached so the next call numbers from 1 again.
            maanaCount=1;
            // The entry is attached only here, as the last step of the try block. Any exception
            // thrown while filling the fields or meanings is logged by the catch below, and then
            // the whole entry is left out of wordContainer.
            wordContainer.addView(view);
        } catch (Exception e) {
            Log.d("JSON_JS_NENO_ID_ERROR_3",e.getMessage());
        }
    }

    /**
     * Keeps the activity and context and opens the databases.
     */
    public NenoInflatorOnline(Context context) {

        // The cast throws ClassCastException for any context that is not an AppCompatActivity, so
        // callers must pass an activity.
        this.activity = (AppCompatActivity) context;
        this.context = context;
        this.nenoParts = new NenoParts();
        this.fontDB = new FontsDBFunctions(context);
        this.netTools = new NetworkTools(context);
        this.subDBFunctions = new SubDBFunctions(context);
        this.manenoDB = new ManenoDBFunctions(context);
        utilities = new Utilities();
        // All three helpers are opened here so addNeno and the style helpers can query font size
        // right away.
        subDBFunctions.open();
        fontDB.open();
        manenoDB.open();

    }

    /**
     * Only hides: a non-blank value sets HTML text but does not make the view visible, so callers
     * such as the uga and wingi code set VISIBLE themselves. A null value throws.
     */
    public  void  viewVisibility(TextView textView, String value){
        if (value.trim().length() > 0){
            textView.setText(Html.fromHtml(value));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
    /**
     * Link style: blue, bold, with the stored font size or the default meaning size, and 4 px top
     * padding. It returns the same view even when hidden, so callers can add it without a check.
     */
    public  TextView viewVisibilityTextView(TextView textView, String value){
        if (value.trim().length() > 0){
            textView.setText(Html.fromHtml(value));
            textView.setTextColor(Color.parseColor("#0d9ddb"));
            textView.setTypeface(null, Typeface.BOLD);
            if (this.fontDB.fontSizeExists()) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
            }else{
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }

            // Padding is in pixels, not sp or dp, so the gap changes with screen density.
            textView.setPadding(0,4,0,0);

            return textView;
        } else {
            textView.setVisibility(View.GONE);
            return textView;
        }
    }
    /**
     * Same as the link style but black and without padding; used for proverb, saying and idiom
     * lines.
     */
    public  TextView viewVisibilityTextViewNoColor(TextView textView, String value){
        if (value.trim().length() > 0){
            textView.setText(Html.fromHtml(value));
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTypeface(null, Typeface.BOLD);
            if (this.fontDB.fontSizeExists()) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
            }else{
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }
            return textView;
        } else {
            textView.setVisibility(View.GONE);
            return textView;
        }
    }
    /**
     * Sets only the text, keeping the colour, size and typeface the caller set, as the taz. links
     * need.
     */
    public  TextView viewVisibilityTextViewRetainStyle(TextView textView, String value){
        if (value.trim().length() > 0){
            textView.setText(Html.fromHtml(value));
            return textView;
        } else {
            textView.setVisibility(View.GONE);
            return textView;
        }
    }
    /**
     * Applies style 1 (meaning) or 2 (example) to the text view; returns null for other styles.
     */
    public TextView textViewStyles(int styleID,TextView textView){

        // Full-width, wrap-height params are made fresh for each call, so no two views share one
        // params object.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Unlike the other helpers, neither style falls back to TEXT_VIEW_MAANA_FONT_SIZE; with no
        // stored size the view keeps its default text size.
        switch(styleID){
            case 1:
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setTypeface(null,Typeface.BOLD);
                if (this.fontDB.fontSizeExists()) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                }
                lparams.setMargins(0,0,0,0);
                // Meanings get 9 px above and below to separate them; examples instead get a left
                // indent.
                textView.setPadding(0,9,0,9);
                textView.setLayoutParams(lparams);
                return textView;
            case 2:
                textView.setTextColor(Color.parseColor(ConstantValues.MFANO_BLUE));
                textView.setTypeface(null,Typeface.ITALIC);
                if (this.fontDB.fontSizeExists()) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontDB.getFontSize());
                }
                lparams.setMargins(0,0,0,0);
                // The 11 px left padding indents examples under their meaning.
                textView.setPadding(11,0,0,0);
                textView.setLayoutParams(lparams);
                return textView;
            default:

        }
        // A null here would make the caller's addView throw; addNeno only passes 1 or 2.
        return  null;

    }




} // End Class
