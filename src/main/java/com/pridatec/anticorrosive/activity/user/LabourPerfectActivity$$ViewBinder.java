/*
 * Binds the profile-completion screen's views to its fields. bind() looks up each view id in the
 * given source and casts it into the matching field on the activity. For the five clickable views
 * (back arrow, work years, area, industry, save), it also keeps the view in an InnerUnbinder and
 * routes its clicks to the activity's single onViewClicked handler. The returned unbinder reverses
 * that work once: it removes those five listeners, nulls every field, then drops its target so a
 * second unbind fails.
 */
package com.pridatec.anticorrosive.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class LabourPerfectActivity$$ViewBinder<T extends LabourPerfectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // unbind later needs these exact views to clear their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.ivTitleBackView = view;
    // The listener is debounced, so a rapid double tap fires onViewClicked once; the handler
    // switches on the view id to tell the five clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_mobile, "field 'tvUserMobile'");
    target.tvUserMobile = finder.castView(view, R.id.tv_user_mobile, "field 'tvUserMobile'");
    view = finder.findRequiredView(source, R.id.tv_user_year, "field 'tvUserYear' and method 'onViewClicked'");
    target.tvUserYear = finder.castView(view, R.id.tv_user_year, "field 'tvUserYear'");
    unbinder.tvUserYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_user_zsname, "field 'edUserZsname'");
    target.edUserZsname = finder.castView(view, R.id.ed_user_zsname, "field 'edUserZsname'");
    view = finder.findRequiredView(source, R.id.tv_user_area, "field 'tvUserArea' and method 'onViewClicked'");
    target.tvUserArea = finder.castView(view, R.id.tv_user_area, "field 'tvUserArea'");
    unbinder.tvUserAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_industy, "field 'tvUserIndusty' and method 'onViewClicked'");
    target.tvUserIndusty = finder.castView(view, R.id.tv_user_industy, "field 'tvUserIndusty'");
    unbinder.tvUserIndustyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_user_email, "field 'edUserEmail'");
    target.edUserEmail = finder.castView(view, R.id.ed_user_email, "field 'edUserEmail'");
    view = finder.findRequiredView(source, R.id.ed_user_nickname, "field 'edUserNickname'");
    target.edUserNickname = finder.castView(view, R.id.ed_user_nickname, "field 'edUserNickname'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass return its own InnerUnbinder subclass, for example one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity and the five views that carry click listeners; the other views need no
   * record here because only their fields on the target are cleared.
   */
  protected static class InnerUnbinder<T extends LabourPerfectActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    View tvUserYearView;

    View tvUserAreaView;

    View tvUserIndustyView;

    View tvSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so unbinding twice is rejected rather than
      // silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields so the unbinder no longer references the activity.
      target = null;
    }

    /**
     * Each listener is removed before its matching field is nulled, in the same order the views
     * were bound.
     */
    protected void unbind(T target) {
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.tvNickName = null;
      target.tvUserName = null;
      target.tvUserMobile = null;
      tvUserYearView.setOnClickListener(null);
      target.tvUserYear = null;
      target.edUserZsname = null;
      tvUserAreaView.setOnClickListener(null);
      target.tvUserArea = null;
      tvUserIndustyView.setOnClickListener(null);
      target.tvUserIndusty = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.edUserEmail = null;
      target.edUserNickname = null;
    }
  }
}
