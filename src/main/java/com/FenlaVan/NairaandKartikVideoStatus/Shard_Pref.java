/*
 * Static helpers that keep a few small values in the app's private SharedPreferences file, named
 * after the package name, so every Context of the app reads and writes the same store. Each key
 * has a setter that saves through commit(), which writes to disk before returning, and a getter
 * that falls back to 0 for ints or an empty string for strings when the key was never written.
 * Nothing is held in memory; the preferences file is the only shared state.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.content.Context;

public class Shard_Pref {

    // Video Positions
    private static String VIDEO_POSITION = "video_position";

    public static void setvideo_position(Context context, int value) {
        // commit() performs the disk write on the calling thread, so a call from the UI thread
        // waits until the write finishes.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(VIDEO_POSITION, value).commit();
    }

    public static int getvideo_position(Context context) {
        // A position never saved reads as 0, the same as a saved 0, so callers cannot tell the two
        // apart.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(VIDEO_POSITION, 0);
    }

    private static String THEME = "theme";

    public static void settheme(Context context, int value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(THEME, value).commit();
    }

    public static int gettheme(Context context) {
        // Same fallback as the position: an unset theme reads as 0.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(THEME, 0);
    }

    // Data
    private static String TEMP_ID = "temp_id";

    public static void settemp_id(Context context, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(TEMP_ID, value).commit();
    }

    public static String gettemp_id(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(TEMP_ID, "");
    }

    private static String TEMP_NAME = "temp_name";

    public static void settemp_name(Context context, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(TEMP_NAME, value).commit();
    }

    public static String gettemp_name(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(TEMP_NAME, "");
    }

    private static String TEMP_API = "temp_api";

    public static void settemp_api(Context context, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(TEMP_API, value).commit();
    }

    public static String gettemp_api(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(TEMP_API, "");
    }

    private static String TEMP_FAV_UNFAV = "temp_fav_unfav";

    public static void settemp_fav_unfav(Context context, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(TEMP_FAV_UNFAV, value).commit();
    }

    public static String gettemp_fav_unfav(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(TEMP_FAV_UNFAV, "");
    }

    private static String FAV_UNFAV = "fav_unfav";

    public static void setfav_unfav(Context context, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(FAV_UNFAV, value).commit();
    }

    public static String getfav_unfav(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(FAV_UNFAV, "");
    }

    /**
     * Stored under its own key, separate from fav_unfav, so writing one of the two never changes
     * the other.
     */
    private static String FAV_UNFAV1 = "fav_unfav1";

    public static void setfav_unfav1(Context context, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(FAV_UNFAV1, value).commit();
    }

    public static String getfav_unfav1(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(FAV_UNFAV1, "");
    }
}
