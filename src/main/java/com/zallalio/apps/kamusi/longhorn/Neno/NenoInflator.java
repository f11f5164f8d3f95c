package com.zallalio.apps.kamusi.longhorn.Neno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.data.AES;
import com.zallalio.apps.kamusi.longhorn.entimologia.EntimologiaActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.DownloadImage;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.loadListingImageAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.SQLDatabaseHelper;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.noKisaweCustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Calling addNeno several times on one instance continues the superscript numbering in wordCount
 * and the duplicate check in valueExists across the entries, because neither is reset inside the
 * method.
 */
public class NenoInflator {

    public TextView maanaNumberTextViews;
    public TextView kategoriaTextView, phoneticsTextView, nenoTextView, kiambishiChaWingiTextView, ngeliTextView,
            uelekeziTextView, entimologiaTextView, ugaTextView, mnyambulikoTextView;
    public TextView maanaTextViews, kisaweHeading, methaliHeading, msemoHeading, nahauHeading;
    public LayoutInflater inflator;
    public LinearLayout numberLinearLayout,meaningLinearLayout,containerLinearLayout,tazPiaLinearLayout,methaliLinearLayout;
    /**
     * Number printed before each sense; it rises by one per "|"-separated meaning and is set back
     * to 1 at the end of addNeno, so every entry starts at "1.".
     */
    int maanaCount = 1;
    public static loadListingImageAsync loadListing;
    public ImageView imageView;
    public Context context;
    public  Activity activity;
    public TextView kinyume;

    int finalFontSize = 0;
    AES aes;
    FontsDBFunctions fontDB;
    NetworkTools netTools;
    /**
     * Static, so it refers to the caption view of the most recent addNeno call made on any
     * instance.
     */
    public static TextView imageCaptioneText;
    public TextView tazPiaHeading;

    /**
     * Superscript counter for repeated headwords. The plain path always adds one to it, the pia
     * path adds one only when nenoCountPia is above 1, and the taz path only reads it.
     */
    int wordCount = 1;
    /**
     * Never assigned in this class; the pia branch reads it to decide whether headwords get a
     * numeric superscript.
     */
    public static int nenoCountPia;
    /**
     * Filled from the label on each call: nenoFinal is the text before the first "|", and
     * nenoImage is its first space-separated word.
     */
    public String nenoFinal = null, nenoImage = null;
    NenoParts nenoParts;
    /**
     * Static and only appended to: every call adds one maana TextView per sense, so the list keeps
     * growing across entries and instances.
     */
    public static List<TextView> fieldNumber = new ArrayList<>();
    public boolean isDistinct = false;
    ManenoDBFunctions manenoDB;
    /**
     * The cast means a non-Activity Context throws ClassCastException before either database is
     * opened; both databases are opened here because every addNeno call queries them.
     */
    public NenoInflator(Context context){
        this.activity=(Activity)context;
        this.context=context;
        nenoParts=new NenoParts();
        fontDB=new FontsDBFunctions(context);
        netTools=new NetworkTools(context);
        fontDB.open();
        manenoDB=new ManenoDBFunctions(context);
        manenoDB.open();
    }
    //Creating an array to decide whether values exists or not
    String[] valueExists= new String[20];

    /**
     * Inflates the views for one neno and adds them to maneno_linear.
     * @throws Exception
     */

    public void addNeno(
            String marker,
            String nenoLabel,
            String kategoria,
            String kiambishiChaWingi,
            String ngeli,
            String maana,
            String entimologia,
            String uelekezi,
            String uga,
            String methali,
            String msemo,
            String nahau,
            String kisawe,
            String mnyambuliko,
            String filename,
            String phonetics,
            String kinyumeText,
            LinearLayout maneno_linear) throws Exception {
        // The inflater is fetched from the activity on each call rather than cached in the
        // constructor.
        inflator = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);


        String maanas[];
        // The maana is only decrypted for entries with a pia marker
        String maanaFinal = maana;

