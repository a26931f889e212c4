/*
 * Fills a ConcernAdapter.ViewHolder's five view fields from a row view by id and returns an
 * unbinder that clears them. No listeners are set here, so unbind only nulls fields, and a second
 * unbind throws because the first one drops the target.
 */
package com.pridatec.anticorrosive.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.mclibrary.views.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class ConcernAdapter$ViewHolder$$ViewBinder<T extends com.pridatec.anticorrosive.adapter.ConcernAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a row layout missing any of these ids fails binding with the quoted
    // field name in the message.
    view = finder.findRequiredView(source, R.id.iv_user_tx, "field 'ivUserTx'");
    target.ivUserTx = finder.castView(view, R.id.iv_user_tx, "field 'ivUserTx'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tvUserChat'");
    target.tvUserChat = finder.castView(view, R.id.tv_user_chat, "field 'tvUserChat'");
    view = finder.findRequiredView(source, R.id.tv_user_cancel, "field 'tvUserCancel'");
    target.tvUserCancel = finder.castView(view, R.id.tv_user_cancel, "field 'tvUserCancel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridable, so a subclass binder can return its own InnerUnbinder that clears extra fields.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.adapter.ConcernAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag; it is null only after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same five fields bind set, releasing the holder's hold on the row views.
     */
    protected void unbind(T target) {
      target.ivUserTx = null;
      target.llView = null;
      target.tvUserName = null;
      target.tvUserChat = null;
      target.tvUserCancel = null;
    }
  }
}
