/*
 * Binds WorkerSearchActivity's title text, worker list and back arrow from source, and sends
 * back-arrow clicks to onViewClicked. bind finds each required view by id, casts it to its field's
 * type and returns an InnerUnbinder that keeps the back arrow, so unbind can remove its listener
 * and null all three fields. unbind works once and throws IllegalStateException on a second call.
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
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

public class WorkerSearchActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.WorkerSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.prlv_worker, "field 'prlvWorker'");
    target.prlvWorker = finder.castView(view, R.id.prlv_worker, "field 'prlvWorker'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // Stored so the listener can still be removed after the field itself is nulled.
    unbinder.ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, since the back arrow is the only click bound here.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.WorkerSearchActivity> implements Unbinder {
    View ivTitleBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitleName = null;
      target.prlvWorker = null;
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
    }
  }
}
