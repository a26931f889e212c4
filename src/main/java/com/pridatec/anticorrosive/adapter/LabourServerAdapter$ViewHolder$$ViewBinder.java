/*
 * Connects each TextView field of a labour row holder to the view with the matching resource id,
 * and later clears those fields again. bind looks up all twelve views in order, casts each to its
 * field type and stores it on the target, then returns an unbinder that holds the target. That
 * unbinder works once: unbind nulls every field and drops its own reference, so a second call
 * fails.
 */
package com.pridatec.anticorrosive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class LabourServerAdapter$ViewHolder$$ViewBinder<T extends LabourServerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so it already holds the target when returned; a
    // subclass can override createUnbinder to add its own clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the source has no view with this id, and castView fails if
    // the view's type does not match the field; the quoted field name only appears in that error
    // text.
    view = finder.findRequiredView(source, R.id.tv_labour_area, "field 'tvLabourArea'");
    target.tvLabourArea = finder.castView(view, R.id.tv_labour_area, "field 'tvLabourArea'");
    view = finder.findRequiredView(source, R.id.tv_labour_type, "field 'tvLabourType'");
    target.tvLabourType = finder.castView(view, R.id.tv_labour_type, "field 'tvLabourType'");
    view = finder.findRequiredView(source, R.id.tv_labour_type1, "field 'tvLabourType1'");
    target.tvLabourType1 = finder.castView(view, R.id.tv_labour_type1, "field 'tvLabourType1'");
    view = finder.findRequiredView(source, R.id.tv_labour_num_all, "field 'tvLabourNumAll'");
    target.tvLabourNumAll = finder.castView(view, R.id.tv_labour_num_all, "field 'tvLabourNumAll'");
    view = finder.findRequiredView(source, R.id.tv_labour_num_now, "field 'tvLabourNumNow'");
    target.tvLabourNumNow = finder.castView(view, R.id.tv_labour_num_now, "field 'tvLabourNumNow'");
    view = finder.findRequiredView(source, R.id.tv_time_starts, "field 'tvTimeStarts'");
    target.tvTimeStarts = finder.castView(view, R.id.tv_time_starts, "field 'tvTimeStarts'");
    view = finder.findRequiredView(source, R.id.tv_labour_duration, "field 'tvLabourDuration'");
    target.tvLabourDuration = finder.castView(view, R.id.tv_labour_duration, "field 'tvLabourDuration'");
    view = finder.findRequiredView(source, R.id.tv_labour_price, "field 'tvLabourPrice'");
    target.tvLabourPrice = finder.castView(view, R.id.tv_labour_price, "field 'tvLabourPrice'");
    view = finder.findRequiredView(source, R.id.tv_accommodation_include, "field 'tvAccommodationInclude'");
    target.tvAccommodationInclude = finder.castView(view, R.id.tv_accommodation_include, "field 'tvAccommodationInclude'");
    view = finder.findRequiredView(source, R.id.tv_labour_sta, "field 'tvLabourSta'");
    target.tvLabourSta = finder.castView(view, R.id.tv_labour_sta, "field 'tvLabourSta'");
    view = finder.findRequiredView(source, R.id.tv_labour_time, "field 'tvLabourTime'");
    target.tvLabourTime = finder.castView(view, R.id.tv_labour_time, "field 'tvLabourTime'");
    view = finder.findRequiredView(source, R.id.tv_labour_detail, "field 'tvLabourDetail'");
    target.tvLabourDetail = finder.castView(view, R.id.tv_labour_detail, "field 'tvLabourDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LabourServerAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and doubles as the already-cleared flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind is rejected rather than ignored, so clearing twice shows up as an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder and its views be collected even if the unbinder is
      // kept.
      target = null;
    }

    /**
     * Nulls the same twelve fields that bind assigns; a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.tvLabourArea = null;
      target.tvLabourType = null;
      target.tvLabourType1 = null;
      target.tvLabourNumAll = null;
      target.tvLabourNumNow = null;
      target.tvTimeStarts = null;
      target.tvLabourDuration = null;
      target.tvLabourPrice = null;
      target.tvAccommodationInclude = null;
      target.tvLabourSta = null;
      target.tvLabourTime = null;
      target.tvLabourDetail = null;
    }
  }
}
