/*
 * Drives the account security screen under Robolectric and checks the intent that a click on the
 * email row starts. The user has both a phone and an email, and is saved before the activity is
 * built so that setup can read it. The logout in finally clears that user so later tests start
 * without one.
 */
package com.norvozo.app.account_security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvozo.app.R;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account security screen, as the settings' 修改密码 row opens it: a user with an email bound
 * taps the email row, which opens the change flow (mode 4) with that address.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityEmailTest {

    @Test
    public void aBoundEmailOpensTheChangeFlow() {
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setEmail("me@example.com");
        UserDataManager.Companion.getInstance().saveUserInfo(user);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Account_Security_Activity.class);
            Account_Security_Activity screen = Robolectric.buildActivity(Account_Security_Activity.class, intent).setup().get();
            screen.findViewById(R.id.ll_email).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(BindingActivity.class.getName(), next.getComponent().getClassName());
            // The mode travels as the string "4", not an int, and the email address travels under
            // the "phone" extra.
            assertEquals("4", next.getStringExtra("type"));
            assertEquals("me@example.com", next.getStringExtra("phone"));
        } finally {
            UserDataManager.Companion.getInstance().logout();
        }
    }
}
