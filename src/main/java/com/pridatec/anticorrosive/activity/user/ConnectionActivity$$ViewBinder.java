/*
 * Binds ConnectionActivity's five view fields to the views with matching ids in source, and sends
 * clicks on the back icon and the search text to the activity's onViewClicked. The returned
 * unbinder keeps the two clickable views so it can later detach their listeners and null every
 * field it set. The layout must already be inflated when bind runs, because each view is looked up
 * as required. The unbinder may be used once, and a second unbind throws.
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
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

public class ConnectionActivity$$ViewBinder<T extends ConnectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Made through a protected factory so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the Finder reports when the id is absent, and it names both
    // the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // The unbinder keeps its own reference to this view so it can remove the listener without
    // reading the target's field.
    unbinder.titleBackView = view;
    // A DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked runs once for a
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ed_input_phone, "field 'edInputPhone'");
    target.edInputPhone = finder.castView(view, R.id.ed_input_phone, "field 'edInputPhone'");
    view = finder.findRequiredView(source, R.id.tv_concern_search, "field 'tvConcernSearch' and method 'onViewClicked'");
    target.tvConcernSearch = finder.castView(view, R.id.tv_concern_search, "field 'tvConcernSearch'");
    unbinder.concernSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prlv_worker, "field 'prlvWorker'");
    target.prlvWorker = finder.castView(view, R.id.prlv_worker, "field 'prlvWorker'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConnectionActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View concernSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so calling unbind twice fails
      // loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields are package-private, which lets this class in the same package null them; each
     * clickable view loses its listener before its field is cleared.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.edInputPhone = null;
      concernSearchView.setOnClickListener(null);
      target.tvConcernSearch = null;
      target.prlvWorker = null;
    }
  }
}
