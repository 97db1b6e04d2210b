/*
 * Hides the activity's text editing panel with GONE, so it also takes no space in the layout.
 */
package unnamed;

import android.view.View;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class TextBackClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public TextBackClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textLayout.setVisibility(View.GONE);
    }
}
