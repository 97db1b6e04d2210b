/*
 * Sticker that draws a string instead of a drawable. The setters change the paint, text or
 * alignment, and resizeText rebuilds a StaticLayout from them; that layout then gives the width,
 * the height and the drawing. The setters do not rebuild the layout, so resizeText must follow
 * them, as FontItemClickListener does, before the size or look changes. The constructor builds a
 * layout for the empty text, so the width is 0 until text is set and resized.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.selnolia.square.photo.AugustPhotoEditor_15.Stickerall.Sticker;

public class TextSticker extends Sticker {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public StaticLayout layout;

    public TextSticker(Context context) {
        // The base drawable is null; all three base methods that use it are overridden here.
        super(null);
        // 32 scaled pixels, so the size follows the user's font scale; for example, 64 px at
        // scaledDensity 2.
        paint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
        resizeText();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void resizeText() {
        // The width of the widest line, rounded up so that the layout never wraps it; an empty
        // string gives 0.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        // Line spacing multiplier 1, no extra spacing and no include-pad. Alignment only shows
        // between lines of different widths.
        layout = new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        layout.draw(canvas);
    }
}
