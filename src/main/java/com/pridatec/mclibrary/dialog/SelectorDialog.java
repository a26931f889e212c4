/*
 * Builds a bottom sheet entirely in code: a vertical column of white text rows on a grey
 * background, one row per label, followed by a 取消 row that closes it. The one-pixel gaps below
 * each row let the grey show through as divider lines.
 */
package com.pridatec.mclibrary.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridatec.mclibrary.R;
import com.pridatec.mclibrary.views.CustomDialog;

/** Bottom sheet with one button per label and 取消. */
public class SelectorDialog extends CustomDialog {

    public SelectorDialog(Context context) {
        super(context);
        place(this, Gravity.BOTTOM);
    }

    /**
     * count sets how many labels and listeners are used, so both arrays need at least count
     * entries or indexing throws; each call builds a new root and replaces the content before
     * showing.
     */
    public void showSelectDialog(int count, String[] labels, View.OnClickListener[] listeners) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.gray_dddddd);
        for (int i = 0; i < count; i++) {
            addItem(root, labels[i], listeners[i]);
        }
        // The label rows do not dismiss on their own; only 取消 does, unless a caller's listener
        // calls dismiss itself.
        TextView cancel = addItem(root, "取消", v -> dismiss());
        // The top margin is half the row padding, e.g. 14dp padding gives a 7dp grey gap that sets
        // 取消 apart from the rows above.
        cancel.setTextColor(getContext().getResources().getColor(R.color.gray_666666));
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = cancel.getPaddingTop() / 2;
        setContentView(root);
        show();
    }

    private TextView addItem(LinearLayout root, String label, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(label);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // 14dp converted to pixels, e.g. 42 at density 3.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(0, pad, 0, pad);
        item.setBackgroundResource(R.color.white);
        item.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A one-pixel gap below each row through which the grey root shows as a divider.
        lp.bottomMargin = 1;
        root.addView(item, lp);
        return item;
    }
}
