/*
 * Shows the user's favourite videos as a grid of thumbnails and offers a theme choice, a terms
 * link, a popup menu and a random rating prompt. onCreate checks for a connected network and, if
 * there is one, calls Array_Genrate, which splits the favourites string from Shard_Pref into the
 * static Fav_Video_List. Load_Video then sets the grid's column count from the saved theme and
 * attaches CustomGrid, which loads each id's thumbnail with Glide. A tap saves the position in
 * Shard_Pref and starts Activity_Fav_Play_Video. The static lists and PLAYLIST outlive this
 * instance and can be read by other classes.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Activity_Fav extends Activity {

    /**
     * Loaded once in onCreate and applied to the title and the four popup menu labels.
     */
    Typeface tf;
    /**
     * Set in onCreate by concatenating onto an empty string, so a null stored value becomes the
     * text "null", not a null reference.
     */
    public static String PLAYLIST;
    TextView Txt_Title;
    /**
     * Field initializers run while the activity is constructed, so this always refers to the
     * activity itself; the callbacks below use it as their Context.
     */
    Context common = this;
    public static ArrayList<HashMap<String, String>> catlist = new ArrayList<HashMap<String, String>>();
    /**
     * Static and shared, so it survives this instance; the grid adapter holds this same list, not
     * a copy.
     */
    public static ArrayList<String> Fav_Video_List = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform throws when the window feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        tf = Typeface.createFromAsset(common.getAssets(), "Gtoles.ttf");

        PLAYLIST = "" + Shard_Pref.gettemp_id(common);

        Txt_Title = findViewById(R.id.Txt_Title);
        Txt_Title.setText("" + common.getString(R.string.app_name));
        Txt_Title.setSelected(true);
        Txt_Title.setTypeface(tf);

        // Needed because the list is static: a second onCreate would otherwise append every
        // favourite again after the previous ones.
        Fav_Video_List.clear();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) common.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // must run before the two state checks.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            Array_Genrate();
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(getString(R.string.app_name));
            dialogBuilder.setMessage("Internet is not connected Please Turn On WIFI or Mobile Data")
                    .setCancelable(true).setPositiveButton("Retry",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    // Only closes the dialog
                                }
                            });
            AlertDialog alert = dialogBuilder.create();
            alert.show();
        }

        ImageView Img_Back = findViewById(R.id.Img_Back);
        Img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ImageView Img_Setting = findViewById(R.id.Img_Setting);
        Img_Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CharSequence[] items = {"Grid Layout Theme", "List Layout Theme"};
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Fav.this);
                builder.setTitle("Pick Your Theme");
                // The item index is stored as the theme: 0 for the grid entry, 1 for the list
                // entry. Load_Video reads it back to choose the column count.
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        Shard_Pref.settheme(common, item);
                        // Rebuilds the grid with the new column count only when the static catlist
                        // has entries; otherwise the choice takes effect the next time Load_Video
                        // runs.
                        if (catlist.size() != 0) {
                            Load_Video();
                        }
                    }
                });
                builder.show();
            }
        });

        ImageView Img_P_P = findViewById(R.id.Img_P_P);
        Img_P_P.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://developers.google.com/youtube/terms/api-services-terms-of-service#youtube-api-services-terms-of-service"));
                startActivity(i);
            }
        });

        // Opens a no-title dialog with four rows. Each row that is shown dismisses the dialog and
        // starts some activity.
        ImageView Img_Popup = findViewById(R.id.Img_Popup);
        Img_Popup.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RtlHardcoded")
            @Override
            public void onClick(View v) {
                final Dialog pDialog = new Dialog(common);
                pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background lets the selection layout's own background be
                // the only one visible.
                pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pDialog.setContentView(R.layout.selection);
                pDialog.setCancelable(true);
                TextView txt_one = pDialog.findViewById(R.id.Txt1);
                txt_one.setTypeface(tf);
                TextView txt_two = pDialog.findViewById(R.id.Txt2);
                txt_two.setTypeface(tf);

                TextView txt_three = pDialog.findViewById(R.id.Txt3);
                txt_three.setTypeface(tf);
                TextView txt_four = pDialog.findViewById(R.id.Txt4);
                txt_four.setText("Rate App");
                txt_four.setTypeface(tf);
                RelativeLayout Re1 = pDialog
                        .findViewById(R.id.Re1);
                Re1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        Intent i = new Intent(common, Activity_Fav.class);
                        startActivity(i);
                    }
                });

                // Hidden, so its click handler above cannot be triggered by a tap.
                Re1.setVisibility(View.GONE);

                RelativeLayout Re2 = pDialog
                        .findViewById(R.id.Re2);
                Re2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://developers.google.com/youtube/terms/api-services-terms-of-service#youtube-api-services-terms-of-service"));
                        startActivity(i);
                        pDialog.dismiss();
                    }
                });

                RelativeLayout Re3 = pDialog
                        .findViewById(R.id.Re3);
                Re3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        Intent i = new Intent(common, PrivacyPolicyActivity.class);
                        startActivity(i);
                    }
                });
                RelativeLayout Re4 = pDialog
                        .findViewById(R.id.Re4);
                Re4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        // A market: URI needs an installed app that handles it. If none exists,
                        // startActivity throws ActivityNotFoundException and the catch opens the
                        // same details page over http instead.
                        Uri uri = Uri.parse("market://details?id=" + common.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY drops the store activity from the back stack once the user
                        // leaves it.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + common.getPackageName())));
                        }
                    }
                });
                pDialog.show();
            }
        });
    }

    /**
     * Needs a connected network, which onCreate checks before calling it. If no id is parsed, only
     * a toast appears and the grid gets no adapter.
     */
    private void Array_Genrate() {
        String favourites = Shard_Pref.getfav_unfav1(common);
        // String.split removes trailing empty strings, so "aaaaaaaaaaa:bbbbbbbbbbb:" (24
        // characters) gives two parts, and the loop also runs 24/12 = 2 times. The loop count
        // comes from the string length, not from separated.length, so every entry must be exactly
        // 11 characters.
        String[] separated = favourites.split(":");
        // Each stored entry takes 12 characters: an 11-character video id plus ':'
        for (int i = 0; i < (favourites.length() / 12); i++) {
            Fav_Video_List.add(separated[i]);
        }
        // An empty stored string has length 0, so the loop never runs and this takes the toast
        // branch.
        if (Fav_Video_List.size() != 0) {
            Load_Video();
        } else {
            Toast.makeText(common, "Internet is not connected Please Turn On WIFI or Mobile Data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Column count by theme: 0 gives 2 columns, 1 gives 1 column, and any other stored value also
     * gives 2 columns. Each call sets a new adapter and a new click listener on the same grid.
     */
    private void Load_Video() {
        GridView gride = findViewById(R.id.List_OF_Video);

        if (Shard_Pref.gettheme(common) == 0) {
            gride.setNumColumns(2);
        } else if (Shard_Pref.gettheme(common) == 1) {
            gride.setNumColumns(1);
        } else {
            gride.setNumColumns(2);
        }
        gride.setAdapter(new CustomGrid(common, Fav_Video_List));
        gride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long itemId) {

                // The play activity is started with no extras, so the tapped position reaches it
                // only through this preference. Positions match Fav_Video_List indexes because the
                // adapter shows that list in order.
                Shard_Pref.setvideo_position(common, position);
                Intent i = new Intent(common, Activity_Fav_Play_Video.class);
                startActivity(i);

            }
        });
    }

    /**
     * Takes video id strings only. Each cell hides its title and channel text views and shows just
     * a thumbnail built from the id.
     */
    public class CustomGrid extends BaseAdapter {
        private Context Context;
        LayoutInflater inflter;
        ArrayList<String> Fav_Video_List;
        Typeface tf;

        public CustomGrid(Context applicationContext,
                          ArrayList<String> Fav_Video_List) {
            this.Context = applicationContext;
            this.Fav_Video_List = Fav_Video_List;
            inflter = (LayoutInflater.from(applicationContext));
            tf = Typeface.createFromAsset(Context.getAssets(), "Gtoles.ttf");
        }


        @Override
        public int getCount() {
            return Fav_Video_List.size();
        }

        /**
         * No item object or stable id is supplied. The click handler in Load_Video uses only the
         * position, so these values are never read there.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh view on every call and ignores the recycled view passed in. This
            // costs an inflation per scroll step but never shows stale content.
            view = inflter.inflate(R.layout.video_adapter, null);
            Imageview_Custome Imagess = view.findViewById(R.id.Imagess);
            TextView Txt_Title = view.findViewById(R.id.Txt_Title);
            Txt_Title.setVisibility(View.GONE);
            TextView Txt_Channel_Name = view.findViewById(R.id.Txt_Channel_Name);
            Txt_Channel_Name.setVisibility(View.GONE);
            // The thumbnail URL is the id placed inside a fixed host path, so an empty or
            // malformed id falls through to the error drawable. The placeholder and the error
            // state use the same drawable. DiskCacheStrategy.SOURCE keeps the downloaded source
            // image on disk, so revisits skip the network.
            Glide.with(Context)
                    .load("https://i1.ytimg.com/vi/" + Fav_Video_List.get(i) + "/hqdefault.jpg")
                    .placeholder(R.drawable.holder)
                    .error(R.drawable.holder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(Imagess);
            return view;
        }
    }

    @Override
    protected void onResume() {
        Random r = new Random();
        // nextInt(20) returns 0..19, so rand is in 1..20. The rating dialog therefore shows on
        // about 1 in 20 resumes.
        int rand = r.nextInt(20) + 1;
        // Only one of the twenty possible values triggers the prompt, so the odds are the same on
        // every resume, including the first one after onCreate.
        if (rand == 10) {
            Rate_App();
        }
        super.onResume();
    }

    /**
     * Not cancelable, so the back key cannot dismiss it; the user must press one of the three
     * buttons. "Remind Me Later" and "No" both only cancel, and nothing is stored, so the prompt
     * can appear again on any later resume. "Yes" uses the same store intent and http fallback as
     * the popup menu's rating row.
     */
    private void Rate_App() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("" + common.getString(R.string.app_name));
        builder.setMessage("Please Rate Our Application").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @SuppressLint("InlinedApi")
                    public void onClick(final DialogInterface dialog, final int id) {
                        Uri uri = Uri.parse("market://details?id=" + common.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + common.getPackageName())));
                        }
                    }
                }).setNeutralButton("Remind Me Later", new DialogInterface.OnClickListener() {
            @SuppressLint("InlinedApi")
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }
}
