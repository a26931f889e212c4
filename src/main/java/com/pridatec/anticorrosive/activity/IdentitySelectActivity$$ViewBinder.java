/*
 * Binds the identity-selection screen's views to the fields of an IdentitySelectActivity and sends
 * clicks on the back arrow and the four menu items to its onViewClicked method. bind looks up each
 * view in source through the Finder, casts it into the matching field and, for each clickable
 * view, also stores the view on an InnerUnbinder. The returned Unbinder removes those listeners
 * and nulls every bound field. It can be called only once, because a second call throws.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.views.MenuViewItem;

public class IdentitySelectActivity$$ViewBinder<T extends IdentitySelectActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is missing from source, so every id
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.ivTitleBackView = view;
    // The debouncing listener forwards the click through doClick. All five listeners call the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is not stored on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.menu_1, "field 'menu1' and method 'onViewClicked'");
    target.menu1 = finder.castView(view, R.id.menu_1, "field 'menu1'");
    unbinder.menu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_2, "field 'menu2' and method 'onViewClicked'");
    target.menu2 = finder.castView(view, R.id.menu_2, "field 'menu2'");
    unbinder.menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_3, "field 'menu3' and method 'onViewClicked'");
    target.menu3 = finder.castView(view, R.id.menu_3, "field 'menu3'");
    unbinder.menu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_4, "field 'menu4' and method 'onViewClicked'");
    target.menu4 = finder.castView(view, R.id.menu_4, "field 'menu4'");
    unbinder.menu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // veCenter is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.ve_center, "field 'veCenter'");
    target.veCenter = view;
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps its own reference to every view that received a listener, so unbind can clear those
   * listeners without reading the target's fields.
   */
  protected static class InnerUnbinder<T extends IdentitySelectActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    View menu1View;

    View menu2View;

    View menu3View;

    View menu4View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws here
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so the views stop calling back into the
     * activity.
     */
    protected void unbind(final T target) {
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      menu1View.setOnClickListener(null);
      target.menu1 = null;
      menu2View.setOnClickListener(null);
      target.menu2 = null;
      menu3View.setOnClickListener(null);
      target.menu3 = null;
      menu4View.setOnClickListener(null);
      target.menu4 = null;
      target.veCenter = null;
    }
  }
}
