/*
 * Downloads one image on a background thread and shows it in an ImageView when done. The
 * constructor stores the target view, the caption and the address. doInBackground opens the
 * address, decodes the stream into a 16-bit bitmap and wraps it in a BitmapDrawable. onPostExecute
 * runs on the UI thread: it sets that drawable and writes the caption into
 * NenoInflator.imageCaptioneText, or shows the no-image drawable when the result is null. An
 * exception while downloading or decoding is printed and leads to that null result.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoInflator;

import java.io.InputStream;
import java.net.URL;

public class loadListingImageAsync extends AsyncTask<Object, Integer, Drawable>
{

    public Context context=null;

    public String caption=null;
    ImageView iv = null;
    public String URL = null;
    public Bitmap bitImage = null;
    public Bitmap bitImageScaled = null;



    //Constructor

    public loadListingImageAsync(Context c,ImageView img,String url,String cap)
    {
        this.context=c;
        this.iv=img;
        // Only spaces are escaped, so "a b.jpg" becomes "a%20b.jpg"; other characters are passed
        // through as given.
        this.URL=url.replaceAll(" ","%20");
        this.caption = cap;

    }


    @Override
    protected void onPreExecute(){
        super.onPreExecute();


    }

    @Override
    protected void onCancelled(){
        super.onCancelled();
    }

    /**
     * The suppression covers the deprecated getDrawable(int), the purgeable options and the
     * single-argument BitmapDrawable constructor used below.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected Drawable doInBackground(Object... opt) {
        if (!isCancelled()) {

            if (isCancelled()) {
                publishProgress(3);
                return null;
            } else {


                    final Drawable error = context.getResources().getDrawable(R.drawable.ic_no_image_found);

                    if (this.iv == null) {
                        iv.setImageDrawable(error);
                        return context.getResources().getDrawable(R.drawable.ic_no_image_found);
                    } else {
                        try {

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving
                            // the bitmap's memory but dropping transparency.
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            options.inDither = false;

                            // These flags let the system reclaim the decoded pixel memory and
                            // share the input; newer platform versions ignore them.
                            options.inPurgeable = true;
                            options.inInputShareable = true;
                            // 16 * 4096 = 65536 bytes of scratch space reused by the decoder
                            // during this decode.
                            options.inTempStorage = new byte[16 * 4096];



                            URL url = new URL(URL);

                            //decode the image stream
                            InputStream is = (InputStream) url.getContent();

                            // decodeStream returns null when the bytes are not a decodable image,
                            // which sends the task to the no-image fallback.
                            bitImageScaled = BitmapFactory.decodeStream(is, null, options);
                            is.close();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Only a hint to the runtime to collect garbage after the large decode; it may
                    // do nothing.
                    System.gc();


                    //check for error
                    if (bitImageScaled != null) {
                        return new BitmapDrawable(bitImageScaled);
                    }
                    else{
                        return null;
                    }


            }

        }

        return null;


    }


    @Override
    protected void onPostExecute(Drawable image) {
        super.onPostExecute(image);

        if(image != null){

            iv.setImageDrawable(image);
            // The caption is written only on success, so after a failure the previously shown
            // caption stays.
            NenoInflator.imageCaptioneText.setText(this.caption);
        }
        else{

            // A null result covers download failures, undecodable data and cancellation before
            // work began.
            final Drawable error = context.getResources().getDrawable(R.drawable.ic_no_image_found);
            iv.setImageDrawable(error);
        }

    }

    @Override
    protected void onCancelled(Drawable b)
    {
        super.onCancelled(b);
    }



}
