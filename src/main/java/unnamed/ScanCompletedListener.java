/*
 * Logs, under the tag "Scanned", the path and the content URI the media scanner reports; the URI
 * is null when scanning failed and is then logged as text. The constructor ignores the task.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.EditActivity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(EditActivity.SaveTask task) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("Scanned", path + " " + uri);
    }
}
