/*
 * Lets the user type a text and, in done, returns it as RESULT_OK together with a fixed black
 * colour and typeface index 0, then closes. The caller reads the extras "text", "textColor" and
 * "textTypeface" from the result.
 */
package com.selnolia.square.photo.AugustPhotoEditor_15.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.selnolia.square.photo.AugustPhotoEditor_15.R;

public class TextActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }

    /**
     * An empty field still returns RESULT_OK, with an empty string.
     */
    public void done(View view) {
        setResult(RESULT_OK, new Intent()
                .putExtra("text", ((EditText) findViewById(R.id.edittext)).getText().toString())
                .putExtra("textColor", Color.BLACK)
                .putExtra("textTypeface", 0));
        finish();
    }
}
