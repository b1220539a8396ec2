/*
 * Walks a view tree and detaches drawables from each view so they no longer hold references back
 * to it: backgrounds for every view, the image of an ImageView, the progress and indeterminate
 * drawables of a ProgressBar. Containers are handled recursively, with list views also yielding
 * the views they hold for reuse.
 */
package com.zentezo.carfm.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.LinkedList;

public final class ViewRecycler {
    private static final byte[] buffer;

    static {
        buffer = new byte[16384];
    }

    public static void recycle(View view) {
        if (view != null) {
            Drawable background = view.getBackground();
            if (background != null) {
                // A drawable's callback points at its view; clearing it before removal breaks that
                // link so a drawable still referenced elsewhere does not keep the view alive.
                background.setCallback(null);
                view.setBackgroundDrawable(null);
            }

            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    drawable.setCallback(null);
                    imageView.setImageDrawable(null);
                }
            } else {
                if (view instanceof ProgressBar) {
                    ProgressBar progressBar = (ProgressBar) view;
                    Drawable drawable = ((ProgressBar) view).getProgressDrawable();
                    if (drawable != null) {
                        drawable.setCallback(null);
                        progressBar.setProgressDrawable(null);
                    }

                    drawable = ((ProgressBar) view).getIndeterminateDrawable();
                    if (drawable != null) {
                        drawable.setCallback(null);
                        progressBar.setIndeterminateDrawable(null);
                    }

                    return;
                }

                // Checked before ViewGroup, which AbsListView also is: reclaimViews collects
                // attached children and the views held for reuse, so scrap views are cleared as
                // well.
                if (view instanceof AbsListView) {
                    LinkedList<View> views = new LinkedList<View>();
                    ((AbsListView) view).reclaimViews(views);
                    for (View child : views) {
                        recycle(child);
                    }
                } else {
                    if (view instanceof ViewGroup) {
                        int index = -1;
                        while (true) {
                            index++;
                            // getChildCount is read on each pass; every child is recursed into
                            // before the method returns.
                            if (index >= ((ViewGroup) view).getChildCount()) {
                                return;
                            }

                            recycle(((ViewGroup) view).getChildAt(index));
                        }
                    }
                }
            }
        }
    }
}
