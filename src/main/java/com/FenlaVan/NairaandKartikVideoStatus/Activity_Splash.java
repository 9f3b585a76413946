/*
 * Fetches a JSON list of entries at startup and shows it as a swipeable ViewPager of cards plus
 * three horizontal rows of six randomly picked thumbnails. onCreateView binds the views, resets
 * the static contactList and starts GetData only when a network is connected. GetData parses the
 * entries into that list on a worker thread, then on the main thread installs CustomPagerAdapter,
 * jumps to a random page and fills the rows. Tapping a card or thumbnail goes through Go_TO, which
 * records the entry in Shard_Pref and, once storage permission is granted, opens Activity_Main and
 * starts an interstitial ad. The Google and com.facebook.ads interstitial loaders each fall back
 * to the other when loading fails.
 */
package com.FenlaVan.NairaandKartikVideoStatus;

import android.Manifest;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Splash extends Fragment {

    /**
     * Font loaded once in onCreateView and applied to the pager cards, the thumbnail captions, the
     * loading dialog title and the popup menu labels; anything that sets text before onCreateView
     * runs would get a null typeface.
     */
    Typeface tf;
    ViewPager mViewPager;
    HorizontalScrollView horizontal;
    /**
     * Loading dialog created in GetData.onPreExecute and dismissed in onPostExecute; the popup
     * menu uses its own local dialog so this reference is not replaced while a fetch is running.
     */
    private Dialog pDialog;
    /**
     * Screen size in pixels, read from the default display when the view is created.
     */
    int width, height;
    /**
     * Static, so one list is shared by every instance of this fragment and by any code that reads
     * Activity_Splash.contactList; each map holds the string keys "name", "image", "id" and "api"
     * for one entry, and index positions are what the pager, rows and Go_TO pass around.
     */
    public static ArrayList<HashMap<String, String>> contactList;
    /**
     * Three rows of six thumbnails: the 111..666 row is filled by Related_Image1, the 11..66 row
     * by Related_Image2 and the 1..6 row by Related_Image3.
     */
    Imageview_Custome Related_Img1, Related_Img2, Related_Img3, Related_Img4, Related_Img5, Related_Img6,
            Related_Img11, Related_Img22, Related_Img33, Related_Img44, Related_Img55, Related_Img66,
            Related_Img111, Related_Img222, Related_Img333, Related_Img444, Related_Img555, Related_Img666;
    /**
     * Caption for the thumbnail with the same suffix; the caption and image in one slot always
     * show the same entry because both use the same random index.
     */
    TextView Related_Txt1, Related_Txt2, Related_Txt3, Related_Txt4, Related_Txt5, Related_Txt6,
            Related_Txt11, Related_Txt22, Related_Txt33, Related_Txt44, Related_Txt55, Related_Txt66,
            Related_Txt111, Related_Txt222, Related_Txt333, Related_Txt444, Related_Txt555, Related_Txt666;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain every id looked up below; findViewById returns null for
        // a missing id, and the later setText, setTypeface or Glide call on that view would throw.
        View v = inflater.inflate(R.layout.activity_splash, container, false);
        horizontal = v.findViewById(R.id.horizontal_scrollview1);
        mViewPager = v.findViewById(R.id.viewpager);

        Related_Img111 = v.findViewById(R.id.Related_Img111);
        Related_Img222 = v.findViewById(R.id.Related_Img222);
        Related_Img333 = v.findViewById(R.id.Related_Img333);
        Related_Img444 = v.findViewById(R.id.Related_Img444);
        Related_Img555 = v.findViewById(R.id.Related_Img555);
        Related_Img666 = v.findViewById(R.id.Related_Img666);
        Related_Txt111 = v.findViewById(R.id.Related_Txt111);
        Related_Txt222 = v.findViewById(R.id.Related_Txt222);
        Related_Txt333 = v.findViewById(R.id.Related_Txt333);
        Related_Txt444 = v.findViewById(R.id.Related_Txt444);
        Related_Txt555 = v.findViewById(R.id.Related_Txt555);
        Related_Txt666 = v.findViewById(R.id.Related_Txt666);

        Related_Img1 = v.findViewById(R.id.Related_Img1);
        Related_Img2 = v.findViewById(R.id.Related_Img2);
        Related_Img3 = v.findViewById(R.id.Related_Img3);
        Related_Img4 = v.findViewById(R.id.Related_Img4);
        Related_Img5 = v.findViewById(R.id.Related_Img5);
        Related_Img6 = v.findViewById(R.id.Related_Img6);
        Related_Txt1 = v.findViewById(R.id.Related_Txt1);
        Related_Txt2 = v.findViewById(R.id.Related_Txt2);
        Related_Txt3 = v.findViewById(R.id.Related_Txt3);
        Related_Txt4 = v.findViewById(R.id.Related_Txt4);
        Related_Txt5 = v.findViewById(R.id.Related_Txt5);
        Related_Txt6 = v.findViewById(R.id.Related_Txt6);

        Related_Img11 = v.findViewById(R.id.Related_Img11);
        Related_Img22 = v.findViewById(R.id.Related_Img22);
        Related_Img33 = v.findViewById(R.id.Related_Img33);
        Related_Img44 = v.findViewById(R.id.Related_Img44);
        Related_Img55 = v.findViewById(R.id.Related_Img55);
        Related_Img66 = v.findViewById(R.id.Related_Img66);
        Related_Txt11 = v.findViewById(R.id.Related_Txt11);
        Related_Txt22 = v.findViewById(R.id.Related_Txt22);
        Related_Txt33 = v.findViewById(R.id.Related_Txt33);
        Related_Txt44 = v.findViewById(R.id.Related_Txt44);
        Related_Txt55 = v.findViewById(R.id.Related_Txt55);
        Related_Txt66 = v.findViewById(R.id.Related_Txt66);

        // Read before the fetch starts; getActivity() is non-null here because onCreateView only
        // runs while the fragment is attached.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // createFromAsset throws if the font file is missing from the assets folder, so the asset
        // name must match exactly.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "Gtoles.ttf");
        // A fresh list for each created view; any GetData started by an earlier view keeps adding
        // to the old list it captured, not this one.
        contactList = new ArrayList<>();

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // All three conditions must hold: a null active network means no connection at all, and a
        // network can be reported but not connected or not available.
        boolean isconnected = (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable());
        if (isconnected) {
            new GetData().execute();
        } else {
            // Offline path: no fetch is started, so the pager stays without an adapter and the
            // rows stay empty until the view is created again.
            new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.app_name)).setMessage("Internet is not connected Please Turn On WIFI or Mobile Data").setCancelable(true).setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            }).show();
        }
        // Both image views must exist in activity_splash; the first opens the terms page directly
        // and the second opens the four-item menu dialog.
        ImageView Img_P_P = v.findViewById(R.id.Img_P_P);
        ImageView Img_Popup = v.findViewById(R.id.Img_Popup);
        Img_P_P.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_VIEW with an https URI is handled by whatever browser is installed;
                // startActivity throws ActivityNotFoundException if none is.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.google.com/youtube/terms/api-services-terms-of-service#youtube-api-services-terms-of-service"));
                startActivity(i);
            }
        });
        // Builds a new menu dialog on every tap, so settings such as the typeface are reapplied
        // each time and no dialog state survives between taps.
        Img_Popup.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RtlHardcoded")
            @Override
            public void onClick(View v) {
                // Declared final so the four row listeners below can dismiss it; it is local and
                // separate from the pDialog field.
                final Dialog pDialog = new Dialog(getActivity());
                // requestWindowFeature must come before setContentView, otherwise the platform
                // throws; the transparent background lets the selection layout's own shape show
                // without the default dialog frame.
                pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pDialog.setContentView(R.layout.selection);
                pDialog.setCancelable(true);

                // These ids belong to R.layout.selection, so they are looked up on the dialog, not
                // on the fragment view.
                TextView txt1 = pDialog.findViewById(R.id.Txt1);
                TextView txt2 = pDialog.findViewById(R.id.Txt2);
                TextView txt3 = pDialog.findViewById(R.id.Txt3);
                TextView txt4 = pDialog.findViewById(R.id.Txt4);
                txt1.setTypeface(tf);
                txt2.setTypeface(tf);
                txt3.setTypeface(tf);
                txt4.setTypeface(tf);
                // Each row is a tap target: Re1 opens favourites, Re2 the external terms page, Re3
                // the privacy policy screen and Re4 only closes the menu.
                RelativeLayout Re1 = pDialog.findViewById(R.id.Re1);
                RelativeLayout Re2 = pDialog.findViewById(R.id.Re2);
                RelativeLayout Re3 = pDialog.findViewById(R.id.Re3);
                RelativeLayout Re4 = pDialog.findViewById(R.id.Re4);
                // Dismissing before starting the activity keeps the dialog from staying attached
                // to a window that is being covered.
                Re1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        Intent i = new Intent(getActivity(), Activity_Fav.class);
                        startActivity(i);
                    }
                });
                Re2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.google.com/youtube/terms/api-services-terms-of-service#youtube-api-services-terms-of-service"));
                        startActivity(i);
                        pDialog.dismiss();
                    }
                });
                Re3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        Intent i = new Intent(getActivity(), PrivacyPolicyActivity.class);
                        startActivity(i);
                    }
                });
                Re4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                    }
                });

                // Shown only after all listeners are attached, so no row can be tapped before it
                // has a handler.
                pDialog.show();
            }
        });


        return v;
    }

    /**
     * Pos indexes contactList; it comes either from a pager position (0 to size-1) or from a
     * thumbnail index (1 to size-1), so it is always in range for the list that was current when
     * the listener was set.
     */
    private void Go_TO(int Pos) {
        // The three values are written before the permission check, so they are stored even when
        // the user then denies the permission.
        Shard_Pref.settemp_id(getActivity(), contactList.get(Pos).get("id"));
        Shard_Pref.settemp_api(getActivity(), contactList.get(Pos).get("api"));
        Shard_Pref.settemp_name(getActivity(), contactList.get(Pos).get("name"));

        // Only storage write permission is requested; on devices where it is already granted the
        // handler's onGranted runs without showing any dialog.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE


        };
        // Titles for the library's rationale dialog and for the dialog pointing to the system
        // settings after a permanent denial.
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        // Asynchronous: the result arrives through the handler, so nothing after this call can
        // assume the permission has been granted.
        Permissions.check(getActivity(), permissions, "Please provide storage permission so that you can ...", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Activity_Main is started first and the ad load begins afterwards; the ad appears
                // only once its network answers.
                Intent mIntent = new Intent(getActivity(), Activity_Main.class);
                startActivity(mIntent);
                fb_interstal(getActivity());

            }

            // Denial leaves the user on this screen with the Shard_Pref values already
            // overwritten.
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {

            }
        });


    }


    /**
     * Pages mirror contactList directly, so the adapter must be created only after the list has
     * been filled; it is built in onPostExecute, never before the fetch.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Read on every pager measure, so the count follows the current contents of contactList.
         */
        @Override
        public int getCount() {
            return contactList.size();
        }

        /**
         * The object returned by instantiateItem is the inflated view itself, so identity
         * comparison is enough; the cast requires the root of splash_adapter to be a LinearLayout.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }

        /**
         * Inflates one card, binds entry position from contactList and adds it to the container;
         * the same view is returned as the page key used by isViewFromObject and destroyItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.splash_adapter, container, false);
            Imageview_Custome Img_Dial = itemView.findViewById(R.id.Img_Dial);
            TextView item_name = itemView.findViewById(R.id.Txt_Title);
            // The "" prefix turns a missing "name" value into the text "null" instead of passing
            // null to setText.
            item_name.setText("" + contactList.get(position).get("name"));
            item_name.setTypeface(tf);
            TextView Txt_Counter = itemView.findViewById(R.id.Txt_Counter);
            // One-based counter over the total, for example position 0 of 10 entries shows "1/10"
            // and position 9 shows "10/10".
            Txt_Counter.setText((position + 1) + "/" + contactList.size());
            Txt_Counter.setTypeface(tf);
            // Glide shows the holder drawable while loading and on failure, first loads a
            // half-size thumbnail, cross-fades into the full image and caches both the source and
            // the resized result on disk.
            Glide.with(mContext).load("" + contactList.get(position).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Img_Dial);

            // position is final so the listener keeps the page index it was created for.
            Img_Dial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the index followed by an underscore, for example position 3 stores
                    // "3_", before handing the same index to Go_TO.
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + position + "_");
                    Go_TO(position);

                }
            });

            // The pager requires instantiateItem to add the view to the container itself;
            // returning it without adding would leave the page blank.
            container.addView(itemView);

            return itemView;
        }

        /**
         * Removes the page view the pager no longer keeps; the cast has the same LinearLayout
         * requirement as isViewFromObject.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

    }

    /**
     * Runs the fetch and parse on a background thread and all view work on the main thread, in the
     * order onPreExecute, doInBackground, onPostExecute.
     */
    private class GetData extends AsyncTask<Void, Void, Void> {
        // Kept from the view that started the fetch: a later view has its own list and host.
        final ArrayList<HashMap<String, String>> list = contactList;
        final Activity activity = getActivity();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Assigns the shared pDialog field, which onPostExecute dismisses; not cancelable, so
            // the user cannot close it while the fetch runs.
            pDialog = new Dialog(getActivity());
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setContentView(R.layout.popup);
            // show() comes before the lookups below; the title and spinner views come from
            // R.layout.popup, so they are looked up on the dialog.
            pDialog.setCancelable(false);
            pDialog.show();
            TextView txt = pDialog.findViewById(R.id.Txt_Title);
            txt.setTypeface(tf);
            Imageview_Custome imageView = pDialog.findViewById(R.id.progressBar1);
            // setFillAfter keeps the view at its last rotated position when the animation ends
            // instead of snapping back.
            Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
            rotation.setFillAfter(true);
            imageView.startAnimation(rotation);
        }

        /**
         * Runs on a worker thread, so it touches no views; it only adds entries to the captured
         * list and posts toasts through the captured activity.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            // makeServiceCall returns the response body as a string, and a null result is taken as
            // a failed request in the branch below.
            HttpHandler sh = new HttpHandler();
            String url = "https://gist.githubusercontent.com/sample-user/00000000000000000000000000000000/raw/0000000000000000000000000000000000000000/kartiknaira.json";
            String jsonStr = sh.makeServiceCall(url);
            // A null response and a JSON parse error both end with the same toast. Any entries
            // parsed before the error stay in the list.
            if (jsonStr != null) {
                try {
                    // Expected shape: a top-level object with a "raw" array whose elements each
                    // carry string fields name, image, id and api.
                    JSONObject raw = new JSONObject(jsonStr);
                    JSONArray total_raw = raw.getJSONArray("raw");
                    // Entries are appended in array order, so list index i matches array index i
                    // and the pager order matches the JSON.
                    for (int i = 0; i < total_raw.length(); i++) {
                        JSONObject entry = total_raw.getJSONObject(i);
                        // getString throws JSONException when a key is missing, which ends the
                        // loop at that element; earlier entries have already been added.
                        String name = entry.getString("name");
                        String image = entry.getString("image");
                        String id = entry.getString("id");
                        String api = entry.getString("api");

                        HashMap<String, String> contact = new HashMap<>();
                        contact.put("name", name);
                        contact.put("image", image);
                        contact.put("id", id);
                        contact.put("api", api);
                        list.add(contact);
                    }
                } catch (final JSONException e) {
                    // Toasts need the main thread, so the message is posted through the activity
                    // captured when the task was created.
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(activity, "Please Improve Your Internet or turn of and turn on your internet connection", Toast.LENGTH_LONG).show();
                        }
                    });
                }

            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Please Improve Your Internet or turn of and turn on your internet connection", Toast.LENGTH_LONG).show();
                    }
                });
            }

            return null;
        }

        /**
         * Runs on the main thread after doInBackground; it is the only place the adapter is
         * installed and the rows are filled.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The screen was left or rotated during the fetch: its host is gone, nothing to fill.
            if (getActivity() == null)
                return;
            // The loading dialog belongs to this fetch; it is closed before the pager is populated
            // so the content is visible right away.
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Installed even when the list is empty, so the pager shows zero pages rather than
            // having no adapter.
            CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(getActivity());
            mViewPager.setAdapter(mCustomPagerAdapter);
            // Nothing was loaded, so there is nothing to pick from
            if (contactList.isEmpty()) {
                return;
            }
            // The start page is drawn from 0 to size-1 inclusive, so any page can be the first page
            // shown. For example, 10 entries give a value from 0 to 9.
            int max = contactList.size() - 1;
            int min = 0;
            mViewPager.setCurrentItem(new Random().nextInt((max - min) + 1) + min);


            // These three calls fill the three rows of six thumbnails. Each row draws from the
            // entries after the first, so they run only when there are at least two.
            if (contactList.size() > 1) {
                Related_Image1();
                Related_Image2();
                Related_Image3();
            }
            // Scrolls the row container to its right end once the rows are set up.
            horizontal.fullScroll(View.FOCUS_RIGHT);


        }

        /**
         * Fills the Related_Img111..666 and Related_Txt111..666 row. Each of the six slots picks
         * its own index independently, so a row can repeat an entry.
         */
        private void Related_Image1() {
            // Draws six independent indices from 1 to size-1, which excludes the first entry. For
            // example, with 5 entries, nextInt(4) gives 0 to 3, and adding 1 gives 1 to 4.
            int max = contactList.size() - 1;
            int min = 1;
            int Ri1 = new Random().nextInt((max - min) + 1) + min;
            int Ri2 = new Random().nextInt((max - min) + 1) + min;
            int Ri3 = new Random().nextInt((max - min) + 1) + min;
            int Ri4 = new Random().nextInt((max - min) + 1) + min;
            int Ri5 = new Random().nextInt((max - min) + 1) + min;
            int Ri6 = new Random().nextInt((max - min) + 1) + min;


            // The "" prefix makes a missing name display as "null" rather than failing.
            Related_Txt111.setText("" + contactList.get(Ri1).get("name"));
            Related_Txt222.setText("" + contactList.get(Ri2).get("name"));
            Related_Txt333.setText("" + contactList.get(Ri3).get("name"));
            Related_Txt444.setText("" + contactList.get(Ri4).get("name"));
            Related_Txt555.setText("" + contactList.get(Ri5).get("name"));
            Related_Txt666.setText("" + contactList.get(Ri6).get("name"));


            Related_Txt111.setTypeface(tf);
            Related_Txt222.setTypeface(tf);
            Related_Txt333.setTypeface(tf);
            Related_Txt444.setTypeface(tf);
            Related_Txt555.setTypeface(tf);
            Related_Txt666.setTypeface(tf);

            // Same Glide chain as the pager cards: holder drawable while loading and on error,
            // half-size thumbnail first, cross-fade, full disk caching.
            Glide.with(getActivity()).load("" + contactList.get(Ri1).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img111);
            Glide.with(getActivity()).load("" + contactList.get(Ri2).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img222);
            Glide.with(getActivity()).load("" + contactList.get(Ri3).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img333);
            Glide.with(getActivity()).load("" + contactList.get(Ri4).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img444);
            Glide.with(getActivity()).load("" + contactList.get(Ri5).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img555);
            Glide.with(getActivity()).load("" + contactList.get(Ri6).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img666);

            // Each listener captures its own index, so tapping a thumbnail opens the entry shown
            // in that slot, e.g. Ri1 = 2 stores "2_" and calls Go_TO(2).
            Related_Img111.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri1 + "_");
                    Go_TO(Ri1);
                }
            });
            Related_Img222.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri2 + "_");
                    Go_TO(Ri2);
                }
            });
            Related_Img333.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri3 + "_");
                    Go_TO(Ri3);
                }
            });
            Related_Img444.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri4 + "_");
                    Go_TO(Ri4);
                }
            });
            Related_Img555.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri5 + "_");
                    Go_TO(Ri5);
                }
            });
            Related_Img666.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri6 + "_");
                    Go_TO(Ri6);
                }
            });
        }

        /**
         * Fills the Related_Img11..66 row. Index selection follows the same 1..size-1 rule as
         * Related_Image1.
         */
        private void Related_Image2() {
            // Separate draws from Related_Image1, so the same entry can appear in several rows and
            // in the same place in different rows.
            int max = contactList.size() - 1;
            int min = 1;
            int Ri1 = new Random().nextInt((max - min) + 1) + min;
            int Ri2 = new Random().nextInt((max - min) + 1) + min;
            int Ri3 = new Random().nextInt((max - min) + 1) + min;
            int Ri4 = new Random().nextInt((max - min) + 1) + min;
            int Ri5 = new Random().nextInt((max - min) + 1) + min;
            int Ri6 = new Random().nextInt((max - min) + 1) + min;


            Related_Txt11.setText("" + contactList.get(Ri1).get("name"));
            Related_Txt22.setText("" + contactList.get(Ri2).get("name"));
            Related_Txt33.setText("" + contactList.get(Ri3).get("name"));
            Related_Txt44.setText("" + contactList.get(Ri4).get("name"));
            Related_Txt55.setText("" + contactList.get(Ri5).get("name"));
            Related_Txt66.setText("" + contactList.get(Ri6).get("name"));


            Related_Txt11.setTypeface(tf);
            Related_Txt22.setTypeface(tf);
            Related_Txt33.setTypeface(tf);
            Related_Txt44.setTypeface(tf);
            Related_Txt55.setTypeface(tf);
            Related_Txt66.setTypeface(tf);

            Glide.with(getActivity()).load("" + contactList.get(Ri1).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img11);
            Glide.with(getActivity()).load("" + contactList.get(Ri2).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img22);
            Glide.with(getActivity()).load("" + contactList.get(Ri3).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img33);
            Glide.with(getActivity()).load("" + contactList.get(Ri4).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img44);
            Glide.with(getActivity()).load("" + contactList.get(Ri5).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img55);
            Glide.with(getActivity()).load("" + contactList.get(Ri6).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img66);

            Related_Img11.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri1 + "_");
                    Go_TO(Ri1);
                }
            });
            Related_Img22.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri2 + "_");
                    Go_TO(Ri2);
                }
            });
            Related_Img33.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri3 + "_");
                    Go_TO(Ri3);
                }
            });
            Related_Img44.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri4 + "_");
                    Go_TO(Ri4);
                }
            });
            Related_Img55.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri5 + "_");
                    Go_TO(Ri5);
                }
            });
            Related_Img66.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri6 + "_");
                    Go_TO(Ri6);
                }
            });
        }

        /**
         * Fills the Related_Img1..6 row. The range and click handling are the same as in the
         * other two rows.
         */
        @SuppressLint("NewApi")
        private void Related_Image3() {
            // Same 1..size-1 draw as the other rows; with exactly 2 entries every slot in all
            // three rows shows entry 1.
            int max = contactList.size() - 1;
            int min = 1;
            int Ri1 = new Random().nextInt((max - min) + 1) + min;
            int Ri2 = new Random().nextInt((max - min) + 1) + min;
            int Ri3 = new Random().nextInt((max - min) + 1) + min;
            int Ri4 = new Random().nextInt((max - min) + 1) + min;
            int Ri5 = new Random().nextInt((max - min) + 1) + min;
            int Ri6 = new Random().nextInt((max - min) + 1) + min;


            Related_Txt1.setText("" + contactList.get(Ri1).get("name"));
            Related_Txt2.setText("" + contactList.get(Ri2).get("name"));
            Related_Txt3.setText("" + contactList.get(Ri3).get("name"));
            Related_Txt4.setText("" + contactList.get(Ri4).get("name"));
            Related_Txt5.setText("" + contactList.get(Ri5).get("name"));
            Related_Txt6.setText("" + contactList.get(Ri6).get("name"));


            Related_Txt1.setTypeface(tf);
            Related_Txt2.setTypeface(tf);
            Related_Txt3.setTypeface(tf);
            Related_Txt4.setTypeface(tf);
            Related_Txt5.setTypeface(tf);
            Related_Txt6.setTypeface(tf);

            Glide.with(getActivity()).load("" + contactList.get(Ri1).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img1);
            Glide.with(getActivity()).load("" + contactList.get(Ri2).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img2);
            Glide.with(getActivity()).load("" + contactList.get(Ri3).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img3);
            Glide.with(getActivity()).load("" + contactList.get(Ri4).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img4);
            Glide.with(getActivity()).load("" + contactList.get(Ri5).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img5);
            Glide.with(getActivity()).load("" + contactList.get(Ri6).get("image")).placeholder(R.drawable.holder).error(R.drawable.holder).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Related_Img6);

            Related_Img1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri1 + "_");
                    Go_TO(Ri1);
                }
            });
            Related_Img2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri2 + "_");
                    Go_TO(Ri2);
                }
            });
            Related_Img3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri3 + "_");
                    Go_TO(Ri3);
                }
            });
            Related_Img4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri4 + "_");
                    Go_TO(Ri4);
                }
            });
            Related_Img5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri5 + "_");
                    Go_TO(Ri5);
                }
            });
            Related_Img6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Shard_Pref.settemp_fav_unfav(getActivity(), "" + Ri6 + "_");
                    Go_TO(Ri6);
                }
            });
        }


    }

    /**
     * Loads a Google Mobile Ads interstitial using the unit id from R.string.app_inter and shows
     * it as soon as it loads; if loading fails it hands over to fb_interstal with the same
     * context.
     */
    public void Google_Itrestial_Ads(final Context context) {
        try {
            // A default request with no targeting extras.
            AdRequest adRequest = new AdRequest.Builder().build();
            final InterstitialAd interstitialAds = new InterstitialAd(context);
            // getString needs the fragment to be attached; if it is not, the exception is
            // swallowed by the catch below and no ad loads.
            interstitialAds.setAdUnitId(getString(R.string.app_inter));
            interstitialAds.loadAd(adRequest);
            // The listener is set on the same final instance that onAdLoaded calls show() on, so
            // the ad that loaded is the one shown.
            interstitialAds.setAdListener(new AdListener() {
                // Shown immediately on load, without waiting for any other user action.
                public void onAdLoaded() {
                    interstitialAds.show();
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Fallback to the other network; since fb_interstal falls back here on its own
                    // error, a run of failures passes back and forth between the two loaders.
                    fb_interstal(context);
                }

            });

        } catch (Exception e) {}
    }

    /**
     * Loads a com.facebook.ads interstitial using the placement id from R.string.fb_inter and
     * shows it on load; on error it hands over to Google_Itrestial_Ads with the same context.
     */
    public void fb_interstal(final Context context) {
        try {
            // Final so the listener can call show() on this exact instance once it has loaded.
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, getString(R.string.fb_inter));
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Any load or display error switches to the Google interstitial path.
                    Google_Itrestial_Ads(context);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Shown as soon as the ad loads, on top of whatever screen is current at that
                    // moment.
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Starts the asynchronous load; every outcome arrives through the listener set above.
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Builds and shows a three-button rating prompt that cannot be dismissed by tapping outside,
     * so the user must pick Yes, Remind Me Later or No.
     */
    private void Rate_App() {

        // getActivity() must be non-null here, so this may only run while the fragment is
        // attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("" + getActivity().getString(R.string.app_name));
        // Only Yes leaves the app; the other two buttons just close the dialog and store nothing.
        builder.setMessage("Please Rate Our Application").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @SuppressLint("InlinedApi")
            public void onClick(DialogInterface dialog, int whichButton) {
                // The market scheme opens the store app directly on this app's listing, found by
                // its package name.
                final Uri marketUri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it,
                // and MULTIPLE_TASK lets it open as a separate task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException ex) {
                    // Reached only when no app handles the market scheme; the same listing is then
                    // opened as a web URL in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
            }
        }).setNeutralButton("Remind Me Later", new DialogInterface.OnClickListener() {
            @SuppressLint("InlinedApi")
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel only closes the dialog; nothing is recorded, so a later call shows the
                // prompt again.
                dialog.cancel();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Same as Remind Me Later: closes the dialog and stores no answer.
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Reports whether the active network exists and is connected; unlike the check in onCreateView
     * it does not also test isAvailable.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The && short-circuits, so isConnected is called only when the first lookup returned a
        // network.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
