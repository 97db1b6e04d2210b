package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad: no network, no ad server. No ad ever loads by itself;
 * only a test's own setting of loaded says one has. A shown ad is closed at once.
 */
public class De {
    public String adUnitId;
    public boolean loaded;
    public Runnable listener;

    public De(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Load: nothing loads. */
    public void a(ze request) {
    }

    public boolean b() {
        return loaded;
    }

    public void a(Runnable listener) {
        this.listener = listener;
    }

    /** Show: the ad closes at once. */
    public void c() {
        if (listener != null) {
            listener.run();
        }
    }
}
