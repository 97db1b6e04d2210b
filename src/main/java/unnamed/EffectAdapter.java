/*
 * Shows the sticker-style icons, each tinted with the colour matrix of its position, so the
 * gallery previews exactly what EffectItemClickListener applies to the photo through the same
 * getEffect.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class EffectAdapter extends StickerAdapter {
    public EffectAdapter(Context context, List<Integer> icons) {
        super(context, icons);
    }

    /** Effect N = 3k + j: saturation 0.8 j, then the colours turned 60 k degrees; 0 leaves them. */
    public ColorMatrix getEffect(int position) {
        ColorMatrix effect = new ColorMatrix();
        // Position 0 keeps the identity matrix. Positions 3, 6 and so on get saturation 0, which
        // is grey, before the turn.
        if (position > 0) {
            effect.setSaturation(position % 3 * 0.8f);
            ColorMatrix turn = new ColorMatrix();
            // The axis is k mod 3, where 0 is red, 1 green and 2 blue. Position 4 gives saturation
            // 0.8 turned 60 degrees about green; position 8 gives 1.6 turned 120 degrees about
            // blue.
            turn.setRotate(position / 3 % 3, position / 3 * 60f);
            // postConcat applies the turn after the saturation change.
            effect.postConcat(turn);
        }
        return effect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) super.getView(position, convertView, parent);
        // StickerAdapter builds a fresh ImageView on each call, so each tint stays with its own
        // item.
        view.setColorFilter(new ColorMatrixColorFilter(getEffect(position)));
        return view;
    }
}
