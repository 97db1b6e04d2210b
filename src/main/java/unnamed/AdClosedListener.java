/*
 * When the interstitial ad is closed, opens ShareActivity from the activity that owns the given
 * save task, using EditActivity.defaultStep as the request code.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;
import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.ShareActivity;

public class AdClosedListener extends AdListener {
    public final EditActivity.SaveTask task;

    public AdClosedListener(EditActivity.SaveTask task) {
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        EditActivity activity = task.getActivity();
        activity.startActivityForResult(new Intent(activity, ShareActivity.class), EditActivity.defaultStep);
    }
}
