/*
 * Builds a confirmation dialog from a layout and fills in the message and the sure button's label.
 */
package com.pridatec.mclibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pridatec.mclibrary.R;

/** Asks for confirmation: the message, 取消 and a sure button that calls onSure. */
public class PromptDialog extends Dialog {

    public PromptDialog(Context context, String msg, PromptClickSureListener listener) {
        // Uses 确定 as the sure label when none is given.
        this(context, msg, listener, "确定");
    }

    public PromptDialog(Context context, String msg, final PromptClickSureListener listener, String sureText) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        setContentView(R.layout.ml_dialog_prompt);
        ((TextView) findViewById(R.id.ml_prompt_msg)).setText(msg);
        TextView sure = findViewById(R.id.ml_prompt_sure);
        sure.setText(sureText);
        // Dismisses before calling onSure, so the dialog is already closed when the listener runs;
        // a null listener throws only when this button is clicked.
        sure.setOnClickListener(v -> {
            dismiss();
            listener.onSure();
        });
        // Cancel only dismisses and never calls onSure.
        findViewById(R.id.ml_prompt_cancel).setOnClickListener(v -> dismiss());
    }

    public interface PromptClickSureListener {
        void onSure();
    }
}
