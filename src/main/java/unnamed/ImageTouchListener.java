/*
 * Each event yields a focus point, which is the first finger or the midpoint of two, and a finger
 * distance. These are compared with the stored previous values, and the image matrix changes only
 * on a move that has the same pointer count as the event before. Because of that check, the first
 * move after a finger lands or lifts only records positions, so the jump between one-finger and
 * two-finger focus points is never applied. Only the first two pointers are read.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** Drags an ImageView's picture with one finger and pinch-zooms it with two. */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * While false, touches are not consumed and go on to the view's own handling.
     */
    public boolean transformEnabled;
    /** Pointers of the last event; 0 after one comes or goes. */
    public int pointers;
    public float lastX, lastY, lastDistance;

    public void setTransformEnabled(boolean transformEnabled) {
        this.transformEnabled = transformEnabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!transformEnabled) {
            return false;
        }
        int count = event.getPointerCount(), action = event.getActionMasked();
        // With one finger the distance stays 0, which the lastDistance check below treats as no
        // scaling.
        float x = event.getX(0), y = event.getY(0), distance = 0;
        if (count > 1) {
            x = (x + event.getX(1)) / 2;
            y = (y + event.getY(1)) / 2;
            distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        // For example: one finger moving from (10,10) to (30,40) translates by (20,30). A second
        // finger then lands, and the next move only records focus (40,40) and distance 20. A move
        // to (20,40) and (60,40) keeps that focus and doubles the distance, scaling by 2 about
        // (40,40).
        if (action == MotionEvent.ACTION_MOVE && count == pointers) {
            // Works on a copy, since setImageMatrix ignores a matrix equal to the current one.
            Matrix matrix = new Matrix(((ImageView) view).getImageMatrix());
            matrix.postTranslate(x - lastX, y - lastY);
            if (lastDistance > 0) {
                // Scales about the current focus, after the translate.
                matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
            }
            ((ImageView) view).setImageMatrix(matrix);
        }
        // ACTION_UP, the pointer down and up actions and all others store 0, so the next move only
        // records positions.
        pointers = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? count : 0;
        lastX = x;
        lastY = y;
        lastDistance = distance;
        // Consumes every event while enabled, so this listener keeps the whole gesture.
        return true;
    }
}
