/*
 * Assigns MainActivity's RadioGroup to rgMain and attaches debouncing click listeners to its four
 * tab buttons, each calling onViewClicked. The buttons are not stored as fields on the target,
 * only on InnerUnbinder so their listeners can be removed later.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

/**
 * Binds MainActivity's tab group and routes the four tab buttons to onViewClicked.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The group gets a field but no listener; tab changes reach the activity only through the four
    // button clicks below.
    view = finder.findRequiredView(source, R.id.rg_main, "field 'rgMain'");
    target.rgMain = finder.castView(view, R.id.rg_main, "field 'rgMain'");
    // A description naming only the method means this view gets a listener but no field on the
    // target.
    view = finder.findRequiredView(source, R.id.rb_main_home, "method 'onViewClicked'");
    // Keeping each button here is what lets unbind reach it, because the target holds no reference
    // to it.
    unbinder.mainHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_main_worker, "method 'onViewClicked'");
    unbinder.mainWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_main_message, "method 'onViewClicked'");
    unbinder.mainMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_main_person, "method 'onViewClicked'");
    unbinder.mainPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unbinder returned here clears rgMain and the four listeners exactly once.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View mainHomeView;

    View mainWorkerView;

    View mainMessageView;

    View mainPersonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only rgMain is a field on the target; the four buttons are reached through the views saved
     * during bind.
     */
    protected void unbind(T target) {
      target.rgMain = null;
      mainHomeView.setOnClickListener(null);
      mainWorkerView.setOnClickListener(null);
      mainMessageView.setOnClickListener(null);
      mainPersonView.setOnClickListener(null);
    }
  }
}
