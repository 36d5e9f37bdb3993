/* Stand-in for the MarqueeView library (not served by any registry): a small working replacement written from this app's calls. */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the given lines one at a time and moves to the next one every 3 seconds, starting over
 * after the last.
 */
public class MarqueeView extends TextView {

    private static final long INTERVAL = 3000;

    private List<String> lines;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % lines.size();
            setText(lines.get(index));
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the first line now and the following ones in turn.
     */
    public void startWithList(List<String> lines) {
        removeCallbacks(next);
        this.lines = lines;
        index = 0;
        setText(lines.get(0));
        postDelayed(next, INTERVAL);
    }
}
