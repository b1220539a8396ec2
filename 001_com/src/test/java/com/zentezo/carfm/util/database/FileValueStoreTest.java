package com.zentezo.carfm.util.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zentezo.carfm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileValueStoreTest {

    @Test
    public void configValueSurvivesANewInstance() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config.cfg").getPath();
        FileValueStore store = new FileValueStore(path);
        assertNull(store.get(24));
        store.put(24, "unique-id");
        assertEquals("unique-id", new FileValueStore(path).get(24));
    }

    @Test
    public void layoutAndStringReachAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_shadow);
        assertEquals(FrameLayout.class, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
        assertEquals(R.id.shadow, activity.findViewById(R.id.shadow).getId());
        assertEquals("CarFM", activity.getString(R.string.app_name));
    }
}
