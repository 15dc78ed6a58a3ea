/*
 * Shows any fragment by class name, filling the screen. The class name and the fragment's
 * arguments both come from the starting intent, and the fragment is added only on first creation.
 */
package com.draveto.module.smartapp.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Shows, filling the screen, the fragment named under "extra_fragment_class_name", with the
 * intent's extras as its arguments.
 */
public class SmartFragmentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The fragment factory builds the class by name through its no-argument constructor,
            // so a named fragment needs one.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                    getClassLoader(), getIntent().getStringExtra("extra_fragment_class_name"));
            // The whole extras bundle is passed on, the class-name extra included, so the fragment
            // reads its own keys such as "extra_data" from its arguments.
            fragment.setArguments(getIntent().getExtras());
            // commitNow adds the fragment synchronously, so its views exist as soon as onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
