package unnamed;

import android.app.Dialog;
import android.view.View;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class BackClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final Dialog dialog;

    public BackClickListener(EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
