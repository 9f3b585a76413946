/*
 * Launch screen of the app. onCreate makes the window full screen and immersive, asks for any
 * listed permission not yet granted, starts a one-shot bounce on one image and an endless bounce
 * on the background image, and starts both ad SDKs. Tapping the button opens MainActivity and
 * finishes this screen. Back opens a custom exit dialog whose actions each wait 150 ms after the
 * tap so the press animation is seen before the action runs.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class Splash extends AppCompatActivity {
    /**
     * The Dialog built in Exitdialog_message needs an activity context, so this activity is used
     * here rather than getApplicationContext().
     */
    Context mContext = this;
    Button btnNext;
    /**
     * Appended as the id query parameter of the Play Store developer page opened from the exit
     * dialog.
     */
    String developerId = "EXAMPLE+STUDIO";
    Handler handler;
    Animation b_anim;
    /**
     * Held in a field because the animation listener restarts the bounce on this view each time it
     * ends.
     */
    ImageView imageView_back;

    /**
     * Checked on every launch, and entries already granted are skipped. INTERNET,
     * ACCESS_NETWORK_STATE, ACCESS_WIFI_STATE and RECEIVE_BOOT_COMPLETED are install-time
     * permissions on Android, so checkSelfPermission already reports them as granted.
     */
    @SuppressLint("InlinedApi")
    String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        // IMMERSIVE_STICKY keeps the status and navigation bars hidden; a swipe shows them briefly
        // and they hide again by themselves. The LAYOUT_ flags let the layout extend under the
        // bars, so it does not jump when they appear.
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // The request is asynchronous: onCreate carries on and the animations start while the
        // system prompt is on screen.
        checkPermissions();
        Animation1(findViewById(R.id.imageView1));

        imageView_back = findViewById(R.id.imageView_back);
        Animation(imageView_back);

        btnNext = findViewById(R.id.button1);
        btnNext.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Animation newAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(newAnimation);

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back in MainActivity does
                // not return here.
                finish();
                // Called right after startActivity and finish so these enter and exit animations
                // replace the default transition.
                overridePendingTransition(R.anim.down_from_top_lodo, R.anim.up_from_bottom_lodo);
            }
        });
        // Initialization runs in the background; because the listener is empty, nothing here waits
        // for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void Animation1(View vv) {
        final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

        // Amplitude 0.2 and frequency 20 give a fast, strongly damped wobble (see
        // MyBounceInterpolator for the worked curve).
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        vv.startAnimation(myAnim);
    }

    /**
     * Loops for as long as the activity lives: each run ends by calling this method again, which
     * loads a new Animation and attaches a new listener.
     */
    private void Animation(View vv) {

        final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        vv.startAnimation(myAnim);

        // Attaching the listener after startAnimation still works, because startAnimation only
        // schedules the animation and it runs on later frames.
        myAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // restart the bounce so the background keeps looping
                Animation(imageView_back);
            }
        });
    }

    /**
     * Maps the elapsed fraction t to 1 - e^(-t/amplitude)·cos(frequency·t), a swing around 1 that
     * shrinks over time. With 0.2 and 20: t=0 gives 0; t≈0.157, where cos is -1, gives 1 +
     * e^-0.785 ≈ 1.46, an overshoot; t=1 gives 1 - 0.0067·0.41 ≈ 0.997, so the view ends close to
     * its final state.
     */
    class MyBounceInterpolator implements Interpolator {
        /**
         * These defaults are always replaced, since the only constructor sets both fields.
         */
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Returns true only when every listed permission is granted. Otherwise it requests just the
     * missing ones under request code 100 and returns false before the user answers.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }

    /**
     * Only request code 100 is handled. The length check guards against the empty array Android
     * delivers when a request is interrupted, and only the first result is read, into a local.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0) {
                    int FindUnAcceptedPermission = grantResults[0];
                }
                break;
        }
    }

    /**
     * Back does not close the splash directly; it opens the exit dialog, and only that dialog's
     * Exit Now action finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Exitdialog_message();
    }

    /**
     * Builds a new Dialog on every back press, styles and animates its views, wires the close,
     * follow, rate, exit and share actions, then shows it. Each action plays the zoom on the
     * tapped view and posts its work 150 ms later on a new main-thread Handler.
     */
    private void Exitdialog_message() {

        final Dialog myDialog = new Dialog(mContext);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the shapes drawn by the dialog layout
        // visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setContentView(R.layout.exit_popup_dialog);

        // Loads the font from the app's assets each time the dialog opens; Android throws if
        // font.ttf is absent.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font.ttf");
        ((TextView) myDialog.findViewById(R.id.appname)).setTypeface(typeface);
        ((TextView) myDialog.findViewById(R.id.doyou)).setTypeface(typeface);
        ((TextView) myDialog.findViewById(R.id.t1)).setTypeface(typeface);
        ((TextView) myDialog.findViewById(R.id.t2)).setTypeface(typeface);
        ((TextView) myDialog.findViewById(R.id.t3)).setTypeface(typeface);
        ((TextView) myDialog.findViewById(R.id.t4)).setTypeface(typeface);

        // Each of the following views starts the same zoom, so the whole dialog zooms in as it
        // appears.
        Imageview_Custome backkkk = myDialog.findViewById(R.id.backkkk);
        backkkk.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));

        TextView appname = myDialog.findViewById(R.id.appname);
        appname.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));

        TextView doyou = myDialog.findViewById(R.id.doyou);
        doyou.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));

        TextView txtclose = myDialog.findViewById(R.id.txtclose);
        txtclose.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));

        ImageView appicon = myDialog.findViewById(R.id.appicon);
        appicon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));


        RelativeLayout Rl_follow = myDialog.findViewById(R.id.Rl_follow);
        Rl_follow.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));

        RelativeLayout Rl_rate = myDialog.findViewById(R.id.Rl_Rate);
        Rl_rate.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));

        RelativeLayout Rl_share = myDialog.findViewById(R.id.Rl_Share);
        Rl_share.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));

        RelativeLayout Rl_Exit_Now = myDialog.findViewById(R.id.Rl_Exit_Now);
        Rl_Exit_Now.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing));

        TextView txt_close = myDialog.findViewById(R.id.txtclose);
        txt_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                Animation newAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(newAnimation);

                // The 150 ms delay lets the press zoom start before the dialog disappears.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        myDialog.dismiss();
                    }
                }, 150);
            }
        });

        RelativeLayout FOLLOW_US_ON_FACEBOOK = myDialog.findViewById(R.id.Rl_follow);
        FOLLOW_US_ON_FACEBOOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                Animation newAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(newAnimation);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mContext, "you_don_t_have_google_play_installed_or_internet_connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }, 150);
            }
        });

        RelativeLayout RATE_THIS_APP = myDialog.findViewById(R.id.Rl_Rate);
        RATE_THIS_APP.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                Animation newAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(newAnimation);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        String website = "market://details?id=" + mContext.getPackageName();
                        Uri web_siteUri = Uri.parse(website);
                        Intent intent = new Intent(Intent.ACTION_VIEW, web_siteUri);

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mContext, "You_don_t_have_google_play_installed", Toast.LENGTH_LONG).show();
                        }
                    }
                }, 150);
            }
        });

        RelativeLayout Exit_Now = myDialog.findViewById(R.id.Rl_Exit_Now);
        Exit_Now.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                Animation newAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(newAnimation);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Closes the dialog, then finishes only the splash activity.
                        myDialog.dismiss();
                        // Dismissing first keeps the dialog window from outliving the activity it
                        // belongs to.
                        finish();
                    }
                }, 150);
            }
        });

        RelativeLayout share_app = myDialog.findViewById(R.id.Rl_Share);
        share_app.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                Animation newAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_sharing);
                v.startAnimation(newAnimation);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            // Shares the app name and its Play Store link, built from the package
                            // name, as plain text. createChooser shows the app picker every time,
                            // even when the user has set a default.
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            i.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name) + "");
                            String sAux = "\nLet me recommend you " + mContext.getString(R.string.app_name) + "\n\n";
                            sAux = sAux + "https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + " \n\n";
                            i.putExtra(Intent.EXTRA_TEXT, sAux);
                            startActivity(Intent.createChooser(i, "choose one"));
                        } catch (Exception e) {
                        }
                    }
                }, 150);
            }
        });

        myDialog.show();
    }
}
