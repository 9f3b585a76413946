package com.FenlaVan.NairaandKartikVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 8, the menus of the home, playlist, play and favourites screens, and the policy screen. */
public class MenuTest extends Harness {
    static final String TERMS = "https://developers.google.com/youtube/terms/api-services-terms-of-service"
            + "#youtube-api-services-terms-of-service";
    /**
     * The http store page is the fallback a browser opens when no store app answers.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=com.FenlaVan.NairaandKartikVideoStatus";

    static Dialog open(View screen) {
        screen.findViewById(R.id.Img_Popup).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static Intent pick(View screen, int entry) {
        open(screen).findViewById(entry).performClick();
        return shadowOf(app()).getNextStartedActivity();
    }

    static String started(Intent intent) {
        // Explicit intents name a class and view intents carry a URI, so one assert covers both.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** The terms icon and every menu entry; the home's last entry only closes, the others rate. */
    static void checkMenu(View screen, boolean favouritesShown, String last) {
        screen.findViewById(R.id.Img_P_P).performClick();
        assertEquals(TERMS, shadowOf(app()).getNextStartedActivity().getDataString());
        Dialog menu = open(screen);
        // last is the fourth entry's text: "Close" on the home and "Rate App" elsewhere.
        assertEquals(last, ((TextView) menu.findViewById(R.id.Txt4)).getText().toString());
        // The favourites entry Re1 is hidden on the favourites screen itself.
        assertEquals(favouritesShown, menu.findViewById(R.id.Re1).getVisibility() == View.VISIBLE);
        if (favouritesShown) {
            assertEquals(Activity_Fav.class.getName(), started(pick(screen, R.id.Re1)));
        }
        assertEquals(TERMS, started(pick(screen, R.id.Re2)));
        assertEquals(PrivacyPolicyActivity.class.getName(), started(pick(screen, R.id.Re3)));
        Intent rate = pick(screen, R.id.Re4);
        // Re4 dismisses the menu on every screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        if (last.equals("Close")) {
            assertEquals(null, rate);
        } else {
            assertEquals("market://details?id=com.FenlaVan.NairaandKartikVideoStatus", started(rate));
            // With no store app, only a browser answers: the web page opens instead.
            shadowOf(app()).checkActivities(true);
            // The added ResolveInfo makes only the http store link resolvable, so the market link
            // fails and STORE opens.
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), new ResolveInfo());
            assertEquals(STORE, started(pick(screen, R.id.Re4)));
            // Switched off again so later picks on other screens are not checked.
            shadowOf(app()).checkActivities(false);
        }
    }

    @Test
    public void homeMenu() throws Exception {
        serve();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Img_Popup appears only once the first page's view exists. Its root view is the whole
        // window.
        waitFor(() -> home.findViewById(R.id.Img_Popup) != null);
        checkMenu(home.findViewById(R.id.Img_Popup).getRootView(), true, "Close");
    }

    @Test
    public void playlistAndPlayMenus() throws Exception {
        writeSample();
        serve();
        Activity main = playlist();
        checkMenu(main.getWindow().getDecorView(), true, "Rate App");
        // The play screen reads the id, key and name that playlist() stored.
        Activity play = Robolectric.buildActivity(Activity_Play_Video.class).setup().get();
        checkMenu(play.getWindow().getDecorView(), true, "Rate App");
    }

    @Test
    public void favouritesMenuHidesItsOwnEntry() {
        Activity fav = Robolectric.buildActivity(Activity_Fav.class).setup().get();
        checkMenu(fav.getWindow().getDecorView(), false, "Rate App");
    }

    @Test
    public void privacyPolicyShowsThePolicy() {
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertTrue(texts(layout(policy)).get(0).startsWith("Privacy Policy"));
    }
}
