/*
 * Shows product categories as list rows, each a title above a wrapping group of CheckBox chips,
 * one per ProductInfo.ChildBean. getView recycles rows through the holder in the tag, sets the
 * category name, empties the flow group and rebuilds the chips with addView. The checked state
 * lives on each ChildBean: a click writes it there and each rebuild reads it back, so selections
 * survive scrolling and row reuse.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.basic.BasicAdapter;
import com.pridatec.anticorrosive.bean.ProductInfo;
import com.pridatec.mclibrary.views.FlowGroupView;

import java.lang.reflect.Field;
import java.util.List;

public class ProductAdapter extends BasicAdapter<ProductInfo> {


    public ProductAdapter(List<ProductInfo> list, Context context) {
        super(list, context);

    }

    static class ViewHolder {
        @BindView(R.id.iv)
        TextView iv;
        @BindView(R.id.flow_view_group)
        FlowGroupView flowViewGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflateView(context, R.layout.lv_product);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductInfo info = list.get(position);
        holder.iv.setText(info.getClass_name());
        // A recycled row still holds the chips of its last category; without clearing, the new
        // chips would be appended after them.
        holder.flowViewGroup.removeAllViews();

        for (ProductInfo.ChildBean bean : info.getChild()) {
            addView(holder, bean);
        }

        return convertView;
    }

    /**
     * Builds one styled chip, tags it with the child's id and appends it to this row's flow group.
     */
    private void addView(final ViewHolder holder, final ProductInfo.ChildBean info) {
        final CheckBox child = new CheckBox(context);

        ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so this is 5 px per side at any screen density.
        lps.setMargins(5, 5, 5, 5);
        child.setLayoutParams(lps);

        // 设置背景样式
        child.setBackgroundResource(R.drawable.cb_flow_style);
        // 设置内容
        child.setText(info.getTitle());
        // 去掉图标
        if (Build.VERSION.SDK_INT <= 19) {
            // On API 19 and below the check box drawable is cleared by writing the superclass
            // field mButtonDrawable through reflection; if that fails the error is only printed
            // and the default box remains.
            try {
                Class<?> aClass = child.getClass().getSuperclass();
                Field declaredField = aClass.getDeclaredField("mButtonDrawable");
                declaredField.setAccessible(true);
                declaredField.set(child, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            child.setButtonDrawable(null);
        }

        child.setTag(info.getId());

        child.setTextSize(12);

        // If the color XML cannot be parsed the exception is dropped and the chip keeps its
        // default text color; the parser is closed in both cases.
        XmlResourceParser xrp = context.getResources().getXml(R.drawable.rb_home_tab_txt);
        try {
            ColorStateList csl = ColorStateList.createFromXml(context.getResources(), xrp);
            child.setTextColor(csl);
        } catch (Exception e) {

        }
        xrp.close();

        // CompoundButton toggles before calling the click listener, so isChecked already holds the
        // new state when copied into the bean.
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (child.isChecked()) {
                    info.setCheck(true);
                } else {
                    info.setCheck(false);
                }
            }
        });
        // setChecked does not fire the click listener, so restoring the saved state here does not
        // write back to the bean.
        child.setChecked(info.getCheck());
        holder.flowViewGroup.addView(child);
    }
}
