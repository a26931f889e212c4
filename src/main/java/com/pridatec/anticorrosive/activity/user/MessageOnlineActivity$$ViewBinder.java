/*
 * Binds the online-message screen's views to its fields. bind() looks up the title bar, three
 * input fields and the submit button, and casts each into the activity's field. Clicks on the back
 * arrow and the submit button go to onViewClicked. The returned unbinder removes those two
 * listeners and nulls every field once, then drops the activity so a second unbind fails.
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

public class MessageOnlineActivity$$ViewBinder<T extends MessageOnlineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup: a missing id fails with the quoted description naming the field and click
    // method.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.ivTitleBackView = view;
    // Debounced, so a quick double tap on back or submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ed_message_title, "field 'edMessageTitle'");
    target.edMessageTitle = finder.castView(view, R.id.ed_message_title, "field 'edMessageTitle'");
    view = finder.findRequiredView(source, R.id.ed_message_phone, "field 'edMessagePhone'");
    target.edMessagePhone = finder.castView(view, R.id.ed_message_phone, "field 'edMessagePhone'");
    view = finder.findRequiredView(source, R.id.ed_message_desc, "field 'edMessageDesc'");
    target.edMessageDesc = finder.castView(view, R.id.ed_message_desc, "field 'edMessageDesc'");
    view = finder.findRequiredView(source, R.id.tv_nessage_submit, "field 'tvNessageSubmit' and method 'onViewClicked'");
    target.tvNessageSubmit = finder.castView(view, R.id.tv_nessage_submit, "field 'tvNessageSubmit'");
    unbinder.tvNessageSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook letting a subclass return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageOnlineActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    /**
     * Only the two clickable views are kept, since only they have listeners to remove.
     */
    View tvNessageSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.edMessageTitle = null;
      target.edMessagePhone = null;
      target.edMessageDesc = null;
      tvNessageSubmitView.setOnClickListener(null);
      target.tvNessageSubmit = null;
    }
  }
}
