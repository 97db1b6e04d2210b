package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the colour picker's wheel (not served): rings of dots, hue round, saturation out; a touch picks. */
public class ColorPickerView extends View {
    /**
     * In this stub only FLOWER exists; the library's WHEEL_TYPE also has CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    public int density;
    public int color;
    /**
     * This stub holds a single listener, while the library keeps a list filled by
     * addOnColorChangedListener.
     */
    public OnColorChangedListener listener;
    public Bitmap wheel;

    public ColorPickerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        wheel = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(wheel);
        Paint paint = new Paint();
        float center = width / 2f, step = center / (density + 0.5f);
        for (int ring = 0; ring <= density; ring++) {
            for (int dot = 0, dots = Math.max(1, 6 * ring); dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                paint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), ring / (float) density, 1f}));
                canvas.drawCircle(center + (float) (ring * step * Math.cos(angle)),
                        center + (float) (ring * step * Math.sin(angle)), step * 0.45f, paint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(wheel, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        if (x >= 0 && y >= 0 && x < wheel.getWidth() && y < wheel.getHeight() && Color.alpha(wheel.getPixel(x, y)) > 0) {
            color = wheel.getPixel(x, y);
            listener.onColorChanged(color);
        }
        return true;
    }
}
