/*
 * Binds LabourManagerActivity's title views and its pull-to-refresh list to the views with
 * matching ids in source. Clicks on the back icon and on the next text both go to the activity's
 * onViewClicked. The returned unbinder keeps those two clickable views so it can remove their
 * listeners and null all four fields, and it can be used only once.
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

public class LabourManagerActivity$$ViewBinder<T extends LabourManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the click method, so a missing id is reported
    // against both.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // Kept on the unbinder so unbind can clear the listener without reading the target's field.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_next, "field 'tvTitleNext' and method 'onViewClicked'");
    target.tvTitleNext = finder.castView(view, R.id.tv_title_next, "field 'tvTitleNext'");
    unbinder.titleNextView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on the publish
    // action opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prlv_generic, "field 'prlvGeneric'");
    target.prlvGeneric = finder.castView(view, R.id.prlv_generic, "field 'prlvGeneric'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LabourManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before their fields are nulled, and prlvGeneric is only nulled because
     * no listener was attached to it.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      titleNextView.setOnClickListener(null);
      target.tvTitleNext = null;
      target.prlvGeneric = null;
    }
  }
}
