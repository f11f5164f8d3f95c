/*
 * Places the kyk.db asset on disk only when no copy exists there yet. The constructor works out
 * the target folder from the context. copyDataBaseFromAsset then streams the asset into that
 * folder in 1024-byte chunks.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled kyk.db asset into DATABASE_PATH, the app's own databases folder, where
 * SQLDatabaseHelper opens it; despite the name, it runs on the calling thread.
 */
public class copyDatabaseAsync {

    public Context context;
    public String DATABASE_NAME = "kyk.db";
    public String DATABASE_PATH;
    private static final int DATABASE_VERSION = 1;
    InputStream in ;

    public copyDatabaseAsync(Context context) {
        this.context = context;
        // getParent drops the file name from the database path, and the trailing slash lets
        // DATABASE_NAME be appended directly to rebuild the full path.
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    public void copyDataBaseFromAsset() throws IOException {
        in= context.getAssets().open(DATABASE_NAME);
        String outFileName = DATABASE_PATH + DATABASE_NAME;
        File folder = new File(DATABASE_PATH);
        File databaseFile = new File(DATABASE_PATH+DATABASE_NAME);
        if (!folder.exists()) folder.mkdir();
        // An existing file is never overwritten, so a changed asset reaches the device only after
        // that file has been deleted.
        if (!databaseFile.exists()) {
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
        }
        in.close();
    }
}
