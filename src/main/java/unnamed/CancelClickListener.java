/*
 * Dialog button handler that only dismisses the dialog it is called for; the constructor ignores
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(EditActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
