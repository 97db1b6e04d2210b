package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** Stand-in for the colour picker library's dialog builder (not served): a dialog holding a Jd wheel. */
public class Td extends AlertDialog.Builder {
    public interface OnColorChange {
        void onColorChanged(int color);
    }

    public interface OnPick {
        void onPick(DialogInterface dialog, int color);
    }

    public final Jd wheel;

    public Td(Context context) {
        super(context);
        wheel = new Jd(context);
    }

    public static Td a(Context context) {
        return new Td(context);
    }

    public void a(String title) {
        setTitle(title);
    }

    /** Initial colour. */
    public void b(int color) {
        wheel.color = color;
    }

    public void a(Jd.a wheelType) {
        wheel.wheelType = wheelType;
    }

    public void a(int density) {
        wheel.density = density;
    }

    public void a(OnColorChange listener) {
        wheel.listener = listener;
    }

    /** The positive button, handed the colour picked on the wheel. */
    public void a(String text, final OnPick listener) {
        setPositiveButton(text, (dialog, which) -> listener.onPick(dialog, wheel.color));
    }

    public void a(String text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
    }

    public AlertDialog a() {
        return setView(wheel).create();
    }
}
