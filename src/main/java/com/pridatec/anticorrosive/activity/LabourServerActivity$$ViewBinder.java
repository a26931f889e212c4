/*
 * Binds the views of LabourServerActivity with ButterKnife and later undoes that binding. bind
 * looks up each view id in source, casts it and stores it on the target's field. It sends clicks
 * on the back, next, type and area views to the target's single onViewClicked handler. Those four
 * views are kept in an InnerUnbinder, whose unbind clears their listeners and nulls every bound
 * field, and which may be called only once.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

public class LabourServerActivity$$ViewBinder<T extends LabourServerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is found;
    // unbind later needs those exact views to detach their listeners.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.backView = view;
    // Forwards the clicked view to the target's one handler, which tells the four views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_next, "field 'ivTitleNext' and method 'onViewClicked'");
    target.ivTitleNext = finder.castView(view, R.id.iv_title_next, "field 'ivTitleNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group, title text and list get no click listener, so they are stored on the target
    // but not recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.rg_worker, "field 'rgWorker'");
    target.rgWorker = finder.castView(view, R.id.rg_worker, "field 'rgWorker'");
    view = finder.findRequiredView(source, R.id.rb_worker_type, "field 'rbWorkerType' and method 'onViewClicked'");
    target.rbWorkerType = finder.castView(view, R.id.rb_worker_type, "field 'rbWorkerType'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_worker_area, "field 'rbWorkerArea' and method 'onViewClicked'");
    target.rbWorkerArea = finder.castView(view, R.id.rb_worker_area, "field 'rbWorkerArea'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prlv_worker, "field 'prlvWorker'");
    target.prlvWorker = finder.castView(view, R.id.prlv_worker, "field 'prlvWorker'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LabourServerActivity> implements Unbinder {
    private T target;

    View backView;

    View nextView;

    View typeView;

    View areaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled, so the views no longer reach the
      // activity through their click callbacks.
      backView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      nextView.setOnClickListener(null);
      target.ivTitleNext = null;
      target.rgWorker = null;
      typeView.setOnClickListener(null);
      target.rbWorkerType = null;
      areaView.setOnClickListener(null);
      target.rbWorkerArea = null;
      target.prlvWorker = null;
    }
  }
}
