/*
 * Base activity that wraps the content view in a shadow frame layout and keeps a dim overlay view
 * whose black alpha subclasses can set. All setContentView overloads funnel into the two-argument
 * one. That overload wraps the view, looks up the shadow view and then calls the onContentReady
 * hook. setDimAlpha therefore works only after content has been set.
 */
package com.zentezo.carfm.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zentezo.carfm.util.DisplayUtils;
import com.zentezo.carfm.R;

public class TransparentBaseActivity extends BaseActivity {
    private View dimView;

    public final void setDimAlpha(float f) {
        // Alpha goes into the top byte of a black color; example: 0.3 gives 76 << 24, black at
        // alpha 76.
        dimView.setBackgroundColor(((int) (255F * f)) << 24);
    }

    protected void onContentReady() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int i) {
        setContentView(View.inflate(this, i, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(-2, -2));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(wrapInLayout(view), layoutparams);
        dimView = findViewById(R.id.shadow);
        onContentReady();
    }

    protected View wrapInLayout(View view) {
        FrameLayout framelayout = (FrameLayout)View.inflate(this, R.layout.activity_shadow, null);
        // The content is sized to the full screen width and to the screen height minus the status
        // bar.
        framelayout.addView(view, new android.view.ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenHeight(this) - DisplayUtils.getStatusBarHeight(this)));
        return framelayout;
    }
}
