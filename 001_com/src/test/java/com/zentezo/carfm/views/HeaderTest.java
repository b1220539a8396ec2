package com.zentezo.carfm.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zentezo.carfm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderTest {

    @Test
    public void webPageHeaderShowsBackButtonAndSearchButtonSearches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.pp_activity_bmb);
        Header header = (Header) activity.findViewById(R.id.pp_custom_header_body);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_left_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_left_button_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.header_right_button).getVisibility());

        final boolean[] searched = new boolean[1];
        header.setOnSearchOptionsListener(new SearchOptionsListener() {
            @Override
            public boolean onSearchAction() {
                searched[0] = true;
                return true;
            }
        });
        activity.findViewById(R.id.header_search_btn).performClick();
        assertTrue(searched[0]);
    }
}
