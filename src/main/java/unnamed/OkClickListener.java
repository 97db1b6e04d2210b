/*
 * Positive-button handler of the colour picker: colours the text sticker with the selected colour
 * and redraws the sticker view. It ignores allColors and leaves the activity's textColor as it is.
 */
package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class OkClickListener implements ColorPickerClickListener {
    public final EditActivity activity;

    public OkClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.textSticker.setTextColor(selectedColor);
        activity.stickerView.invalidate();
    }
}
