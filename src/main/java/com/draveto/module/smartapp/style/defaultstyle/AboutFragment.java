/*
 * About screen that fills the layout with the app icon and version name from AppInfoUtils. A long
 * press on the icon opens the operation screen through FragmentLauncher, and returning true
 * consumes the press.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draveto.module.smartapp.base.AppInfoUtils;
import com.draveto.module.smartapp.base.BaseFragment;

public class AboutFragment extends BaseFragment {
    public AboutFragment() {
        super(R.layout.smartapp_defaultstyle_activity_about);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView iconView = view.findViewById(R.id.icon);
        iconView.setImageDrawable(AppInfoUtils.getAppIcon(requireContext()));
        // This long press leads to OperationFragment, which lists the package, channel and version
        // code.
        iconView.setOnLongClickListener(v -> {
            FragmentLauncher.openOperation(requireActivity());
            return true;
        });

        TextView versionContent = view.findViewById(R.id.version_name);
        versionContent.setText(AppInfoUtils.getVersionName(requireContext()));
    }
}
