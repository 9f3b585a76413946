package com.FenlaVan.NairaandKartikVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Job 3, the home (MainActivity's first page), and job 4, opening a playlist from it. */
public class HomeTest extends Harness {

    /**
     * Pager children are not kept in page order, so a page is found by its counter text, e.g.
     * "2/3" for the second of three.
     */
    static View page(ViewPager pager, String counter) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (counter.equals(((TextView) page.findViewById(R.id.Txt_Counter)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page " + counter);
    }

    @Test
    public void pageTapWithStoragePermissionOpensThePlaylist() throws Exception {
        writeSample();
        serve();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = home(null);
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Three index entries give three pages.
        assertEquals(3, pager.getAdapter().getCount());
        View page = page(pager, "2/3");
        // Page 2/3 shows the second index entry, Beta.
        assertEquals("Beta", ((TextView) page.findViewById(R.id.Txt_Title)).getText().toString());

        // With the permission granted, the tap stores id, key, name and the index marker before
        // starting Activity_Main.
        page.findViewById(R.id.Img_Dial).performClick();
        assertEquals("PL1", Shard_Pref.gettemp_id(home));
        assertEquals("key", Shard_Pref.gettemp_api(home));
        assertEquals("Beta", Shard_Pref.gettemp_name(home));
        // Beta is at index 1, so the marker is "1_".
        assertEquals("1_", Shard_Pref.gettemp_fav_unfav(home));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void relatedRowsShowEntriesAfterTheFirstAndEachThumbnailOpensItsOwn() throws Exception {
        writeSample();
        serve();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = home(null);
        // The related rows skip the first entry, so only Beta and Gamma may show.
        List<String> after = Arrays.asList("Beta", "Gamma");
        int[][] cells = {{R.id.Related_Img1, R.id.Related_Txt1}, {R.id.Related_Img66, R.id.Related_Txt66},
                {R.id.Related_Img333, R.id.Related_Txt333}};
        for (int[] cell : cells) {
            String name = ((TextView) home.findViewById(cell[1])).getText().toString();
            assertTrue(name, after.contains(name));
            home.findViewById(cell[0]).performClick();
            assertEquals(name, Shard_Pref.gettemp_name(home));
            // The marker is the name's index in NAMES plus "_", so Gamma gives "2_".
            assertEquals(Arrays.asList(NAMES).indexOf(name) + "_", Shard_Pref.gettemp_fav_unfav(home));
            assertEquals(Activity_Main.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutStoragePermissionNothingOpens() throws Exception {
        writeSample();
        serve();
        MainActivity home = home(null);
        page(home.findViewById(R.id.viewpager), "2/3").findViewById(R.id.Img_Dial).performClick();
        // Without WRITE_EXTERNAL_STORAGE granted, the tap starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void failedOrBadFetchToastsAndLeavesThePagerEmpty() throws Exception {
        // Nothing is written, so the index fetch fails. The pager still gets an adapter, with zero
        // pages.
        serve();
        MainActivity home = home(null);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Improve Your Internet"));

        ShadowToast.reset();
        // A body that is not JSON gets the same toast and empty pager as a failed fetch.
        write("kartiknaira.json", "<html>not json</html>");
        home = home(null);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Improve Your Internet"));
    }

    @Test
    public void leavingTheHomeBeforeTheFetchEndsIsNoCrash() throws Exception {
        writeSample();
        serve();
        List<Runnable> fetches = new ArrayList<>();
        // Fetches are queued instead of run, so the activity can be destroyed while one is
        // pending.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !fetches.isEmpty());
        controller.pause().stop().destroy();
        // Runs the queued fetches after destroy. The test passes as long as nothing throws.
        fetches.forEach(Runnable::run);
        idle();
    }

    @Test
    public void noNetworkShowsTheAlert() throws Exception {
        // With no active network, the alert shows and no fetch result is needed.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> alerted("Internet is not connected Please Turn On WIFI or Mobile Data"));
    }
}
