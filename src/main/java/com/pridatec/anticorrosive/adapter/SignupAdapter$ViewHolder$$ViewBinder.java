/*
 * Attaches the nine TextView fields of a sign-up row holder to their views by resource id and
 * later releases them. bind fetches each view, casts it to the field type and assigns it, then
 * returns an unbinder holding the target. unbind may run only once: it nulls every field, forgets
 * the target and throws on any later call.
 */
package com.pridatec.anticorrosive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class SignupAdapter$ViewHolder$$ViewBinder<T extends SignupAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // An absent id or a view of another type stops binding with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_sign_id, "field 'tvSignId'");
    target.tvSignId = finder.castView(view, R.id.tv_sign_id, "field 'tvSignId'");
    view = finder.findRequiredView(source, R.id.tv_sign_company, "field 'tvSignCompany'");
    target.tvSignCompany = finder.castView(view, R.id.tv_sign_company, "field 'tvSignCompany'");
    view = finder.findRequiredView(source, R.id.tv_sign_time, "field 'tvSignTime'");
    target.tvSignTime = finder.castView(view, R.id.tv_sign_time, "field 'tvSignTime'");
    view = finder.findRequiredView(source, R.id.tv_sign_area, "field 'tvSignArea'");
    target.tvSignArea = finder.castView(view, R.id.tv_sign_area, "field 'tvSignArea'");
    view = finder.findRequiredView(source, R.id.tv_sign_type, "field 'tvSignType'");
    target.tvSignType = finder.castView(view, R.id.tv_sign_type, "field 'tvSignType'");
    view = finder.findRequiredView(source, R.id.tv_sign_duration, "field 'tvSignDuration'");
    target.tvSignDuration = finder.castView(view, R.id.tv_sign_duration, "field 'tvSignDuration'");
    view = finder.findRequiredView(source, R.id.tv_sign_sta, "field 'tvSignSta'");
    target.tvSignSta = finder.castView(view, R.id.tv_sign_sta, "field 'tvSignSta'");
    view = finder.findRequiredView(source, R.id.tv_sign_details, "field 'tvSignDetails'");
    target.tvSignDetails = finder.castView(view, R.id.tv_sign_details, "field 'tvSignDetails'");
    view = finder.findRequiredView(source, R.id.tv_sign_cancel, "field 'tvSignCancel'");
    target.tvSignCancel = finder.castView(view, R.id.tv_sign_cancel, "field 'tvSignCancel'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an unbinder with extra clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignupAdapter.ViewHolder> implements Unbinder {
    /**
     * Null once unbind has run; the check in unbind uses it to detect a repeated call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the target keeps a retained unbinder from holding on to the holder and its
      // views.
      target = null;
    }

    /**
     * Must null the same nine fields that bind assigns, so both lists change together.
     */
    protected void unbind(T target) {
      target.tvSignId = null;
      target.tvSignCompany = null;
      target.tvSignTime = null;
      target.tvSignArea = null;
      target.tvSignType = null;
      target.tvSignDuration = null;
      target.tvSignSta = null;
      target.tvSignDetails = null;
      target.tvSignCancel = null;
    }
  }
}
