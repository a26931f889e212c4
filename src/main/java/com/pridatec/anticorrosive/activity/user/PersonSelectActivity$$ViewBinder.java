/*
 * Connects a PersonSelectActivity to its layout: bind finds each required view, assigns it to the
 * activity and routes clicks on the back icon and the select-submit button to onViewClicked(View).
 * The returned unbinder keeps those two views so that unbind can detach their listeners and null
 * the activity's fields. It throws if unbind is called again.
 */
package com.pridatec.anticorrosive.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class PersonSelectActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.user.PersonSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    // The layout id prlv_generic fills the field xlvGeneric. A mismatch in type makes castView
    // throw.
    view = finder.findRequiredView(source, R.id.prlv_generic, "field 'xlvGeneric'");
    target.xlvGeneric = finder.castView(view, R.id.prlv_generic, "field 'xlvGeneric'");
    view = finder.findRequiredView(source, R.id.tv_select_submit, "field 'tvSelectSubmit' and method 'onViewClicked'");
    target.tvSelectSubmit = finder.castView(view, R.id.tv_select_submit, "field 'tvSelectSubmit'");
    unbinder.selectSubmitView = view;
    // Both clickable views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.user.PersonSelectActivity> implements Unbinder {
    /**
     * Set to null by unbind(), which makes a second unbind throw.
     */
    private T target;

    View titleBackView;

    View selectSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views kept on the unbinder, because the activity's fields
     * are nulled here at the same time.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.xlvGeneric = null;
      selectSubmitView.setOnClickListener(null);
      target.tvSelectSubmit = null;
    }
  }
}
