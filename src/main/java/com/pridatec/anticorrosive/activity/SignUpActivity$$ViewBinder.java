/*
 * Injects the sign-up form's views into a SignUpActivity with ButterKnife. bind finds each
 * required view in the source and stores the back button, title, three input fields and submit
 * button on the target. It hooks the back and submit buttons to onViewClicked through debouncing
 * listeners. InnerUnbinder keeps those two clickable views so that unbind can remove their
 * listeners and then null every bound field on the target.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class SignUpActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.SignUpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without this id makes bind fail with an error built from this string. Every later
    // lookup follows the same rule, so each listed view is mandatory.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ed_sign_name, "field 'edSignName'");
    target.edSignName = finder.castView(view, R.id.ed_sign_name, "field 'edSignName'");
    view = finder.findRequiredView(source, R.id.ed_sign_phone, "field 'edSignPhone'");
    target.edSignPhone = finder.castView(view, R.id.ed_sign_phone, "field 'edSignPhone'");
    view = finder.findRequiredView(source, R.id.ed_sign_desc, "field 'edSignDesc'");
    target.edSignDesc = finder.castView(view, R.id.ed_sign_desc, "field 'edSignDesc'");
    view = finder.findRequiredView(source, R.id.tv_sign_now, "field 'tvSignNow' and method 'onViewClicked'");
    target.tvSignNow = finder.castView(view, R.id.tv_sign_now, "field 'tvSignNow'");
    unbinder.signNowView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.SignUpActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View signNowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is set to null once the first call has cleared
      // everything.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.edSignName = null;
      target.edSignPhone = null;
      target.edSignDesc = null;
      signNowView.setOnClickListener(null);
      target.tvSignNow = null;
    }
  }
}
