/* Stand-in for the SmartRefreshLayout library (not served by any registry): a small working replacement written from this app's calls. */
package com.hzzb.smartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hzzb.smartrefreshlayout.a.h;
import com.hzzb.smartrefreshlayout.d.d;

/**
 * Holds the refreshable content. s() starts a refresh and hands it to the listener; E() ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements h {

    private d listener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the refresh listener.
     */
    public void a(d listener) {
        this.listener = listener;
    }

    /**
     * Starts a refresh: marks it running and tells the listener.
     */
    public void s() {
        refreshing = true;
        listener.a_(this);
    }

    @Override
    public void E() {
        refreshing = false;
    }

    @Override
    public boolean q() {
        return refreshing;
    }
}
