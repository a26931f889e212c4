/*
 * Sets the order in which every screen starts up. A subclass registers itself, sets its layout in
 * initView, and only then does ButterKnife.bind fill its annotated fields. That means setListener
 * and setOthers can use bound views, but initView cannot. The class also supplies a reused loading
 * dialog, short toasts, typed view lookups and a way to hide the keyboard.
 */
package com.pridatec.anticorrosive.basic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the screens: onCreate runs addActivity, initView (sets the content view), binds the
 * views, then setListener and setOthers.
 */
public abstract class BaseActivity extends Activity {
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity();
        initView();
        // Binding needs the content view that initView sets; run earlier, it would find no views.
        ButterKnife.bind(this);
        setListener();
        setOthers();
    }

    protected abstract void addActivity();

    public abstract void initView();

    public abstract void setListener();

    public abstract void setOthers();

    public void showLoading() {
        // The dialog is created on first use and reused afterwards; dismissLoading does nothing if
        // it was never shown.
        if (loading == null) loading = new ProgressDialog(this);
        loading.setMessage("加载中...");
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public void toastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id, View parent) {
        return (T) parent.findViewById(id);
    }

    public void hideKeyboard() {
        // The focused view supplies the window token that hideSoftInputFromWindow needs; with
        // nothing focused, no call is made.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
