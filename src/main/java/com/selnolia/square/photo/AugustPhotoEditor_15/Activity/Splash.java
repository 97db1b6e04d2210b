/*
 * Opens the system picker for any image as soon as it is created, decodes the chosen picture into
 * the static editedBitmap and starts EditActivity, which reads the bitmap from there. The activity
 * finishes after every result, so a cancelled pick ends it without opening the editor.
 */
package com.selnolia.square.photo.AugustPhotoEditor_15.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.FileNotFoundException;

public class Splash extends AppCompatActivity {
    /**
     * Set only in onActivityResult here, and read by the editor and the tests.
     */
    public static Bitmap editedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onActivityResult does not check this request code 1.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // decodeStream reads the whole picture at full size.
                editedBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                startActivity(new Intent(this, EditActivity.class));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Runs after success, cancel and a missing file alike, so Splash never stays below the
        // editor.
        finish();
    }
}
