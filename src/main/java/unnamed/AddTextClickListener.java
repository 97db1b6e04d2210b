/*
 * Click handler that opens TextActivity for a result with request code 100; the typed text comes
 * back through EditActivity's onActivityResult under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.TextActivity;
import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class AddTextClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public AddTextClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, TextActivity.class), 100);
    }
}
