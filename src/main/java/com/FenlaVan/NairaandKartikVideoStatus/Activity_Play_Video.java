/*
 * Plays a YouTube video picked from the shared list Activity_Main.catlist, shows every entry of
 * that list in a grid below the player, and offers a favourite toggle and a menu dialog. onCreate
 * reads the saved index from Shard_Pref into Position, starts the player's asynchronous
 * initialisation, wires the click handlers, and then fills the grid and sets the favourite icon.
 * The grid click handler and onInitializationSuccess share the player and Position fields, and
 * whichever runs loads the catlist entry at Position. Favourites live in two Shard_Pref strings of
 * ':'-terminated entries, one with the gettemp_fav_unfav prefix and one without, and the toggle
 * updates both together.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

@SuppressLint("InflateParams")
@SuppressWarnings("all")

public class Activity_Play_Video extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code passed to the recovery error dialog; onActivityResult checks for this value
     * before it retries initialisation.
     */
    private static final int RECOVERY_REQUEST = 1;
    /**
     * Context used by every handler below, so anonymous listeners need no Activity_Play_Video.this
     * reference.
     */
    Context common = this;
    private YouTubePlayerView youTubeView;
    YouTubePlayer player;
    TextView Txt_Title;
    Typeface tf;
    /**
     * Index into Activity_Main.catlist for the current video; every get(Position) below needs it
     * to lie within 0 to catlist.size() - 1.
     */
    int Position;
    ImageView Fav_Unfav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
        // Loaded once and reused for the title and the four dialog labels.
        tf = Typeface.createFromAsset(common.getAssets(), "Gtoles.ttf");
        Fav_Unfav = findViewById(R.id.Fav_Unfav);

        // Starts on the entry whose index was last saved through setvideo_position.
        Position = Shard_Pref.getvideo_position(common);
        youTubeView = findViewById(R.id.youtube_view);
        // Initialisation is asynchronous; player stays null until onInitializationSuccess runs.
        youTubeView.initialize(Shard_Pref.gettemp_api(common), this);

        Txt_Title = findViewById(R.id.Txt_Title);
        Txt_Title.setTypeface(tf);

        ImageView Img_P_P = findViewById(R.id.Img_P_P);
        Img_P_P.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.google.com/youtube/terms/api-services-terms-of-service#youtube-api-services-terms-of-service"));
                startActivity(browserIntent);
            }
        });

        // Favourites are stored as ':'-terminated entries; toggle the current video
        Fav_Unfav.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {

                // An entry counts as a favourite when the prefixed string holds prefix + video id
                // + ':'. For example, prefix "p" and video "abc" look for "pabc:". The ':'
                // terminator keeps "abc" from matching inside "abcd:".
                if (Shard_Pref.getfav_unfav(common).contains(Shard_Pref.gettemp_fav_unfav(common) + Activity_Main.catlist.get(Position).get("Video") + ":")) {

                    String Old_Value_1 = Shard_Pref.getfav_unfav(common);
                    String Old_Value_2 = Shard_Pref.getfav_unfav1(common);

                    String REPLACE_1 = Shard_Pref.gettemp_fav_unfav(common) + Activity_Main.catlist.get(Position).get("Video") + ":";
                    // String.replace removes every occurrence, so a duplicated entry is also
                    // cleared in one tap.
                    String NEW_VALUE_1 = Old_Value_1.replace(REPLACE_1, "");
                    String NEW_VALUE_2 = Old_Value_2.replace(Activity_Main.catlist.get(Position).get("Video") + ":", "");

                    Shard_Pref.setfav_unfav(common, NEW_VALUE_1);
                    Shard_Pref.setfav_unfav1(common, NEW_VALUE_2);

                    Fav_Unfav.setImageResource(R.drawable.unfav);

                } else {

                    String Old_Value_1 = Shard_Pref.getfav_unfav(common);
                    String Old_Value_2 = Shard_Pref.getfav_unfav1(common);

                    // Appends to both strings in the same order as the removal branch, so the two
                    // stay in step.
                    Shard_Pref.setfav_unfav(common, Old_Value_1 + Shard_Pref.gettemp_fav_unfav(common) + Activity_Main.catlist.get(Position).get("Video") + ":");
                    Shard_Pref.setfav_unfav1(common, Old_Value_2 + Activity_Main.catlist.get(Position).get("Video") + ":");

                    Fav_Unfav.setImageResource(R.drawable.fav);
                }

            }
        });

        final ImageView Img_Popup = findViewById(R.id.Img_Popup);
        Img_Popup.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RtlHardcoded")
            public void onClick(View v) {

                // A new dialog is built on each tap, so its listeners always capture the current
                // pDialog.
                final Dialog pDialog = new Dialog(common);
                pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pDialog.setContentView(R.layout.selection);
                pDialog.setCancelable(true);

                ((TextView) pDialog.findViewById(R.id.Txt1)).setTypeface(tf);
                ((TextView) pDialog.findViewById(R.id.Txt2)).setTypeface(tf);
                ((TextView) pDialog.findViewById(R.id.Txt3)).setTypeface(tf);
                ((TextView) pDialog.findViewById(R.id.Txt4)).setText("Rate App");
                ((TextView) pDialog.findViewById(R.id.Txt4)).setTypeface(tf);

                ((RelativeLayout) pDialog.findViewById(R.id.Re1)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        pDialog.dismiss();

                        Intent goToNextActivity = new Intent(common, Activity_Fav.class);
                        startActivity(goToNextActivity);
                    }
                });

                ((RelativeLayout) pDialog.findViewById(R.id.Re2)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.google.com/youtube/terms/api-services-terms-of-service#youtube-api-services-terms-of-service"));
                        startActivity(browserIntent);
                        pDialog.dismiss();
                    }
                });

                ((RelativeLayout) pDialog.findViewById(R.id.Re3)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        pDialog.dismiss();

                        Intent goToNextActivity = new Intent(common, PrivacyPolicyActivity.class);
                        startActivity(goToNextActivity);

                    }
                });


                ((RelativeLayout) pDialog.findViewById(R.id.Re4)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        pDialog.dismiss();

                        // Tries the store app's market: URI first; if no activity handles it, the
                        // catch opens the same details page over HTTP.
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
                });


                pDialog.show();
            }
        });

        // Load_Video needs Position and the views found above, and Check_Fav_Unfav needs
        // Fav_Unfav, so these calls come last.
        Load_Video();
        Check_Fav_Unfav();

    }

    /**
     * Uses the same prefix + id + ':' key as the toggle, so the icon matches what a tap would do.
     */
    private void Check_Fav_Unfav() {
        if (Shard_Pref.getfav_unfav(common).contains(Shard_Pref.gettemp_fav_unfav(common) + Activity_Main.catlist.get(Position).get("Video") + ":")) {
            Fav_Unfav.setImageResource(R.drawable.fav);
        } else {
            Fav_Unfav.setImageResource(R.drawable.unfav);
        }
    }

    private void Load_Video() {
        GridView List_OF_Video = findViewById(R.id.List_OF_Video);

        // Theme 1 gives a single column; 0 and every other value give two.
        if (Shard_Pref.gettheme(common) == 0) {
            List_OF_Video.setNumColumns(2);
        } else if (Shard_Pref.gettheme(common) == 1) {
            List_OF_Video.setNumColumns(1);
        } else {
            List_OF_Video.setNumColumns(2);
        }

        // The adapter is built over the same catlist, so a grid position is directly a catlist
        // index.
        List_OF_Video.setAdapter(new CustomGrid(common, Activity_Main.catlist));

        List_OF_Video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Saving the index makes the next launch of this activity start on this video.
                Shard_Pref.setvideo_position(common, position);

                // A re-initialise is requested, and an existing player loads at once; without one,
                // the initialisation success loads the new Position.
                youTubeView.initialize(Shard_Pref.gettemp_api(common), Activity_Play_Video.this);
                if (player != null)
                    player.loadVideo(Activity_Main.catlist.get(position).get("Video"));
                Txt_Title.setText(Activity_Main.catlist.get(position).get("Name"));
                // Position is updated before Check_Fav_Unfav reads it. A pending initialisation
                // callback also runs later on the main thread, so it loads this new index.
                Position = position;
                Check_Fav_Unfav();
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {

        // On a restored player the current video is kept rather than reloaded; only the reference
        // is stored.
        if (!restored) {
            this.player = player;
            this.player.loadVideo(Activity_Main.catlist.get(Position).get("Video"));
            Txt_Title.setText(Activity_Main.catlist.get(Position).get("Name"));
        } else {
            this.player = player;
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors show the library's dialog, whose result reaches onActivityResult;
        // others show a long toast with the error inserted into player_error.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String error = String.format(getString(R.string.player_error), errorReason.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            // Retries initialisation whatever the resultCode, using the same API key as onCreate.
            getYouTubePlayerProvider().initialize(Shard_Pref.gettemp_api(common), this);
        }
    }

    /**
     * The YouTubePlayerView itself is the provider that is initialised again.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }
}
