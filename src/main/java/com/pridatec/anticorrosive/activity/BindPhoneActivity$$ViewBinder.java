/*
 * Looks up each of BindPhoneActivity's views in source, casts it into the matching field on
 * target, and attaches click handlers. The back, code and submit views each get a
 * DebouncingOnClickListener that calls target.onViewClicked. Those three views are also stored on
 * the returned InnerUnbinder. Calling unbind later removes those listeners and nulls every field,
 * and it can be called only once.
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
 * Binds BindPhoneActivity's views; back, code and submit go to onViewClicked.
 */
public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is overridable, so a subclass can supply its own InnerUnbinder; bind fills in
    // that object's view fields before returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id, and the description string names
    // the field and method in the resulting error, so a layout missing iv_title_back stops binding
    // here.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // The raw view is kept on the unbinder so its listener can still be removed after
    // target.ivTitleBack has been set to null.
    unbinder.titleBackView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text and the four input fields only get a field assignment; no listener is
    // attached, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ed_bind_phone, "field 'edBindPhone'");
    target.edBindPhone = finder.castView(view, R.id.ed_bind_phone, "field 'edBindPhone'");
    view = finder.findRequiredView(source, R.id.ed_bind_code, "field 'edBindCode'");
    target.edBindCode = finder.castView(view, R.id.ed_bind_code, "field 'edBindCode'");
    // The code-request view is both a field (SmsCode writes to it) and a click source.
    view = finder.findRequiredView(source, R.id.tv_bind_code, "field 'tvBindCode' and method 'onViewClicked'");
    target.tvBindCode = finder.castView(view, R.id.tv_bind_code, "field 'tvBindCode'");
    unbinder.bindCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_bind_password, "field 'edBindPassword'");
    target.edBindPassword = finder.castView(view, R.id.ed_bind_password, "field 'edBindPassword'");
    view = finder.findRequiredView(source, R.id.ed_bind_password_again, "field 'edBindPasswordAgain'");
    target.edBindPasswordAgain = finder.castView(view, R.id.ed_bind_password_again, "field 'edBindPasswordAgain'");
    view = finder.findRequiredView(source, R.id.tv_bind_submit, "field 'tvBindSubmit' and method 'onViewClicked'");
    target.tvBindSubmit = finder.castView(view, R.id.tv_bind_submit, "field 'tvBindSubmit'");
    unbinder.bindSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle that can undo these assignments and listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The unbinder holds the target until the first unbind call and holds the clickable views for
   * its whole lifetime.
   */
  protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View bindCodeView;

    View bindSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target only after the field reset finishes means a throw inside unbind(T) leaves
      // it set.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled; views without listeners are only
     * nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.edBindPhone = null;
      target.edBindCode = null;
      bindCodeView.setOnClickListener(null);
      target.tvBindCode = null;
      target.edBindPassword = null;
      target.edBindPasswordAgain = null;
      bindSubmitView.setOnClickListener(null);
      target.tvBindSubmit = null;
    }
  }
}
