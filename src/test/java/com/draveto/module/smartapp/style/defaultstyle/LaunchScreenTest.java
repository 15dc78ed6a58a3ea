/*
 * Robolectric tests for how DefaultStyleIndexActivity behaves at launch. They check the privacy
 * consent dialog on first start, what accepting and declining it do, that the dialog is skipped
 * once "first_install_versioncode" is stored true, that the ad SDK starts after acceptance, and
 * where the two links in the dialog's text lead. Before each test a local BackendServer starts on
 * a free port, and AppConfig's remoteUrl is pointed at its /remote path. After each test that
 * server is stopped. Tests find the dialog by its fragment tag through privacyDialog.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.callenia.zlj.font.MainActivity;
import com.draveto.module.smartad.AdManager;
import com.draveto.module.smartapp.base.AppConfig;
import com.draveto.module.smartapp.base.WebDataProvider;
import com.draveto.module.smartapp.base.WebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import lib.shared.core.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {
    /**
     * Replaced inside adsOnForChannelStartsAdSdkOnceAccepted, so stopBackend always stops
     * whichever server is current.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port. Channel "official" is answered "false" on
        // /remote and every other channel "true".
        backend = new BackendServer(0, "official");
        // AppConfig is one shared instance, so every test sets the URL before any activity is
        // built.
        AppConfig.getInstance().remoteUrl = "http://localhost:" + backend.getPort() + "/remote";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Returns null when no fragment with that tag was added, which laterStartSkipsDialog relies
     * on.
     */
    private static DialogFragment privacyDialog(DefaultStyleIndexActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacyPolicy");
    }

    @Test
    public void firstStartAsksConsentAndAcceptOpensMainScreen() {
        // setup() runs the activity through create, start and resume, so the dialog is already
        // shown when the asserts run.
        DefaultStyleIndexActivity activity = Robolectric.buildActivity(DefaultStyleIndexActivity.class).setup().get();
        assertEquals("Fonts", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        DialogFragment dialog = privacyDialog(activity);
        assertTrue(dialog.getDialog().isShowing());

        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        // The default false means a key that was never written counts as not accepted.
        assertTrue(Prefs.getBoolean(activity, "first_install_versioncode", false));
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineFinishesAndAsksAgainNextTime() {
        DefaultStyleIndexActivity activity = Robolectric.buildActivity(DefaultStyleIndexActivity.class).setup().get();
        privacyDialog(activity).requireView().findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
        // Declining must leave the flag unset, so the dialog appears again on the next start.
        assertFalse(Prefs.getBoolean(activity, "first_install_versioncode", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterStartSkipsDialog() {
        // Stores the flag through the application context, as if consent had been given on an
        // earlier run. It is read back from the same preferences file.
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "first_install_versioncode", true);
        DefaultStyleIndexActivity activity = Robolectric.buildActivity(DefaultStyleIndexActivity.class).setup().get();
        assertNull(privacyDialog(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Shared by both ad tests: accepts consent, then waits until AdManager reports that it has
     * started.
     */
    private static void acceptAndAwaitAdSdk() throws Exception {
        DefaultStyleIndexActivity activity = Robolectric.buildActivity(DefaultStyleIndexActivity.class).setup().get();
        privacyDialog(activity).requireView().findViewById(R.id.btn_yes).performClick();
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds in all. Idling the main
        // looper after each sleep runs anything posted to it in the meantime, such as a result
        // handed back from another thread.
        for (int i = 0; i < 250 && !AdManager.isInitialized(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the SDK has still not started when the polling budget runs out.
        assertTrue(AdManager.isInitialized());
    }

    @Test
    public void adsOffForChannelStartsAdSdkOnceAccepted() throws Exception {
        acceptAndAwaitAdSdk();
    }

    @Test
    public void adsOnForChannelStartsAdSdkOnceAccepted() throws Exception {
        // Swaps in a server with no ads-off channel, so /remote answers "true" for every channel.
        backend.stop();
        backend = new BackendServer(0);
        // The new server has its own port, so the URL must be set again.
        AppConfig.getInstance().remoteUrl = "http://localhost:" + backend.getPort() + "/remote";
        acceptAndAwaitAdSdk();
    }

    @Test
    public void privacyLinksOpenThePages() {
        DefaultStyleIndexActivity activity = Robolectric.buildActivity(DefaultStyleIndexActivity.class).setup().get();
        TextView message = privacyDialog(activity).requireView().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        // The loop pairs span i with pages[i], so the first span must lead to the terms of service
        // and the second to the privacy policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {WebDataProvider.termsOfService(activity), WebDataProvider.privacyPolicy(activity)};
        for (int i = 0; i < 2; i++) {
            // Calling onClick directly with the message view stands in for a tap without sending
            // touch events.
            links[i].onClick(message);
            // Each click must start exactly one activity. Because the intent is removed when read,
            // the second pass sees the second link's intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebFragment.class.getName(), intent.getStringExtra("extra_fragment_class_name"));
            assertEquals(pages[i], intent.getStringExtra("extra_data"));
        }
    }
}
