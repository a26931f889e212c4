/*
 * Binds IndustySelectActivity's title views and its flow container to the views with matching ids
 * in source. Clicks on the back icon and on the next text both go to the activity's onViewClicked,
 * which switches on the view id. The returned unbinder keeps those two clickable views so it can
 * remove their listeners and null all four fields. It works only once.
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
import com.pridatec.mclibrary.views.FlowGroupView;

public class IndustySelectActivity$$ViewBinder<T extends IndustySelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the click method, so a missing id is reported
    // against both.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // Stored on the unbinder so the listener can be removed later without relying on the target's
    // field.
    unbinder.titleBackView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on save does not
    // trigger two saves.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flow_view_group, "field 'flowViewGroup'");
    target.flowViewGroup = finder.castView(view, R.id.flow_view_group, "field 'flowViewGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndustySelectActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind already ran, so a repeated call throws instead of
      // dereferencing freed fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, and flowViewGroup is only nulled
     * because no listener was attached to it.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      titleNextView.setOnClickListener(null);
      target.tvTitleNext = null;
      target.flowViewGroup = null;
    }
  }
}
