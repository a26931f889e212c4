package com.pridatec.anticorrosive.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A menu entry of the identity choice: its label (from the layout), clickable. */
public class MenuViewItem extends TextView {
    public MenuViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
