package com.FenlaVan.NairaandKartikVideoStatus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Home: a pager whose first page is the video home (Activity_Splash) and whose second page lists
 * the status categories (BangaliFragment).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ViewPager pager = findViewById(R.id.main_pager);
        // FragmentPagerAdapter calls getItem only when the page's fragment is not already held by
        // the fragment manager. Each page is built once and then reused.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 gives BangaliFragment, and getCount keeps position
                // to 0 or 1.
                return position == 0 ? new Activity_Splash() : new BangaliFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
