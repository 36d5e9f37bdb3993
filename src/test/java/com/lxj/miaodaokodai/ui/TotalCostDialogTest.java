/*
 * Builds the total cost dialog on a bare activity and reads its five money views in order. The
 * expected strings show each amount with a 元 suffix, the fourth one negated and the fifth one as
 * the total. The tap on the confirm view must close the dialog.
 */
package com.lxj.miaodaokodai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.ui.dialog.TotalCostDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The total cost dialog shows its amounts, the discount with a minus and the rounded total. */
@RunWith(RobolectricTestRunner.class)
public class TotalCostDialogTest {

    static String[] shown(TotalCostDialog d) {
        int[] ids = {R.id.tv_money0, R.id.tv_money1, R.id.tv_money2, R.id.tv_money3, R.id.tv_money4};
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) out[i] = ((TextView) d.findViewById(ids[i])).getText().toString();
        return out;
    }

    @Test
    public void showsAmountsAndTotalThenCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // 100 + 20 + 5 − 10 gives the 115.0 total.
        TotalCostDialog dialog = new TotalCostDialog(activity, 100, 20, 5, 10);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[100.0元, 20.0元, 5.0元, -10.0元, 115.0元]", "[" + String.join(", ", shown(dialog)) + "]");
        dialog.findViewById(R.id.tv_certain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The expected strings show rounding to two places: 0.004 shows 0.0, 0.005 shows −0.01,
        // and 0.1 + 0.2 + 0.004 − 0.005 = 0.299 shows 0.3.
        TotalCostDialog fractions = new TotalCostDialog(activity, 0.1, 0.2, 0.004, 0.005);
        fractions.show();
        assertEquals("[0.1元, 0.2元, 0.0元, -0.01元, 0.3元]", "[" + String.join(", ", shown(fractions)) + "]");
    }
}
