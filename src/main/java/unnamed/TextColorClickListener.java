/*
 * Opens the colour picker on click, through EditActivity.showColorPicker.
 */
package unnamed;

import android.view.View;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class TextColorClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public TextColorClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showColorPicker();
    }
}
