/*
 * Stand-in for the YouTube Android Player API (a client of the YouTube app, which is not here):
 * the members the app calls. The player shows the id of the video it was asked to load.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
