package com.easemob.chatuidemo.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.norvozo.app.R;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The contact picker that the forward screen opens to share a card: a user with no friends sees
 * the empty view; a word typed in the search box and cleared again leaves the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPickContactsTest {

    @Test
    public void clearingTheSearchWithNoFriendsKeepsTheScreen() {
        UserInfoBean user = new UserInfoBean();
        user.setMemberId("m-nofriends");
        UserDataManager.Companion.getInstance().saveUserInfo(user);
        // The extras NewForwardMessageActivity2 gives the picker for a shared card.
        Intent share = new Intent(RuntimeEnvironment.getApplication(), GroupPickContactsActivity.class)
                .putExtra("shareTitlt", "Piano lessons").putExtra("shareImage", "").putExtra("shareDec", "Weekends");
        GroupPickContactsActivity picker = Robolectric.buildActivity(GroupPickContactsActivity.class, share)
                .setup().visible().get();
        assertTrue(picker.findViewById(R.id.empty_view).isShown());

        EditText search = picker.findViewById(R.id.et_search);
        search.setText("a");
        search.setText("");
        assertFalse(picker.isFinishing());
        assertTrue(picker.findViewById(R.id.empty_view).isShown());
    }

    @After
    public void logOut() {
        UserDataManager.Companion.getInstance().logout();
    }
}
