/*
 * Lists the videos of one YouTube playlist and opens Activity_Play_Video for the tapped one.
 * onCreate copies the playlist id and title from Shard_Pref into static fields and builds a
 * spinner dialog. When online, it runs GetAll, which fetches up to 50 playlist items from the
 * YouTube Data API and adds one map per item to the static catlist, then dismisses the dialog and
 * calls Load_Video. Choosing a layout theme also re-runs Load_Video once data exists. A banner
 * tries Facebook first and falls back to AdMob on error, and onResume occasionally shows a rating
 * prompt.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Main extends Activity {

	/**
	 * Playlist id placed in the request URL; it is static and reassigned on every onCreate.
	 */
	public static String PLAYLIST;

	/**
	 * One map per playlist item, keyed Name, Desc, Video, Image, Channel and Time. GetAll fills it
	 * on its background thread, and the grid reads it on the main thread after onPostExecute.
	 */
	public static ArrayList<HashMap<String, String>> catlist = new ArrayList<HashMap<String, String>>();

	public static String PLAYLIST_TITLE;
	Context common = this;

	/**
	 * Non-cancelable progress dialog. GetAll shows it in onPreExecute and dismisses it in
	 * onPostExecute.
	 */
	private Dialog pDialog;

	Typeface tf;
	TextView Txt_Title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);



		// The banner is requested only when isNetworkAvailable finds an active connected network.
		if (isNetworkAvailable(this)) {
			fb_baner(findViewById(R.id.ads), this);
		}

		tf = Typeface.createFromAsset(common.getAssets(), "Gtoles.ttf");

		// Concatenating with "" makes a String from whatever Shard_Pref returns; a null value
		// would become the text "null".
		PLAYLIST = ""+Shard_Pref.gettemp_id(common);
		PLAYLIST_TITLE = ""+Shard_Pref.gettemp_name(common);

		Txt_Title = findViewById(R.id.Txt_Title);
		Txt_Title.setText(""+PLAYLIST_TITLE);
		Txt_Title.setSelected(true);
		Txt_Title.setTypeface(tf);

		// GetAll only appends, and this static list outlives the activity instance. Clearing it
		// here keeps a second visit from doubling the entries.
		catlist.clear();


		pDialog = new Dialog(common);
		pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pDialog.setContentView(R.layout.popup);
		pDialog.setCancelable(false);

		TextView Txt = pDialog.findViewById(R.id.Txt_Title);
		Txt.setTypeface(tf);

		Imageview_Custome progressBar1 = pDialog.findViewById(R.id.progressBar1);
		// The rotate animation on the custom image acts as the spinner. setFillAfter keeps the
		// last rotation applied when the animation ends.
		Animation anim = AnimationUtils.loadAnimation(common, R.anim.rotate);
		anim.setFillAfter(true);
		progressBar1.startAnimation(anim);



		ConnectivityManager ConnectionManager = (ConnectivityManager) common.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
		// Stricter than isNetworkAvailable, because it also requires isAvailable on the active
		// network.
		boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();

		if (isConnected) {

			// The fetch starts only when connected; otherwise the alert is shown and catlist stays
			// empty.
			new GetAll().execute();

		} else {
			new AlertDialog.Builder(common).setTitle(getString(R.string.app_name))
					.setMessage("Internet is not connected Please Turn On WIFI or Mobile Data").setCancelable(true)
					.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
		}
		
		
		ImageView Img_Back=findViewById(R.id.Img_Back);
		Img_Back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		ImageView Img_Setting=findViewById(R.id.Img_Setting);
		Img_Setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		       // Array order matters: choice 0 is stored as theme 0 (two columns) and choice 1 as
		       // theme 1 (one column), matching Load_Video's checks.
		       final String[] themes = {"Grid Layout Theme","List Layout Theme"};
		       
			   AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Main.this);
				builder.setTitle("Pick Your Theme");

				builder.setItems(themes,new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Shard_Pref.settheme(common, which);
								// Rebuilds the grid only when data is already loaded. Otherwise
								// the new theme is applied when GetAll finishes and calls
								// Load_Video.
								if(catlist.size() != 0){
									Load_Video();
								}
							
							}
				  });
				  
				  builder.show();
		       
			}
		});
		
		
		ImageView Img_P_P=findViewById(R.id.Img_P_P);
		Img_P_P.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://developers.google.com/youtube/terms/api-services-terms-of-service#youtube-api-services-terms-of-service"));
				startActivity(browserIntent);
			}
		});
		
		
		ImageView Img_Popup=findViewById(R.id.Img_Popup);
		Img_Popup.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("RtlHardcoded")
			@Override
			public void onClick(View v) {
				// This local dialog shadows the loading-dialog field, so the menu and the progress
				// dialog stay separate objects.
				final Dialog pDialog = new Dialog(common);
				pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				pDialog.setContentView(R.layout.selection);
				pDialog.setCancelable(true);
				
				TextView Txt1=pDialog.findViewById(R.id.Txt1);
				Txt1.setTypeface(tf);
				
				TextView Txt2=pDialog.findViewById(R.id.Txt2);
				Txt2.setTypeface(tf);
				
				TextView Txt3=pDialog.findViewById(R.id.Txt3);
				Txt3.setTypeface(tf);
				
				TextView Txt4=pDialog.findViewById(R.id.Txt4);
				Txt4.setText("Rate App");
				Txt4.setTypeface(tf);
				
				RelativeLayout Re1=pDialog.findViewById(R.id.Re1);
				Re1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						pDialog.dismiss();
						Intent i=new Intent(common,Activity_Fav.class);
						startActivity(i);
					}
				});
				
				RelativeLayout Re2=pDialog.findViewById(R.id.Re2);
				Re2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://developers.google.com/youtube/terms/api-services-terms-of-service#youtube-api-services-terms-of-service"));
						startActivity(browserIntent);
						pDialog.dismiss();
					}
				});
				
				RelativeLayout Re3=pDialog.findViewById(R.id.Re3);
				Re3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
                        pDialog.dismiss();
						Intent i=new Intent(common,PrivacyPolicyActivity.class);
						startActivity(i);
					}
				});
				
				
				
				RelativeLayout Re4=pDialog.findViewById(R.id.Re4);
				Re4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						pDialog.dismiss();

						Uri uri = Uri.parse("market://details?id="
								+ common.getPackageName());
						Intent goToMarket = new Intent(
								Intent.ACTION_VIEW, uri);
						// Same store launch as the rating prompt: the market: scheme first, then
						// the web URL if no app can handle it.
						goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ common.getPackageName())));
						}
						
					}
				});
				
				pDialog.show();
			}
		});

	}
	/**
	 * Adds a Facebook banner to ad_layout. Its onError passes the same layout to Banner for an
	 * AdMob attempt. An exception while building or loading the banner ends the attempt with no
	 * banner and no fallback.
	 */
	public void fb_baner(RelativeLayout ad_layout, Context mContext) {
		AdSettings.setDebugBuild(true);
		try {
			final AdView adView = new AdView(mContext, getString(R.string.fb_bnr), AdSize.BANNER_HEIGHT_50);
			ad_layout.addView(adView);
			adView.setAdListener(new AdListener() {


				@Override
				public void onAdLoaded(Ad ad) {
					// The layout is made visible only once an ad has actually arrived.
					ad_layout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onError(Ad ad, AdError adError) {
					Banner(ad_layout, mContext);
				}

				@Override
				public void onAdClicked(Ad ad) {}

				@Override
				public void onLoggingImpression(Ad ad) {}

			});
			adView.loadAd();
		}catch (Exception e){
		}
	}
	/**
	 * AdMob banner used after the Facebook banner fails. The layout becomes visible when an ad
	 * loads and is set to GONE when loading fails.
	 */
	public void Banner(RelativeLayout Ad_Layout, Context Context) {
		com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(Context);
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.app_bnr));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		Ad_Layout.addView(adView);
		adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				// Code to be executed when an ad finishes loading.
				Ad_Layout.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
				Ad_Layout.setVisibility(View.GONE);
			}
		});
	}


	/**
	 * Fetches and parses the playlist off the main thread. The dialog calls run in onPreExecute
	 * and onPostExecute, which run on the main thread.
	 */
	private class GetAll extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			HttpHandler sh = new HttpHandler();

			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId="+PLAYLIST+"&key="+Shard_Pref.gettemp_api(common));

			// A null response adds nothing, so catlist stays empty and onPostExecute skips
			// Load_Video.
			if (jsonStr != null) {
				Log.e("jsonresponse", ""+jsonStr);
				JSONObject object;
				try {
					object = new JSONObject(jsonStr);

					JSONArray items = object.getJSONArray("items");

					// Each item needs snippet.thumbnails.high and snippet.resourceId. A missing
					// key throws JSONException and leaves the loop, but items already added
					// remain. For example, if item 3 of 10 lacks "high", only items 0 to 2 are
					// listed.
					for (int i = 0; i < items.length(); i++) {
						JSONObject video_obj = items.getJSONObject(i);

						JSONObject snippet = video_obj.getJSONObject("snippet");

						JSONObject thumbnails = snippet.getJSONObject("thumbnails");

						JSONObject resourceId = snippet.getJSONObject("resourceId");

						JSONObject high = thumbnails.getJSONObject("high");

						HashMap<String, String> list = new HashMap<String, String>();

						
						list.put("Name", snippet.getString("title"));
						list.put("Desc", snippet.getString("description"));
						list.put("Video", resourceId.getString("videoId"));
						list.put("Image", high.getString("url"));
						list.put("Channel", snippet.getString("channelTitle"));
						list.put("Time", snippet.getString("publishedAt"));
						catlist.add(list);

					}

				} catch (JSONException e) {
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Checks isShowing before dismissing so a dialog that is already gone is not dismissed
			// again.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// With an empty list the grid gets no adapter and stays blank.
			if(catlist.size() != 0){
				Load_Video();
			}
			
			

		}

	}
	

	
	/**
	 * Uses the same theme-to-column mapping as the favourites screen: 1 gives one column, and
	 * every other value gives two.
	 */
	private void Load_Video() {
		GridView simpleList = findViewById(R.id.List_OF_Video);

		if(Shard_Pref.gettheme(common) == 0){
			simpleList.setNumColumns(2);
		}else if(Shard_Pref.gettheme(common) == 1){
			simpleList.setNumColumns(1);
		}else{
			simpleList.setNumColumns(2);
		}

		CustomGrid customGrid = new CustomGrid(common, catlist);

		simpleList.setAdapter(customGrid);

		simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				// Saves the tapped index to Shard_Pref, then starts Activity_Play_Video.
				Shard_Pref.setvideo_position(common,position);
				startActivity(new Intent(common,Activity_Play_Video.class));
			}
		});

	}


	@Override
	protected void onResume() {
		// nextInt(20)+1 ranges from 1 to 20, and only 10 triggers the prompt, so about one resume
		// in twenty asks for a rating.
		int rand = new Random().nextInt(20) + 1;
		if(rand == 10){
			Rate_App();
		}
		super.onResume();
	}

	/**
	 * Non-cancelable rating prompt. Yes opens the store page with the web fallback, and the other
	 * two buttons just cancel it.
	 */
	private void Rate_App() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setTitle(common.getString(R.string.app_name) + "");
		builder1.setMessage("Please Rate Our Application");
		builder1.setCancelable(false);
		builder1.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@SuppressLint("InlinedApi")
					public void onClick(DialogInterface dialog, int id) {
						Uri uri = Uri
								.parse("market://details?id="
										+ common.getPackageName());
						Intent goToMarket = new Intent(
								Intent.ACTION_VIEW, uri);
						goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						try {
							startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ common.getPackageName())));
						}

					}
				}).setNeutralButton("Remind Me Later",
				new android.content.DialogInterface.OnClickListener() {
					@SuppressLint("InlinedApi")
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).setNegativeButton("No",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert11 = builder1.create();
		alert11.show();

	}
	
	/**
	 * Returns true only when an active network exists and reports itself connected; availability
	 * is not checked here.
	 */
	public boolean isNetworkAvailable(Context context) {
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnected()) {
			connected = true;
		}
		return connected;

	}

}
