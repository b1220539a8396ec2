/*
 * Checks under Robolectric that a plain activity can use the app's resources: the layout's root,
 * added under the content frame, is a FrameLayout, the shadow view is found by its id, and
 * app_name reads back.
 */
package com.zentezo.carfm.util.database;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zentezo.carfm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileValueStoreTest {

    @Test
    public void layoutAndStringReachAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_shadow);
        // setContentView puts the inflated layout as the only child of the android.R.id.content
        // frame, so child 0 is the layout's own root view.
        assertEquals(FrameLayout.class, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
        assertEquals(R.id.shadow, activity.findViewById(R.id.shadow).getId());
        assertEquals("CarFM", activity.getString(R.string.app_name));
    }
}
