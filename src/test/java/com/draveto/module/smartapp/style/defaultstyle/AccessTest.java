/*
 * Exercises the style module's gated access through MainActivity: the cases that grant at once,
 * the pay dialog, the unlock dialog, the remove-ads entry, and the one-time ad SDK start. Dialogs
 * are found by fragment tag after pending transactions run, and payment is controlled through the
 * first provider that PurchaseManager lists.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.callenia.zlj.font.MainActivity;
import com.draveto.module.smartad.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.shared.core.analytics.Analytics;
import lib.shared.core.prefs.Prefs;
import lib.shared.core.purchase.PurchaseManager;
import lib.shared.core.purchase.provider.BillingProvider;

/** Gated access, its pay and unlock dialogs, remove ads, and BaseActivity's ads and analytics. */
@RunWith(RobolectricTestRunner.class)
public class AccessTest {
    private MainActivity main;
    /**
     * Collects the boolean answers that PayDialogFragment and UnlockDialog pass to their
     * callbacks.
     */
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Counts how many times requireAccess ran its grant callback.
     */
    private int granted = 0;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private DialogFragment shown(String tag) {
        // DialogFragment.show commits asynchronously, so the pending transactions are run first;
        // without that, findFragmentByTag may still return null.
        main.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static BillingProvider billing() {
        // The first item PurchaseManager lists is taken as the billing provider whose paid state
        // the tests switch.
        return (BillingProvider) PurchaseManager.getInstance().getItems().get(0);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void accessIsGrantedAtOnceWhenAdsOffPurchasedOrNoRewardAd() {
        // With ads stored as off, access is granted without any dialog; the switch is turned back
        // on so the next case depends on payment alone.
        Prefs.putBoolean(main, "ads_enabled", false);
        main.requireAccess("reward_default", () -> granted++);
        Prefs.putBoolean(main, "ads_enabled", true);

        billing().attach(main);
        billing().setPaid(true);
        billing().purchase("remove_ads", paid -> { });
        // The "remove_ads" purchase is already paid, so access to it is granted at once.
        main.requireAccess("remove_ads", () -> granted++);

        AdManager.disableAds(main);
        // After disableAds no reward ad is available, and "reward_default" is granted without a
        // dialog.
        main.requireAccess("reward_default", () -> granted++);

        // Three grants and no pay or unlock dialog mean each case skipped the dialogs.
        assertEquals(3, granted);
        assertNull(shown("payDialog"));
        assertNull(shown("unlockDialog"));
    }

    @Test
    public void payOptionShowsPayDialogAndPaidAnswerGrants() {
        main.requireAccess("remove_ads", () -> granted++);
        DialogFragment dialog = shown("payDialog");
        // "6.0" is the price that the billing provider reports for "remove_ads"; the dialog's
        // message and pay button both show it.
        assertTrue(text(dialog, R.id.message).contains("6.0"));
        assertEquals(main.getString(R.string.smartapp_default_style_pay_btn_pay, "6.0"), text(dialog, R.id.btn_yes));

        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        // The provider is not yet paid, so pressing pay grants nothing and the dialog stays open.
        assertEquals(0, granted);
        assertTrue(dialog.getDialog().isShowing());

        // Once the provider answers paid, the same button grants access and dismisses the dialog.
        billing().setPaid(true);
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        assertEquals(1, granted);
        assertNull(shown("payDialog"));
    }

    @Test
    public void payDialogWithoutRewardAdOffersCancel() {
        // With ads disabled no reward ad exists, so the dialog's other button reads the system
        // "Cancel".
        AdManager.disableAds(main);
        PayDialogFragment dialog = new PayDialogFragment();
        dialog.setRewardId("remove_ads");
        dialog.setCallback(results::add);
        dialog.show(main.getSupportFragmentManager(), "pay");
        shown("pay");
        // The cancel label comes from android.R, not from the style module's strings.
        assertEquals(main.getString(android.R.string.cancel), text(dialog, R.id.btn_no));
        dialog.requireView().findViewById(R.id.btn_no).performClick();
        assertEquals(Arrays.asList(false), results);
    }

    @Test
    public void unlockEntryWatchesAdAndLogsGrant() {
        main.findViewById(R.id.unlock).performClick();
        DialogFragment dialog = shown("unlockDialog");
        // Pressing yes in the unlock dialog closes it and grants access, which runs MainActivity's
        // callback.
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        assertNull(shown("unlockDialog"));
        // Exactly one event is recorded, the name that MainActivity logs on the unlock grant.
        assertEquals(Arrays.asList("unlock_reward_default"), Analytics.getTracker().getEvents());
    }

    @Test
    public void unlockOtherButtonReportsFalse() {
        UnlockDialog dialog = new UnlockDialog();
        dialog.setListener(results::add);
        dialog.show(main.getSupportFragmentManager(), "unlock");
        shown("unlock").requireView().findViewById(R.id.btn_no).performClick();
        assertEquals(Arrays.asList(false), results);
        assertNull(shown("unlock"));
    }

    @Test
    public void removeAdsEntryStaysUntilPaidThenSwitchesAdsOff() {
        View entry = main.findViewById(R.id.remove_ads);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        DialogFragment dialog = shown("removeAdsDialog");
        assertEquals(main.getString(R.string.smartapp_default_style_remove_ads_message, "6.0"), text(dialog, R.id.message));

        // The provider is unpaid, so pressing yes leaves the dialog open and ads still enabled.
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(Prefs.getBoolean(main, "ads_enabled", true));

        // After payment, the same button stores "ads_enabled" as false and turns reward ads off.
        billing().setPaid(true);
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        assertFalse(Prefs.getBoolean(main, "ads_enabled", true));
        assertFalse(AdManager.getController().isRewardAvailable("reward_default"));
        // The entry hides itself once ads are off, and the dialog is dismissed.
        assertEquals(View.GONE, entry.getVisibility());
        assertNull(shown("removeAdsDialog"));
    }

    @Test
    public void adSdkStartsOnceForEveryActivity() {
        // A second MainActivity is built after the one from openMain, yet "initAds" is logged only
        // once in total, because MainLauncher checks isInitialized before starting the SDK.
        Robolectric.buildActivity(MainActivity.class).setup();
        long starts = ShadowLog.getLogsForTag("AdManager").stream().filter(log -> log.msg.equals("initAds")).count();
        assertEquals(1, starts);
    }
}
