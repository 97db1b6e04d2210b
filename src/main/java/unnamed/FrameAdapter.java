/*
 * Copies each frame's drawable id, in the given order, into the fresh list that StickerAdapter
 * shows.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends StickerAdapter {
    public FrameAdapter(Context context, List<FrameItem> frames) {
        super(context, new ArrayList<>());
        for (FrameItem frame : frames) {
            add(frame.imageId);
        }
    }
}
