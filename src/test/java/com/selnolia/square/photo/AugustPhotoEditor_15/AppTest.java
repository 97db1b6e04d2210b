/*
 * Robolectric tests that drive the real activities and listeners through their views. openEditor
 * runs Splash with a picked file and builds the EditActivity it starts. Each test then clicks,
 * touches and reads public fields to check the photo matrix, frames, effects, stickers, saving and
 * sharing. Helpers build multi-pointer touch events and drain the main looper, so posted or
 * delayed work has run before the assertions.
 */
package com.selnolia.square.photo.AugustPhotoEditor_15;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.selnolia.square.photo.AugustPhotoEditor_15.Activity.*;

import java.io.*;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import unnamed.ImageStore;
import unnamed.TextSticker;

/**
 * Native graphics mode makes Canvas and Bitmap draw real pixels, which sameAs, getPixel and the
 * screenshot rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /** Starts the app from its launcher and picks -Dphoto, else a photo red left and blue right. */
    static EditActivity openEditor() throws Exception {
        // A 2x1 bitmap scaled to 320x160 without filtering, so the left half is pure red and the
        // right half pure blue.
        Bitmap halves = Bitmap.createBitmap(new int[]{Color.RED, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888);
        // The path is relative, so it resolves against the working directory.
        Bitmap.createScaledBitmap(halves, 320, 160, false).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/photo.png"));
        // onCreate starts the picker at once; the shadow records the intent instead of launching
        // it.
        ShadowActivity splash = shadowOf(Robolectric.setupActivity(Splash.class));
        Intent pick = splash.getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        // The photo system property can swap in another picture, though some later assertions
        // expect the red and blue one.
        Uri photo = Uri.fromFile(new File(System.getProperty("photo", "target/photo.png")));
        // Delivers the pick as if the user chose the file; Splash decodes it into editedBitmap and
        // starts EditActivity.
        splash.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Builds the editor from the exact intent Splash started. visible() attaches the window so
        // views are measured and laid out, which touches and the screenshot need.
        return Robolectric.buildActivity(EditActivity.class, started(splash, EditActivity.class)).setup().visible().get();
    }

    /**
     * Pops the next started intent and checks its target class; it throws NullPointerException
     * when nothing was started.
     */
    static Intent started(ShadowActivity activity, Class<?> type) {
        Intent intent = activity.getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The cast fails unless the drawable is a BitmapDrawable.
     */
    static Bitmap drawn(Object drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * The varargs hold x,y pairs, one per pointer. The fixed id array {0, 1} allows one or two
     * pointers.
     */
    static boolean touch(View view, int action, float... xy) {
        PointerCoords[] at = new PointerCoords[xy.length / 2];
        for (int i = 0; i < at.length; i++) {
            at[i] = new PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // Dispatches through the view tree as a real event would, returning whether any view
        // consumed it.
        return view.dispatchTouchEvent(obtain(0, 0, action, at.length, new int[]{0, 1}, at, 0, 1, 1, 0, 0, 0, 0));
    }

    static void idle() {
        // Runs all main-looper work that is due now; delayed work waits for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes what the editor shows to target/editor.png, for the README. */
    @Test
    public void startShowsThePickedPhotoAndACancelledPickEnds() throws Exception {
        EditActivity editor = openEditor();
        // assertSame: the editor shows the very bitmap Splash decoded, not a copy.
        assertSame(Splash.editedBitmap, drawn(editor.mainImage.getDrawable()));
        assertEquals(View.VISIBLE, editor.frameGallery.getVisibility());
        assertEquals(View.VISIBLE, editor.adContainer.getVisibility());
        View screen = editor.getWindow().getDecorView();
        // Uses the decor view's laid-out size, which visible() in openEditor provided.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/editor.png"));

        Splash splash = Robolectric.setupActivity(Splash.class);
        // Null data is enough, since Splash reads data only on RESULT_OK.
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void bannerIsGoneWithoutANetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // setupActivity starts the editor without Splash's intent.
        assertEquals(View.GONE, Robolectric.setupActivity(EditActivity.class).adContainer.getVisibility());
    }

    @Test
    public void photoIsDraggedPinchedAndFlipped() throws Exception {
        EditActivity editor = openEditor();
        touch(editor.saveLayout, ACTION_DOWN, 10, 10);
        touch(editor.saveLayout, ACTION_MOVE, 30, 40);
        // ACTION_POINTER_DOWN with pointer index 1 in the bits above ACTION_MASK.
        touch(editor.saveLayout, ACTION_POINTER_DOWN | 1 << 8, 30, 40, 50, 40);
        touch(editor.saveLayout, ACTION_MOVE, 30, 40, 50, 40);
        touch(editor.saveLayout, ACTION_MOVE, 20, 40, 60, 40);
        float[] matrix = new float[9];
        editor.mainImage.getImageMatrix().getValues(matrix);
        // The one-finger move adds (20,30); the two-finger moves scale by 2 about (40,40). This
        // gives translation (2*20-40, 2*30-40) = (0,20).
        assertArrayEquals(new float[]{2, 0, 0, 0, 2, 20, 0, 0, 1}, matrix, 0.01f);

        Bitmap photo = Splash.editedBitmap;
        editor.flipButton.performClick();
        // One flip puts the original's top-right pixel at top left, a horizontal mirror; a second
        // flip gives back equal pixels.
        assertEquals(photo.getPixel(photo.getWidth() - 1, 0), drawn(editor.mainImage.getDrawable()).getPixel(0, 0));
        editor.flipButton.performClick();
        assertTrue(photo.sameAs(drawn(editor.mainImage.getDrawable())));
    }

    @Test
    public void framesAndEffectsChangeThePicture() throws Exception {
        EditActivity editor = openEditor();
        // Position 3 selects frame4, so gallery positions count from 0.
        editor.frameGallery.performItemClick(null, 3, 0);
        assertTrue(drawn(editor.frameImage.getDrawable()).sameAs(drawn(editor.getDrawable(R.drawable.frame4))));
        int[] colours = new int[3];
        for (int i = 0; i < 3; i++) {
            // Effects 0, 4 and 8: the identity, saturation 0.8 turned 60 degrees about green, and
            // saturation 1.6 turned 120 degrees about blue.
            editor.effectGallery.performItemClick(null, i * 4, 0);
            // With no effect the test expects pure red at this point of the captured layout.
            colours[i] = editor.captureLayout(editor.saveLayout).getPixel(60, 60);
        }
        assertEquals(Color.RED, colours[0]);
        assertNotEquals(colours[0], colours[1]);
        assertNotEquals(colours[1], colours[2]);
    }

    @Test
    public void textAndPictureStickersAreAddedAndDragged() throws Exception {
        EditActivity editor = openEditor();
        editor.textButton.performClick();
        editor.findViewById(R.id.addtext).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        // Built by hand from the recorded intent, since Robolectric does not launch it.
        TextActivity typing = Robolectric.buildActivity(TextActivity.class, asked.intent).setup().get();
        ((EditText) typing.findViewById(R.id.edittext)).setText("Hello");
        typing.findViewById(R.id.done).performClick();
        // Feeds TextActivity's result back to the editor, which turns it into the first sticker.
        shadowOf(editor).receiveResult(asked.intent, shadowOf(typing).getResultCode(), shadowOf(typing).getResultIntent());
        TextSticker text = (TextSticker) editor.stickerView.stickers.get(0);
        assertEquals("Hello", text.text);

        // Right of the centre, the outermost ring's dot is pure red.
        editor.findViewById(R.id.txtcolor).performClick();
        // Lets posted work from opening the picker run before the latest dialog is read.
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel is the first child of the dialog's custom view area.
        View wheel = ((ViewGroup) picker.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        // y uses width/2 because the wheel measures itself square, so this is the vertical centre.
        touch(wheel, ACTION_DOWN, wheel.getWidth() * 0.98f, wheel.getWidth() / 2f);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Checks the paint, which OkClickListener colours, rather than the activity's textColor.
        assertEquals(Color.RED, text.paint.getColor());

        editor.findViewById(R.id.font).performClick();
        int width = text.getWidth();
        editor.fontGallery.performItemClick(null, 12, 0);
        // Font 12 has other glyph widths than the default, so the resized layout is wider or
        // narrower.
        assertNotEquals(width, text.getWidth());
        editor.findViewById(R.id.txtback).performClick();
        assertEquals(View.GONE, editor.textLayout.getVisibility());

        // One pixel inside the sticker's top and left edges, so the down hits it; a 20-pixel move
        // must shift it by exactly 20.
        float x = text.x, y = text.y + 1;
        touch(editor.stickerView, ACTION_DOWN, x + 1, y);
        touch(editor.stickerView, ACTION_MOVE, x + 21, y);
        assertEquals(x + 20, text.x, 0.01);
        editor.stickerView.setLocked(true);
        // Locked, the sticker view declines the down, and it has no children to take it.
        assertFalse(touch(editor.stickerView, ACTION_DOWN, x + 21, y));

        editor.stickerButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.back_dialog).performClick();
        assertFalse(dialog.isShowing());
        editor.stickerButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((GridView) dialog.findViewById(R.id.gridStickerList)).performItemClick(null, 7, 0);
        assertFalse(dialog.isShowing());
        assertTrue(drawn(editor.stickerView.stickers.get(1).drawable).sameAs(drawn(editor.getDrawable(R.drawable.stick8))));
        // Delivering the same text result again adds a third sticker instead of replacing the
        // first.
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(typing).getResultIntent());
        assertEquals(3, editor.stickerView.stickers.size());
    }

    @Test
    public void saveWritesThePictureAndShareSendsIt() throws Exception {
        EditActivity editor = openEditor();
        // Runs AsyncTask work inline, so the save finishes within the click and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.saveButton.performClick();
        idle();
        // The written file decodes to the same pixels as the saved bitmap, which must be square.
        assertTrue(BitmapFactory.decodeFile(ImageStore.path).sameAs(ImageStore.bitmap));
        assertEquals(ImageStore.bitmap.getWidth(), ImageStore.bitmap.getHeight());
        // With no interstitial loaded, the editor starts ShareActivity directly.
        started(shadowOf(editor), ShareActivity.class);

        ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
        share.findViewById(R.id.share).performClick();
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", sent.getType());
        assertEquals(Uri.fromFile(new File(ImageStore.path)), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // With an ad loaded, saving first shows adDialog and holds back ShareActivity.
        editor.interstitialAd.loaded = true;
        editor.saveButton.performClick();
        idle();
        assertTrue(editor.adDialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Two seconds of looper time run the delayed work that closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(editor.adDialog.isShowing());
        started(shadowOf(editor), ShareActivity.class);

        editor.interstitialAd.loaded = false;
        // External storage pointed at a plain file makes the save fail, and then no ShareActivity
        // is started.
        ShadowEnvironment.setExternalStorageDirectory(new File("target/photo.png").toPath());
        editor.saveButton.performClick();
        idle();
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
