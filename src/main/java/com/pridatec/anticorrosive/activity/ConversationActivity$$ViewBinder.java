/*
 * Attaches ConversationActivity's title bar to its fields. The back and next views get debouncing
 * listeners that call onViewClicked, and both are kept on InnerUnbinder so unbind can detach them.
 * The title text view is only assigned.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

/**
 * Binds ConversationActivity's title bar; back and members go to onViewClicked.
 */
public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing iv_title_back fails binding with this description in the error.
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
    // iv_title_next is required even though the activity shows it only for groups, so the layout
    // must always contain it.
    view = finder.findRequiredView(source, R.id.iv_title_next, "field 'ivTitleNext' and method 'onViewClicked'");
    target.ivTitleNext = finder.castView(view, R.id.iv_title_next, "field 'ivTitleNext'");
    // The next view is kept here alongside the back view because both carry listeners that unbind
    // must remove.
    unbinder.titleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handing back the unbinder lets the caller undo this binding once.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs and the two clickable views until the unbinder itself is
   * dropped.
   */
  protected static class InnerUnbinder<T extends ConversationActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both listeners and nulls all three fields on the target.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      titleNextView.setOnClickListener(null);
      target.ivTitleNext = null;
    }
  }
}
