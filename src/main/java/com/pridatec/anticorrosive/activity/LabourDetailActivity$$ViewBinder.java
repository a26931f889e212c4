/*
 * Binds the labour detail screen's views to the fields of a LabourDetailActivity and wires the
 * back arrow and the sign-up text to its onViewClicked. bind fetches each required view from
 * source through the Finder and casts it into the target field. Only the two clickable views are
 * also recorded on an InnerUnbinder. The other text views are display-only and are simply
 * assigned. Unbinding clears both listeners and every bound field, and it works only once per
 * binding.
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

public class LabourDetailActivity$$ViewBinder<T extends LabourDetailActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that clickable views can be stored on it as
    // they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description appears in the error raised when the id is not found in source, and it names
    // both the field and the click method that depend on that view.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.ivTitleBackView = view;
    // Clicks pass through a debouncing listener to the shared onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    // Apart from the back arrow, sign-up is the only clickable view, so it is the second and last
    // view kept on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_labour_signup, "field 'tvLabourSignup' and method 'onViewClicked'");
    target.tvLabourSignup = finder.castView(view, R.id.tv_labour_signup, "field 'tvLabourSignup'");
    unbinder.tvLabourSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is only looked up and cast, with no listener and no entry on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tv_labour_area, "field 'tvLabourArea'");
    target.tvLabourArea = finder.castView(view, R.id.tv_labour_area, "field 'tvLabourArea'");
    view = finder.findRequiredView(source, R.id.tv_labour_type, "field 'tvLabourType'");
    target.tvLabourType = finder.castView(view, R.id.tv_labour_type, "field 'tvLabourType'");
    view = finder.findRequiredView(source, R.id.tv_labour_type1, "field 'tvLabourType1'");
    target.tvLabourType1 = finder.castView(view, R.id.tv_labour_type1, "field 'tvLabourType1'");
    view = finder.findRequiredView(source, R.id.tv_num_all, "field 'tvNumAll'");
    target.tvNumAll = finder.castView(view, R.id.tv_num_all, "field 'tvNumAll'");
    view = finder.findRequiredView(source, R.id.tv_num_now, "field 'tvNumNow'");
    target.tvNumNow = finder.castView(view, R.id.tv_num_now, "field 'tvNumNow'");
    view = finder.findRequiredView(source, R.id.tv_shisu, "field 'tvShisu'");
    target.tvShisu = finder.castView(view, R.id.tv_shisu, "field 'tvShisu'");
    view = finder.findRequiredView(source, R.id.tv_labour_time, "field 'tvLabourTime'");
    target.tvLabourTime = finder.castView(view, R.id.tv_labour_time, "field 'tvLabourTime'");
    view = finder.findRequiredView(source, R.id.tv_labour_duration, "field 'tvLabourDuration'");
    target.tvLabourDuration = finder.castView(view, R.id.tv_labour_duration, "field 'tvLabourDuration'");
    view = finder.findRequiredView(source, R.id.tv_labour_price, "field 'tvLabourPrice'");
    target.tvLabourPrice = finder.castView(view, R.id.tv_labour_price, "field 'tvLabourPrice'");
    view = finder.findRequiredView(source, R.id.tv_labour_content, "field 'tvLabourContent'");
    target.tvLabourContent = finder.castView(view, R.id.tv_labour_content, "field 'tvLabourContent'");
    view = finder.findRequiredView(source, R.id.tv_labour_nickname, "field 'tvLabourNickName'");
    target.tvLabourNickName = finder.castView(view, R.id.tv_labour_nickname, "field 'tvLabourNickName'");
    view = finder.findRequiredView(source, R.id.tv_labour_phone, "field 'tvLabourPhone'");
    target.tvLabourPhone = finder.castView(view, R.id.tv_labour_phone, "field 'tvLabourPhone'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the two views that received listeners so those listeners
   * can be cleared later.
   */
  protected static class InnerUnbinder<T extends LabourDetailActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    View tvLabourSignupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeat call fails at once instead of
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled. Every field set in bind is reset to
     * null, so the activity holds no views after unbinding.
     */
    protected void unbind(final T target) {
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      tvLabourSignupView.setOnClickListener(null);
      target.tvLabourSignup = null;
      target.tvLabourArea = null;
      target.tvLabourType = null;
      target.tvLabourType1 = null;
      target.tvNumAll = null;
      target.tvNumNow = null;
      target.tvShisu = null;
      target.tvLabourTime = null;
      target.tvLabourDuration = null;
      target.tvLabourPrice = null;
      target.tvLabourContent = null;
      target.tvLabourNickName = null;
      target.tvLabourPhone = null;
    }
  }
}
