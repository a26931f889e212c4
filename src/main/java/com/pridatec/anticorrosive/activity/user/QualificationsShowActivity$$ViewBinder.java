/*
 * Binds the activity's four views from its layout and connects the back and confirm views to the
 * activity's single click handler, then returns an unbinder that undoes exactly that. bind looks
 * up each view, casts it into the target's field, and keeps the two clickable views on the
 * unbinder so their listeners can be cleared later. Unbinding works once; a second call throws.
 */
package com.pridatec.anticorrosive.activity.user;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class QualificationsShowActivity$$ViewBinder<T extends QualificationsShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QualificationsShowActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the id is absent from the layout, and the description text
    // names the field and method that needed the view, for the error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // The raw view is kept here so unbind can still clear its listener after the target's field
    // has been set to null.
    unbinder.ivTitleBackView = view;
    // A debouncing listener ignores a click that arrives right after one it has just dispatched,
    // so a quick double tap reaches onViewClicked once.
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
    unbinder.tvTitleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_pic, "field 'gvPic'");
    target.gvPic = finder.castView(view, R.id.gv_pic, "field 'gvPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and both clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends QualificationsShowActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    View tvTitleNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, which marks the bindings as cleared and makes
      // any later call fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      tvTitleNextView.setOnClickListener(null);
      target.tvTitleNext = null;
      target.gvPic = null;
    }
  }
}
