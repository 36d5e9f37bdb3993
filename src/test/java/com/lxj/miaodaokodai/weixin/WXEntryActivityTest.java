/*
 * Checks that an explicit intent to WXEntryActivity resolves in the package manager, meaning the
 * activity is declared. It also checks that setting the activity up with that intent leaves it
 * finishing.
 */
package com.lxj.miaodaokodai.weixin;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat callback entry is declared, starts and finishes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void startsAndFinishes() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }
}
