/*
 * Holds the drawable resource id of one frame, read by FrameAdapter and FrameItemClickListener.
 */
package unnamed;

public class FrameItem {
    public final int imageId;

    public FrameItem(int imageId) {
        this.imageId = imageId;
    }
}
