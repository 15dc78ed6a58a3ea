/*
 * Opens each entry of MainActivity by clicking it and replaying the started intent into
 * SmartFragmentActivity. It checks the web pages, the about screen and the operation screen, and
 * the settings intent the operation screen sends.
 */
package com.callenia.zlj.font;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.draveto.module.smartapp.base.WebDataProvider;
import com.draveto.module.smartapp.style.defaultstyle.FragmentLauncher;
import com.draveto.module.smartapp.style.defaultstyle.OperationFragment;
import com.draveto.module.smartapp.style.defaultstyle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens that MainActivity's entries open in SmartFragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Robolectric only records a started intent, so follow builds the activity from that intent
     * and takes it through setup.
     */
    private static ActivityController<SmartFragmentActivity> follow(Intent intent) {
        return Robolectric.buildActivity(SmartFragmentActivity.class, intent).setup();
    }

    private ActivityController<SmartFragmentActivity> open(int entry) {
        main.findViewById(entry).performClick();
        // getNextStartedActivity also removes the intent from the recorded queue, so each click is
        // followed exactly once.
        return follow(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void webPagesLoadTheirAddressesOnce() {
        String[] pages = {WebDataProvider.termsOfService(main), WebDataProvider.privacyPolicy(main)};
        int[] entries = {R.id.terms_of_service, R.id.privacy_policy};
        for (int i = 0; i < 2; i++) {
            ActivityController<SmartFragmentActivity> controller = open(entries[i]);
            // Recreating checks the savedInstanceState guard in SmartFragmentActivity: the
            // fragment is restored, not added a second time.
            controller.recreate();
            SmartFragmentActivity page = controller.get();
            // Exactly one fragment after recreation means the restored fragment was not
            // duplicated.
            assertEquals(1, page.getSupportFragmentManager().getFragments().size());
            // WebFragment's WebView is the only child of the content view, so it sits at index 0.
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(pages[i], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void aboutShowsVersionAndLongPressOpensOperation() {
        SmartFragmentActivity about = open(R.id.about).get();
        // "1.0.0" is the app's versionName as the about screen shows it.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
        // A long press on the icon is the way into the operation screen; a plain click is not
        // tested.
        about.findViewById(R.id.icon).performLongClick();
        assertEquals(OperationFragment.class.getName(),
                shadowOf(about).getNextStartedActivity().getStringExtra("extra_fragment_class_name"));
    }

    @Test
    public void operationShowsAppAndOpensItsDetails() {
        // The operation screen has no entry on MainActivity, so it is opened through
        // FragmentLauncher directly.
        FragmentLauncher.openOperation(main);
        SmartFragmentActivity operation = follow(shadowOf(main).getNextStartedActivity()).get();
        assertEquals("com.callenia.zlj.font", ((TextView) operation.findViewById(R.id.package_name_content)).getText().toString());
        assertEquals("official", ((TextView) operation.findViewById(R.id.channel_name_content)).getText().toString());
        assertEquals("1", ((TextView) operation.findViewById(R.id.version_code_content)).getText().toString());

        operation.findViewById(R.id.btn_open_operation_app).performClick();
        Intent details = shadowOf(operation).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // Uri.fromParts("package", name, null) gives the same Uri as parsing "package:" followed
        // by the name.
        assertEquals(Uri.parse("package:com.callenia.zlj.font"), details.getData());
    }
}
