/*
 * Binds nine fields of GroupNewActivity from its layout. It forwards clicks on five views to
 * onViewClicked: the back icon, the three tab rows, and the title's next icon. The next icon has a
 * listener but no field. bind returns an InnerUnbinder that holds the five clickable views. Its
 * unbind removes their listeners and nulls every bound field, and it may run only once.
 */
package com.pridatec.anticorrosive.activity;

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

public class GroupNewActivity$$ViewBinder<T extends GroupNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error naming the field or method when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // The view is kept here so that unbind can still reach it after the matching field is nulled.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it just handled, so a
    // quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_hot_jt, "field 'ivHotJt'");
    target.ivHotJt = finder.castView(view, R.id.iv_hot_jt, "field 'ivHotJt'");
    // The row itself takes the click, while its arrow image, ivHotJt, is bound separately so the
    // activity can show or hide it.
    view = finder.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'onViewClicked'");
    target.rlHot = finder.castView(view, R.id.rl_hot, "field 'rlHot'");
    unbinder.hotView = view;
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
    unbinder.areaView = view;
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
    unbinder.xqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prlv_group, "field 'prlvGroup'");
    target.prlvGroup = finder.castView(view, R.id.prlv_group, "field 'prlvGroup'");
    // This view gets a listener but no field in the activity, so the unbinder's nextView is the
    // only reference kept to it.
    view = finder.findRequiredView(source, R.id.iv_title_next, "method 'onViewClicked'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupNewActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View hotView;

    View areaView;

    View xqView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view loses its listener and each field is nulled, so the views no longer call
     * back into the activity or stay reachable through it.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.ivHotJt = null;
      hotView.setOnClickListener(null);
      target.rlHot = null;
      target.ivAreaJt = null;
      areaView.setOnClickListener(null);
      target.rlArea = null;
      target.ivXqJt = null;
      xqView.setOnClickListener(null);
      target.rlXq = null;
      target.prlvGroup = null;
      // nextView has no field to clear, so dropping its listener is all that unbind does for it.
      nextView.setOnClickListener(null);
    }
  }
}
