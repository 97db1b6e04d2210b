package com.selnolia.square.photo.AugustPhotoEditor_15.Stickerall;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A picture at (x, y) on a StickerView; TextSticker draws its text instead. */
public class Sticker {
    public float x, y;
    public final Drawable drawable;

    public Sticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /** Draws the sticker with its top left corner at (0, 0). */
    public void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
