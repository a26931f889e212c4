/*
 * Builds three wheels on the shared picker frame: years from 1970 to twenty past the current one,
 * months 1 to 12, and the days of the current month, each label followed by 年, 月 or 日. Year and
 * month changes rebuild the day list, and confirm turns the three wheel indexes back into numbers.
 */
package com.pridatec.mclibrary.views.pickerview;

import android.content.Context;
import android.view.View;

import com.pridatec.mclibrary.R;
import com.pridatec.mclibrary.views.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Bottom picker of year, month and day starting today; the day count follows the month. */
public class DatePickerDialog extends CustomDialog {
    private static final int MIN_YEAR = 1970;

    DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private OnDateSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            View view = DataPickerDialog.bottomPicker(dialog, title);
            Calendar today = Calendar.getInstance();
            int year = today.get(Calendar.YEAR);
            // Index is the year minus 1970, so year Y sits at index Y - 1970.
            final LoopView loopYear = DataPickerDialog.addWheel(view, numbers(MIN_YEAR, year + 20, "年"), year - MIN_YEAR);
            // Calendar months run from 0 to 11, which matches the wheel indexes directly.
            final LoopView loopMonth = DataPickerDialog.addWheel(view, numbers(1, 12, "月"), today.get(Calendar.MONTH));
            // Day indexes are the day minus 1.
            final LoopView loopDay = DataPickerDialog.addWheel(view, numbers(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), "日"),
                    today.get(Calendar.DAY_OF_MONTH) - 1);
            // Ignores the index it is given and reads both wheels, so a change on either one
            // recomputes the days.
            LoopListener monthChanged = item -> {
                Calendar c = Calendar.getInstance();
                // clear() drops today's day and time, so set() lands on the first of the chosen
                // month; e.g. February of a leap year gives 29 days.
                c.clear();
                c.set(MIN_YEAR + loopYear.getCurrentItem(), loopMonth.getCurrentItem(), 1);
                // Replacing the list clamps the day wheel, so 31日 selected before a switch to a
                // 30-day month becomes 30日.
                loopDay.setArrayList(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
            };
            loopYear.setListener(monthChanged);
            loopMonth.setListener(monthChanged);
            view.findViewById(R.id.ml_picker_sure).setOnClickListener(v -> {
                dialog.dismiss();
                // Month and day indexes gain 1, so the array holds {1970 + year index, 1..12,
                // 1..31}.
                listener.onDateSelected(new int[]{MIN_YEAR + loopYear.getCurrentItem(), loopMonth.getCurrentItem() + 1,
                        loopDay.getCurrentItem() + 1});
            });
            return dialog;
        }

        private static List<String> numbers(int from, int to, String unit) {
            List<String> list = new ArrayList<>();
            // Both ends are included, e.g. (1, 12, "月") gives the 12 labels 1月 to 12月.
            for (int i = from; i <= to; i++) {
                list.add(i + unit);
            }
            return list;
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);
    }
}
