/*
 * Connects a ProductSelectActivity to its layout: bind finds the back icon, title, title-bar
 * action and product list, assigns them to the activity and sends clicks on the two clickable
 * views to onViewClicked(View). The returned unbinder keeps those two views so that unbind can
 * clear their listeners and null every bound field. A second unbind throws.
 */
package com.pridatec.anticorrosive.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class ProductSelectActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.user.ProductSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    // The title-bar action view is bound here even though the activity hides or shows it. It must
    // still exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title_next, "field 'tvTitleNext' and method 'onViewClicked'");
    target.tvTitleNext = finder.castView(view, R.id.tv_title_next, "field 'tvTitleNext'");
    unbinder.titleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click listener here, so clicks on items are left to its adapter.
    view = finder.findRequiredView(source, R.id.lv_product, "field 'lvProduct'");
    target.lvProduct = finder.castView(view, R.id.lv_product, "field 'lvProduct'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.user.ProductSelectActivity> implements Unbinder {
    /**
     * Nulled by unbind(), which makes a repeated call throw.
     */
    private T target;

    View titleBackView;

    View titleNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      titleNextView.setOnClickListener(null);
      target.tvTitleNext = null;
      target.lvProduct = null;
    }
  }
}
