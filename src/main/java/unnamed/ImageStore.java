/*
 * Static fields that hand the saved picture and its two paths to ShareActivity; they stay null
 * until set.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageStore {
    public static Bitmap bitmap;
    public static String path;
    public static String absolutePath;
}
