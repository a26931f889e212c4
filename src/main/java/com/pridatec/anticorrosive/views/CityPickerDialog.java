/*
 * Bottom-anchored dialog with three linked wheels for choosing a province, city and area from a
 * ReturnBean tree, where each node's getChild() list feeds the next wheel. The Builder collects
 * the data and listener. create() inflates the layout, fills the wheels from the first branch, and
 * wires the listeners so that changing a higher wheel refills those below it. The finish button
 * dismisses the dialog and reports the three selected positions, which index into the same tree.
 */
package com.pridatec.anticorrosive.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.bean.ReturnBean;
import com.pridatec.mclibrary.views.pickerview.LoopListener;
import com.pridatec.mclibrary.views.pickerview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends Dialog {
    private Params params;
    private static final int MIN_YEAR = 1970;

    public CityPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Lets the Builder hand its Params, including the created wheel views, to the dialog.
     */
    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Set data and listener before calling create(); both are read there.
     */
    public static class Builder {
        private final Params params;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setData(List<ReturnBean> dataList) {
            params.dataList = dataList;
            return this;
        }

        public Builder setOnCitySelectedListener(OnCitySelectedListener onCitySelectedListener) {
            params.callback = onCitySelectedListener;
            return this;
        }

        public CityPickerDialog create() {
            // shadow starts true in Params, so the shadowed no-title theme is used unless that
            // field is changed.
            final CityPickerDialog dialog = new CityPickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_city, null);
            final LoopView loopProvince = (LoopView) view.findViewById(R.id.loop_province);
            // The initial fill requires a non-empty list, a first province with at least one city,
            // and non-null child lists along that first branch; otherwise create() throws.
            loopProvince.setArrayList(getStringArray(params.dataList));
            loopProvince.setCurrentItem(0);
            loopProvince.setNotLoop();

            final LoopView loopCity = (LoopView) view.findViewById(R.id.loop_city);
            loopCity.setCurrentItem(0);
            loopCity.setArrayList(getStringArray(params.dataList.get(0).getChild()));
            loopCity.setNotLoop();

            final LoopView loopArea = (LoopView) view.findViewById(R.id.loop_area);
            loopArea.setArrayList(getStringArray(params.dataList.get(0).getChild().get(0).getChild()));
            loopArea.setCurrentItem(0);
            loopArea.setNotLoop();
            // Choosing a province moves city and area back to their first entries and refills both
            // from the new branch. Any exception in that lookup, for example a province with no
            // cities, is printed and the wheels keep whatever was already set.
            loopProvince.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    loopCity.setCurrentItem(0);
                    loopArea.setCurrentItem(0);
                    try {
                        loopCity.setArrayList(getStringArray(params.dataList.get(loopProvince.getCurrentItem()).getChild()));
                        loopArea.setArrayList(getStringArray(params.dataList.get(loopProvince.getCurrentItem()).getChild().get(loopCity.getCurrentItem()).getChild()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Choosing a city refills only the area wheel, using the current province and city
            // positions.
            loopCity.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    loopArea.setCurrentItem(0);
                    try {
                        loopArea.setArrayList(getStringArray(params.dataList.get(loopProvince.getCurrentItem()).getChild().get(loopCity.getCurrentItem()).getChild()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Dismisses before reporting; a listener must have been set, since callback is called
            // without a null check.
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onCitySelected(loopProvince.getCurrentItem(), loopCity.getCurrentItem(), loopArea.getCurrentItem());
                }
            });
            // Stretches the window to full width with content height, pins it to the bottom and
            // uses the rising animation, so it behaves like a bottom sheet.
            Window win = dialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(view);
            // canCancel defaults to true, so touching outside or pressing back closes the dialog
            // without invoking the callback.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            params.loopProvince = loopProvince;
            params.loopCity = loopCity;
            params.loopArea = loopArea;
            dialog.setParams(params);
            return dialog;
        }

        /**
         * Copies names in list order, so a wheel position equals the index in the ReturnBean list;
         * an empty list gives an empty wheel.
         */
        private List<String> getStringArray(List<ReturnBean> info) {
            List<String> datas = new ArrayList<>();
            for (ReturnBean bean : info) {
                datas.add(bean.getName());
            }
            return datas;
        }
    }

    /**
     * Builder state shared with the dialog; the wheel fields are only filled at the end of
     * create().
     */
    private static final class Params {
        private List<ReturnBean> dataList;
        private LoopView loopProvince, loopCity, loopArea;
        private OnCitySelectedListener callback;
        private boolean shadow = true;
        private boolean canCancel = true;
    }

    /**
     * dialog选择回调
     */
    public interface OnCitySelectedListener {
        /**
         * Zero-based positions: provinceIndex into the data list, cityIndex into that province's
         * getChild(), and areaIndex into that city's getChild().
         */
        void onCitySelected(int provinceIndex, int cityIndex, int areaIndex);
    }
}
