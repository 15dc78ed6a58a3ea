// Stand-in for lib.shared.core's billing provider (an app-store billing service, not rebuilt
// here): offers "remove_ads" and answers every purchase unpaid, unless a test's own call to
// setPaid says otherwise. Writes what it does to the log.
package lib.shared.core.purchase.provider;

import android.app.Activity;
import android.util.Log;

import lib.shared.core.prefs.Prefs;
import lib.shared.core.purchase.PurchaseItem;

public class BillingProvider extends PurchaseItem {
    private Activity activity;
    private boolean paid = false;

    /** For tests only: how the next purchases answer. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    public void attach(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        activity = null;
    }

    @Override
    public boolean matches(String id) {
        return "remove_ads".equals(id);
    }

    @Override
    public double getPrice(String id) {
        return 6.0;
    }

    @Override
    public void purchase(String id, Callback callback) {
        Log.i("BillingProvider", "purchase " + id + (paid ? ": paid" : ": unpaid"));
        if (paid && activity != null) {
            Prefs.putBoolean(activity, PURCHASED_PREFIX + id, true);
        }
        callback.onResult(paid);
    }
}
