/*
 * Connects a WorkerSearchAdapter.ViewHolder to the views of one row. bind looks up each of the
 * five ids in the source, casts the view and stores it in the matching holder field, then returns
 * an unbinder that holds the holder. unbind clears those same five fields; a second unbind throws
 * because the first one nulled the stored target.
 */
package com.pridatec.anticorrosive.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

// Generated code from Butter Knife. Do not modify!
public class WorkerSearchAdapter$ViewHolder$$ViewBinder<T extends com.pridatec.anticorrosive.adapter.WorkerSearchAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent and names the field in the message, so the row
    // layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.tv_worker_name, "field 'tvWorkerName'");
    target.tvWorkerName = finder.castView(view, R.id.tv_worker_name, "field 'tvWorkerName'");
    view = finder.findRequiredView(source, R.id.tv_worker_year, "field 'tvWorkerYear'");
    target.tvWorkerYear = finder.castView(view, R.id.tv_worker_year, "field 'tvWorkerYear'");
    view = finder.findRequiredView(source, R.id.tv_worker_skill, "field 'tvWorkerSkill'");
    target.tvWorkerSkill = finder.castView(view, R.id.tv_worker_skill, "field 'tvWorkerSkill'");
    view = finder.findRequiredView(source, R.id.tv_worker_area, "field 'tvWorkerArea'");
    target.tvWorkerArea = finder.castView(view, R.id.tv_worker_area, "field 'tvWorkerArea'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.adapter.WorkerSearchAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target releases the holder and also marks the bindings as cleared for the
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      target.llView = null;
      target.tvWorkerName = null;
      target.tvWorkerYear = null;
      target.tvWorkerSkill = null;
      target.tvWorkerArea = null;
    }
  }
}
