/*
 * Connects WorkerDetailActivity's view fields to the views in source, and sends clicks on the back
 * arrow, the follow row and the chat row to onViewClicked. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. The three clickable views are also
 * kept on an InnerUnbinder so their listeners can be removed later. The returned Unbinder works
 * once: unbind clears the listeners and every bound field, and a second call throws
 * IllegalStateException.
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

public class WorkerDetailActivity$$ViewBinder<T extends com.pridatec.anticorrosive.activity.WorkerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming this field and method if source has no view with
    // this id, so a layout missing any of these ids breaks the whole binding.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // Kept so unbind can still reach the view to clear its listener after the target's field has
    // been nulled.
    unbinder.ivTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_worker_tx, "field 'ivWorkerTx'");
    target.ivWorkerTx = finder.castView(view, R.id.iv_worker_tx, "field 'ivWorkerTx'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_worker_name, "field 'tvWorkerName'");
    target.tvWorkerName = finder.castView(view, R.id.tv_worker_name, "field 'tvWorkerName'");
    view = finder.findRequiredView(source, R.id.tv_worker_year, "field 'tvWorkerYear'");
    target.tvWorkerYear = finder.castView(view, R.id.tv_worker_year, "field 'tvWorkerYear'");
    view = finder.findRequiredView(source, R.id.tv_worker_bao, "field 'tvWorkerBao'");
    target.tvWorkerBao = finder.castView(view, R.id.tv_worker_bao, "field 'tvWorkerBao'");
    view = finder.findRequiredView(source, R.id.tv_worker_phone, "field 'tvWorkerPhone'");
    target.tvWorkerPhone = finder.castView(view, R.id.tv_worker_phone, "field 'tvWorkerPhone'");
    view = finder.findRequiredView(source, R.id.tv_worker_area, "field 'tvWorkerArea'");
    target.tvWorkerArea = finder.castView(view, R.id.tv_worker_area, "field 'tvWorkerArea'");
    view = finder.findRequiredView(source, R.id.tv_worker_skill, "field 'tvWorkerSkill'");
    target.tvWorkerSkill = finder.castView(view, R.id.tv_worker_skill, "field 'tvWorkerSkill'");
    view = finder.findRequiredView(source, R.id.tv_worker_desc, "field 'tvWorkerDesc'");
    target.tvWorkerDesc = finder.castView(view, R.id.tv_worker_desc, "field 'tvWorkerDesc'");
    view = finder.findRequiredView(source, R.id.ll_worker_attention, "field 'llWorkerAttention' and method 'onViewClicked'");
    target.llWorkerAttention = finder.castView(view, R.id.ll_worker_attention, "field 'llWorkerAttention'");
    unbinder.llWorkerAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_worker_chat, "field 'llWorkerChat' and method 'onViewClicked'");
    target.llWorkerChat = finder.castView(view, R.id.ll_worker_chat, "field 'llWorkerChat'");
    unbinder.llWorkerChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views whose listeners must be removed; those view fields
   * are package-visible so bind can fill them in.
   */
  protected static class InnerUnbinder<T extends com.pridatec.anticorrosive.activity.WorkerDetailActivity> implements Unbinder {
    View ivTitleBackView;

    View llWorkerAttentionView;

    View llWorkerChatView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag, so it is checked before anything is cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so any later call to unbind fails the check
      // above.
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener, not just nulling the field, stops the view from holding the
      // anonymous listener that references the activity.
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitleName = null;
      target.ivWorkerTx = null;
      target.tvAttention = null;
      target.tvWorkerName = null;
      target.tvWorkerYear = null;
      target.tvWorkerBao = null;
      target.tvWorkerPhone = null;
      target.tvWorkerArea = null;
      target.tvWorkerSkill = null;
      target.tvWorkerDesc = null;
      llWorkerAttentionView.setOnClickListener(null);
      target.llWorkerAttention = null;
      llWorkerChatView.setOnClickListener(null);
      target.llWorkerChat = null;
    }
  }
}
