/*
 * Runs the photo editing screen: it shows a shared bitmap from Splash in a zoomable image under a
 * frame overlay and a sticker layer, and lets the user change frames, effects, flip, text and
 * stickers. onCreate loads the ads and then calls initViews, which fills the frame, effect, font
 * and sticker lists and wires the click listeners. Bottom buttons go through onClick, which
 * switches which panel is visible. Saving renders the square layout into a bitmap, writes it as a
 * PNG in a background SaveTask, and then goes to ShareActivity, showing an interstitial ad first
 * when one is loaded. Text comes back through onActivityResult as a new TextSticker.
 */
package com.selnolia.square.photo.AugustPhotoEditor_15.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selnolia.square.photo.AugustPhotoEditor_15.R;
import com.selnolia.square.photo.AugustPhotoEditor_15.Stickerall.StickerView;
import com.selnolia.square.photo.AugustPhotoEditor_15.other.SquareRelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AddTextClickListener;
import unnamed.AdClosedListener;
import unnamed.BackClickListener;
import unnamed.CancelClickListener;
import unnamed.ColorChangeListener;
import unnamed.EffectAdapter;
import unnamed.EffectItemClickListener;
import unnamed.FontAdapter;
import unnamed.FontClickListener;
import unnamed.FontItemClickListener;
import unnamed.FrameAdapter;
import unnamed.FrameItem;
import unnamed.FrameItemClickListener;
import unnamed.ImageStore;
import unnamed.ImageTouchListener;
import unnamed.OkClickListener;
import unnamed.ScanCompletedListener;
import unnamed.ShowAdRunnable;
import unnamed.StickerAdapter;
import unnamed.StickerItemClickListener;
import unnamed.TextBackClickListener;
import unnamed.TextColorClickListener;
import unnamed.TextSticker;

