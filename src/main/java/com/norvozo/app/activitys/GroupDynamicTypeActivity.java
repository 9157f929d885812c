/*
 * Shows a DynamicTypeFragment for a group and label under a title taken from labelTitle. launch
 * packs the group id, label id and title into extras, and onCreate reads them back and passes the
 * ids to the fragment. The back control finishes the activity.
 */
package com.norvozo.app.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.norvozo.app.R;
import com.norvozo.app.fragment.DynamicTypeFragment;

public class GroupDynamicTypeActivity extends BaseActivity {
    private String groupId;
    private String labelId;
    private String labelTitle;

    public static void launch(Context Context, String groupId, String labelId, String labelTitle) {
        Intent intent = new Intent(Context, GroupDynamicTypeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("labelId", labelId);
        intent.putExtra("labelTitle", labelTitle);
        Context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_group_publish_linked);
        groupId = getIntent().getStringExtra("groupId");
        labelId = getIntent().getStringExtra("labelId");
        labelTitle = getIntent().getStringExtra("labelTitle");
        getmTv_title().setText(labelTitle);
        DynamicTypeFragment dynamicTypeFragment = DynamicTypeFragment.newInstance(groupId, labelId, 1003, "");
        // When the container already holds a restored fragment, the new instance is not added, so
        // recreation does not stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            FragmentTransaction groupTransaction = getSupportFragmentManager().beginTransaction();
            groupTransaction.add(R.id.fl_content, dynamicTypeFragment, dynamicTypeFragment.getClass().getSimpleName());
            groupTransaction.commit();
        }
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
