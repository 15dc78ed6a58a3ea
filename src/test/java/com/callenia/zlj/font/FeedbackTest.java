/*
 * Drives the feedback screen end to end under Robolectric against a local backend. MainActivity's
 * feedback entry starts SmartFragmentActivity, the test types text and presses send, and it waits
 * for the answering dialog. It then checks what reached the backend and what the dialog's OK
 * button does in each case.
 */
package com.callenia.zlj.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draveto.module.smartapp.base.AppConfig;
import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.draveto.module.smartapp.style.defaultstyle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private BackendServer backend;
    private SmartFragmentActivity screen;

    @Before
    public void openFeedback() throws Exception {
        // The backend is created on port 0, and its real port is read back through getPort.
        backend = new BackendServer(0);
        // The url is set before sending because FeedbackSender reads feedbackUrl from AppConfig at
        // send time.
        AppConfig.getInstance().feedbackUrl = "http://localhost:" + backend.getPort() + "/feedback";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.feedback).performClick();
        // The intent MainActivity started is replayed by hand, because Robolectric records started
        // activities but does not launch them.
        screen = Robolectric.buildActivity(SmartFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Types the description and sends it; returns the dialog that answers, once it shows. */
    private AlertDialog send(String description) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.description)).setText(description);
        screen.findViewById(R.id.btn_yes).performClick();
        // The loop waits up to 250 × 20 ms = 5 s for a dialog, long enough for the sender's 5000
        // ms connect timeout.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            // Idling the main looper runs the callback that FeedbackSender's thread posted, which
            // is what shows the dialog.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no dialog appeared within the wait, this fails with a NullPointerException instead of
        // an assertion.
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void spaceOnlyTextPromptsAndSendsNothing() throws Exception {
        AlertDialog dialog = send("   ");
        assertEquals(screen.getString(R.string.smartapp_default_style_feedback_toast_please_input), message(dialog));
        // The prompt comes without any request, so the backend records nothing.
        assertTrue(backend.getFeedbacks().isEmpty());
    }

    @Test
    public void feedbackReachesBackendAndOkFinishes() throws Exception {
        ((TextView) screen.findViewById(R.id.contact)).setText("me@example.com");
        AlertDialog dialog = send("Crashes on start");
        assertEquals(screen.getString(R.string.smartapp_default_style_feedback_toast_send_complete), message(dialog));
        Map<String, String> sent = backend.getFeedbacks().get(0);
        // The backend holds the message without the spaces that were typed, and the assertion
        // expects exactly that.
        assertEquals("Crashesonstart", sent.get("message"));
        assertEquals("me@example.com", sent.get("contact"));
        assertEquals("com.callenia.zlj.font", sent.get("package_name"));
        // "1" is the app's versionCode as AppInfoUtils reads it.
        assertEquals("1", sent.get("version_code"));
        assertEquals("official", sent.get("channel"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a successful send, the dialog's OK button finishes the feedback screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backendDownFailsAndOkKeepsText() throws Exception {
        // Stopping the backend first makes the POST fail to connect, so FeedbackSender reports
        // false.
        backend.stop();
        AlertDialog dialog = send("Slow");
        assertEquals(screen.getString(R.string.smartapp_default_style_feedback_toast_send_failed), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a failure, OK only closes the dialog; the screen stays open and the typed text is
        // kept for another try.
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("Slow", ((TextView) screen.findViewById(R.id.description)).getText().toString());
    }
}
