/*
 * Connects a PasswordChangeActivity to its layout: bind looks up each required view by id, stores
 * it in the activity's fields and puts click handlers on the back icon and the submit button. It
 * returns an unbinder that keeps those two clickable views. Calling unbind on that unbinder
 * removes the listeners and nulls every bound field, and a second call throws.
 */
package com.pridatec.anticorrosive.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class PasswordChangeActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.user.PasswordChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that clickable views can be recorded on it as they are
    // found. createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source, and the text names the field and
    // method so the error shows what needed the view.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ed_password, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.ed_password, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.ed_password_old, "field 'edPasswordOld'");
    target.edPasswordOld = finder.castView(view, R.id.ed_password_old, "field 'edPasswordOld'");
    view = finder.findRequiredView(source, R.id.ed_password_again, "field 'edPasswordAgain'");
    target.edPasswordAgain = finder.castView(view, R.id.ed_password_again, "field 'edPasswordAgain'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit', method 'onViewClicked', and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.submitView = view;
    // A submit click runs onViewClicked(View) first and then the no-argument onViewClicked, in
    // that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.user.PasswordChangeActivity> implements Unbinder {
    /**
     * Set back to null by unbind(), and that null is how a repeated call is detected.
     */
    private T target;

    /**
     * Kept only so their click listeners can be removed on unbind.
     */
    View titleBackView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs before target is cleared, so an override can still reach the activity.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.edPassword = null;
      target.edPasswordOld = null;
      target.edPasswordAgain = null;
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
    }
  }
}
