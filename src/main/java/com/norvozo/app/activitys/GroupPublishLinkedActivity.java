/*
 * Hosts a GroupLinkedFragment for the "groupId" and "type" extras under a title that depends on
 * the type. The right-hand "finish" view is greyed, handed to the fragment through setRightView,
 * and on tap calls the fragment's submit unless AppUtils.isActionBlocked reports a blocked action.
 * The left view closes the screen.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.norvozo.app.R;
import com.norvozo.app.fragment.GroupLinkedFragment;
import com.norvozo.app.utils.AppUtils;

public class GroupPublishLinkedActivity extends BaseActivity implements View.OnClickListener {
    private GroupLinkedFragment contentFragment;
    private String groupId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_group_publish_linked);
        type = getIntent().getStringExtra("type");
        groupId = getIntent().getStringExtra("groupId");
        // The "type" extra must be present, since equals is called on it; values other than "2"
        // and "4" keep the default title.
        if (type.equals("2"))
            getmTv_title().setText(getString(R.string.group_linked_skill_title));
        else if (type.equals("4"))
            getmTv_title().setText(getString(R.string.group_linked_class_title));
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        getRight().setText(getString(R.string.title_sum_finish));
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
        contentFragment = GroupLinkedFragment.newInstance(type, groupId);
        // The fragment gets the right view, which lets it change that control's state.
        contentFragment.setRightView(getRight());
        FragmentTransaction contentTransaction = getSupportFragmentManager().beginTransaction();
        contentTransaction.add(R.id.fl_content, contentFragment, contentFragment.getClass().getSimpleName());
        contentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // Submit runs only when no action is blocked; otherwise the tap does nothing.
                if (!AppUtils.isActionBlocked())
                    contentFragment.submit();
                break;
        }
    }
}
