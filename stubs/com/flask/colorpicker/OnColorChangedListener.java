package com.flask.colorpicker;

/** Stand-in for the colour picker library's change listener. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
