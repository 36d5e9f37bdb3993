/*
 * Checks that a downward pull on the home and certification tabs reloads them, and that a sideways
 * drag only moves the ruler. swipe() sends a down event, ten moves and an up through the decor
 * view, so parent layouts get to intercept the way they would with a real touch. Each reload takes
 * the next queued apporder/index or certification reply. The request count proves which gestures
 * reloaded.
 */
package com.lxj.miaodaokodai.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pulling the home and certification tabs down reloads them; a sideways drag stays with the ruler. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest extends MainScreen {

    /** A finger put on the view's centre, moved by dx, dy in ten steps and lifted, through the window. */
    void swipe(int id, int dx, int dy) {
        View v = root.findViewById(id);
        int[] at = new int[2];
        // Window coordinates are used because the events go to the root view, not to the target.
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            root.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    @Test
    public void downwardPullReloadsTheTabAndSidewaysDragOnlyMovesTheRuler() {
        String home = "{\"status\":1,\"data\":{\"step\":200,\"memberLevel\":3,\"memberVerifyStatus\":\"common\"";
        // order is the home body cut off just before the orderStatus value, so appending audit or
        // sign closes it as a current order.
        String order = home + ",\"currentOrder\":{\"receiveDate\":\"1500033600000\",\"loanAmt\":\"50050\",\"couponAmt\":\"0\",\"score\":\"0\",\"orderStatus\":\"";
        // Replies are used in order: the first load gets no current order, then each reload gets
        // audit and then sign.
        replies.on("apporder/index", home + "}}", order + "audit\"}}}", order + "sign\"}}}");
        start();
        tab(R.id.rb_1, R.id.tv_current, "500");
        // A 50 px leftward drag fails the layout's pull test (dy must exceed both the touch slop
        // and |dx|), so the ruler keeps the gesture.
        swipe(R.id.msv, -50, 0);
        View msv = root.findViewById(R.id.msv);
        // A draw pass on the ruler is run before its value is read; the count of one afterwards
        // shows no reload happened.
        msv.draw(new Canvas(Bitmap.createBitmap(msv.getWidth(), msv.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("700", text(R.id.tv_current));
        assertEquals(1, replies.sent("apporder/index").size());

        swipe(R.id.mv_notice, 0, 400);
        TestServer.until(() -> "等待审核".equals(text(R.id.tv_button)));
        // This passes the pull test because 500 exceeds |10|, and it only starts a refresh if the
        // first one was finished.
        swipe(R.id.mv_notice, 10, 500);
        TestServer.until(() -> "等待签约".equals(text(R.id.tv_button)));
        assertEquals(3, replies.sent("apporder/index").size());

        // Two certification replies are queued, so the first load and one pull reload show two
        // different states.
        replies.on(CertifiedTabTest.CERT, CertifiedTabTest.certified(0, false), CertifiedTabTest.certified(1, false));
        tab(R.id.rb_0, R.id.tv_sjrzc, "待完善");
        swipe(R.id.rl_sjrz, 0, 600);
        TestServer.until(() -> "已完善".equals(text(R.id.tv_sjrzc)));
    }
}
