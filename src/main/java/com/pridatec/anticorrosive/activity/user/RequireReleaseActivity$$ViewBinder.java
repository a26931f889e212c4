/*
 * Connects a RequireReleaseActivity to the views of its inflated layout through ButterKnife. bind
 * looks up each id in source, stores the cast view in the matching activity field, and gives every
 * clickable view a debounced listener that forwards to target.onViewClicked. The views that get
 * listeners are also recorded on an InnerUnbinder. That unbinder is returned so a later unbind can
 * detach those listeners and null every bound field. Every lookup is required, so the layout in
 * source must contain all of these ids.
 */
package com.pridatec.anticorrosive.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class RequireReleaseActivity$$ViewBinder<T extends RequireReleaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each view that gets a listener can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description only names the field and method in the error raised when this id is
    // missing from source.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView casts to the field's declared type, here ImageView, so a layout view of another
    // type fails at bind time rather than at first use.
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // Kept so unbind can clear this listener even after the activity's field has been nulled.
    unbinder.ivTitleBackView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, so the title view is stored only on the activity and not on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    unbinder.tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    unbinder.tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // veProducts is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ve_products, "field 'veProducts'");
    target.veProducts = view;
    view = finder.findRequiredView(source, R.id.ed_gongzhong, "field 'edGongzhong'");
    target.edGongzhong = finder.castView(view, R.id.ed_gongzhong, "field 'edGongzhong'");
    view = finder.findRequiredView(source, R.id.ll_products, "field 'llProducts'");
    target.llProducts = finder.castView(view, R.id.ll_products, "field 'llProducts'");
    view = finder.findRequiredView(source, R.id.ed_gnum, "field 'edGnum'");
    target.edGnum = finder.castView(view, R.id.ed_gnum, "field 'edGnum'");
    view = finder.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = finder.castView(view, R.id.tv_time_start, "field 'tvTimeStart'");
    unbinder.tvTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_duration, "field 'edDuration'");
    target.edDuration = finder.castView(view, R.id.ed_duration, "field 'edDuration'");
    view = finder.findRequiredView(source, R.id.ed_price, "field 'edPrice'");
    target.edPrice = finder.castView(view, R.id.ed_price, "field 'edPrice'");
    view = finder.findRequiredView(source, R.id.ed_shisu, "field 'edShisu'");
    target.edShisu = finder.castView(view, R.id.ed_shisu, "field 'edShisu'");
    view = finder.findRequiredView(source, R.id.tv_time_zhao, "field 'tvTimeZhao' and method 'onViewClicked'");
    target.tvTimeZhao = finder.castView(view, R.id.tv_time_zhao, "field 'tvTimeZhao'");
    unbinder.tvTimeZhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = finder.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'");
    unbinder.tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.ed_content, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel has no field on the activity; it is looked up only to attach the click handler,
    // and the unbinder holds the only reference kept to it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this object to release the bindings later.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply an unbinder with extra cleanup while reusing
   * bind unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the eight views that received click listeners; a null target marks
   * bindings as already released.
   */
  protected static class InnerUnbinder<T extends RequireReleaseActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    View tvAreaView;

    View tvTypeView;

    View tvTimeStartView;

    View tvTimeZhaoView;

    View tvTimeEndView;

    View tvSubmitView;

    View tvCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears everything using the still-set target, then drops the reference so this unbinder no
      // longer holds the activity.
      unbind(target);
      target = null;
    }

    /**
     * Follows the same order as bind: each stored view has its listener set to null and each bound
     * field on target is set to null; fields that never had a listener are only nulled.
     */
    protected void unbind(T target) {
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      tvAreaView.setOnClickListener(null);
      target.tvArea = null;
      tvTypeView.setOnClickListener(null);
      target.tvType = null;
      target.veProducts = null;
      target.edGongzhong = null;
      target.llProducts = null;
      target.edGnum = null;
      tvTimeStartView.setOnClickListener(null);
      target.tvTimeStart = null;
      target.edDuration = null;
      target.edPrice = null;
      target.edShisu = null;
      tvTimeZhaoView.setOnClickListener(null);
      target.tvTimeZhao = null;
      tvTimeEndView.setOnClickListener(null);
      target.tvTimeEnd = null;
      target.edPhone = null;
      target.edContent = null;
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      tvCancelView.setOnClickListener(null);
    }
  }
}
