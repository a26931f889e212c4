/*
 * Wraps an inner scrollable view, built by the subclass, between a hidden header label and a
 * hidden footer label in a vertical layout, and turns vertical drags into refresh requests. Every
 * touch event goes through track, both while intercepting and in onTouchEvent. A drag becomes a
 * pull only once it passes the touch slop while the inner view cannot scroll any further that way.
 * An upward pull at the end also needs mode BOTH. While pulling, the header or footer shows a
 * label that switches to the release text once the drag passes about 60 dp. Releasing past that
 * point sets refreshing, shows the loading text and calls the listener, which must later call
 * onRefreshComplete to hide the labels and allow a new pull.
 */
package com.pridatec.mclibrary.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A list with pull-down-to-refresh at its top and pull-up-to-load at its end, as the mode allows. */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * PULL_FROM_START allows only a pull down at the top, BOTH also allows a pull up at the end,
     * and DISABLED makes track ignore every drag; the default is PULL_FROM_START.
     */
    public enum Mode { BOTH, PULL_FROM_START, DISABLED }

    /**
     * Each released pull produces one call, made from touch handling: down for a pull at the top,
     * up for a pull at the end.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T refreshableView;
    private final TextView header, footer;
    /**
     * touchSlop is the platform's scaled minimum drag distance; threshold is 60 dp in pixels, for
     * example 180 px at density 3.
     */
    private final int touchSlop, threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    /**
     * Y of the last ACTION_DOWN relative to this view; every later dy is measured from it.
     */
    private float downY;
    private int pulling; // 1 pulling down at the top, -1 pulling up at the end, 0 none
    /**
     * True from a completed pull until onRefreshComplete; while set, no new pull can start.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Children are appended in order, so the header sits above the inner view and the footer
        // below it. The inner view's zero height with weight 1 gives it all the space the labels
        // leave.
        header = addLabel();
        refreshableView = createRefreshableView(context, attrs);
        // The inner view is built from this view's attributes, so it would also carry this view's
        // android:id. Clearing it lets findViewById with that id find this wrapper.
        refreshableView.setId(View.NO_ID);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = addLabel();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** The inner view, built from this view's XML attributes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /**
     * Also called by track when a pull is released short or cancelled, to hide the labels again.
     */
    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    /**
     * Once a pull starts, this returns true, so the child receives ACTION_CANCEL and the rest of
     * the gesture comes to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always true, so this view keeps receiving a gesture whose ACTION_DOWN no child took.
        track(event);
        return true;
    }

    /** Follows a drag; returns true while it is a pull this view handles. */
    private boolean track(MotionEvent event) {
        // Computed before the switch; on ACTION_DOWN it uses the previous downY, but that case
        // does not read it.
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The direction is chosen once per gesture and kept until up or cancel. For
                // example, with touchSlop 24 and the list at its top, a move with dy 30 sets
                // pulling to 1.
                if (pulling == 0 && !refreshing && mode != Mode.DISABLED) {
                    if (dy > touchSlop && !canScroll(-1)) {
                        pulling = 1;
                    } else if (dy < -touchSlop && mode == Mode.BOTH && !canScroll(1)) {
                        pulling = -1;
                    }
                }
                if (pulling != 0) {
                    // dy * pulling turns the distance positive in both directions: pulling up with
                    // dy -200 gives 200, which passes a 180 px threshold and shows the release
                    // text.
                    show(pulling > 0 ? header : footer, dy * pulling > threshold ? "松开刷新"
                            : pulling > 0 ? "下拉刷新" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only ACTION_UP past the threshold starts a refresh; ACTION_CANCEL never does,
                // however far the drag went.
                if (pulling != 0 && dy * pulling > threshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    show(pulling > 0 ? header : footer, "正在加载...");
                    if (listener != null) {
                        if (pulling > 0) listener.onPullDownToRefresh(this);
                        else listener.onPullUpToRefresh(this);
                    }
                } else if (pulling != 0) {
                    onRefreshComplete();
                }
                pulling = 0;
                break;
        }
        // On ACTION_UP and ACTION_CANCEL this returns false, because pulling has just been reset.
        return pulling != 0;
    }

    /**
     * AbsListView subclasses are asked through canScrollList, other views through
     * canScrollVertically; -1 means toward the top, 1 toward the end.
     */
    private boolean canScroll(int direction) {
        return refreshableView instanceof AbsListView ? ((AbsListView) refreshableView).canScrollList(direction)
                : refreshableView.canScrollVertically(direction);
    }

    private void show(TextView label, String text) {
        label.setText(text);
        label.setVisibility(VISIBLE);
    }

    /**
     * Each label gets 12 dp vertical padding, centred grey text and starts hidden. It is appended
     * as the next child, so the order of calls decides where it sits.
     */
    private TextView addLabel() {
        TextView label = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(0xff666666);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return label;
    }
}
