/*
 * Builds the withdrawal screen with a balance of 500 and yuanOrDollar "2", opens the PayPal
 * account screen, and feeds an account back through receiveResult. It then ticks the PayPal
 * option, types 50 and applies, and reads the logged body of /api/withdraw_to_paypal to check the
 * Amount pair.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A dollar balance withdrawn to the PayPal account that the PayPal screen hands back: the amount
 * typed goes out with the withdrawal (/api/withdraw_to_paypal).
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalPayPalTest {

    @Test
    public void typedAmountIsWithdrawnToPayPal() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class,
                    new Intent().putExtra("Money", "500").putExtra("yuanOrDollar", "2")).setup().get();
            screen.findViewById(R.id.management_of_paypal).performClick();
            Intent paypal = shadowOf(screen).getNextStartedActivity();
            // Request code 1 and the payPalEmail and payPalName extras are delivered to the
            // screen's onActivityResult as if the PayPal screen had finished.
            shadowOf(screen).receiveResult(paypal, 1,
                    new Intent().putExtra("payPalEmail", "ann@example.com").putExtra("payPalName", "Ann"));
            ((CheckBox) screen.findViewById(R.id.pay_pal_card_cb)).setChecked(true);
            ((EditText) screen.findViewById(R.id.money_value)).setText("50");
            screen.findViewById(R.id.apply_money).performClick();
            ServerStandIn.await(() -> withdrawalSent(server) != null);
            String sent = withdrawalSent(server);
            // Amount=50 must be followed by & or end the body, so a longer value such as
            // Amount=500 does not pass.
            assertTrue(sent, sent.contains("Amount=50&") || sent.endsWith("Amount=50"));
        }
    }

    /** The body of the PayPal withdrawal sent to the server, or null before one is sent. */
    private static String withdrawalSent(ServerStandIn server) {
        // Returns the first logged request on the withdrawal path; a checked failure is rethrown
        // unchecked for use inside the await lambda.
        try {
            for (JSONObject request : server.requests()) {
                if ("/api/withdraw_to_paypal".equals(request.optString("path"))) return request.optString("body");
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
