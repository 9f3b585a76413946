package com.FenlaVan.NairaandKartikVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 9 and 10: the status categories (MainActivity's second page) and one category's list. */
public class StatusTest extends Harness {

    @Test
    public void categoriesListAndATapShowsThatCategorysStatuses() throws Exception {
        serve();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.listView1) != null);
        ListView categories = home.findViewById(R.id.listView1);
        assertEquals(Arrays.asList("ভালোবাসা", "বন্ধুত্ব", "দুঃখ"), texts(categories));

        categories.performItemClick(null, 1, 0);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(StatusShowlistBangali.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("MSG POSITION", 0));

        StatusShowlistBangali statuses = Robolectric.buildActivity(StatusShowlistBangali.class, intent).setup().get();
        assertEquals(Arrays.asList("বন্ধু মানে পাশে থাকা।", "সত্যিকারের বন্ধু কখনো ছেড়ে যায় না।"),
                texts(layout(statuses)));
    }
}
