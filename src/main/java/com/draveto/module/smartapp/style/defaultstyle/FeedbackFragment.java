/*
 * Feedback form that checks the description, sends it together with the contact field through
 * FeedbackSender, and reports the outcome in an alert. Cancel finishes the host activity. Send
 * first strips spaces and refuses an empty message with an OK-only alert. After a successful send,
 * OK finishes the activity; after a failure, OK only closes the alert so the user can try again.
 */
package com.draveto.module.smartapp.style.defaultstyle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draveto.module.smartapp.base.BaseFragment;
import com.draveto.module.smartapp.base.FeedbackSender;

public class FeedbackFragment extends BaseFragment {
    public FeedbackFragment() {
        super(R.layout.smartapp_defaultstyle_activity_feedback);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 取消发送消息
        view.findViewById(R.id.btn_no).setOnClickListener(btnView -> requireActivity().finish());
        // 发送消息反馈
        view.findViewById(R.id.btn_yes).setOnClickListener(btnView -> {

            String message = ((TextView) view.findViewById(R.id.description)).getText().toString();
            // Only space characters are removed, so a message made only of spaces counts as empty
            // while tabs and newlines remain. The stripped text is what gets sent, so "hi there"
            // goes out as "hithere".
            message = message.replace(" ", "");

            if (TextUtils.isEmpty(message)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage(getString(R.string.smartapp_default_style_feedback_toast_please_input));
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                });
                builder.create().show();
                return;
            }

            // The contact is read as typed and is not checked, so it may be empty.
            String contact = ((TextView) view.findViewById(R.id.contact)).getText().toString();

            // The result callback builds its alerts from requireActivity, so it expects the
            // fragment to still be attached when sending finishes.
            FeedbackSender.send(requireContext(), message, contact, result -> {
                if (result) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    builder.setMessage(getString(R.string.smartapp_default_style_feedback_toast_send_complete));
                    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish());
                    builder.create().show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    builder.setMessage(getString(R.string.smartapp_default_style_feedback_toast_send_failed));
                    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    });
                    builder.create().show();
                }
            });
        });
    }
}
