/*
 * Binds the eleven required views of a labour manager row into a LabourManagerAdapter.ViewHolder:
 * ten text views and the LinearLayout held in the field named view. The returned Unbinder keeps
 * the holder until unbind, which nulls the same eleven fields and then lets go of the holder.
 */
package com.pridatec.anticorrosive.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class LabourManagerAdapter$ViewHolder$$ViewBinder<T extends LabourManagerAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each pair of lines looks one id up in source, failing if it is absent, then casts the view to
   * the field's declared type. The quoted field name only serves the failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_labour_id, "field 'tvLabourId'");
    target.tvLabourId = finder.castView(view, R.id.tv_labour_id, "field 'tvLabourId'");
    view = finder.findRequiredView(source, R.id.tv_labour_time, "field 'tvLabourTime'");
    target.tvLabourTime = finder.castView(view, R.id.tv_labour_time, "field 'tvLabourTime'");
    view = finder.findRequiredView(source, R.id.tv_labour_area, "field 'tvLabourArea'");
    target.tvLabourArea = finder.castView(view, R.id.tv_labour_area, "field 'tvLabourArea'");
    view = finder.findRequiredView(source, R.id.tv_labour_type, "field 'tvLabourType'");
    target.tvLabourType = finder.castView(view, R.id.tv_labour_type, "field 'tvLabourType'");
    view = finder.findRequiredView(source, R.id.tv_labour_duration, "field 'tvLabourDuration'");
    target.tvLabourDuration = finder.castView(view, R.id.tv_labour_duration, "field 'tvLabourDuration'");
    view = finder.findRequiredView(source, R.id.tv_labour_num, "field 'tvLabourNum'");
    target.tvLabourNum = finder.castView(view, R.id.tv_labour_num, "field 'tvLabourNum'");
    view = finder.findRequiredView(source, R.id.tv_labour_num1, "field 'tvLabourNum1'");
    target.tvLabourNum1 = finder.castView(view, R.id.tv_labour_num1, "field 'tvLabourNum1'");
    view = finder.findRequiredView(source, R.id.tv_labour_sta, "field 'tvLabourSta'");
    target.tvLabourSta = finder.castView(view, R.id.tv_labour_sta, "field 'tvLabourSta'");
    view = finder.findRequiredView(source, R.id.tv_labour_detail, "field 'tvLabourDetail'");
    target.tvLabourDetail = finder.castView(view, R.id.tv_labour_detail, "field 'tvLabourDetail'");
    view = finder.findRequiredView(source, R.id.tv_labour_dele, "field 'tvLabourDele'");
    target.tvLabourDele = finder.castView(view, R.id.tv_labour_dele, "field 'tvLabourDele'");
    // R.id.view is cast to the LinearLayout field, so that id in the row layout must be a
    // LinearLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder between bind and unbind. A null target marks that unbinding has already
   * happened.
   */
  protected static class InnerUnbinder<T extends LabourManagerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind sets, in the same order. Adding a bound field therefore means
     * adding a line in both places.
     */
    protected void unbind(T target) {
      target.tvLabourId = null;
      target.tvLabourTime = null;
      target.tvLabourArea = null;
      target.tvLabourType = null;
      target.tvLabourDuration = null;
      target.tvLabourNum = null;
      target.tvLabourNum1 = null;
      target.tvLabourSta = null;
      target.tvLabourDetail = null;
      target.tvLabourDele = null;
      target.view = null;
    }
  }
}
