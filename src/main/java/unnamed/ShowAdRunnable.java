/*
 * Dismisses the activity's ad dialog and then shows the interstitial, both on the activity that
 * owns the save task; it touches views, so it must run on the main thread.
 */
package unnamed;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class ShowAdRunnable implements Runnable {
    public final EditActivity.SaveTask task;

    public ShowAdRunnable(EditActivity.SaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        EditActivity activity = task.getActivity();
        activity.adDialog.dismiss();
        activity.interstitialAd.show();
    }
}
