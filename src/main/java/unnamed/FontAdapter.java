/*
 * Shows each font file from the app's assets as a 24sp "Abc" sample in that font. Every call
 * builds a new TextView and loads the typeface again, ignoring convertView. A file that is missing
 * from the assets makes createFromAsset throw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontAdapter extends ArrayAdapter<String> {
    public FontAdapter(Context context, String[] fontFiles) {
        super(context, 0, fontFiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = new TextView(getContext());
        view.setText("Abc");
        view.setTextSize(24);
        view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        return view;
    }
}
