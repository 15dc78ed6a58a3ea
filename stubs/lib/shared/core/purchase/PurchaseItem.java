// Stand-in for lib.shared.core's billing item (not rebuilt here): one product source that can sell
// some ids.
package lib.shared.core.purchase;

import android.app.Activity;

public abstract class PurchaseItem {
    /** Preference key prefix under which a paid purchase of an id is stored. */
    protected static final String PURCHASED_PREFIX = "purchased_";

    public interface Callback {
        void onResult(boolean success);
    }

    public abstract void attach(Activity activity);

    public abstract void release();

    public abstract boolean matches(String id);

    public abstract double getPrice(String id);

    public abstract void purchase(String id, Callback callback);
}
