/*
 * Binds the person screen's views to a PersonFragment and routes their clicks, then undoes both on
 * request. bind looks up fifteen views by id in source, stores each in the matching fragment
 * field, and gives ten of them a click listener that calls the fragment's onViewClicked. Those ten
 * views are also kept in an InnerUnbinder, which bind returns. Calling unbind on it once removes
 * the listeners and nulls the fragment fields; calling it again throws.
 */
package com.pridatec.anticorrosive.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.mclibrary.views.CircleImageView;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found; unbind later depends on all ten of those fields being set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from source, so the layout must contain every one of the fifteen ids looked up here.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    // castView converts the plain View to the field's declared type, reusing the description
    // string in its error if the cast fails.
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_next, "field 'tvTitleNext' and method 'onViewClicked'");
    target.tvTitleNext = finder.castView(view, R.id.tv_title_next, "field 'tvTitleNext'");
    // The view is kept in the unbinder as well as on the fragment, because unbind needs it to
    // remove the listener.
    unbinder.titleNextView = view;
    // All ten listeners forward to the same onViewClicked, which chooses what to do by the clicked
    // view's id; the debouncing base class drops rapid repeat clicks so one tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_person_tx, "field 'ivPersonTx' and method 'onViewClicked'");
    target.ivPersonTx = finder.castView(view, R.id.iv_person_tx, "field 'ivPersonTx'");
    // ivPersonTx is a CircleImageView, but the unbinder keeps it as a plain View because it only
    // needs it to clear the listener.
    unbinder.avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person_nick, "field 'tvPersonNick'");
    target.tvPersonNick = finder.castView(view, R.id.tv_person_nick, "field 'tvPersonNick'");
    view = finder.findRequiredView(source, R.id.tv_person_type, "field 'tvPersonType'");
    target.tvPersonType = finder.castView(view, R.id.tv_person_type, "field 'tvPersonType'");
    view = finder.findRequiredView(source, R.id.tv_person_phone, "field 'tvPersonPhone'");
    target.tvPersonPhone = finder.castView(view, R.id.tv_person_phone, "field 'tvPersonPhone'");
    view = finder.findRequiredView(source, R.id.tv_person_company, "field 'tvPersonCompany'");
    target.tvPersonCompany = finder.castView(view, R.id.tv_person_company, "field 'tvPersonCompany'");
    view = finder.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = finder.castView(view, R.id.tv_tab_1, "field 'tvTab1'");
    unbinder.tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = finder.castView(view, R.id.tv_tab_2, "field 'tvTab2'");
    unbinder.tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_3, "field 'tvTab3' and method 'onViewClicked'");
    target.tvTab3 = finder.castView(view, R.id.tv_tab_3, "field 'tvTab3'");
    unbinder.tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_4, "field 'tvTab4' and method 'onViewClicked'");
    target.tvTab4 = finder.castView(view, R.id.tv_tab_4, "field 'tvTab4'");
    unbinder.tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_5, "field 'tvTab5' and method 'onViewClicked'");
    target.tvTab5 = finder.castView(view, R.id.tv_tab_5, "field 'tvTab5'");
    unbinder.tab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_6, "field 'tvTab6' and method 'onViewClicked'");
    target.tvTab6 = finder.castView(view, R.id.tv_tab_6, "field 'tvTab6'");
    unbinder.tab6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_7, "field 'tvTab7' and method 'onViewClicked'");
    target.tvTab7 = finder.castView(view, R.id.tv_tab_7, "field 'tvTab7'");
    unbinder.tab7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_labour_release, "field 'tvLabourRelease' and method 'onViewClicked'");
    target.tvLabourRelease = finder.castView(view, R.id.tv_labour_release, "field 'tvLabourRelease'");
    unbinder.labourReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the unbinder is returned; the caller keeps it until the views are torn down.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own InnerUnbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbinding; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends PersonFragment> implements Unbinder {
    private T target;

    /**
     * The ten View fields mirror the ten views given click listeners in bind and are read only by
     * unbind.
     */
    View avatarView;

    View tab1View;

    View tab2View;

    View tab3View;

    View tab4View;

    View tab5View;

    View tab6View;

    View tab7View;

    View labourReleaseView;

    View titleNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after the fields are cleared so the unbinder no longer keeps the fragment alive.
      target = null;
    }

    /**
     * For each clickable view the listener is removed through the stored view before the fragment
     * field is nulled; fields without a listener are only nulled.
     */
    protected void unbind(T target) {
      target.tvTitleName = null;
      titleNextView.setOnClickListener(null);
      target.tvTitleNext = null;
      avatarView.setOnClickListener(null);
      target.ivPersonTx = null;
      target.tvPersonNick = null;
      target.tvPersonType = null;
      target.tvPersonPhone = null;
      target.tvPersonCompany = null;
      tab1View.setOnClickListener(null);
      target.tvTab1 = null;
      tab2View.setOnClickListener(null);
      target.tvTab2 = null;
      tab3View.setOnClickListener(null);
      target.tvTab3 = null;
      tab4View.setOnClickListener(null);
      target.tvTab4 = null;
      tab5View.setOnClickListener(null);
      target.tvTab5 = null;
      tab6View.setOnClickListener(null);
      target.tvTab6 = null;
      tab7View.setOnClickListener(null);
      target.tvTab7 = null;
      labourReleaseView.setOnClickListener(null);
      target.tvLabourRelease = null;
    }
  }
}
