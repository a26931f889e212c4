/*
 * Looks up RegisterActivity's views, casts them into the target's fields, and attaches debouncing
 * listeners to the back, code, agreement and submit views. Each of those listeners calls
 * onViewClicked. The four clickable views are kept on InnerUnbinder so unbind can remove their
 * listeners after the fields are gone. A single unbind call undoes all of this.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

/**
 * Binds RegisterActivity's views; back, code, agreement and submit go to onViewClicked.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a layout missing any of these ids stops binding with the given
    // description in the error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, the phone and code inputs, and both password fields only get field assignments;
    // they keep no listener.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ed_register_phone, "field 'edRegisterPhone'");
    target.edRegisterPhone = finder.castView(view, R.id.ed_register_phone, "field 'edRegisterPhone'");
    view = finder.findRequiredView(source, R.id.ed_register_code, "field 'edRegisterCode'");
    target.edRegisterCode = finder.castView(view, R.id.ed_register_code, "field 'edRegisterCode'");
    // The code view is a field because SmsCode is built around it, and a click source because
    // tapping it requests a code.
    view = finder.findRequiredView(source, R.id.tv_register_code, "field 'tvRegisterCode' and method 'onViewClicked'");
    target.tvRegisterCode = finder.castView(view, R.id.tv_register_code, "field 'tvRegisterCode'");
    unbinder.registerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_register_password, "field 'edRegisterPassword'");
    target.edRegisterPassword = finder.castView(view, R.id.ed_register_password, "field 'edRegisterPassword'");
    view = finder.findRequiredView(source, R.id.ed_register_password_again, "field 'edRegisterPasswordAgain'");
    target.edRegisterPasswordAgain = finder.castView(view, R.id.ed_register_password_again, "field 'edRegisterPasswordAgain'");
    // The agreement link is bound and clickable in both modes, even though the activity hides it
    // for password reset.
    view = finder.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'onViewClicked'");
    target.tvRegisterAgreement = finder.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'");
    unbinder.registerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view's listener leads to the activity's validation and request.
    view = finder.findRequiredView(source, R.id.tv_register_submit, "field 'tvRegisterSubmit' and method 'onViewClicked'");
    target.tvRegisterSubmit = finder.castView(view, R.id.tv_register_submit, "field 'tvRegisterSubmit'");
    unbinder.registerSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Returning the unbinder gives the caller the only way to detach these listeners later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until the first unbind call and the four clickable views for as long as it is
   * kept.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View registerCodeView;

    View registerAgreementView;

    View registerSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target shows unbind already ran, so the second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each view's listener before nulling its field, and nulls all nine fields.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.edRegisterPhone = null;
      target.edRegisterCode = null;
      registerCodeView.setOnClickListener(null);
      target.tvRegisterCode = null;
      target.edRegisterPassword = null;
      target.edRegisterPasswordAgain = null;
      registerAgreementView.setOnClickListener(null);
      target.tvRegisterAgreement = null;
      registerSubmitView.setOnClickListener(null);
      target.tvRegisterSubmit = null;
    }
  }
}
