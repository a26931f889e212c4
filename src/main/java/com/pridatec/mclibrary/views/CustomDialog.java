/*
 * Dialog base with a shared no-title theme and a static place helper that sets the window's
 * gravity. DialogBuilder collects a view, a gravity and an outside-touch setting, then create
 * applies them in that order without showing the dialog. The library's pickers and sheets call
 * place directly rather than going through the builder.
 */
package com.pridatec.mclibrary.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pridatec.mclibrary.R;

/** Dialog showing a given view at a given gravity; at the bottom it spans the width and rises. */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
    }

    /** Places the dialog's window; also used by the library's bottom sheets and pickers. */
    public static void place(Dialog dialog, int gravity) {
        // Dialog makes its window in its constructor, so this works any time after construction.
        Window win = dialog.getWindow();
        win.setGravity(gravity);
        if (gravity == Gravity.BOTTOM) {
            // Any decor padding from the theme is removed so the content reaches both screen
            // edges.
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setWindowAnimations(R.style.Animation_Bottom_Rising);
        }
    }

    /**
     * Returns this so a call can chain straight off create().
     */
    public CustomDialog showView() {
        show();
        return this;
    }

    public void dismissView() {
        dismiss();
    }

    public static class DialogBuilder {
        private final Context context;
        private View view;
        /**
         * Defaults give a centred dialog that closes when the user touches outside it.
         */
        private int gravity = Gravity.CENTER;
        private boolean cancelOutside = true;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.cancelOutside = cancel;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // The content is set before placing; create does not show the dialog.
            dialog.setContentView(view);
            place(dialog, gravity);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
