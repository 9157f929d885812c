/*
 * Shows the favorites menu and routes each entry. The dynamic and video rows open
 * CollectionListActivity with types "3" and "10", and the jobs row opens JobCollectionActivity.
 * One click handler serves the back button and all three rows, dispatching on the view id. The
 * jobs row is visible only for the company and agent user types.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.base.BaseConstants;
import com.norvozo.app.business.main.mine.JobCollectionActivity;
import com.norvozo.app.utils.AppUtils;

/**
 * 收藏管理
 */
public class CollectionManagementActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_collection_management);

        getmTv_title().setText(R.string.my_favorite);
        setBackColor(getResources().getColor(R.color.common_fff6f8fc));
        getLeft().setOnClickListener(this);

        RelativeLayout rl_video = findViewById(R.id.rl_video);
        RelativeLayout rl_dynamic = findViewById(R.id.rl_dynamic);
        View cl_jobs = findViewById(R.id.cl_jobs);

        rl_video.setOnClickListener(this);
        rl_dynamic.setOnClickListener(this);
        cl_jobs.setOnClickListener(this);


        //仅部分用户类型展示职位收藏
        String userType = AppUtils.getUserType();
        // Any other user type hides the row, and GONE also removes the space it would take in the
        // layout.
        if (TextUtils.equals(BaseConstants.USER_TYPE_COMPANY, userType) || TextUtils.equals(BaseConstants.USER_TYPE_AGENT, userType)) {
            cl_jobs.setVisibility(View.VISIBLE);
        } else {
            cl_jobs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button and the three rows share this listener, so a new clickable view needs
        // its own id branch here.
        if (id ==R.id.left_tv){
            finish();
        }else if (id == R.id.rl_dynamic){
            // These type strings select both the title and the fragment in CollectionListActivity.
            CollectionListActivity.newInstance(getContext(), "3");
        }else if (id == R.id.rl_video){
            CollectionListActivity.newInstance(getContext(), "10");
        }else if(id == R.id.cl_jobs){
            startActivity(new Intent(this,JobCollectionActivity.class));
        }
    }
}
