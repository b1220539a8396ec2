/*
 * Shows the splash layout for a delay taken from the launch intent, 5000 by default, and then runs
 * SplashResultTask through a DelayedRunner that onCreate starts. The back key is swallowed, so it
 * does not leave this screen.
 */
package com.zentezo.carfm.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bosch.myspin.serversdk.e_2;
import com.zentezo.carfm.R;
import com.zentezo.carfm.ad.AdHelper;
import com.zentezo.carfm.device.DelayedRunner;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    private long delayTime;

    private boolean showAd;

    private DelayedRunner delayTimer;

    private View adView;

    private ImageView splashImage;

    public SplashActivity() {
        delayTimer = new DelayedRunner(new SplashResultTask(this), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        delayTime = getIntent().getLongExtra("delay_time", 5000);
        showAd = getIntent().getBooleanExtra("is_show_ad", true);
        AdHelper.recordAdShown();

        setContentView(R.layout.activity_splash);
        adView = findViewById(R.id.adArea);
        splashImage = (ImageView) findViewById(R.id.splashImage);
        delayTimer.start(delayTime);

        // When e_2.a().b() is true, the ad area gets the horizontal splash drawable in place of
        // its layout default.
        if (e_2.a().b()) {
            adView.setBackgroundResource(R.drawable.splash_horizontal);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
