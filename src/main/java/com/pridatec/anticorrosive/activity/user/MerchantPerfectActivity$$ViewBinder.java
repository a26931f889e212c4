/*
 * Connects MerchantPerfectActivity's view fields and click handler to its layout. bind looks up
 * each view by id and casts it into the matching field of the target. For eight of those views it
 * also attaches a DebouncingOnClickListener that forwards the click to target.onViewClicked. Those
 * eight views are kept in the returned InnerUnbinder, which later detaches their listeners and
 * nulls every bound field. unbind works once per bind; a second call throws.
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

public class MerchantPerfectActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.user.MerchantPerfectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Obtained through the overridable factory so a subclass binder can supply its own
    // InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is stored in the target, and also in the
    // unbinder where it is clickable, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // The view is also kept in the unbinder so unbind can reach it to detach the listener
    // independently of the target's field.
    unbinder.ivTitleBackView = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap is handled, so
    // a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener, so the unbinder does not keep them.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress' and method 'onViewClicked'");
    target.tvCompanyAddress = finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
    unbinder.tvCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_company_desc, "field 'edCompanyDesc'");
    target.edCompanyDesc = finder.castView(view, R.id.ed_company_desc, "field 'edCompanyDesc'");
    view = finder.findRequiredView(source, R.id.ed_company_name, "field 'edCompanyName'");
    target.edCompanyName = finder.castView(view, R.id.ed_company_name, "field 'edCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_product, "field 'tvCompanyProduct' and method 'onViewClicked'");
    target.tvCompanyProduct = finder.castView(view, R.id.tv_company_product, "field 'tvCompanyProduct'");
    unbinder.tvCompanyProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_pic, "field 'tvCompanyPic' and method 'onViewClicked'");
    target.tvCompanyPic = finder.castView(view, R.id.tv_company_pic, "field 'tvCompanyPic'");
    unbinder.tvCompanyPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cpmpany_other, "field 'tvCpmpanyOther' and method 'onViewClicked'");
    target.tvCpmpanyOther = finder.castView(view, R.id.tv_cpmpany_other, "field 'tvCpmpanyOther'");
    unbinder.tvCpmpanyOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_zs_name, "field 'edZsName'");
    target.edZsName = finder.castView(view, R.id.ed_zs_name, "field 'edZsName'");
    view = finder.findRequiredView(source, R.id.tv_user_depart, "field 'tvUserDepart' and method 'onViewClicked'");
    target.tvUserDepart = finder.castView(view, R.id.tv_user_depart, "field 'tvUserDepart'");
    unbinder.tvUserDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_user_mobile, "field 'edUserMobile'");
    target.edUserMobile = finder.castView(view, R.id.ed_user_mobile, "field 'edUserMobile'");
    view = finder.findRequiredView(source, R.id.ed_user_email, "field 'edUserEmail'");
    target.edUserEmail = finder.castView(view, R.id.ed_user_email, "field 'edUserEmail'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = finder.castView(view, R.id.iv_license, "field 'ivLicense'");
    unbinder.ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller holds this unbinder and must call unbind to release the target's views.
    return unbinder;
  }

  /**
   * Creates the unbinder before any lookups so clickable views can be recorded on it as they are
   * bound.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that received a click listener, which are exactly the views
   * whose listeners unbind must clear.
   */
  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.user.MerchantPerfectActivity> implements Unbinder {
    /**
     * Nulled after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View ivTitleBackView;

    View tvCompanyAddressView;

    View tvCompanyProductView;

    View tvCompanyPicView;

    View tvCpmpanyOtherView;

    View tvUserDepartView;

    View tvSaveView;

    View ivLicenseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the run-once guard cannot be bypassed; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target marks the bindings as released and drops this object's reference to
      // the activity.
      target = null;
    }

    /**
     * Mirrors the order of bind. Each click listener is an anonymous class holding the target, so
     * detaching it alongside nulling the fields stops the views from keeping the activity
     * reachable.
     */
    protected void unbind(T target) {
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.tvCompanyName = null;
      target.tvUserName = null;
      target.tvUserPhone = null;
      tvCompanyAddressView.setOnClickListener(null);
      target.tvCompanyAddress = null;
      target.edCompanyDesc = null;
      target.edCompanyName = null;
      tvCompanyProductView.setOnClickListener(null);
      target.tvCompanyProduct = null;
      tvCompanyPicView.setOnClickListener(null);
      target.tvCompanyPic = null;
      tvCpmpanyOtherView.setOnClickListener(null);
      target.tvCpmpanyOther = null;
      target.edZsName = null;
      tvUserDepartView.setOnClickListener(null);
      target.tvUserDepart = null;
      target.edUserMobile = null;
      target.edUserEmail = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      ivLicenseView.setOnClickListener(null);
      target.ivLicense = null;
    }
  }
}
