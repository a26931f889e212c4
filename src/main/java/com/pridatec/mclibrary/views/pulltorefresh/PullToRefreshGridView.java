/*
 * Fills the generic pull-to-refresh wrapper with a GridView and forwards the adapter to it.
 */
package com.pridatec.mclibrary.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/** Pull-to-refresh around a GridView (android:numColumns on the element reaches the grid). */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // Passing the wrapper's attrs lets XML attributes such as numColumns configure the grid;
        // the base class then clears the copied id.
        return new GridView(context, attrs);
    }

    /**
     * The adapter goes straight to the inner grid; the wrapper itself keeps no adapter.
     */
    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }
}
