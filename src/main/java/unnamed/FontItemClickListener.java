/*
 * Loads the picked font from the activity's fontFiles assets, stores it as the activity's typeface
 * and sets it on the text sticker. resizeText has to follow setTypeface, because the sticker's
 * size comes from a layout built with the old font. invalidate then redraws the sticker view.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity activity;

    public FontItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]);
        activity.textSticker.setTypeface(activity.typeface);
        activity.textSticker.resizeText();
        activity.stickerView.invalidate();
    }
}
