/*
 * Shows the picture decoded from the file at ImageStore.path and, through share, offers a file to
 * other apps as a PNG by way of a chooser. Both methods read the static ImageStore fields, so
 * these must be set before the activity starts. If decodeFile cannot read the file it returns
 * null, and the ImageView stays empty.
 */
package com.selnolia.square.photo.AugustPhotoEditor_15.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.selnolia.square.photo.AugustPhotoEditor_15.R;

import java.io.File;

import unnamed.ImageStore;

public class ShareActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.shareimg)).setImageBitmap(BitmapFactory.decodeFile(ImageStore.path));
    }

    public void share(View view) {
        // The ACTION_SEND intent carries a file: URI built from ImageStore.absolutePath, while
        // onCreate shows ImageStore.path. createChooser makes the user pick the receiving app each
        // time.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageStore.absolutePath)));
        startActivity(Intent.createChooser(share, "Share"));
    }
}
