/*
 * Puts a DistrictAdapter with one province row and a TextView header into a RecyclerView inside an
 * EmptyActivity and lays it out. It then clears the header with null and lays it out again. One
 * child afterwards is the province row on its own.
 */
package com.tool.common.dict.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.ui.activity.EmptyActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The district picker's province list with its header. */
@RunWith(RobolectricTestRunner.class)
public class DistrictAdapterTest {

    @Test
    public void aClearedHeaderLeavesTheRowsShown() {
        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        DistrictBean row = new DistrictBean();
        row.first = "B";
        row.label = "北京";
        row.value = "11";
        // The row list is wrapped in an ArrayList so the adapter gets a list that accepts changes.
        DistrictAdapter adapter = new DistrictAdapter(new ArrayList<>(List.of(row)));
        adapter.setHeaderView(new TextView(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling runs the layout pass so the list's children exist before the header is cleared.
        shadowOf(Looper.getMainLooper()).idle();

        adapter.setHeaderView(null);
        // This idle runs the layout that applies the header change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
    }
}
