package com.FenlaVan.NairaandKartikVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 5, the playlist screen Activity_Main. */
public class PlaylistTest extends Harness {

    @Test
    public void gridFillsFromThePlaylistAndATapOpensThatVideo() throws Exception {
        writeSample();
        serve();
        Activity_Main main = playlist();
        GridView grid = main.findViewById(R.id.List_OF_Video);
        assertEquals(3, grid.getAdapter().getCount());
        List<String> texts = texts(layout(main));
        // The playlist name, a video title and the channelTitle all show once laid out.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Alpha", "Title 1", "Chan")));
        // The ads container holds exactly one child.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.ads)).getChildCount());

        grid.performItemClick(null, 2, 0);
        // The grid position is saved before the play screen starts.
        assertEquals(2, Shard_Pref.getvideo_position(main));
        assertEquals(Activity_Play_Video.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themePickerSwitchesBetweenGridAndList() throws Exception {
        writeSample();
        serve();
        Activity_Main main = playlist();
        GridView grid = main.findViewById(R.id.List_OF_Video);
        // Theme item 1 gives one column and item 0 gives two. This order checks both switches.
        for (int theme : new int[]{1, 0}) {
            main.findViewById(R.id.Img_Setting).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(theme);
            layout(main);
            // numColumns is read after layout, which is why layout runs first.
            assertEquals(theme == 1 ? 1 : 2, grid.getNumColumns());
        }
    }

    @Test
    public void maxResultsIsAskedForAndHonoured() throws Exception {
        StringBuilder videos = new StringBuilder();
        // Sixty videos are served and fifty must show, so the app keeps at most 50.
        for (int i = 0; i < 60; i++) {
            videos.append(i == 0 ? "" : ",").append("{\"videoId\":\"v").append(i)
                    .append("\",\"title\":\"t\",\"description\":\"d\",\"publishedAt\":\"p\"}");
        }
        write("playlists/PL0.json", "{\"channelTitle\":\"c\",\"videos\":[" + videos + "]}");
        serve();
        assertEquals(50, ((GridView) playlist().findViewById(R.id.List_OF_Video)).getAdapter().getCount());
    }

    @Test
    public void failedFetchClosesTheLoadingDialogAndLeavesTheGridEmpty() throws Exception {
        serve();
        // A failed fetch never sets the adapter. playlist() returning means the loading dialog
        // closed anyway.
        assertNull(((GridView) playlist().findViewById(R.id.List_OF_Video)).getAdapter());
    }

    @Test
    public void noNetworkShowsTheAlert() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Activity_Main.class).setup();
        // There is no waitFor here because the alert shows during setup itself.
        assertTrue(alerted("Internet is not connected Please Turn On WIFI or Mobile Data"));
    }
}
