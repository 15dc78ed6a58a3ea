/*
 * Static helpers that open SmartFragmentActivity, passing the fragment to host as a class name
 * under extra_fragment_class_name. The two web entries also put extra_data built by
 * WebDataProvider from the application context, while the about, feedback and operation entries
 * pass only the class name. Each call starts the activity from the given one, so the caller needs
 * a live activity.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.app.Activity;
import android.content.Intent;

import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.draveto.module.smartapp.base.WebDataProvider;
import com.draveto.module.smartapp.base.WebFragment;

public class FragmentLauncher {

    public static void openTermsOfService(Activity activity) {
        Intent i = new Intent(activity, SmartFragmentActivity.class);
        // PrivacyPolicyDialog builds these same two web intents inline, so any change to the extra
        // keys or data has to be made in both places.
        i.putExtra("extra_fragment_class_name", WebFragment.class.getName());
        i.putExtra("extra_data", WebDataProvider.termsOfService(activity.getApplicationContext()));
        activity.startActivity(i);
    }

    public static void openPrivacyPolicy(Activity activity) {
        Intent i = new Intent(activity, SmartFragmentActivity.class);
        i.putExtra("extra_fragment_class_name", WebFragment.class.getName());
        i.putExtra("extra_data", WebDataProvider.privacyPolicy(activity.getApplicationContext()));
        activity.startActivity(i);
    }

    public static void openAbout(Activity activity) {
        Intent i = new Intent(activity, SmartFragmentActivity.class);
        i.putExtra("extra_fragment_class_name", AboutFragment.class.getName());
        activity.startActivity(i);
    }

    public static void openFeedback(Activity activity) {
        Intent i = new Intent(activity, SmartFragmentActivity.class);
        i.putExtra("extra_fragment_class_name", FeedbackFragment.class.getName());
        activity.startActivity(i);
    }

    public static void openOperation(Activity activity) {
        Intent i = new Intent(activity, SmartFragmentActivity.class);
        i.putExtra("extra_fragment_class_name", OperationFragment.class.getName());
        activity.startActivity(i);
    }
}
