package com.norvozo.app.activitys;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reward screen: dollars picked at the currency row go with the reward (/api/pay_reward).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDollarTest {

    @Test
    public void dollarsPickedAtTheCurrencyRowAreSent() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivePayRewardActivity1.class)
                    .putExtra("partId", "5").putExtra("tradeType", "0").putExtra("name", "Li");
            ActivePayRewardActivity1 screen = Robolectric.buildActivity(ActivePayRewardActivity1.class, intent).setup().get();
            screen.findViewById(R.id.rl_select_yuan_dollar).performClick();
            AlertDialog currencies = (AlertDialog) ShadowDialog.getLatestDialog();
            currencies.getListView().performItemClick(null, 1, 1);
            screen.findViewById(R.id.tv_bt1).performClick();
            screen.findViewById(R.id.tv_btn).performClick();
            ServerStandIn.await(() -> {
                try {
                    return server.requests().stream().anyMatch(r -> "/api/pay_reward".equals(r.optString("path")));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            assertTrue(server.requests().stream().anyMatch(r -> "/api/pay_reward".equals(r.optString("path"))
                    && r.optString("body").contains("coinType=2")));
        }
    }
}
