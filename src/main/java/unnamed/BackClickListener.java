/*
 * Closes the given dialog on click; the activity passed to the constructor is accepted but not
 * stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class BackClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public BackClickListener(EditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
