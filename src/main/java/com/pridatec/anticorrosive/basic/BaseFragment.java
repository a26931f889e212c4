package com.pridatec.anticorrosive.basic;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the home tabs: onCreateView runs initView (sets layoutView), binds the views, then
 * setListener and setOthers.
 */
public abstract class BaseFragment extends Fragment {
    protected View layoutView;
    private ProgressDialog loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragments are singletons, so a view from an earlier creation may still have a parent.
        if (layoutView != null && layoutView.getParent() != null) {
            ((ViewGroup) layoutView.getParent()).removeView(layoutView);
        }
        initView();
        ButterKnife.bind(this, layoutView);
        setListener();
        setOthers();
        return layoutView;
    }

    public abstract void initView();

    public abstract void setListener();

    public abstract void setOthers();

    public void showLoading() {
        if (loading == null) loading = new ProgressDialog(getActivity());
        loading.setMessage("加载中...");
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public void toastMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id, View parent) {
        return (T) parent.findViewById(id);
    }
}
