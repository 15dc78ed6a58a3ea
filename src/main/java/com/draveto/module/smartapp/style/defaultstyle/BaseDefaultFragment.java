/*
 * Default-style base fragment that adds nothing, passing the optional layout id straight to
 * BaseFragment.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import com.draveto.module.smartapp.base.BaseFragment;

public class BaseDefaultFragment extends BaseFragment {
    public BaseDefaultFragment() {
        super();
    }

    public BaseDefaultFragment(int layoutId) {
        super(layoutId);
    }
}
