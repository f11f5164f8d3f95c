/*
 * Downloads one image over HTTP off the UI thread and puts it into an ImageView. The URL comes
 * from the constructor and the target view from execute(). onPostExecute then sets the decoded
 * bitmap on that view on the UI thread.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImage extends AsyncTask<ImageView, Void, Bitmap> {

    ImageView imageView      = null;
    String URI = null;

    public DownloadImage(String URI){
        this.URI = URI;
    }
    @Override
    protected Bitmap doInBackground(ImageView... imageViews) {
        // Only the first view given to execute() receives the image.
        this.imageView = imageViews[0];
        return downloadImage(URI);
    }


    @Override
    protected void onPostExecute(Bitmap result) {
        imageView.setImageBitmap(result);
    }
    /**
     * Any exception is swallowed and bm stays null, so a failed download sets a null bitmap and
     * the view shows no image.
     */
    private Bitmap downloadImage(String url) {

        Bitmap bm =null;
        try {
            URL aURL = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) aURL.openConnection();
            InputStream in = connection.getInputStream();
            bm = BitmapFactory.decodeStream(in);
            in.close();
            connection.disconnect();
        } catch (Exception e) {
        }
        return bm;
    }
}
