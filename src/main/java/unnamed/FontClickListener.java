/*
 * Click handler that makes the activity's llChange panel visible; nothing here hides it again.
 */
package unnamed;

import android.view.View;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class FontClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public FontClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.llChange.setVisibility(View.VISIBLE);
    }
}
