/*
 * Static getters and setters for four values in the app's private SharedPreferences file, which is
 * named after the package, plus static arrays and a list that any class can read. Each setter
 * writes with commit, which is synchronous and whose result is ignored. Each getter returns a
 * fixed default when the key is absent: 2, 3, an empty string and 0.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;

@SuppressLint("SdCardPath")
@SuppressWarnings("all")

public class CommomPref {

    private static String ADD = "add";
    private static String ADD_SHOW_VALUE = "add_show_value";
    private static String SHARE_IMAGE_STRING_BITMAP = "share_image_string_bitmap";
    private static String Related_Show_Or_Not = "related_show_or_not";


    /**
     * Every accessor opens the same file, so the values are shared with any other code that uses
     * getPackageName() as its preferences name.
     */
    public static void setadd(Context con, int Result) {
        con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE)
                .edit()
                .putInt(ADD, Result)
                .commit();
    }

    public static int getadd(Context con) {
        // Returns 2 until setadd has stored a value.
        return con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE)
                .getInt(ADD, 2);
    }

    public static void setadd_show_value(Context con, int Result) {
        con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE)
                .edit()
                .putInt(ADD_SHOW_VALUE, Result)
                .commit();
    }

    public static int getadd_show_value(Context con) {
        // Returns 3 until setadd_show_value has stored a value.
        return con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE)
                .getInt(ADD_SHOW_VALUE, 3);
    }

    public static void setshare_image_string_bitmap(Context con, String Result) {
        con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE)
                .edit()
                .putString(SHARE_IMAGE_STRING_BITMAP, Result)
                .commit();
    }

    public static String getshare_image_string_bitmap(Context con) {
        return con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE)
                .getString(SHARE_IMAGE_STRING_BITMAP, "");
    }

    public static void setrelated_show_or_not(Context con, int Result) {
        con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE)
                .edit()
                .putInt(Related_Show_Or_Not, Result)
                .commit();
    }

    public static int getrelated_show_or_not(Context con) {
        return con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE)
                .getInt(Related_Show_Or_Not, 0);
    }


    /**
     * These arrays start empty with length 0 and remain so until code assigns new arrays.
     */
    public static int Catgry_Ttitle_Position[] = new int[0];
    public static String Daily_New_Status[] = new String[0];

    /**
     * Stays null until assigned; unlike the arrays it has no empty default.
     */
    public static ArrayList<String> list;
    public static String All_Image_Path[] = new String[0];
    public static String All_Video_Full_Screen[] = new String[0];
    public static String All_Image_Path_DP_Shayari[] = new String[0];
    public static int ADS = 7;

}
