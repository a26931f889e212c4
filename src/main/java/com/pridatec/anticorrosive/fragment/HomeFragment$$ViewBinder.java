/*
 * Wires the views of a HomeFragment to its fields and click handler, and undoes that wiring later.
 * bind looks up each required view by id in source, casts it into the matching target field, and
 * for six clickable views installs a debouncing listener that forwards to target.onViewClicked.
 * Each view given a listener is also stored in an InnerUnbinder, which bind returns. Calling
 * unbind on it later removes those listeners and nulls every bound field; a second call throws.
 */
package com.pridatec.anticorrosive.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pridatec.anticorrosive.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made through createUnbinder so a subclass can return its own InnerUnbinder; bind fills in
    // its view fields as listeners are attached.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted description names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_next, "field 'ivTitleNext' and method 'onViewClicked'");
    target.ivTitleNext = finder.castView(view, R.id.iv_title_next, "field 'ivTitleNext'");
    // Kept so unbind can later detach the listener from this exact view.
    unbinder.titleNextView = view;
    // Every clickable view gets a listener that forwards to the same target.onViewClicked, which
    // tells the views apart by id; the listener holds target, so the view keeps the fragment
    // reachable until unbind clears it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_banner_bottom, "field 'ivBannerBottom' and method 'onViewClicked'");
    target.ivBannerBottom = finder.castView(view, R.id.iv_banner_bottom, "field 'ivBannerBottom'");
    unbinder.bannerBottomView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The banner only gets a field and no click listener, so the unbinder keeps no reference to
    // it.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_home_labour, "field 'tvHomeLabour' and method 'onViewClicked'");
    target.tvHomeLabour = finder.castView(view, R.id.tv_home_labour, "field 'tvHomeLabour'");
    unbinder.labourView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_worker, "field 'tvHomeWorker' and method 'onViewClicked'");
    target.tvHomeWorker = finder.castView(view, R.id.tv_home_worker, "field 'tvHomeWorker'");
    unbinder.workerView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_circle, "field 'tvHomeCircle' and method 'onViewClicked'");
    target.tvHomeCircle = finder.castView(view, R.id.tv_home_circle, "field 'tvHomeCircle'");
    unbinder.circleView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_person, "field 'tvHomePerson' and method 'onViewClicked'");
    target.tvHomePerson = finder.castView(view, R.id.tv_home_person, "field 'tvHomePerson'");
    unbinder.personView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The caller must keep this to release the bindings later.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply a subclass of InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Remembers the target and the six views with listeners, so the bindings can be released once.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is what marks the bindings as cleared.
     */
    private T target;

    View titleNextView;

    View bannerBottomView;

    View labourView;

    View workerView;

    View circleView;

    View personView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice, since the stored views and target would already be
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each listener as well as each field, because the listeners close over target and would
     * otherwise keep the fragment reachable from its views.
     */
    protected void unbind(T target) {
      target.tvTitleName = null;
      titleNextView.setOnClickListener(null);
      target.ivTitleNext = null;
      bannerBottomView.setOnClickListener(null);
      target.ivBannerBottom = null;
      target.convenientBanner = null;
      labourView.setOnClickListener(null);
      target.tvHomeLabour = null;
      workerView.setOnClickListener(null);
      target.tvHomeWorker = null;
      circleView.setOnClickListener(null);
      target.tvHomeCircle = null;
      personView.setOnClickListener(null);
      target.tvHomePerson = null;
    }
  }
}
