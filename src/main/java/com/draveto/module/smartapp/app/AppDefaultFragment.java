/*
 * Subclasses BaseDefaultFragment without adding behaviour, passing the optional layout id
 * unchanged to the parent constructor.
 */
package com.draveto.module.smartapp.app;

import com.draveto.module.smartapp.style.defaultstyle.BaseDefaultFragment;

public class AppDefaultFragment extends BaseDefaultFragment {
    public AppDefaultFragment() {
        super();
    }

    public AppDefaultFragment(int layoutId) {
        super(layoutId);
    }
}
