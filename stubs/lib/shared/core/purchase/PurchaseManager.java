// Stand-in for lib.shared.core's billing service (not rebuilt here): holds the registered items
// and reads stored purchases; writes what it does to the log.
package lib.shared.core.purchase;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import lib.shared.core.prefs.Prefs;

public class PurchaseManager {
    private static final PurchaseManager INSTANCE = new PurchaseManager();

    private final List<PurchaseItem> items = new ArrayList<>();

    public static PurchaseManager getInstance() {
        return INSTANCE;
    }

    /** Starts the service anew: no item is registered. */
    public void initialize() {
        items.clear();
        Log.i("PurchaseManager", "initialize");
    }

    public void registerProvider(Class<? extends PurchaseItem> providerClass) {
        try {
            items.add(providerClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(providerClass.getName(), e);
        }
        Log.i("PurchaseManager", "registered " + providerClass.getSimpleName());
    }

    public void setChannel(String channel) {
        Log.i("PurchaseManager", "channel " + channel);
    }

    public List<PurchaseItem> getItems() {
        return items;
    }

    public boolean hasPayOption(Context context, String id) {
        for (PurchaseItem item : items) {
            if (item.matches(id)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPurchased(Context context, String id) {
        return Prefs.getBoolean(context, PurchaseItem.PURCHASED_PREFIX + id, false);
    }
}
