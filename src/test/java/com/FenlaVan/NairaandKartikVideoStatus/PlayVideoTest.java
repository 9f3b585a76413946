package com.FenlaVan.NairaandKartikVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 6, the play screen Activity_Play_Video, opened from the playlist screen. */
public class PlayVideoTest extends Harness {

    /**
     * Taps position on the playlist grid, builds the player from the started intent, then idles so
     * the player can come up.
     */
    Activity_Play_Video play(int position) throws Exception {
        writeSample();
        serve();
        Activity_Main main = playlist();
        ((GridView) main.findViewById(R.id.List_OF_Video)).performItemClick(null, position, 0);
        Activity_Play_Video play = Robolectric.buildActivity(Activity_Play_Video.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return play;
    }

    static String shown(Activity_Play_Video play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    static int icon(Activity_Play_Video play) {
        // Reads which drawable resource the favourite icon was made from, unfav or fav.
        return shadowOf(((ImageView) play.findViewById(R.id.Fav_Unfav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsThePickedVideoAndAnotherWhenTapped() throws Exception {
        Activity_Play_Video play = play(1);
        assertEquals("video000001", shown(play, R.id.youtube_view));
        assertEquals("Title 1", shown(play, R.id.Txt_Title));
        GridView grid = play.findViewById(R.id.List_OF_Video);
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(null, 2, 0);
        idle();
        assertEquals("video000002", shown(play, R.id.youtube_view));
        assertEquals("Title 2", shown(play, R.id.Txt_Title));
    }

    @Test
    public void favouriteToggleAddsToBothListsAndRemoves() throws Exception {
        // Position 2 of PL0 is video000002.
        Activity_Play_Video play = play(2);
        assertEquals(R.drawable.unfav, icon(play));
        play.findViewById(R.id.Fav_Unfav).performClick();
        // fav_unfav prefixes the playlist marker "0_" to the id and fav_unfav1 holds the id alone.
        // Both end each id with ':'.
        assertEquals("0_video000002:", Shard_Pref.getfav_unfav(play));
        assertEquals("video000002:", Shard_Pref.getfav_unfav1(play));
        assertEquals(R.drawable.fav, icon(play));

        play.findViewById(R.id.Fav_Unfav).performClick();
        // A second tap removes the entry from both lists, leaving empty strings.
        assertEquals("", Shard_Pref.getfav_unfav(play));
        assertEquals("", Shard_Pref.getfav_unfav1(play));
        assertEquals(R.drawable.unfav, icon(play));
    }

    @Test
    public void emptyKeyEndsInThePlayerErrorToast() throws Exception {
        writeSample();
        serve();
        playlist();
        // Stored after playlist() so the player starts with an empty key.
        Shard_Pref.settemp_api(app(), "");
        Activity_Play_Video play = Robolectric.buildActivity(Activity_Play_Video.class).setup().get();
        idle();
        // The error toast names the player's error, here DEVELOPER_KEY_INVALID.
        assertEquals(play.getString(R.string.player_error, "DEVELOPER_KEY_INVALID"), ShadowToast.getTextOfLatestToast());

        // With no player, a tap still shows the tapped title.
        ((GridView) play.findViewById(R.id.List_OF_Video)).performItemClick(null, 1, 0);
        assertEquals("Title 1", shown(play, R.id.Txt_Title));
    }
}
