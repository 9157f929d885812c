/*
 * Checks that a ticked coupon check box does not carry over to a new list: one row is bound, its
 * box clicked, fresh data set, and the same holder bound again.
 */
package com.norvozo.app.adapter;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.SecuritiesData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupon list in its check box mode. */
@RunWith(RobolectricTestRunner.class)
public class SecuritiesNoUseRecycleViewAdapterTest {

    @Test
    public void aNewListComesUnchecked() {
        Context context = RuntimeEnvironment.getApplication();
        SecuritiesNoUseRecycleViewAdapter adapter = new SecuritiesNoUseRecycleViewAdapter(context, new Handler(Looper.getMainLooper()));
        // The check box mode is switched on before any data is set.
        adapter.setCheckBoxState("1");
        adapter.setData(Arrays.asList(coupon()), "0");
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        CheckBox box = row.itemView.findViewById(R.id.check_button);
        // A real click ticks the box, so the assertion shows that setData clears it, not that it
        // was never ticked.
        box.performClick();
        // An equal coupon list is bound into the reused holder, as a RecyclerView recycles rows.
        adapter.setData(Arrays.asList(coupon()), "0");
        adapter.onBindViewHolder(row, 0);
        assertFalse(box.isChecked());
    }

    private static SecuritiesData.SecuritiesBean coupon() {
        // SecuritiesBean is an inner, non-static class, so it needs an outer SecuritiesData
        // instance.
        SecuritiesData.SecuritiesBean coupon = new SecuritiesData().new SecuritiesBean();
        coupon.setCoupName("满减券");
        coupon.setEndTime("2027-01-31 23:59:59");
        return coupon;
    }
}
