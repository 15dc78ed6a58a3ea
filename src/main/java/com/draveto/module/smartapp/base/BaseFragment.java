/*
 * Fragment base whose second constructor passes a layout id for Fragment to inflate.
 */
package com.draveto.module.smartapp.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }
}
