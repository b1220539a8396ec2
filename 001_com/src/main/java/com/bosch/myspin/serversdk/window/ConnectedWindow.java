package com.bosch.myspin.serversdk.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.carfm.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Full screen window showing the connected icon, one instance per context.
 * 
 */
public final class ConnectedWindow {

    /**
     * The whole layout of this window. It contains {@link #textView}.
     * 
     */
    public RelativeLayout layout;
    /**
     * The text part of this window.
     */
    TextView textView;
    public boolean showing = false;
    /**
     * Window manager to add windows to screen
     */
    public WindowManager windowManager;
    /**
     * Layout parameters used to show the connected window
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * The context belonging to this window.
     */
    Context context;
    /**
     * Instance of the window for each context. Used to keep a mapping between a context an its single specific
     * window to prevent multiple windows for the same context.
     */
    private static Map windowsByContext = new HashMap();

    /**
     * Handler for moving the text
     */
    public Handler handler;
    /**
     * Runnable to move text around
     */
    public Runnable moveRunnable;
    /**
     * Icon for connected state
     */
    private Drawable icon;

    /**
     * Creates the window for the given context.
     * @param context {@link #context}
     */
    @SuppressLint("NewApi")
    private ConnectedWindow(Context context) {
        moveRunnable = new TextMoveRunnable(this);
        this.context = context;
        handler = new Handler();
        layout = new RelativeLayout(context);
        layout.setBackgroundColor(Color.BLACK);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        textView = new TextView(this.context);
        textView.setBackgroundColor(Color.BLACK);
        ViewGroup.LayoutParams textViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setTextColor(this.context.getResources().getColor(android.R.color.white));
        textView.setGravity(Gravity.CENTER);
        icon = this.context.getResources().getDrawable(R.drawable.myspin_sdk_icon_connected);

        // Needs context, textView and icon, which are all set above.
        updateLayout();

        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW);
        this.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // FLAG_NOT_FOCUSABLE keeps key input away from this window. The screen stays on and the
        // status bar stays hidden while it shows.
        this.layoutParams.flags = 0
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                ;
        // Forces portrait. updateLayout rotates the text when the configuration is landscape.
        this.layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;

        // dimmed screen and buttons
        this.layoutParams.screenBrightness = 0.1f;
        this.layoutParams.buttonBrightness = 0.1f;

        // rotationAnimation exists only from API 18. A jump cut rotates without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.layoutParams.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
        }

        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Get instance of connected dialog
     * @param context for dialog
     * @return window a new instance of a {@link ConnectedWindow} or a existing one if another called with the same
     *         context before.
     */
    public static ConnectedWindow getWindowForContext(Context context) {
        // A null context gives null after a warning, never a window.
        if (context == null) {
            Log.w("MySpin:ConnectedBaseWindow", "getWindowForContext [Given context is null!]");
            return null;
        }

        // if context of window does not exists, create a new one and add to mapping
        if (!windowsByContext.containsKey(context)) {
            // The map keeps the context reachable until removeWindowForContext is called for it.
            ConnectedWindow newWindow = new ConnectedWindow(context);
            windowsByContext.put(context, newWindow);
        }
        return (ConnectedWindow) windowsByContext.get(context);
    }

    /**
     * Remove window for given context. Releases the reference to the context used in
     * {@link #getWindowForContext(Context)} for the given context, allowing that context to be garbage collected after
     * releasing the created {@link ConnectedWindow}
     * @param context context to release
     */
    public static void removeWindowForContext(Context context) {
        if (windowsByContext.containsKey(context)) {
            windowsByContext.remove(context);
        }
    }

    /**
     * TextMoveRunnable reposts itself, so removing its pending post is the only way that loop
     * ends.
     */
    public void stopMoving() {
        handler.removeCallbacks(moveRunnable);
    }

    public void updateLayout() {
        // Clears the old child first, so repeated calls never add textView twice.
        layout.removeAllViews();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // possible height range
        double height;
        // possible width range
        double width;
        // In landscape, the text is rotated -90 and the axes are swapped, so the icon is fitted in
        // portrait terms. Each side is limited to 70% of the screen.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // portrait orientation for landscape device
            textView.setRotation(-90);
            height = metrics.widthPixels * 0.7;
            width = metrics.heightPixels * 0.7;
        } else {
            // portrait orientation for portrait device
            textView.setRotation(0);
            height = metrics.heightPixels * 0.7;
            width = metrics.widthPixels * 0.7;
        }

        // icon width, icon height and text padding converted from dp to pixels
        int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105, metrics);
        int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 228, metrics);
        int textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, metrics);

        // scale required to fit the icon into the possible range, at most 1
        double scale = height / iconHeight;
        if (!(scale < 1.)) {
            scale = 1.;
        }
        double widthScale = width / iconWidth;
        if (widthScale < scale) {
            scale = widthScale;
        }

        // shrink icon and padding only if required
        if (scale < 1.) {
            iconHeight = (int) (iconHeight * scale);
            iconWidth = (int) (iconWidth * scale);
            textPadding = (int) (textPadding * scale);
        }

        textView.setCompoundDrawablePadding(textPadding);
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set before it.
        icon.setBounds(0, 0, iconWidth, iconHeight);
        textView.setCompoundDrawables(null, icon, null, null);

        layout.addView(textView);
    }

    /**
     * Dismiss the window and stop moving its text.
     */
    public void dismiss() {
        try {
            // showing is reset in finally even if removal throws. stopMoving runs afterwards in
            // every case.
            if (showing && layout.isShown()) {
                try {
                    windowManager.removeViewImmediate(layout);
                } catch (IllegalArgumentException e) {
                    // View is not attached!
                    Log.e("MySpin:ConnectedBaseWindow", "Connected Windows is not showing, can't dismiss it.", e);
                }
            }
        } catch (Exception e) {
            Log.e("MySpin:ConnectedBaseWindow", "Tried to remove window: " + layout + " but is not attached!", e);
        } finally {
            showing = false;
        }
        stopMoving();
    }

}
