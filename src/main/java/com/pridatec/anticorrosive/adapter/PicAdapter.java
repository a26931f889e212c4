/*
 * Shows picture paths in a grid followed by one extra "add" cell, whose click calls the listener's
 * addPic. With two paths, positions 0 and 1 show images loaded from Constants.IMG_IP plus the
 * path, and position 2 shows only the add view.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BasicAdapter;

import java.util.List;

/**
 * Uploaded pictures, then one "add" cell that asks the listener for a new picture.
 */
public class PicAdapter extends BasicAdapter<String> {
    PicChanegeListener listener;

    public PicAdapter(List<String> list, Context context, PicChanegeListener listener) {
        super(list, context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Unlike BasicAdapter's count, this reads list directly, so the list must not be null; an
        // empty list still yields the single add cell.
        return list.size() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell may have been either kind, so both visibilities are set again on every
        // call.
        if (convertView == null) convertView = inflateView(context, R.layout.gv_pic);
        ImageView ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
        View tvPicAdd = convertView.findViewById(R.id.tv_pic_add);
        boolean isAdd = position == list.size();
        ivPic.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        tvPicAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        if (!isAdd) App.setImage(Constants.IMG_IP + list.get(position), ivPic);
        tvPicAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.addPic();
            }
        });
        return convertView;
    }

    public interface PicChanegeListener {
        void addPic();
    }
}
