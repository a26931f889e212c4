/*
 * Base for the list adapters. It holds the item list and the context, counts a null list as zero
 * items and uses each position as the item id. setListForAdapter replaces the whole list and
 * notifies the attached view to redraw.
 */
package com.pridatec.anticorrosive.basic;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.List;

/** Base of the list adapters; a null list shows nothing. */
public abstract class BasicAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Context context;

    public BasicAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setListForAdapter(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public View inflateView(Context context, int layoutRes) {
        // Inflated with no parent, so the layout parameters of the layout's root are not applied.
        return View.inflate(context, layoutRes, null);
    }

    public void toastMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
