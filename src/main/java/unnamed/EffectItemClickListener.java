/*
 * Sets the chosen effect's colour matrix on the main photo as a view colour filter. The matrix
 * comes from the activity's EffectAdapter, so the photo gets the tint its icon shows, and the
 * bitmap itself is left unchanged.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.AdapterView;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity activity;

    public EffectItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.mainImage.setColorFilter(new ColorMatrixColorFilter(EditActivity.getEffectAdapter(activity).getEffect(position)));
    }
}
