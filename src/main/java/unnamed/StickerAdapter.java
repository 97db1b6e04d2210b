/*
 * Adapter of drawable resource ids that shows each id as a bare ImageView. Each call builds a new
 * view and ignores convertView; EffectAdapter and FrameAdapter inherit this.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

public class StickerAdapter extends ArrayAdapter<Integer> {
    public StickerAdapter(Context context, List<Integer> drawables) {
        super(context, 0, drawables);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(getItem(position));
        return view;
    }
}
