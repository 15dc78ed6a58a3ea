/*
 * Diagnostic screen listing the package name, the configured channel and the version code, with a
 * button that hands off to OperationLauncher. The version code is passed through String.valueOf
 * because setText with an int would be read as a string resource id. The screen is reached from
 * the about screen's icon long press.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draveto.module.smartapp.base.AppConfig;
import com.draveto.module.smartapp.base.AppInfoUtils;
import com.draveto.module.smartapp.base.BaseFragment;
import com.draveto.module.smartapp.base.OperationLauncher;

public class OperationFragment extends BaseFragment {
    public OperationFragment() {
        super(R.layout.smartapp_defaultstyle_fragment_operation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.package_name_content)).setText(requireContext().getPackageName());
        ((TextView) view.findViewById(R.id.channel_name_content)).setText(AppConfig.getInstance().channel);
        ((TextView) view.findViewById(R.id.version_code_content)).setText(String.valueOf(AppInfoUtils.getVersionCode(requireContext())));

        view.findViewById(R.id.btn_open_operation_app).setOnClickListener(btn -> OperationLauncher.open(requireActivity()));
    }
}
