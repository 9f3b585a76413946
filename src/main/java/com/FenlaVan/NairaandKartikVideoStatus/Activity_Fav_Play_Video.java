/*
 * Plays entries from the favourites list Activity_Fav.Fav_Video_List in a YouTube player and shows
 * the same list below it as a thumbnail grid. onCreate reads the saved position and API key from
 * Shard_Pref, starts the player initialisation, wires the toolbar and popup-menu buttons, then
 * builds the grid with Load_Video. When initialisation succeeds without restored state, the player
 * is kept in the player field and the video at Position is loaded; grid taps update both the saved
 * position and Position. On failure the library's recovery dialog returns through
 * onActivityResult, which initialises again. CustomGrid reads the same list, so grid positions
 * match the player's indexes.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

public class Activity_Fav_Play_Video extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

	/**
	 * Request code given to the error dialog and matched in onActivityResult to start
	 * initialisation again.
	 */
	private static final int RECOVERY_REQUEST = 1;
	Typeface tf;
	private YouTubePlayerView youTubeView;
	Context common = this;
	TextView Txt_Title;
	/**
	 * Index into Activity_Fav.Fav_Video_List of the video a fresh initialisation loads. It starts
	 * from Shard_Pref and is overwritten on each grid tap.
	 */
	int Position;
	ImageView Fav_Unfav;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video_play);
		tf = Typeface.createFromAsset(common.getAssets(), "Gtoles.ttf");

		// Read before initialize because onInitializationSuccess calls get(Position) without a
		// bounds check. The value must therefore be a valid index into the favourites list.
		Position=Shard_Pref.getvideo_position(common);

		youTubeView = findViewById(R.id.youtube_view);
		// Initialisation is asynchronous; player stays null until onInitializationSuccess, so the
		// grid click handler can run before a player exists.
		youTubeView.initialize(Shard_Pref.gettemp_api(common), this);

		Txt_Title=findViewById(R.id.Txt_Title);
		Txt_Title.setTypeface(tf);

		Fav_Unfav=findViewById(R.id.Fav_Unfav);
		// Set to the favourite drawable on every start; nothing in this class changes it
		// afterwards.
		Fav_Unfav.setImageResource(R.drawable.fav);

		ImageView Img_P_P=findViewById(R.id.Img_P_P);
		// Opens the YouTube API terms page in whatever app handles ACTION_VIEW for that link.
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
				// A new menu dialog is built on every tap. It is cancelable, so back or an outside
				// touch closes it without an action.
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
				// Only the fourth row gets its text in code; the other rows keep their layout text
				// and just take the font.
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

						Uri uri = Uri
								.parse("market://details?id="
										+ common.getPackageName());
						Intent goToMarket = new Intent(
								Intent.ACTION_VIEW, uri);
						// Tries the market: scheme first. If no app handles it, the
						// ActivityNotFoundException branch opens the store's web page for the same
						// package name.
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
		Load_Video();

	}
	/**
	 * Theme value 1 gives one column, while 0 and any other value give two. For example, a stored
	 * theme of 5 falls to the else branch and shows 2 columns.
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

		// The adapter is given the same list reference used for loadVideo, so a tapped grid
		// position is also the index of the video to play.
		CustomGrid customGrid = new CustomGrid(common, Activity_Fav.Fav_Video_List);

		simpleList.setAdapter(customGrid);

		simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				Shard_Pref.setvideo_position(common,position);
				// Starts a new initialisation and, when a player already exists, loads on it at
				// once without waiting for the callback.
				youTubeView.initialize(Shard_Pref.gettemp_api(common),Activity_Fav_Play_Video.this);
				// Position follows the click, so the initialisation success that follows loads the
				// same video.
				if (player != null)
					player.loadVideo(Activity_Fav.Fav_Video_List.get(position));
				Position = position;
				Txt_Title.setText("Favourite Of "+common.getString(R.string.app_name));

			}
		});

	}
	YouTubePlayer player;

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		// When wasRestored is true, the player has restored its own state. In that case only the
		// reference is kept and no new video is loaded.
		if (!wasRestored) {
			this.player=player;
			player.loadVideo(Activity_Fav.Fav_Video_List.get(Position));
			Txt_Title.setText("Favourite Of "+common.getString(R.string.app_name));
		}else{
			this.player=player;
		}
	}

	/**
	 * A user-recoverable failure shows the library's dialog and comes back through
	 * onActivityResult; any other failure only shows a toast and leaves player null.
	 */
	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,YouTubeInitializationResult errorReason) {
		if (errorReason.isUserRecoverableError()) {
			errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
		} else {
			String errorMessage = String.format(
					getString(R.string.player_error), errorReason.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RECOVERY_REQUEST) {
			// Runs for any resultCode once the request code matches, retrying with the same stored
			// API key.
			getYouTubePlayerProvider().initialize(Shard_Pref.gettemp_api(common),
					Activity_Fav_Play_Video.this);
		}
	}

	/**
	 * The player view itself acts as the provider used for the retry.
	 */
	protected YouTubePlayer.Provider getYouTubePlayerProvider() {
		return youTubeView;
	}



	/**
	 * Grid adapter with one cell per video id string. getItem and getItemId return fixed
	 * placeholders, so the click handler indexes the list directly by position.
	 */
	public class CustomGrid extends BaseAdapter{
		private Context Context;
		LayoutInflater inflter;
		Typeface tf;
		ArrayList<String> Fav_Video_List;
		public CustomGrid(Context context, ArrayList<String> List) {
			Context = context;
			Fav_Video_List=List;
			inflter = (LayoutInflater.from(Context));
			tf = Typeface.createFromAsset(Context.getAssets(), "Gtoles.ttf");
		}

		@Override
		public int getCount() {
			return Fav_Video_List.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		@SuppressLint({ "ViewHolder", "InflateParams" })
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new cell. Title and channel views are hidden because the list
			// holds only ids, with no titles.
			View view = inflter.inflate(R.layout.video_adapter, null);
			Imageview_Custome icon = view.findViewById(R.id.Imagess);

			TextView Txt_Title=view.findViewById(R.id.Txt_Title);
			Txt_Title.setVisibility(View.GONE);
			TextView Txt_Channel_Name=view.findViewById(R.id.Txt_Channel_Name);
			Txt_Channel_Name.setVisibility(View.GONE);

			Glide.with(Context)
					.load("https://i1.ytimg.com/vi/"+Fav_Video_List.get(position)+"/hqdefault.jpg")
					.placeholder(R.drawable.holder)
					.error(R.drawable.holder)
					.diskCacheStrategy( DiskCacheStrategy.SOURCE)
					.into(icon);

			return view;
		}

	}


}
