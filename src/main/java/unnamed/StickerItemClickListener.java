/*
 * Adds the sticker picked in a dialog's grid: it looks up the drawable id at the clicked position
 * in the activity's sticker list, wraps the drawable in a Sticker and adds it to the sticker view,
 * which centres it. Then it closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;
import com.selnolia.square.photo.AugustPhotoEditor_15.Stickerall.Sticker;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity activity;
    public final Dialog dialog;

    public StickerItemClickListener(EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast unboxes the list element; a position past the end of the list throws.
        int drawable = (Integer) EditActivity.getStickerList(activity).get(position);
        activity.stickerView.addSticker(new Sticker(activity.getResources().getDrawable(drawable)));
        dialog.dismiss();
    }
}
