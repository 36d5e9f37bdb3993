/* Stand-in for the SmartRefreshLayout library (not served by any registry): a small working replacement written from this app's calls. */
package com.hzzb.smartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.hzzb.smartrefreshlayout.api.RefreshLayout;
import com.hzzb.smartrefreshlayout.listener.OnRefreshListener;

/**
 * Holds the refreshable content. autoRefresh() starts a refresh and hands it to the listener;
 * finishRefresh() ends it.
 * A finger pulling down far enough while the content is at its top starts one too.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener listener;
    private boolean refreshing;
    private final int touchSlop;
    private final float pullDistance;
    private float downX;
    private float downY;
    private boolean pulled;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 90 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the refresh listener.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a refresh: marks it running and tells the listener.
     */
    public void autoRefresh() {
        refreshing = true;
        listener.onRefresh(this);
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Takes the gesture from the content once it is a downward pull; sideways drags and scrolling
     * stay with the content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            pulled = false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isPullingDown(event);
    }

    /**
     * Starts one refresh a pull, once it passes the pull distance and none is running.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled && !isRefreshing()
                && isPullingDown(event) && event.getY() - downY > pullDistance) {
            pulled = true;
            autoRefresh();
        }
        return true;
    }

    private boolean isPullingDown(MotionEvent event) {
        float dy = event.getY() - downY;
        return dy > touchSlop && dy > Math.abs(event.getX() - downX)
                && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
    }
}
