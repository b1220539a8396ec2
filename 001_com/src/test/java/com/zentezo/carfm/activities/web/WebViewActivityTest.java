/*
 * Drives the web screen through Robolectric's WebView shadow. It checks the requested URL, the
 * header's first title and its buttons, then fires the page start, progress and finish callbacks
 * by hand to see the progress bar and title follow them. Back handling is checked twice: once with
 * history to walk, and once without, where the header's left button closes the screen.
 */
package com.zentezo.carfm.activities.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zentezo.carfm.PlayerTestApplication;
import com.zentezo.carfm.R;
import com.zentezo.carfm.views.Header;
import com.zentezo.carfm.views.SearchOptionsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApplication.class)
public class WebViewActivityTest {

    @Test
    public void opensTheUrlShowsProgressAndTitleAndBackWalksTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/help.html";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(app, url)).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.wvMain);
        Header header = (Header) activity.findViewById(R.id.pp_custom_header_body);
        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.pp_pb_download);
        // The shadow only records the URL, so the page callbacks below are fired by the test
        // itself.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Until a page finishes, the header shows the pp_fy_version string rather than a page
        // title.
        assertEquals(app.getString(R.string.pp_fy_version), header.getTitle());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_left_button_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.header_right_button).getVisibility());

        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        // A history entry is pushed before onPageFinished so the WebView has a title to hand to
        // the header.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(web.getTitle(), header.getTitle());
        assertEquals(View.GONE, progress.getVisibility());

        shadowOf(web).setCanGoBack(true);
        // With canGoBack true, the back key is spent on exactly one goBack, and the activity stays
        // open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The Header's search button reaches its search listener.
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

        // Once no history is left, the left header button finishes the activity instead of going
        // back.
        shadowOf(web).setCanGoBack(false);
        activity.findViewById(R.id.header_left_button_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