        try {
            // Example: label "kaa taz. keti|2" gives nenoFinal "kaa taz. keti" and nenoImage
            // "kaa". A null label, or one made only of "|", throws here, and the catch leaves both
            // fields at their previous values.
            String labelParts[] = nenoLabel.split(Pattern.quote("|"));
            nenoFinal = labelParts[0];

            String labelWords[] = nenoFinal.split(Pattern.quote(" "));
            nenoImage = labelWords[0];

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Inflated with no parent, so the root's layout_* attributes are dropped and maneno_linear
        // supplies default layout params when the block is added at the end.
        View inflatedLayout = inflator.inflate(R.layout.neno_inflator_layout, null);
        kinyume = inflatedLayout
                .findViewById(R.id.kinyume);

        nenoTextView = inflatedLayout
                .findViewById(R.id.nenoTextView);

        phoneticsTextView = inflatedLayout
                .findViewById(R.id.phoneticsTextView);



        kategoriaTextView = inflatedLayout
                .findViewById(R.id.kategoriaTextView);



        ngeliTextView = inflatedLayout
                .findViewById(R.id.ngeliTextView);

        ugaTextView = inflatedLayout
                .findViewById(R.id.ugaTextView);

        uelekeziTextView = inflatedLayout
                .findViewById(R.id.uelekeziTextView);

        entimologiaTextView = inflatedLayout
                .findViewById(R.id.entimologiaTextView);



        imageCaptioneText = inflatedLayout
                .findViewById(R.id.imageCaptioneText);
        tazPiaHeading=inflatedLayout
                .findViewById(R.id.tazPiaHeading);

        kiambishiChaWingiTextView = inflatedLayout.findViewById(R.id.kiambishiChaWingiTextView);

        mnyambulikoTextView=inflatedLayout
                .findViewById(R.id.mnyambulikoTextView);

        kisaweHeading=inflatedLayout
                .findViewById(R.id.kisaweHeading);

        nahauHeading=inflatedLayout
                .findViewById(R.id.nahauHeading);

        methaliHeading=inflatedLayout
                .findViewById(R.id.methaliHeading);

        msemoHeading=inflatedLayout
                .findViewById(R.id.msemoHeading);

        imageView=inflatedLayout.findViewById(R.id.imageView);

        LinearLayout visaweLinearLayout = inflatedLayout
                .findViewById(R.id.visaweLinearLayout);

        LinearLayout nahauLinearLayout = inflatedLayout
                .findViewById(R.id.nahauLinearLayout);

        LinearLayout maanaLinearLayout = inflatedLayout
                .findViewById(R.id.maanaLinearLayout);

        LinearLayout methaliLinearLayout=inflatedLayout
                .findViewById(R.id.methaliLinearLayout);

        LinearLayout msemoLinearLayout=inflatedLayout
                .findViewById(R.id.msemoLinearLayout);

        LinearLayout tazPiaLinearLayout=inflatedLayout
                .findViewById(R.id.tazPiaLinearLayout);
        //Setting the default visibility of the views
        nenoTextView.setVisibility(View.VISIBLE);
        // Every detail view starts visible and is hidden later by viewVisibility when its value is
        // blank; the section headings start hidden and are shown only when their section has data.
        kategoriaTextView.setVisibility(View.VISIBLE);
        kisaweHeading.setVisibility(View.GONE);
        methaliHeading.setVisibility(View.GONE);
        msemoHeading.setVisibility(View.GONE);
        nahauHeading.setVisibility(View.GONE);
        mnyambulikoTextView.setVisibility(View.GONE);
        tazPiaHeading.setVisibility(View.GONE);
        kiambishiChaWingiTextView.setVisibility(View.VISIBLE);
        ngeliTextView.setVisibility(View.VISIBLE);
        uelekeziTextView.setVisibility(View.VISIBLE);
        ugaTextView.setVisibility(View.VISIBLE);
        entimologiaTextView.setVisibility(View.VISIBLE);
        // When a font size is stored, the header views use it in sp; otherwise they keep the sizes
        // from the layout XML.
        if(fontDB.fontSizeExists()) {
            nenoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            phoneticsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            kategoriaTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            kiambishiChaWingiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            ngeliTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            uelekeziTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            ugaTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            entimologiaTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
        }

        // Phonetics and kinyume are only ever shown here, never hidden, so a blank value leaves
        // these views as the layout defines them. A null value throws on trim.
        if (phonetics.trim().length() > 0) {
            phoneticsTextView.setVisibility(View.VISIBLE);
            phoneticsTextView.setText("Fonetiki : " + phonetics);

        }

        if (kinyumeText.trim().length() > 0) {
            kinyume.setVisibility(View.VISIBLE);
            kinyume.setText("Kinyume : "+kinyumeText);
        }

        // A marker of "*" flags a headword that may carry a "taz." cross-reference or a "pia"
        // variant. Any other marker takes the plain path below, where a second "|" part becomes a
        // superscript.
        if (marker.equalsIgnoreCase("*")) {


            // The loop keeps only nenos[0], the text before the first "|"; any superscript part
            // after it is dropped on this path.
            String nenos[] = nenoLabel.split(Pattern.quote("|").trim());
            String newneno = "";
            for (int ij = 0; ij < nenos.length; ij++) {
                if (ij == 0) {
                    newneno = newneno + nenos[ij];
                }
            }
            try {


                // Split based on taz tag

                String[] tazSplits = newneno.split(Pattern.quote("taz.").trim());
                // Example: "kaa taz. keti, ketia" splits into "kaa " and " keti, ketia". Text
                // after a second "taz." is ignored, because only tazSplits[1] is read.
                if (tazSplits.length > 1) {
                    tazPiaHeading.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = 5;
                    // A comma in the target part selects the multi-target branch, where the header
                    // gets no superscript; a single target takes the else branch.
                    String tazSplit[]=tazSplits[1].split(",");
                    if(tazSplit.length>1){
                        nenoTextView.setText(tazSplits[0].trim());
                        // Each target shows once, in the order given; a repeated target is skipped.
                        for(int i=0;i<tazSplit.length;i++){
                                    // valueExists has 20 slots and slot i holds the i-th target.
                                    // It is an instance field, so a target already shown by an
                                    // earlier call on this instance is skipped too, and a 21st
                                    // target throws out of the loop into the catch below.
                                    if(!Arrays.asList(valueExists).contains(tazSplit[i].trim())){
                                    valueExists[i]=tazSplit[i].trim();

                                    TextView nenoTextViewInside = new TextView(context);
                                    nenoTextViewInside.setTextColor(Color.parseColor("#0d9ddb"));
                                    // Links start at 21sp in link color and bold; a stored font
                                    // size replaces the 21sp.
                                    nenoTextViewInside.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                                    nenoTextViewInside.setTypeface(null, Typeface.BOLD);

                                    String tazValue=tazSplit[i];

                                        if(fontDB.fontSizeExists()) {
                                            nenoTextViewInside.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
                                        }
                                        nenoTextViewInside.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Here we can open the NenoActivity
                                                Intent intent = new Intent(context, NenoActivity.class);
                                                // The extra is the link's displayed text, trimmed,
                                                // so the opened screen looks up exactly the word the
                                                // user tapped.
                                                intent.putExtra(ConstantValues.NENO, nenoTextViewInside.getText().toString().trim());
                                                context.startActivity(intent);
                                            }
                                        });

                                        tazPiaLinearLayout.addView(viewVisibilityTextViewRetainStyle(nenoTextViewInside, tazValue));

                                    }

                        }

                    }else{
                        // With one target, the header gets a superscript only when wordCount has
                        // passed 1. This branch does not advance wordCount, so consecutive taz
                        // entries share the same number.
                        if(wordCount>1){
                            nenoTextView.setText(Html.fromHtml(tazSplits[0].trim() + "<sup><small><small>" + Integer.toString(wordCount) + "<small></small></sup>"));
                        }else {
                            nenoTextView.setText(tazSplits[0].trim());
                        }

                        TextView nenoTextViewInside = new TextView(context);
                        nenoTextViewInside.setTextColor(Color.parseColor("#0d9ddb"));
                        nenoTextViewInside.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                        nenoTextViewInside.setTypeface(null, Typeface.BOLD);
                        if(fontDB.fontSizeExists()) {
                            nenoTextViewInside.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
                        }
                        nenoTextViewInside.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Here we can open the NenoActivity
                                Intent intent = new Intent(context, NenoActivity.class);
                                intent.putExtra(ConstantValues.NENO, nenoTextViewInside.getText().toString().trim());
                                context.startActivity(intent);
                            }
                        });

                        // The single target is trimmed here, whereas the multi-target loop passes
                        // each comma piece untrimmed and leaves trimming to the click handler.
                        tazPiaLinearLayout.addView(viewVisibilityTextViewRetainStyle(nenoTextViewInside, tazSplits[1].trim()));
                    }




                } else {


                    // Split based on pia tag
                    String pia[] = newneno.replaceAll("\\bpia\\b\\.?", "pia.").split(Pattern.quote("pia.").trim());
                    // The regex before this line turns "pia" or "pia." as a whole word into "pia."
                    // before splitting. Example: "mwana pia mwanaa" gives ["mwana ", " mwanaa"]. A
                    // label that is exactly "pia" splits into no parts, which skips this block and
                    // with it the decryption. Any other "*" entry without "taz." reaches the
                    // decryption, whether or not it contains "pia".
                    if (pia.length > 0) {

                        // Only on this path is maana decrypted; every other entry's maana is
                        // split as stored. The bytes become text in the platform default charset,
                        // which is UTF-8 on Android.
                        aes = new AES();
                        byte[] dbytes = aes.decrypt(maana);
                        maanaFinal = new String(dbytes);
                        //Changing the color of pia to black
                        if (nenoCountPia > 1) {
                            // Example: with wordCount 2, the header shows "mwana" with superscript
                            // 2, a black " pia", then " mwanaa". wordCount then rises to 3 for the
                            // next pia headword.
                            nenoTextView.setText(Html.fromHtml(pia[0].trim() + "<sup><small><small>" + Integer.toString(wordCount) + "</small></small></sup>" + (pia.length > 1 ? "<font color='black'> pia</font> " + pia[1] : "")));
                            wordCount = wordCount + 1;
                        } else {
                            // Without a superscript, pia[0] is left untrimmed, so any space before
                            // "pia" stays in the header text.
                            nenoTextView.setText(Html.fromHtml(pia[0] + (pia.length > 1 ? "<font color='black'> pia</font> " + pia[1] : "")));

                        }

                    }
                }
            }catch(Exception ex){
                // A failure here is only logged. The header keeps whatever was already set, and
                // maanaFinal stays the raw maana if decryption did not finish.
                ex.printStackTrace();
            }
        } else {

            // Example: "kaa|2|x" builds "kaa" followed by a superscript "2"; parts after the
            // second are dropped.
            String nenos[] = nenoLabel.split(Pattern.quote("|").trim());
            String newneno = "";
            for (int ij = 0; ij < nenos.length; ij++) {
                if (ij == 0) {
                    newneno = newneno + nenos[ij];
                } else if (ij == 1) {
                    newneno = newneno + "<sup><small><small>" + nenos[ij] + "<small></small></sup>";
                }
            }


            // wordCount advances here even though this path shows the number from the label, so a
            // later pia or taz entry on the same instance sees the higher count.
            wordCount = wordCount + 1;
            nenoTextView.setText(Html.fromHtml(newneno));

        }
        //Formatting the aina la neno
        String kitenziAina="";
        // The three tag forms are replaced by full phrases and any other value is kept as stored.
        // kitenziAina feeds only the kategoria check below; uelekeziTextView itself is never given
        // text.
        if(uelekezi.trim().length()>0){
            if(uelekezi.trim().equalsIgnoreCase("<ele>")){
                kitenziAina = "Kitenzi elekezi";
            }else if (uelekezi.trim().equalsIgnoreCase("<sie>")){
                kitenziAina="Kitenzi si elekezi";
            }else if(uelekezi.trim().equalsIgnoreCase("<ele/sie>")){
                kitenziAina="Kitenzi elekezi ; Kitenzi si elekezi";
            }else{
                kitenziAina=uelekezi;
            }
        }else{
            kitenziAina=uelekezi;
        }
        //Fixing the image Display
        if(filename.trim().length()>0){
            // The image and caption become visible whenever a filename exists. The download starts
            // only when connectivity is reported, so offline the image view stays visible but gets
            // no picture here. Connectivity or download errors are logged and not rethrown.
            imageView.setVisibility(View.VISIBLE);
            imageCaptioneText.setVisibility(View.VISIBLE);
            try {
                if (netTools.checkConnectivity()) {

                    String imageURL=ConstantValues.MEDIA_URL + filename.trim();
                    new DownloadImage(imageURL).execute(imageView);

                }
            }catch(Exception ex){
                ex.printStackTrace();
            }

        }else{
            imageView.setVisibility(View.GONE);
        }

        // kitenziAina is compared with bare "sie" and "ele". The mapping above turns the tag forms
        // into full phrases, so these labels appear only when uelekezi is stored as the bare word;
        // every other verb shows "Kategoria : kitenzi".
        if(kategoria.trim().length()>0) {
            if (kategoria.trim().equalsIgnoreCase("kitenzi")) {

                if (kitenziAina.trim().equalsIgnoreCase("sie")) {
                    viewVisibility(kategoriaTextView, "Kitenzi sielezi");
                } else if (kitenziAina.trim().equalsIgnoreCase("ele")) {
                    viewVisibility(kategoriaTextView, "Kitenzi elezi");
                } else {
                    viewVisibility(kategoriaTextView, "Kategoria : " + kategoria);
                }
            } else {
                viewVisibility(kategoriaTextView, "Kategoria : " + kategoria);
            }

        }else {
            viewVisibility(kategoriaTextView,kategoria);
        }
        // viewVisibility hides the view for a blank value, so the else branches only need to pass
        // the blank string through.
        if(ngeli.trim().length()>0) {
            viewVisibility(ngeliTextView, "Ngeli: " + ngeli);
        }
        else{
            viewVisibility(ngeliTextView,ngeli);
        }
        // The etymology line is red and underlined HTML, and only a non-blank value gets a click
        // handler.
        if (entimologia.trim().length()>0){
            viewVisibility(entimologiaTextView,"Etimolojia : <u><font color='red'>" + entimologia +"</font></u>");
            entimologiaTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed etymology text, not the headword, is sent as the NENO extra to
                    // EntimologiaActivity.
                    Intent intent = new Intent(NenoInflator.this.activity, EntimologiaActivity.class);
                    intent.putExtra(ConstantValues.NENO, entimologia.trim());
                    NenoInflator.this.activity.startActivity(intent);
                }
            });
        }else{
            viewVisibility(entimologiaTextView,entimologia);
        }
        // Example: "(din)" becomes "dini" before nenoParts.getUga formats it. Any other code is
        // passed on as stored.
        if(uga.trim().length()>0){
            String ugaValue="";
            if(uga.trim().equalsIgnoreCase("(din)")){
                ugaValue="dini";
            }else if(uga.trim().equalsIgnoreCase("(bah)")){
                ugaValue="ubaharia";
            }else if(uga.trim().equalsIgnoreCase("(ush)")){
                ugaValue="ushairi";
            }else{
                ugaValue=uga;
            }
            // For "(sir)" and "(sih)" no uga text is set and the view is not hidden, so it keeps
            // whatever the layout gives it.
            if(!ugaValue.trim().equalsIgnoreCase("(sir)") && !ugaValue.trim().equalsIgnoreCase("(sih)")) {
                viewVisibility(ugaTextView, "Uga : " + nenoParts.getUga(ugaValue));
            }
        }else{
            viewVisibility(ugaTextView,uga);
        }

        if(kiambishiChaWingi.trim().length()>0){
            viewVisibility(kiambishiChaWingiTextView,"Wingi : "+kiambishiChaWingi);
        }else{
            viewVisibility(kiambishiChaWingiTextView,kiambishiChaWingi);
        }


        if(kisawe.trim().length()>0){
            // Example: "mama, baba" makes two links, " mama" and " baba", under the plural heading
            // "Visawe". An empty piece such as the middle one in "a,,b" still adds a view, which
            // viewVisibilityTextView hides.
            String kisawes[]=kisawe.split(Pattern.quote(","));
            kisaweHeading.setVisibility(View.VISIBLE);
            if(fontDB.fontSizeExists()) {
                kisaweHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            }else {
                kisaweHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP,ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }
            if(kisawes.length>1) {
                kisaweHeading.setText("Visawe");
            }else{
                kisaweHeading.setText("Kisawe");
            }

            for (int k = 0; k < kisawes.length; k++) {
                TextView visaweTextView =  new TextView(context);

                visaweLinearLayout.addView(viewVisibilityTextView(visaweTextView,kisawes[k]));

                visaweTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {


                            Intent intent = new Intent(context, NenoActivity.class);

                            // Counts rows whose neno equals the tapped text ignoring case, with
                            // spaces trimmed and commas removed. The same cleaned text is used for
                            // the intent and for the dialog.
                            int manenoCounts = manenoDB.countQuery("SELECT " + SQLDatabaseHelper.NENO_ID + " FROM " + SQLDatabaseHelper.TBL_MANENO + " WHERE " + SQLDatabaseHelper.NENO_NENO + " =? COLLATE NOCASE", visaweTextView.getText().toString().trim().replaceAll(",", ""));

                            if (manenoCounts > 0) {

                                // Here we can open the NenoActivity

                                intent.putExtra(ConstantValues.NENO, visaweTextView.getText().toString().trim().replaceAll(",", ""));
                                context.startActivity(intent);


                            } else {

                                // No matching row means the synonym is not in the dictionary, so a
                                // dialog is shown instead of opening a screen that would have no
                                // entry.
                                noKisaweCustomDialog dialog = new noKisaweCustomDialog(activity, visaweTextView.getText().toString().trim().replaceAll(",", ""));
                                dialog.show();
                            }

                        }catch (Exception ex){
                            // Any error from the query or from starting the activity is shown to
                            // the user as its message in a long toast, rather than reaching the
                            // click dispatcher.
                            Toast.makeText(context,ex.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }


        }

        if(mnyambuliko.trim().length()>0){
            mnyambulikoTextView.setVisibility(View.VISIBLE);
            if(fontDB.fontSizeExists()) {
                mnyambulikoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            }else{
                mnyambulikoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }

            // A comma in mnyambuliko switches the label to the plural, but the full string is still
            // shown as one line.
            String mnyambulikoItems[] = mnyambuliko.split(Pattern.quote(","));
            if(mnyambulikoItems.length>1) {
                viewVisibility(mnyambulikoTextView, "<font color='#65943b'>Minyambuliko</font> : " + mnyambuliko);
            }else{
                viewVisibility(mnyambulikoTextView, "<font color='#65943b'>Mnyambuliko</font> : " + mnyambuliko);
            }
        }else{
            viewVisibility(mnyambulikoTextView,mnyambuliko);
        }



        if(methali.trim().length()>0){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Methali items are split on the literal ". ,". Example: "Haraka haina baraka. ,Pole
            // pole ndio mwendo" gives "1. Haraka haina baraka" and "2. Pole pole ndio mwendo"; the
            // separator's full stop is consumed. The heading stays singular whatever the count.
            String methalis[]=methali.split(Pattern.quote(". ,"));
            params.bottomMargin = 5;

            methaliHeading.setVisibility(View.VISIBLE);
            if(fontDB.fontSizeExists()) {
                methaliHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            }else{
                methaliHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }
            methaliHeading.setText("Methali");

            for (int k = 0; k < methalis.length; k++) {
                TextView methaliTextView =  new TextView(context);

                // One LayoutParams object with a 5px bottom margin is shared by every item in this
                // section.
                methaliTextView.setLayoutParams(params);
                if(fontDB.fontSizeExists()) {
                    methaliTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
                }else{
                    methaliTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }

                if(methalis.length>1){
                    // When there are several items, the number prefix makes every entry non-blank,
                    // so an empty piece still shows as just "2. ". A single item goes through
                    // unnumbered.
                    viewVisibilityTextViewNoColor(methaliTextView,(Integer.toString(k + 1) + ". " + methalis[k]));
                }else{
                    viewVisibilityTextViewNoColor(methaliTextView,methalis[k]);
                }

                methaliLinearLayout.addView(methaliTextView);

            }


        }

        if(msemo.trim().length()>0){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Msemo items are split on ";" and shown untrimmed, so the space after each ";" stays
            // at the start of the next item. The heading turns plural when there is more than one.
            String msemos[]=msemo.split(Pattern.quote(";"));
            params.bottomMargin = 5;
            msemoHeading.setVisibility(View.VISIBLE);
            if(fontDB.fontSizeExists()) {
                msemoHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            }else{
                msemoHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }

            if(msemos.length>1) {
                msemoHeading.setText("Misemo");
            }else{
                msemoHeading.setText("Msemo");
            }

            for (int k = 0; k < msemos.length; k++) {
                TextView msemoTextView =  new TextView(context);

                msemoTextView.setLayoutParams(params);
                if(fontDB.fontSizeExists()) {
                    msemoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
                }else{
                    msemoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }

                if(msemos.length>1){
                    msemoLinearLayout.addView(viewVisibilityTextViewNoColor(msemoTextView, (Integer.toString(k + 1) + ". " + msemos[k])));
                }else{
                    msemoLinearLayout.addView(viewVisibilityTextViewNoColor(msemoTextView,msemos[k]));
                }


            }


        }

        if(nahau.trim().length()>0){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Unlike msemo, each nahau item is trimmed before display, and the heading is always
            // "Nahau".
            String nahaus[]=nahau.split(Pattern.quote(";"));
            params.bottomMargin = 5;
            nahauHeading.setVisibility(View.VISIBLE);
            if(fontDB.fontSizeExists()) {
                nahauHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            }else{
                nahauHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }

            nahauHeading.setText("Nahau");


            for (int k = 0; k < nahaus.length; k++) {
                TextView nahauTextView =  new TextView(context);

                nahauTextView.setLayoutParams(params);
                if(fontDB.fontSizeExists()) {
                    nahauTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
                }else{
                    nahauTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }
                if(nahaus.length>1){
                    nahauLinearLayout.addView(viewVisibilityTextViewNoColor(nahauTextView,(Integer.toString(k + 1) + ". " + nahaus[k].trim())));
                }else{
                    nahauLinearLayout.addView(viewVisibilityTextViewNoColor(nahauTextView,nahaus[k].trim()));
                }


            }


        }




        // Each "|"-separated part is one sense. maanaFinal is the decrypted text for "*" entries
        // without "taz." and the raw maana otherwise. A null maana throws out of addNeno here,
        // leaving maanaCount unreset and the block never added.
        maanas = maanaFinal.split(Pattern.quote("|"));

        // Setting the maana textviews

        for (int j = 0; j < maanas.length; j++) {
            maanaTextViews = new TextView(context);
            maanaNumberTextViews = new TextView(context);
            // The unnumbered view is recorded for every sense, including senses with more than one
            // meaning, where the numbered view is the one put on screen.
            fieldNumber.add(maanaTextViews);
            // The text before the first ":" is the definition and each later piece is an example.
            // Example: "chakula: tunakula chakula|hali" gives sense 1 with one italic example and
            // sense 2 with none. A colon inside a definition therefore splits it.
            String maanaParts[] = maanas[j].trim().split(Pattern.quote(":"));

            for (int k = 0; k < maanaParts.length; k++) {

                if (k == 0) {

                    // These three layouts and the params below are built for each sense, but none
                    // of them is attached to maanaLinearLayout.
                    numberLinearLayout = new LinearLayout(context);
                    meaningLinearLayout = new LinearLayout(context);
                    containerLinearLayout = new LinearLayout(context);


                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1;

                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    params2.weight =1;
                    numberLinearLayout.setLayoutParams(params2);

                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    containerLinearLayout.setWeightSum(4);
                    containerLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    containerLinearLayout.setLayoutParams(params4);

                    // Example: with maanaCount 2 and part "hali ya kuwa", this shows a bold "2. "
                    // followed by "hali ya kuwa".
                    maanaNumberTextViews.setText(Html.fromHtml("<b>" + Integer.toString(maanaCount) + ". </b>" + maanaParts[k].trim()));

                    maanaNumberTextViews.setLayoutParams(params);
                    maanaTextViews.setLayoutParams(params);

                    // Numbers are shown only when the entry has more than one sense.
                    // textViewStyles replaces the weighted params just set with its own full-width
                    // params.
                    if (maanas.length > 1) {
                        maanaTextViews.setText(Html.fromHtml(maanaParts[k].trim()));

                        maanaLinearLayout.addView(textViewStyles(1, maanaNumberTextViews));
                    } else {
                        maanaTextViews.setText(Html.fromHtml(maanaParts[k].trim()));
                        maanaLinearLayout.addView(textViewStyles(1, maanaTextViews));
                    }
                }
            }

            // The parts after the first colon are shown as mifano


            for (int kk = 1; kk < maanaParts.length; kk++) {
                // Each example piece after the first ":" gets its own italic, indented view,
                // placed in order right after its definition.
                TextView mifanoTextViews = new TextView(context);


                mifanoTextViews.setText(Html.fromHtml(maanaParts[kk].trim()));
                maanaLinearLayout.addView(textViewStyles(2, mifanoTextViews));
            }

            maanaCount = maanaCount + 1;
            // End of the textviews for maana


        }
        // Resetting here lets the next addNeno call start its senses at 1.
        maanaCount = 1;

        // The block is attached only after every section is filled, so an exception thrown earlier
        // leaves maneno_linear unchanged.
        maneno_linear.addView(inflatedLayout);

    }

    /**
     * Renders non-blank values as HTML and hides the view when the value is blank. It never sets
     * the view visible, so it relies on the visibility set earlier in addNeno. A null value throws
     * on trim.
     */
    public void viewVisibility(TextView textView, String value){
        if(value.trim().length()>0){
            textView.setText(Html.fromHtml(value));
        }else {
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * Styles a non-blank value as a normal-weight link in the same color as the taz links, at the
     * stored or default maana size. A blank value gives a hidden view, which is still returned so
     * the caller can add it.
     */
    public TextView viewVisibilityTextView(TextView textView, String value){
        if(value.trim().length()>0){
            textView.setText(Html.fromHtml(value));
            textView.setTextColor(Color.parseColor("#0d9ddb"));
            textView.setTypeface(null, Typeface.NORMAL);
            if(fontDB.fontSizeExists()) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }
            return textView;

        }else {
            textView.setVisibility(View.GONE);
            return textView;
        }

    }

    /**
     * Same as viewVisibilityTextView but in black, for list items that are not tappable, such as
     * methali, msemo and nahau. Its size setting overrides any size the caller set beforehand.
     */
    public TextView viewVisibilityTextViewNoColor(TextView textView, String value){
        if(value.trim().length()>0){
            textView.setText(Html.fromHtml(value));
            textView.setTextColor(Color.BLACK);
            textView.setTypeface(null, Typeface.NORMAL);
            if(fontDB.fontSizeExists()) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
            }
            return textView;

        }else {
            textView.setVisibility(View.GONE);
            return textView;
        }

    }

    /**
     * Sets only the HTML text, keeping the color, bold and size the caller already applied, which
     * the taz links need.
     */
    public TextView viewVisibilityTextViewRetainStyle(TextView textView, String value){
        if(value.trim().length()>0){
            textView.setText(Html.fromHtml(value));
            return textView;

        }else {
            textView.setVisibility(View.GONE);
            return textView;
        }

    }

    /**
     * Applies full-width, wrap-height layout params with a bottom margin in pixels: 2 for
     * definitions (tag 1) and 3 plus an 11px left padding and italics for examples (tag 2). Both
     * tags use the stored font size when one exists.
     */
    public TextView textViewStyles(int tag, TextView textView) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        switch (tag) {
            case 1:// For maana
                textView.setTextColor(Color.parseColor(ConstantValues.TEXT_VIEW_MAANA_COLOR));
                textView.setTypeface(null, Typeface.NORMAL);

                if(fontDB.fontSizeExists()) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
                }else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }

                layoutParams.setMargins(0, 0, 0, 2);
                textView.setLayoutParams(layoutParams);
                break;
            case 2: // For mfano

                textView.setTextColor(Color.parseColor(ConstantValues.TEXT_VIEW_MIFANO_COLOR));
                textView.setTypeface(null, Typeface.ITALIC);
                if(fontDB.fontSizeExists()) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
                }else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
                }

                layoutParams.setMargins(0, 0, 0, 3);
                textView.setPadding(11, 0, 0, 0);
                textView.setLayoutParams(layoutParams);
                break;
            default:
                // Any other tag returns null. addNeno only passes 1 or 2, because adding a null
                // child to a layout would throw.
                return null;
        }

        return textView;
    }

}
