/*
 * Puts a ColorPickerView in an AlertDialog reporting its colour.
 */
package com.flask.colorpicker.builder;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;

/** Stand-in for the colour picker library's dialog builder (not served): a dialog holding its wheel. */
public class ColorPickerDialogBuilder extends AlertDialog.Builder {
    public final ColorPickerView wheel = new ColorPickerView(getContext());

    public ColorPickerDialogBuilder(Context context) {
        super(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public void initialColor(int color) {
        wheel.color = color;
    }

    /**
     * Ignored in this stub; the library sets the wheel's renderer.
     */
    public void wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
    }

    public void density(int density) {
        wheel.density = density;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        wheel.listener = listener;
    }

    public void setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, wheel.color, new Integer[]{wheel.color}));
    }

    public AlertDialog build() {
        return setView(wheel).create();
    }
}
