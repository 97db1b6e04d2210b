/*
 * Stickers are drawn in list order, and the ACTION_DOWN hit test keeps the last match, so the
 * sticker on top is the one grabbed. Each ACTION_MOVE shifts the grabbed sticker by the change
 * since lastX/lastY, which every unlocked event updates.
 */
package com.selnolia.square.photo.AugustPhotoEditor_15.Stickerall;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/** Holds, draws and drags stickers; a touch that meets none, or comes while locked, goes below. */
public class StickerView extends View {
    /**
     * Drawing and hit-test order; index 0 is the bottom sticker.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public boolean locked;
    /**
     * Sticker grabbed on the last ACTION_DOWN, or null if none was hit.
     */
    public Sticker dragged;
    /**
     * Position of the previous event, which turns absolute touch positions into deltas.
     */
    public float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Sticker sticker) {
        // Centres the sticker in the view's current size. For example, a view 400 wide and a
        // sticker 100 wide give x = 150. Before layout, getWidth() is 0 and the sticker lands at
        // negative coordinates.
        sticker.x = (getWidth() - sticker.getWidth()) / 2f;
        sticker.y = (getHeight() - sticker.getHeight()) / 2f;
        stickers.add(sticker);
        invalidate();
    }

    /**
     * Leaves dragged as it is; onTouchEvent returns before reading it while locked.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            // The last one met is drawn last: the topmost.
            for (Sticker sticker : stickers) {
                // Half-open bounds. For example, a sticker at x 150 that is 100 wide takes touches
                // from 150 up to just under 250.
                if (x >= sticker.x && y >= sticker.y && x < sticker.x + sticker.getWidth() && y < sticker.y + sticker.getHeight()) {
                    dragged = sticker;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged != null) {
            // ACTION_UP and other actions move nothing but still update lastX/lastY below.
            dragged.x += x - lastX;
            dragged.y += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        // True on a hit ACTION_DOWN claims the gesture, so the following moves arrive here.
        return dragged != null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            // drawContent draws at (0, 0), so the sticker is shifted first. save/restore keeps
            // each shift from adding to the next one.
            canvas.translate(sticker.x, sticker.y);
            sticker.drawContent(canvas);
            canvas.restore();
        }
    }
}