public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    public InterstitialAd interstitialAd;
    /**
     * Also used as the request code when ShareActivity is started, and as the loop step in
     * initEffectGallery, so changing it changes both.
     */
    public static int defaultStep = 1;
    public LinearLayout llChange;
    public StickerAdapter stickerAdapter;
    public TextSticker textSticker;
    public ImageView frameImage;
    public FrameAdapter frameAdapter;
    public ArrayList<FrameItem> frameList;
    public SquareRelativeLayout saveLayout;
    public ImageView mainImage;
    public ImageView backButton, saveButton, frameButton, effectButton, flipButton, textButton, stickerButton;
    public AlertDialog adDialog;
    public Gallery frameGallery, effectGallery, fontGallery;
    public EffectAdapter effectAdapter;
    public ArrayList<Integer> effectIcons = new ArrayList<>();
    public LinearLayout textLayout;
    public int textColor;
    public Typeface typeface;
    public LinearLayout adContainer;
    public AdView adView;

    // 0 = original orientation, 2 = mirrored horizontally
    public int flipState = 0;
    /**
     * Indexed by the typeface number returned for request code 100, and shown through FontAdapter;
     * the 18 names are asset paths and must match the asset file names exactly, including the
     * upper-case extensions.
     */
    public String[] fontFiles = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.TTF", "font7.ttf",
            "font8.ttf", "font9.ttf", "font10.TTF", "font11.ttf", "font12.ttf", "font13.ttf", "font14.TTF",
            "font15.ttf", "font16.TTF", "font17.ttf", "font18.ttf"};

    /**
     * Placeholder text that is replaced by the text returned in onActivityResult.
     */
    public String text = "hello";
    public ArrayList<Integer> stickerList = new ArrayList<>();

    /**
     * The sticker view is locked before the layout is drawn, and SaveTask.onPostExecute unlocks it
     * on both its success and failure paths. The captured bitmap is also kept in
     * ImageStore.bitmap.
     */
    public final void saveImage() {
        stickerView.setLocked(true);
        ImageStore.bitmap = captureLayout(saveLayout);
        new SaveTask(ImageStore.bitmap).execute();
    }

    /**
     * Must run after setContentView, since every field here comes from findViewById. The frame
     * gallery is the panel shown first. loadStickers appends to stickerList, so calling this twice
     * would list every sticker twice.
     */
    public final void initViews() {
        saveLayout = findViewById(R.id.savelayout123);
        stickerView = findViewById(R.id.stickerView);
        llChange = findViewById(R.id.llchange);
        fontGallery = findViewById(R.id.fontgallary);

        frameGallery = findViewById(R.id.gallery);
        effectGallery = findViewById(R.id.effgallery);
        frameImage = findViewById(R.id.frameimg);
        mainImage = findViewById(R.id.mainimg);
        // Both flip methods later rebuild the image from this same Splash bitmap, not from what
        // the image view currently shows.
        mainImage.setImageBitmap(Splash.editedBitmap);
        ImageTouchListener touchListener = new ImageTouchListener();
        touchListener.setTransformEnabled(true);
        mainImage.setOnTouchListener(touchListener);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);

        frameButton = findViewById(R.id.frame);
        frameButton.setOnClickListener(this);

        effectButton = findViewById(R.id.effect);
        effectButton.setOnClickListener(this);

        flipButton = findViewById(R.id.flip);
        flipButton.setOnClickListener(this);

        textButton = findViewById(R.id.text);
        textButton.setOnClickListener(this);

        stickerButton = findViewById(R.id.sticker);
        stickerButton.setOnClickListener(this);

        textLayout = findViewById(R.id.textlay);
        frameGallery.setVisibility(View.VISIBLE);
        initFrameGallery();
        initEffectGallery();

        initTextViews();
        loadStickers();
    }

    /**
     * loadFrames must run first, because it creates the frameList that the adapter is built on.
     */
    public void initFrameGallery() {
        loadFrames();
        frameAdapter = new FrameAdapter(this, frameList);
        frameGallery.setAdapter(frameAdapter);
        frameGallery.setOnItemClickListener(new FrameItemClickListener(this));
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null;
     * otherwise true while connected or connecting.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Loaded once per onCreate, whether or not the network check passed; SaveTask later checks
     * isLoaded to decide whether to show it.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Opens a flower-style colour wheel with density 12, starting at the white colour resource;
     * the colour-change, ok and cancel listeners each receive this activity.
     */
    public void showColorPicker() {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
        builder.setTitle("Choose color");
        builder.initialColor(getResources().getColor(R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorChangedListener(new ColorChangeListener(this));
        builder.setPositiveButton("ok", new OkClickListener(this));
        builder.setNegativeButton("cancel", new CancelClickListener(this));
        builder.build().show();
    }


    /**
     * The order of additions is the order of the cells in the sticker grid, so a position chosen
     * in that grid maps to the drawable at the same index.
     */
    public final void loadStickers() {
        stickerList.add(R.drawable.stick1);
        stickerList.add(R.drawable.stick2);
        stickerList.add(R.drawable.stick3);
        stickerList.add(R.drawable.stick4);
        stickerList.add(R.drawable.stick5);
        stickerList.add(R.drawable.stick6);

        stickerList.add(R.drawable.stick7);
        stickerList.add(R.drawable.stick8);
        stickerList.add(R.drawable.stick9);
        stickerList.add(R.drawable.stick10);
        stickerList.add(R.drawable.stick11);
        stickerList.add(R.drawable.stick29);
        stickerList.add(R.drawable.stick30);

        stickerList.add(R.drawable.stick12);
        stickerList.add(R.drawable.stick13);
        stickerList.add(R.drawable.stick14);
        stickerList.add(R.drawable.stick15);
        stickerList.add(R.drawable.stick16);
        stickerList.add(R.drawable.stick17);
        stickerList.add(R.drawable.stick18);
        stickerList.add(R.drawable.stick19);
        stickerList.add(R.drawable.stick20);
        stickerList.add(R.drawable.stick21);
        stickerList.add(R.drawable.stick22);
        stickerList.add(R.drawable.stick23);
        stickerList.add(R.drawable.stick24);
        stickerList.add(R.drawable.stick25);
        stickerList.add(R.drawable.stick26);
        stickerList.add(R.drawable.stick27);
        stickerList.add(R.drawable.stick28);
        stickerList.add(R.drawable.stick29);
        stickerList.add(R.drawable.stick30);

        stickerList.add(R.drawable.s31);
        stickerList.add(R.drawable.s32);
        stickerList.add(R.drawable.s33);
        stickerList.add(R.drawable.s34);
        stickerList.add(R.drawable.s35);
        stickerList.add(R.drawable.s36);
        stickerList.add(R.drawable.s37);
        stickerList.add(R.drawable.s38);
        stickerList.add(R.drawable.s39);
        stickerList.add(R.drawable.s40);
        stickerList.add(R.drawable.s41);
        stickerList.add(R.drawable.s42);
        stickerList.add(R.drawable.s43);
        stickerList.add(R.drawable.s44);
        stickerList.add(R.drawable.s45);
        stickerList.add(R.drawable.s46);
        stickerList.add(R.drawable.s47);
        stickerList.add(R.drawable.s48);
        stickerList.add(R.drawable.s49);
        stickerList.add(R.drawable.s50);
    }

    /**
     * With defaultStep at 1 the loop adds 18 launcher icons, one per effect cell; a step of 2
     * would add only 9 (i = 0, 2, …, 16).
     */
    public final void initEffectGallery() {
        for (int i = 0; i < 18; i += defaultStep) {
            effectIcons.add(R.mipmap.ic_launcher);
        }
        effectAdapter = new EffectAdapter(this, effectIcons);
        effectGallery.setAdapter(effectAdapter);
        effectGallery.setOnItemClickListener(new EffectItemClickListener(this));
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Log.e("hello", "100");
                    text = data.getStringExtra("text");
                    textColor = data.getExtras().getInt("textColor");
                    int textTypeface = data.getExtras().getInt("textTypeface");
                    typeface = Typeface.createFromAsset(getAssets(), fontFiles[textTypeface]);
                    Log.e("hello", textColor + "::" + text + "::" + typeface);
                    // A new TextSticker is made for each result, so every text returned here
                    // becomes a separate sticker on top of the earlier ones.
                    textSticker = new TextSticker(this);
                    textSticker.setText(text);
                    textSticker.setTextColor(textColor);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTypeface(typeface);
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                    break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Each tool button hides the panels it does not use before showing its own, so at most one
        // of the frame and effect galleries is visible afterwards.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_save:
                // The panels are hidden before saving, while captureLayout only draws saveLayout.
                frameGallery.setVisibility(View.GONE);
                effectGallery.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                saveImage();
                break;
            case R.id.frame:
                effectGallery.setVisibility(View.GONE);
                frameGallery.setVisibility(View.VISIBLE);
                break;
            case R.id.flip:
                frameGallery.setVisibility(View.GONE);
                effectGallery.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                // flipState only moves between 0 and 2: 0 mirrors the image and sets 2, and 2
                // shows it unmirrored and sets 0. Any other value leaves the image as it is.
                if (flipState == 0) {
                    flipHorizontal(Splash.editedBitmap, mainImage);
                    flipState = 2;
                } else if (flipState == 2) {
                    resetFlip(Splash.editedBitmap, mainImage);
                    flipState = 0;
                }
                break;
            case R.id.effect:
                textLayout.setVisibility(View.GONE);
                frameGallery.setVisibility(View.GONE);
                effectGallery.setVisibility(View.VISIBLE);
                break;
            case R.id.text:
                frameGallery.setVisibility(View.GONE);
                effectGallery.setVisibility(View.GONE);
                textLayout.setVisibility(View.VISIBLE);
                // Opening the text panel always starts with llChange hidden.
                llChange.setVisibility(View.GONE);
                break;
            case R.id.sticker:
                frameGallery.setVisibility(View.GONE);
                effectGallery.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);

                showStickerDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        adContainer = findViewById(R.id.linerdata);
        adView = findViewById(R.id.adView);
        // The banner is requested only when isNetworkConnected is true; otherwise both the banner
        // and its container are removed from the layout.
        if (isNetworkConnected()) {
            adContainer.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {
            adContainer.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
        loadInterstitialAd();

        // Runs after the ad setup, so the edit views are wired only once the layout has been
        // inflated.
        initViews();
    }

    @Override
    public void onDestroy() {
        // The null checks cover lifecycle calls that arrive when adView was never assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    /**
     * Runs with no arguments: the bitmap to write is passed to the constructor, and the result is
     * the written PNG file or null if writing failed.
     */
    public class SaveTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;
        public Bitmap bitmap;

        public SaveTask(Bitmap bm) {
            this.bitmap = bm;
        }

        /**
         * Gives the listeners built from this task a way to reach the enclosing activity.
         */
        public EditActivity getActivity() {
            return EditActivity.this;
        }

        @Override
        public void onPreExecute() {
            // Not cancelable, so the user cannot dismiss the progress dialog while the PNG is
            // being written.
            progressDialog = new ProgressDialog(EditActivity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        public void onPostExecute(File result) {

            progressDialog.dismiss();
            // On failure the sticker view is unlocked and nothing is scanned or shared.
            if (result == null) {
                stickerView.setLocked(false);
                return;
            }

            // Scans the saved file with MediaScannerConnection so that media apps can see the new
            // PNG; ScanCompletedListener receives the task itself.
            MediaScannerConnection.scanFile(EditActivity.this, new String[]{result.toString()}, null, new ScanCompletedListener(this));

            stickerView.setLocked(false);
            // When interstitialAd.isLoaded() is true, the ad dialog is shown and ShowAdRunnable runs 2000
            // ms later; otherwise ShareActivity starts at once.
            if (interstitialAd.isLoaded()) {

                showAdDialog();
                new Handler().postDelayed(new ShowAdRunnable(this), 2000);

            } else {
                // The request code is defaultStep, which is 1 unless that static field has been
                // changed.
                startActivityForResult(new Intent(EditActivity.this, ShareActivity.class), defaultStep);
            }
            // Set on both branches after the ad or share step has been started, so
            // AdClosedListener is attached by the time the delayed runnable shows the ad.
            interstitialAd.setAdListener(new AdClosedListener(this));
        }

        @Override
        public File doInBackground(File... files) {
            // Writes into a folder named after the app_name string, directly under external
            // storage; mkdirs also returns false when the folder already exists, and its result is
            // not checked.
            File filepath = Environment.getExternalStorageDirectory();
            File dir = new File(filepath.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
            dir.mkdirs();
            // The name is the current time to the second plus ".png"; two saves in the same second
            // get the same name, and the second write replaces the first file.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File file = new File(dir, fileName);
            // Both ImageStore paths are set before the write, so they hold the new name even when
            // this method then returns null.
            ImageStore.path = filepath.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fileName;
            ImageStore.absolutePath = file.getAbsolutePath();

            // try-with-resources closes the stream on every path, including the early return when
            // compress reports failure.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return file;
        }
    }

    /**
     * Shows a non-cancelable dialog with an animated GIF on a transparent window; it is stored in
     * adDialog so it can still be reached after this method returns.
     */
    public void showAdDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_ad, null);

        builder.setView(view);
        builder.setCancelable(false);
        GifView gifView = view.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.show();
    }

    /**
     * Each call builds a new dialog and a new StickerAdapter over the same stickerList. The back
     * and item listeners receive the dialog, so they can act on this instance of it; touching
     * outside the dialog also cancels it.
     */
    public void showStickerDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.sticker_dialog);
        dialog.setCanceledOnTouchOutside(true);

        ImageView back_dialog = dialog.findViewById(R.id.back_dialog);
        back_dialog.setOnClickListener(new BackClickListener(this, dialog));

        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerList);
        GridView gridStickerList = dialog.findViewById(R.id.gridStickerList);
        gridStickerList.setAdapter(stickerAdapter);
        gridStickerList.setOnItemClickListener(new StickerItemClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Replaces frameList with a new list each time it is called, so frames are never added twice;
     * the order sets the gallery positions.
     */
    public final void loadFrames() {
        frameList = new ArrayList<>();
        frameList.add(new FrameItem(R.drawable.frame1));
        frameList.add(new FrameItem(R.drawable.frame2));
        frameList.add(new FrameItem(R.drawable.frame3));
        frameList.add(new FrameItem(R.drawable.frame4));
        frameList.add(new FrameItem(R.drawable.frame5));
        frameList.add(new FrameItem(R.drawable.frame6));
        frameList.add(new FrameItem(R.drawable.frame7));
        frameList.add(new FrameItem(R.drawable.frame8));
        frameList.add(new FrameItem(R.drawable.frame9));
        frameList.add(new FrameItem(R.drawable.frame10));
        frameList.add(new FrameItem(R.drawable.frame11));
        frameList.add(new FrameItem(R.drawable.frame12));
    }

    /**
     * Creates an initial TextSticker, which onActivityResult replaces. Every text control listener
     * and the font gallery receive this activity.
     */
    public final void initTextViews() {
        textSticker = new TextSticker(this);
        findViewById(R.id.txtback).setOnClickListener(new TextBackClickListener(this));
        findViewById(R.id.addtext).setOnClickListener(new AddTextClickListener(this));
        findViewById(R.id.txtcolor).setOnClickListener(new TextColorClickListener(this));
        findViewById(R.id.font).setOnClickListener(new FontClickListener(this));
        FontAdapter adapter = new FontAdapter(this, fontFiles);
        fontGallery.setAdapter(adapter);
        fontGallery.setOnItemClickListener(new FontItemClickListener(this));
    }

    /**
     * Scaling x by -1 mirrors left to right; createBitmap builds a new bitmap each time, with the
     * flip applied and filtering on.
     */
    public void flipHorizontal(Bitmap bitmapToFlip, ImageView imageView) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        imageView.setImageBitmap(Bitmap.createBitmap(bitmapToFlip, 0, 0, bitmapToFlip.getWidth(), bitmapToFlip.getHeight(), matrix, true));
    }

    /**
     * A scale of 1 by 1 is the identity matrix, so the image shows an unflipped copy of the given
     * bitmap.
     */
    public void resetFlip(Bitmap bitmapToFlip, ImageView imageView) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, 1.0f);
        imageView.setImageBitmap(Bitmap.createBitmap(bitmapToFlip, 0, 0, bitmapToFlip.getWidth(), bitmapToFlip.getHeight(), matrix, true));
    }

    /**
     * Draws the layout as it is currently shown, including the frame and stickers, into an
     * ARGB_8888 bitmap of the layout's size; a layout that has not yet been laid out has width or
     * height 0, and createBitmap then throws IllegalArgumentException.
     */
    public final Bitmap captureLayout(SquareRelativeLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Set in initViews and used when saving, when sticker edits return and in SaveTask.
     */
    public StickerView stickerView;

    /**
     * Static accessors that take the activity explicitly and return its live fields, not copies.
     */
    public static ArrayList getStickerList(EditActivity activity) {
        return activity.stickerList;
    }

    public static EffectAdapter getEffectAdapter(EditActivity activity) {
        return activity.effectAdapter;
    }
}
