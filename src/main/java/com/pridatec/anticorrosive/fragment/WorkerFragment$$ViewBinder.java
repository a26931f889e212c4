/*
 * Binds WorkerFragment's layout views to its fields through ButterKnife and sends clicks on the
 * title icon and on both radio buttons to the fragment's onViewClicked. bind looks up each
 * required view and casts it into the target field. It also records the clickable views in an
 * InnerUnbinder, which later removes their listeners and nulls the fields.
 */
package com.pridatec.anticorrosive.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

public class WorkerFragment$$ViewBinder<T extends com.pridatec.anticorrosive.fragment.WorkerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound; createUnbinder is a hook a subclass can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a renamed id breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_next, "field 'ivTitleNext' and method 'onViewClicked'");
    target.ivTitleNext = finder.castView(view, R.id.iv_title_next, "field 'ivTitleNext'");
    unbinder.ivTitleNextView = view;
    // All three click listeners call the same onViewClicked, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_worker_type, "field 'rbWorkerType' and method 'onViewClicked'");
    target.rbWorkerType = finder.castView(view, R.id.rb_worker_type, "field 'rbWorkerType'");
    unbinder.rbWorkerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_worker_area, "field 'rbWorkerArea' and method 'onViewClicked'");
    target.rbWorkerArea = finder.castView(view, R.id.rb_worker_area, "field 'rbWorkerArea'");
    unbinder.rbWorkerAreaView = view;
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.fragment.WorkerFragment> implements Unbinder {
    private T target;

    View ivTitleNextView;

    View rbWorkerTypeView;

    View rbWorkerAreaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitleName = null;
      // Listeners are removed through the stored views because the matching target fields are
      // nulled here.
      ivTitleNextView.setOnClickListener(null);
      target.ivTitleNext = null;
      rbWorkerTypeView.setOnClickListener(null);
      target.rbWorkerType = null;
      rbWorkerAreaView.setOnClickListener(null);
      target.rbWorkerArea = null;
      target.prlvWorker = null;
    }
  }
}
