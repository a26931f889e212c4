/*
 * Binds GroupActivity's views for ButterKnife. bind looks up each view by id in source, casts it
 * and stores it in the activity's field. The five clickable views (back, next, and the three
 * side-pane rows) also get a click listener that forwards to onViewClicked. The returned
 * InnerUnbinder keeps those five views so that unbind can later detach their listeners and null
 * every field. unbind can run only once per bind.
 */
package com.pridatec.anticorrosive.activity;

import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

public class GroupActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.GroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so a lookup failure for this id
    // identifies what needed it.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.ivTitleBackView = view;
    // All five listeners call the same onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler, like this title text, are only assigned and are not kept in
    // the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_next, "field 'ivTitleNext' and method 'onViewClicked'");
    target.ivTitleNext = finder.castView(view, R.id.iv_title_next, "field 'ivTitleNext'");
    unbinder.ivTitleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawlayout, "field 'slidingPaneLayout'");
    target.slidingPaneLayout = finder.castView(view, R.id.drawlayout, "field 'slidingPaneLayout'");
    view = finder.findRequiredView(source, R.id.iv_hot_jt, "field 'ivHotJt'");
    target.ivHotJt = finder.castView(view, R.id.iv_hot_jt, "field 'ivHotJt'");
    view = finder.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'onViewClicked'");
    target.rlHot = finder.castView(view, R.id.rl_hot, "field 'rlHot'");
    unbinder.rlHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_area_jt, "field 'ivAreaJt'");
    target.ivAreaJt = finder.castView(view, R.id.iv_area_jt, "field 'ivAreaJt'");
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = finder.castView(view, R.id.rl_area, "field 'rlArea'");
    unbinder.rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_xq_jt, "field 'ivXqJt'");
    target.ivXqJt = finder.castView(view, R.id.iv_xq_jt, "field 'ivXqJt'");
    view = finder.findRequiredView(source, R.id.rl_xq, "field 'rlXq' and method 'onViewClicked'");
    target.rlXq = finder.castView(view, R.id.rl_xq, "field 'rlXq'");
    unbinder.rlXqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is the last view bound, and returning the unbinder gives the caller the only handle
    // for releasing these references.
    view = finder.findRequiredView(source, R.id.prlv_group, "field 'prlvGroup'");
    target.prlvGroup = finder.castView(view, R.id.prlv_group, "field 'prlvGroup'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and keeps only the views whose listeners must be removed. The
   * other views are reached through the target's fields.
   */
  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.GroupActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    View ivTitleNextView;

    View rlHotView;

    View rlAreaView;

    View rlXqView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null, so a second call fails here instead of touching fields that
      // were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, and fields without listeners are just
     * set to null.
     */
    protected void unbind(T target) {
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      ivTitleNextView.setOnClickListener(null);
      target.ivTitleNext = null;
      target.slidingPaneLayout = null;
      target.ivHotJt = null;
      rlHotView.setOnClickListener(null);
      target.rlHot = null;
      target.ivAreaJt = null;
      rlAreaView.setOnClickListener(null);
      target.rlArea = null;
      target.ivXqJt = null;
      rlXqView.setOnClickListener(null);
      target.rlXq = null;
      target.prlvGroup = null;
    }
  }
}
