package com.FenlaVan.NairaandKartikVideoStatus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The status database ships in assets; it is copied to the app's database folder once and opened
 * read-only into the shared sqliteDataBase handle.
 */
public class DataBaseHelperClass {

    private static final String DB_NAME = "status.db";
    public static SQLiteDatabase sqliteDataBase;
    private final Context context;

    public DataBaseHelperClass(Context context) {
        this.context = context;
    }

    /**
     * Copies the asset database to the database path unless a file is already there. An existing
     * file is never replaced, so a newer asset reaches only devices with no copy yet.
     */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // The databases folder may not exist before the first database is made. Without mkdirs,
        // opening the FileOutputStream would fail.
        file.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    /**
     * Must run after createDataBase. OPEN_READONLY makes any write through sqliteDataBase fail.
     */
    public void openDataBase() {
        sqliteDataBase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }
}
