/*
 * Transparent activity hosted in a SlidingLayout so the user can dismiss it by sliding. The
 * content view is placed in the sliding layout, which in turn goes into the shadow frame. The dim
 * overlay starts at 0.3 alpha and fades as the slide progresses, and the activity finishes when
 * the slide completes. A back press starts a 300 ms slide from 0 to the screen width instead of
 * finishing at once.
 */
package com.zentezo.carfm.activities;

import android.os.Bundle;
import android.view.View;

import com.zentezo.carfm.util.DisplayUtils;
import com.zentezo.carfm.views.OnSlidingListener;
import com.zentezo.carfm.views.SlidingLayout;
import com.zentezo.carfm.R;

public class SlidingActivity extends TransparentBaseActivity implements OnSlidingListener {
    SlidingLayout slidingLayout;

    @Override
    protected final void onContentReady() {
        setDimAlpha(0.3F);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.fade_out);
        super.onCreate(savedInstanceState);
        // Created before any subclass calls setContentView, because wrapInLayout adds the content
        // view to this layout.
        slidingLayout = new SlidingLayout(this);
        slidingLayout.setOnSlidinkgListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations, because the slide has already moved the content off screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        slidingLayout.startSlide(0, DisplayUtils.getScreenWidth(this), 300);
    }

    @Override
    public final void onSlide(float f) {
        // Example: halfway through the slide (f = 0.5), the dim alpha is 0.15.
        setDimAlpha(0.3F * (1.0F - f));
    }

    @Override
    public final void onSlideComplete() {
        finish();
    }

    @Override
    protected final View wrapInLayout(View view) {
        slidingLayout.addView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        return super.wrapInLayout(slidingLayout);
    }
}
