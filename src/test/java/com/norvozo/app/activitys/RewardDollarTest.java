/*
 * Exercises two payment paths of the reward screen under Robolectric and reads back the server's
 * request log. The first test picks a currency in the dialog and taps through to the reward
 * request. The second sets a refusing reply, registers a listener through showRewardDialog, opens
 * the password dialog directly, and checks that the listener never hears of a payment.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.utils.DialogUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reward screen: dollars picked at the currency row go with the reward (/api/pay_reward).
 * A reward from the balance that the server refuses is not reported as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDollarTest {

    @Test
    public void dollarsPickedAtTheCurrencyRowAreSent() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivePayRewardActivity1.class)
                    .putExtra("partId", "5").putExtra("tradeType", "0").putExtra("name", "Li");
            ActivePayRewardActivity1 screen = Robolectric.buildActivity(ActivePayRewardActivity1.class, intent).setup().get();
            // The currency row opens an AlertDialog, and the pick is made there as the latest
            // dialog Robolectric has seen.
            screen.findViewById(R.id.rl_select_yuan_dollar).performClick();
            AlertDialog currencies = (AlertDialog) ShadowDialog.getLatestDialog();
            // This picks the second entry (position 1, id 1), which the assertion below expects to
            // go out as coinType=2.
            currencies.getListView().performItemClick(null, 1, 1);
            screen.findViewById(R.id.tv_bt1).performClick();
            screen.findViewById(R.id.tv_btn).performClick();
            // Waits for the reward request to reach the log, rethrowing any failure to read the
            // log unchecked inside the condition.
            ServerStandIn.await(() -> {
                try {
                    return server.requests().stream().anyMatch(r -> "/api/pay_reward".equals(r.optString("path")));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // The log is read again for the body check, since the wait only proves that the path
            // was hit.
            assertTrue(server.requests().stream().anyMatch(r -> "/api/pay_reward".equals(r.optString("path"))
                    && r.optString("body").contains("coinType=2")));
        }
    }

    @Test
    public void aBalanceRewardThatTheServerRefusesIsNotReportedAsPaid() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The reply has Code 0 with a message, and it is written before the screen opens.
            File reply = new File(server.replies, "api/pay_reward.json");
            reply.getParentFile().mkdirs();
            Files.write(reply.toPath(), "{\"Code\":\"0\",\"Msg\":\"wrong pay password\"}".getBytes(StandardCharsets.UTF_8));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivePayRewardActivity1.class)
                    .putExtra("partId", "5").putExtra("tradeType", "0").putExtra("name", "Li");
            ActivePayRewardActivity1 screen = Robolectric.buildActivity(ActivePayRewardActivity1.class, intent).setup().get();
            // Collects each price that onPaid reports, so an empty list at the end means the
            // refused payment was never reported as paid.
            List<String> paid = new ArrayList<>();
            DialogUtils.getInstance().showRewardDialog(screen, "2", "5", "", 0, "", new DialogUtils.PayResultListener() {
                @Override
                public void onPaid(String coinName, String price) {
                    paid.add(price);
                }
            });
            DialogUtils.getInstance().showPayPasswordDialog(screen, "10", "5", "2", 0); // as the balance's confirm opens it
            AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) ((ViewGroup) password.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("111111");
            password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The server's Msg showing up as the latest toast proves the refusal has been handled
            // before paid is checked.
            ServerStandIn.await(() -> "wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(paid.isEmpty());
        }
    }
}
