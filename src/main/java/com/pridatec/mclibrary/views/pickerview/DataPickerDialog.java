/*
 * Provides the bottom picker frame that both pickers here share: bottomPicker inflates the titled
 * layout and places it at the bottom of the screen, and addWheel appends a non-looping LoopView.
 * Builder collects a list, a starting index, a unit and a listener. create adds one wheel and a
 * unit label, and the confirm button reports the wheel's index and text.
 */
package com.pridatec.mclibrary.views.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridatec.mclibrary.R;
import com.pridatec.mclibrary.views.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/** Bottom picker: a title, one wheel of the data with its unit and a confirm button. */
public class DataPickerDialog extends CustomDialog {

    /**
     * Package-private, so outside code gets instances only through Builder.
     */
    DataPickerDialog(Context context) {
        super(context);
    }

    /** Puts the picker layout with the title into the dialog at the bottom; returns the layout. */
    static View bottomPicker(CustomDialog dialog, String title) {
        // Inflated with no parent, so the root's own layout attributes are dropped and
        // setContentView's params apply instead.
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.ml_picker, null);
        ((TextView) view.findViewById(R.id.ml_picker_title)).setText(title);
        dialog.setContentView(view);
        place(dialog, Gravity.BOTTOM);
        return view;
    }

    /** Adds a wheel of the texts, not wrapping, to the picker layout. */
    static LoopView addWheel(View picker, List<String> texts, int current) {
        LoopView wheel = new LoopView(picker.getContext(), null);
        // Looping is switched off before the list is set, so the wheel stops at the ends of the
        // list instead of wrapping.
        wheel.setNotLoop();
        wheel.setArrayList(texts);
        // current is not bounds-checked here, though getCurrentItem later bounds the reported
        // index; the wheel is added with zero width and weight 1, so several wheels split the row
        // evenly.
        wheel.setCurrentItem(current);
        ((LinearLayout) picker.findViewById(R.id.ml_picker_wheels)).addView(wheel,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    public static class Builder {
        private final Context context;
        private String unit, title;
        /**
         * Starts as an empty list, so create works even when setData is never called; confirming
         * then reports nothing.
         */
        private List<String> data = new ArrayList<>();
        private int selection;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context);
            View view = bottomPicker(dialog, title);
            final LoopView wheel = addWheel(view, data, selection);
            TextView tvUnit = new TextView(context);
            // The label is added after the wheel with no weight, so it takes only its own size
            // next to it.
            tvUnit.setText(unit);
            ((LinearLayout) view.findViewById(R.id.ml_picker_wheels)).addView(tvUnit);
            view.findViewById(R.id.ml_picker_sure).setOnClickListener(v -> {
                dialog.dismiss();
                // Dismisses first; with an empty list there is no index to report, so the listener
                // is skipped. E.g. data ["5","10","15"] with the wheel at 1 reports (1, "10"); a
                // null listener with data throws here.
                if (!data.isEmpty()) listener.onDataSelected(wheel.getCurrentItem(), data.get(wheel.getCurrentItem()));
            });
            return dialog;
        }
    }

    public interface OnDataSelectedListener {
        void onDataSelected(int index, String itemValue);
    }
}
