package com.FenlaVan.NairaandKartikVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2, the exit dialog that Splash shows on back. */
public class ExitDialogTest extends Harness {

    Splash splash;

    @Before
    public void startSplash() {
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Drains that intent so each pick returns only what its own tap started.
        shadowOf(app()).getNextStartedActivity(); // the permission request
    }

    /** Presses back, checks the dialog shows, taps one of its entries and lets its delay pass. */
    Intent pick(int id) {
        splash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Runs as one sequence, and each pick presses back again to show the dialog.
     */
    @Test
    public void entriesCloseFollowRateShareAndExit() {
        // Close starts nothing and dismisses the dialog.
        assertEquals(null, pick(R.id.txtclose));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals("https://play.google.com/store/apps/developer?id=EXAMPLE+STUDIO",
                pick(R.id.Rl_follow).getDataString());
        assertEquals("market://details?id=com.FenlaVan.NairaandKartikVideoStatus", pick(R.id.Rl_Rate).getDataString());

        Intent chooser = pick(R.id.Rl_Share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.FenlaVan.NairaandKartikVideoStatus"));
        // Share leaves Splash running, and only Exit Now finishes it.
        assertFalse(splash.isFinishing());

        pick(R.id.Rl_Exit_Now);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rateWithoutAStoreAppToasts() {
        // With checkActivities on, startActivity fails when nothing resolves the market link. The
        // toast path runs and no intent is recorded.
        shadowOf(app()).checkActivities(true);
        assertEquals(null, pick(R.id.Rl_Rate));
        assertEquals("You_don_t_have_google_play_installed", ShadowToast.getTextOfLatestToast());
    }
}
