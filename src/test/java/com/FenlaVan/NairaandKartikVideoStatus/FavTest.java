package com.FenlaVan.NairaandKartikVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 7, the favourites Activity_Fav and its player Activity_Fav_Play_Video. */
public class FavTest extends Harness {

    /** Stores three favourites, taps the one at position and opens its player. */
    static Activity_Fav_Play_Video play(int position) {
        Shard_Pref.settemp_api(app(), "key");
        // Ids are each ended by ':', so three ids give a grid of three.
        Shard_Pref.setfav_unfav1(app(), "video000001:video000002:video000003:");
        Activity_Fav fav = Robolectric.buildActivity(Activity_Fav.class).setup().get();
        GridView grid = fav.findViewById(R.id.List_OF_Video);
        assertEquals(3, grid.getAdapter().getCount());
        // With a null view, performItemClick still calls the grid's listener with that position.
        grid.performItemClick(null, position, 0);
        // The player is built from the intent the favourites screen started, so it gets the tapped
        // position just as a real tap would.
        return Robolectric.buildActivity(Activity_Fav_Play_Video.class,
                shadowOf(fav).getNextStartedActivity()).setup().get();
    }

    @Test
    public void storedFavouritesFillTheGridAndATapPlaysThatOne() {
        // Position 1 of the stored list is video000002.
        Activity_Fav_Play_Video play = play(1);
        idle();
        // Here youtube_view is read as a TextView whose text is the playing video's id.
        TextView player = play.findViewById(R.id.youtube_view);
        assertEquals("video000002", player.getText().toString());
        GridView others = play.findViewById(R.id.List_OF_Video);
        assertEquals(3, others.getAdapter().getCount());

        others.performItemClick(null, 2, 0);
        idle();
        assertEquals("video000003", player.getText().toString());
    }

    @Test
    public void aTapBeforeThePlayerIsReadyPlaysTheTappedOne() {
        // There is no idle before this tap, so it lands before the player is ready. The tapped id
        // must still win.
        Activity_Fav_Play_Video play = play(1);
        ((GridView) play.findViewById(R.id.List_OF_Video)).performItemClick(null, 2, 0);
        idle();
        assertEquals("video000003", ((TextView) play.findViewById(R.id.youtube_view)).getText().toString());
    }

    @Test
    public void noFavouritesToastsAndLeavesTheGridEmpty() {
        Activity_Fav fav = Robolectric.buildActivity(Activity_Fav.class).setup().get();
        // With nothing stored, the adapter is never set, so it is null rather than empty.
        assertNull(((GridView) fav.findViewById(R.id.List_OF_Video)).getAdapter());
        assertEquals("Internet is not connected Please Turn On WIFI or Mobile Data", ShadowToast.getTextOfLatestToast());
    }
}
