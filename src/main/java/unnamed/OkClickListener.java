package unnamed;

import android.content.DialogInterface;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class OkClickListener implements Td.OnPick {
    public final EditActivity activity;

    public OkClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(DialogInterface dialog, int color) {
        activity.textSticker.setTextColor(color);
        activity.stickerView.invalidate();
    }
}
