/*
 * Sets frameImage to the drawable of the frame at the clicked position, using that position
 * directly as an index into the activity's frameList.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class FrameItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity activity;

    public FrameItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.frameImage.setImageResource(activity.frameList.get(position).imageId);
    }
}
