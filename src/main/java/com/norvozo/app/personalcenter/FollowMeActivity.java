/*
 * Shows a member's follow list in one fragment, titled by two facts from the launching intent:
 * whether the viewed member is the current user, and whether "type" is "1". The same id and type
 * are passed to FollowListFragment, and the left header button returns result code 121.
 */
package com.norvozo.app.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.fragment.FollowListFragment;
import com.norvozo.app.utils.AppUtils;

public class FollowMeActivity extends BaseActivity {
    private String type;
    private String viewedMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_social_search);

        type = getIntent().getStringExtra("type");
        viewedMemberId = getIntent().getStringExtra("ViewedMemberId");
        // equals is called on the current member id, so a missing ViewedMemberId gives the
        // other-member titles; type is dereferenced and must be present. Example: own id with type
        // "1" gives i_follow, another id with type "2" gives follow_he.
        if(AppUtils.getCurrentMemberId(mContext).equals(viewedMemberId)){
            if(type.equals("1")){
                setTitleText(getString(R.string.i_follow));
            }else{
                setTitleText(getString(R.string.follow_me));
            }
        }else{
            if(type.equals("1")){
                setTitleText(getString(R.string.he_follow));
            }else{
                setTitleText(getString(R.string.follow_he));
            }
        }
        Fragment searchReultFragment = FollowListFragment.newInstance(viewedMemberId, type);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // After recreation the restored fragment already fills the container, so the new instance
        // above is not added a second time.
        if (fragmentManager.findFragmentById(R.id.layout_container) == null) {
            ft.add(R.id.layout_container, searchReultFragment);
            ft.commit();
        }
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 121 is returned on every left-button exit, without a data intent.
                setResult(121);
                finish();
            }
        });
    }

}
