/*
 * Copies each colour the picker reports into the activity's textColor field as it changes, without
 * touching the text sticker itself.
 */
package unnamed;

import com.flask.colorpicker.OnColorChangedListener;
import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class ColorChangeListener implements OnColorChangedListener {
    public final EditActivity activity;

    public ColorChangeListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.textColor = color;
    }
}
