package com.lxj.miaodaokodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lxj.miaodaokodai.login.activity.GuideActivity;
import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.login.activity.SplashActivity;
import com.lxj.miaodaokodai.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher opens the splash, a first run goes on to the guide after 3 s, and the
 * guide's start button leads to login. With -Dstart.print=true each screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void firstRunShowsSplashThenGuideThenLogin() {
        AppHost host = new AppHost();
        host.print = Boolean.getBoolean("start.print");
        host.launch();
        assertTrue(host.top() instanceof SplashActivity);
        assertEquals(MainActivity.class, host.stack.peekFirst().get().getClass());

        GuideActivity guide = (GuideActivity) host.advance(3000);
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        View start = guide.findViewById(R.id.guide_ib_start);
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        assertTrue(host.settle() instanceof LoginActivity);
    }
}
