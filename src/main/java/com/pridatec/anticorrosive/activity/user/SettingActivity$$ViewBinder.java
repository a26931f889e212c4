/*
 * Binds the settings screen's views to the SettingActivity fields and routes their clicks to its
 * single onViewClicked handler, then undoes both on request. bind looks up each view in the source
 * through the Finder and casts it into the matching target field. For each clickable view it also
 * records the view in an InnerUnbinder field and attaches a debouncing click listener. The
 * returned InnerUnbinder holds the target and those recorded views. Its unbind clears the
 * listeners and nulls every bound field, and a second call throws.
 */
package com.pridatec.anticorrosive.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.mclibrary.views.CircleImageView;

/**
 * Typed to SettingActivity or a subclass, so the same binder can fill the fields of a derived
 * activity.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  /**
   * Returns the unbinder that must later be called to release the listeners. Every lookup is
   * required, so the target's layout must already be set or binding fails at the first missing id.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so the error raised for a
    // missing view says which binding needed it.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView converts to the declared type of ivTitleBack, so a view of another type in the
    // layout fails here rather than later.
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // Only views that get a click listener are kept in the unbinder, because unbind needs them to
    // clear that listener. tvTitleName, ivSettingTx and tvSettingVersion are bound without this
    // step.
    unbinder.view2131689990 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views share this one handler, which tells them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    // Display-only view: bound to its field but given no listener.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_setting_tx, "field 'ivSettingTx'");
    target.ivSettingTx = finder.castView(view, R.id.iv_setting_tx, "field 'ivSettingTx'");
    view = finder.findRequiredView(source, R.id.ll_setting_tx, "field 'llSettingTx' and method 'onViewClicked'");
    target.llSettingTx = finder.castView(view, R.id.ll_setting_tx, "field 'llSettingTx'");
    unbinder.view2131689993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_register, "field 'tvSettingRegister' and method 'onViewClicked'");
    target.tvSettingRegister = finder.castView(view, R.id.tv_setting_register, "field 'tvSettingRegister'");
    unbinder.view2131689995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_clear, "field 'tvSettingClear' and method 'onViewClicked'");
    target.tvSettingClear = finder.castView(view, R.id.tv_setting_clear, "field 'tvSettingClear'");
    unbinder.view2131690001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_version, "field 'tvSettingVersion'");
    target.tvSettingVersion = finder.castView(view, R.id.tv_setting_version, "field 'tvSettingVersion'");
    view = finder.findRequiredView(source, R.id.tv_setting_forget, "field 'tvSettingForget' and method 'onViewClicked'");
    target.tvSettingForget = finder.castView(view, R.id.tv_setting_forget, "field 'tvSettingForget'");
    unbinder.view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_online, "field 'tvSettingOnline' and method 'onViewClicked'");
    target.tvSettingOnline = finder.castView(view, R.id.tv_setting_online, "field 'tvSettingOnline'");
    unbinder.view2131689997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_custom, "field 'tvSettingCustom' and method 'onViewClicked'");
    target.tvSettingCustom = finder.castView(view, R.id.tv_setting_custom, "field 'tvSettingCustom'");
    unbinder.view2131689998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_about, "field 'tvSettingAbout' and method 'onViewClicked'");
    target.tvSettingAbout = finder.castView(view, R.id.tv_setting_about, "field 'tvSettingAbout'");
    unbinder.view2131689999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_change, "field 'tvSettingChange' and method 'onViewClicked'");
    target.tvSettingChange = finder.castView(view, R.id.tv_setting_change, "field 'tvSettingChange'");
    unbinder.view2131690000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox toggles its own checked state on a tap and then this listener runs as well, so
    // onViewClicked sees every tap.
    view = finder.findRequiredView(source, R.id.cb_setting_switch, "field 'cbSettingSwitch' and method 'onViewClicked'");
    target.cbSettingSwitch = finder.castView(view, R.id.cb_setting_switch, "field 'cbSettingSwitch'");
    unbinder.view2131690003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_logout, "field 'tvSettingLogout' and method 'onViewClicked'");
    target.tvSettingLogout = finder.castView(view, R.id.tv_setting_logout, "field 'tvSettingLogout'");
    unbinder.view2131690004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handing the unbinder back lets the caller release the bindings when the activity's views go
    // away.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own InnerUnbinder; bind fills the view
   * fields on whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and each view that received a listener; bind writes these view fields
   * directly before returning the unbinder.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second call is detected.
     */
    private T target;

    /**
     * Each of these fields holds one clickable view recorded by bind, declared in the order the
     * listeners were attached, so unbind can detach that view's listener.
     */
    View view2131689990;

    View view2131689993;

    View view2131689995;

    View view2131690001;

    View view2131689996;

    View view2131689997;

    View view2131689998;

    View view2131689999;

    View view2131690000;

    View view2131690003;

    View view2131690004;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, since the first unbind leaves the target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder outlives it,
      // and arms the guard above.
      target = null;
    }

    /**
     * Clears each listener set in bind and nulls all fourteen target fields, so the target no
     * longer refers to its views. A subclass overriding this should call it to keep that cleanup.
     */
    protected void unbind(T target) {
      view2131689990.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.ivSettingTx = null;
      view2131689993.setOnClickListener(null);
      target.llSettingTx = null;
      view2131689995.setOnClickListener(null);
      target.tvSettingRegister = null;
      view2131690001.setOnClickListener(null);
      target.tvSettingClear = null;
      target.tvSettingVersion = null;
      view2131689996.setOnClickListener(null);
      target.tvSettingForget = null;
      view2131689997.setOnClickListener(null);
      target.tvSettingOnline = null;
      view2131689998.setOnClickListener(null);
      target.tvSettingCustom = null;
      view2131689999.setOnClickListener(null);
      target.tvSettingAbout = null;
      view2131690000.setOnClickListener(null);
      target.tvSettingChange = null;
      view2131690003.setOnClickListener(null);
      target.cbSettingSwitch = null;
      view2131690004.setOnClickListener(null);
      target.tvSettingLogout = null;
    }
  }
}
