/*
 * Draws a rectangular cell: a background drawable, an icon, or a text label inside its bounds.
 * setRect places the bounds and applyBounds pushes them, minus the top and right insets, onto the
 * background and highlight drawables. fitTextToWidth shrinks the text size until the widest line
 * fits. draw then paints the background (or the highlight when highlighted), then either the icon
 * centred or the text, which is two lines, centred, or only its first character.
 */
package com.bosch.myspin.serversdk.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class TextDrawable extends Drawable {
    private Drawable drawable;

    Drawable highlightDrawable;

    private Paint fillPaint;

    String text;

    Bitmap icon;

    private float textSize;

    private int topInset;

    private int rightInset;

    boolean textCentered;

    boolean selected;

    boolean highlighted;

    Rect bounds;

    private Paint textPaint;

    /**
     * Shrinks the bounds by topInset at the top and bottom and by rightInset on the right, e.g.
     * (0,0,100,50) with insets 5 and 10 becomes (0,5,90,45). setDrawable does not call this, so a
     * drawable set after setRect keeps its old bounds until an inset or rect setter runs.
     */
    private void applyBounds() {
        if (bounds != null) {
            Rect rect = new Rect(bounds.left, bounds.top + topInset,
                    bounds.right - rightInset, bounds.bottom - topInset);
            if (drawable != null) {
                drawable.setBounds(rect);
            }
            if (highlightDrawable != null) {
                highlightDrawable.setBounds(rect);
            }
        }
    }

    /**
     * Fitting the text
     */
    public void fitTextToWidth() {
        // Text starting with "*" keeps its current size and is never shrunk.
        boolean fixedSize = text != null && text.startsWith("*");
        if ((bounds.width() > 0) && text != null && !fixedSize) {
            String[] splitString = text.split("\n"); //$NON-NLS-1$

            String max = "";
            for (String s : splitString) {
                // On equal widths the later line wins, and an empty or single-line text still
                // yields the widest line.
                if (!(textPaint.measureText(max) > textPaint.measureText(s))) {
                    max = s;
                }
            }
            // Steps down one unit at a time and stops once textSize is no longer above 25. From 30
            // the size can fall at most to 25, so very long text may still overflow.
            while ((textPaint.measureText(max) > bounds.width() - rightInset)
                    && textSize > 25) {
                setTextSize(textSize - 1);
            }
        }
    }

    public void setTextSize(float h) {
        textSize = h;
        if (textPaint != null) {
            textPaint.setTextSize(textSize);
        }
    }

    public TextDrawable(Typeface typeface) {
        bounds = new Rect();
        topInset = 0;
        rightInset = 0;

        textCentered = false;
        selected = false;
        highlighted = false;
        textPaint = new Paint();

        // Set default colors
        textPaint.setColor(Color.WHITE);
        // Set default text alignment
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    public void setRightInset(int rightInset) {
        this.rightInset = rightInset;
        applyBounds();
    }

    /**
     * With bottomLeft, top is the bottom edge, w the height and h the width, so (10,100,40,60)
     * gives (10,60,70,100). Otherwise the arguments are left, bottom, top and right, so
     * (10,100,20,80) gives (10,20,80,100).
     */
    public void setRect(int left, int top, int w, int h, boolean bottomLeft) {
        if (bottomLeft) {
            bounds.set(left, top - w, left + h, top);
        } else {
            bounds.set(left, w, h, top);
        }
        applyBounds();
    }

    @Override
    public int getOpacity() {
        // Returns 0, the value of PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * The background drawable takes precedence over fillPaint in draw.
     */
    public void setDrawable(Drawable drawable) {
        fillPaint = null;
        this.drawable = drawable;

    }

    public boolean containsPoint(int x, int y) {
        return bounds.contains(x, y);
    }

    public void setTopInset(int topInset) {
        this.topInset = topInset;
        applyBounds();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            if (highlighted && highlightDrawable != null) {
                // For non-centred text the highlight is stretched upward by one bounds height to
                // cover the raised letter drawn below. It uses the raw bounds, not the inset ones,
                // so (0,100,50,150) becomes (0,50,50,150).
                if (!textCentered) {
                    Rect r = new Rect(bounds);
                    r.top -= bounds.height();
                    highlightDrawable.setBounds(r);
                }
                highlightDrawable.draw(canvas);
            } else {
                drawable.draw(canvas);
            }
        } else if (fillPaint != null) {
            canvas.drawRect(bounds, fillPaint);
        }

        // An icon suppresses the text entirely.
        if (icon != null) {
            int left = bounds.centerX() - (icon.getWidth() / 2);
            int top = bounds.centerY() - (icon.getHeight() / 2);
            canvas.drawBitmap(icon, left, top, null);
        }
        if (text != null && text.length() > 0 && icon == null) {
            if (text.contains("\n")) { //$NON-NLS-1$
                textPaint.setTextSize(textSize - 2);
                // The limit of -1 keeps empty parts, so index 1 always exists once a newline is
                // present. Lines after the second are not drawn.
                String header = text.split("\n", -1)[0]; //$NON-NLS-1$
                String subHeader = text.split("\n", -1)[1]; //$NON-NLS-1$
                canvas.drawText(header, bounds.centerX(), bounds.centerY(),
                        textPaint);
                canvas.drawText(subHeader, bounds.centerX(), bounds.bottom - 8,
                        textPaint);
                // Restores the size that was reduced by 2 for the two-line layout.
                textPaint.setTextSize(textSize);
            } else if (textCentered) {

                // Shifting the baseline down by a quarter of the text size roughly centres the
                // glyphs vertically.
                canvas.drawText(text, bounds.centerX(), bounds.centerY()
                        + (textSize / 4), textPaint);

            } else {

                // Non-centred cells show only the first character, plus a copy one bounds height
                // higher while highlighted.
                if (highlighted) {
                    canvas.drawText(text.substring(0, 1), bounds.centerX(),
                            bounds.centerY() + (textSize / 4) - bounds.height(),
                            textPaint);
                }
                canvas.drawText(text.substring(0, 1), bounds.centerX(),
                        bounds.centerY() + (textSize / 4), textPaint);

            }
        }
    }

}
