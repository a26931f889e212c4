/*
 * Binds the member detail screen's views to MemberActivity fields, sends clicks on three of them
 * to its onViewClicked handler, and returns an unbinder that undoes this. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps the view on the unbinder so the listener can be removed later.
 * The returned unbinder may be used once; after it runs the target's view fields are null again.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;
import com.pridatec.mclibrary.views.CircleImageView;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // description string names the field and method that need the view, so the failure message can
    // say which binding broke.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound to fields with no listener, so the unbinder does not need to
    // track them.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_worker_tx, "field 'ivWorkerTx'");
    target.ivWorkerTx = finder.castView(view, R.id.iv_worker_tx, "field 'ivWorkerTx'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_member_phone, "field 'tvMemberPhone'");
    target.tvMemberPhone = finder.castView(view, R.id.tv_member_phone, "field 'tvMemberPhone'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_member_identity, "field 'tvMemberIdentity'");
    target.tvMemberIdentity = finder.castView(view, R.id.tv_member_identity, "field 'tvMemberIdentity'");
    view = finder.findRequiredView(source, R.id.tv_member_email, "field 'tvMemberEmail'");
    target.tvMemberEmail = finder.castView(view, R.id.tv_member_email, "field 'tvMemberEmail'");
    view = finder.findRequiredView(source, R.id.tv_member_zsname, "field 'tvMemberZsname'");
    target.tvMemberZsname = finder.castView(view, R.id.tv_member_zsname, "field 'tvMemberZsname'");
    view = finder.findRequiredView(source, R.id.ll_worker_attention, "field 'llWorkerAttention' and method 'onViewClicked'");
    target.llWorkerAttention = finder.castView(view, R.id.ll_worker_attention, "field 'llWorkerAttention'");
    unbinder.attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_worker_chat, "field 'llWorkerChat' and method 'onViewClicked'");
    target.llWorkerChat = finder.castView(view, R.id.ll_worker_chat, "field 'llWorkerChat'");
    unbinder.chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder holds a reference to the target until unbind is called.
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the three views that carry click listeners, which must be cleared on
   * unbind.
   */
  protected static class InnerUnbinder<T extends MemberActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View attentionLayoutView;

    View chatLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of running the cleanup
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as released and stops the unbinder from keeping the
      // activity alive.
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views saved at bind time, because the matching target
      // fields are nulled in the same pass.
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.ivWorkerTx = null;
      target.tvMemberName = null;
      target.tvMemberPhone = null;
      target.tvAttention = null;
      target.tvMemberIdentity = null;
      target.tvMemberEmail = null;
      target.tvMemberZsname = null;
      attentionLayoutView.setOnClickListener(null);
      target.llWorkerAttention = null;
      chatLayoutView.setOnClickListener(null);
      target.llWorkerChat = null;
    }
  }
}
