/*
 * Looks up the title back icon, the title text and the pull-to-refresh list in a
 * SignUpManagerActivity's view tree, stores them in its fields, and wires the back icon's click to
 * onViewClicked. bind returns an InnerUnbinder that keeps the back icon's view, so that unbind can
 * detach the listener and then null the three fields; a second unbind throws.
 */
package com.pridatec.anticorrosive.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class SignUpManagerActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.user.SignUpManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the quoted description in its message, when the id is missing,
    // so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // Kept on the unbinder because the listener must later be removed from this exact view, after
    // the target field itself has been nulled.
    unbinder.ivTitleBackView = view;
    // The debouncing listener guards against rapid repeated taps, so one tap runs onViewClicked
    // and finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.prlv_generic, "field 'prlv_generic'");
    target.prlv_generic = finder.castView(view, R.id.prlv_generic, "field 'prlv_generic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.user.SignUpManagerActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any repeated call throw instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared before the fields so the view no longer holds a path back to the
      // activity.
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.prlv_generic = null;
    }
  }
}
