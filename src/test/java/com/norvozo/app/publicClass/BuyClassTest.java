package com.norvozo.app.publicClass;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.PublicClassDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The public class's purchase page, as the class detail's 购买 opens it, for a user whose info
 * request fails and who has no cached info: the balance shows 0.00, and a class at its
 * regular price shows no struck-through original price.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyClassTest {

    @Test
    public void failedUserInfoWithNoCachedUserShowsAZeroBalance() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            PublicClassDetailBean.PublicClassDetail detail = new PublicClassDetailBean().new PublicClassDetail();
            detail.setTitle("Piano basics");
            detail.setImage("");
            detail.setRecommendType("0");
            detail.setPrice("99");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyClassActivity.class)
                    .putExtra("PublicClassDetail", detail).putExtra("groupId", "");
            BuyClassActivity buy = Robolectric.buildActivity(BuyClassActivity.class, intent).setup().get();
            TextView total = buy.findViewById(R.id.tv_total_account_balance);
            ServerStandIn.await(() -> total.getText().length() > 0);
            assertEquals(true, total.getText().toString().endsWith("0.00"));
            assertEquals(View.GONE, buy.findViewById(R.id.original_price).getVisibility());
        }
    }
}
