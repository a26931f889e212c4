/*
 * Draws a vertical wheel of texts from a single pixel offset; getCurrentItem and onDraw both round
 * that offset to the nearest item. Touches go to a GestureDetector: drags move the offset
 * directly, flings run a Scroller, and lifting the finger without a fling starts settle. step runs
 * on each animation frame until the scroller ends, then snaps to a whole item and tells the
 * listener. In loop mode indexes wrap around the list; otherwise the offset stays between the
 * first and last item.
 */
package com.pridatec.mclibrary.views.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/** A wheel of texts: drag or fling to scroll; it snaps to an item and shows the selected one in the middle. */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    /**
     * One shared Runnable, so removeCallbacks in stop can cancel a pending frame.
     */
    private final Runnable tick = this::step;
    /**
     * 40dp in pixels, fixed at construction; e.g. 120 at density 3.
     */
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    /**
     * Wrapping is on by default until setNotLoop is called.
     */
    private boolean loop = true;
    private int offset; // pixels scrolled; item i sits in the middle when offset == i * itemHeight
    private LoopListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch halts any fling or settle in progress.
                stop();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so the offset grows and later
                // items move toward the middle.
                offset = clamp(offset + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated to match the direction of offset; the bounds are the same
                // ones clamp uses.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, min(), max());
                postOnAnimation(tick);
                return true;
            }
        });
    }

    public void setArrayList(List<String> list) {
        items = list;
        // Keeps the offset within the new list's range; e.g. going from 5 items to 3 without
        // looping moves item 4 to item 2.
        offset = clamp(offset);
        invalidate();
    }

    public void setCurrentItem(int item) {
        stop();
        // Not clamped here, and the listener is not told about this change.
        offset = item * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        int n = items.size();
        // Rounds to the nearest item, e.g. offset 70 with an item height of 40 gives 2.
        int i = Math.round((float) offset / itemHeight);
        // An empty list reports 0.
        if (n == 0) return 0;
        // floorMod keeps negative looped indexes in range, e.g. -1 with 5 items gives 4; without
        // looping the index is bounded to the list.
        return loop ? Math.floorMod(i, n) : Math.max(0, Math.min(n - 1, i));
    }

    public void setNotLoop() {
        loop = false;
        offset = clamp(offset);
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    private int min() {
        // Halved int limits leave loop mode practically unbounded while keeping offset plus a
        // scroll delta within int range.
        return loop ? Integer.MIN_VALUE / 2 : 0;
    }

    private int max() {
        // Without looping, the upper bound puts the last item in the middle; it is 0 for an empty
        // or one-item list.
        return loop ? Integer.MAX_VALUE / 2 : Math.max(0, (items.size() - 1) * itemHeight);
    }

    private int clamp(int value) {
        return Math.max(min(), Math.min(max(), value));
    }

    private void stop() {
        scroller.forceFinished(true);
        removeCallbacks(tick);
    }

    private void settle() {
        // Rounds to the nearest item and clamps, then animates there over 200 ms.
        int target = clamp(Math.round((float) offset / itemHeight) * itemHeight);
        scroller.startScroll(0, offset, 0, target - offset, 200);
        postOnAnimation(tick);
    }

    /** One animation frame; when the wheel stops on an item the listener is told. */
    private void step() {
        // Frames continue while the scroller runs, each one posting the next.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            postOnAnimation(tick);
        } else if (offset % itemHeight != 0) {
            settle();
        } else {
            // Sets a looped offset back to the item's base position, so the offset never drifts
            // far from 0, then reports the item.
            offset = getCurrentItem() * itemHeight;
            invalidate();
            if (listener != null) listener.onItemSelect(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // settle runs only for an UP or CANCEL the detector did not consume; the UP that ends a
        // fling returns true from onFling and finishes through step instead.
        if (!detector.onTouchEvent(event) && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            settle();
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five item heights (200dp), capped by the parent's limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        float middle = getHeight() / 2f;
        int centre = Math.round((float) offset / itemHeight);
        // One extra row beyond each visible half, so rows that are only partly visible at the
        // edges still get drawn; e.g. a height of 5 items gives rows from centre - 3 to centre +
        // 3.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int i = centre - half; i <= centre + half; i++) {
            // Without looping, indexes outside the list are skipped, which leaves blank rows past
            // the ends.
            int index = loop && n > 0 ? Math.floorMod(i, n) : i;
            if (index < 0 || index >= n) continue;
            // Each row is placed by its distance from the offset, so rows move smoothly between
            // snaps.
            float y = middle + i * itemHeight - offset;
            paint.setColor(i == centre ? 0xff333333 : 0xffb1b1b1);
            // Shifting by half of ascent plus descent centres the text vertically on y.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(0xffdddddd);
        // These two lines mark the top and bottom edges of the selected row.
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, paint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, paint);
    }
}
