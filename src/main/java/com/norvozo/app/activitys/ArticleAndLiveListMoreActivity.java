/*
 * Shows one member's articles (type "1") or live sessions (type "2"). The title depends on whether
 * memberId matches the current member, and any other type gets neither a title nor a list.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.norvozo.app.R;
import com.norvozo.app.fragment.BaseEventFragment;
import com.norvozo.app.fragment.LiveListFragmentFactory;
import com.norvozo.app.longArticle.LongArticleListFragmentFactory;
import com.norvozo.app.utils.AppUtils;

//文章和直播更多列表

public class ArticleAndLiveListMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_collection_list);
        String type = getIntent().getStringExtra("type");
        String memberId = getIntent().getStringExtra("memberId");
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (memberId.equals(AppUtils.getMemberId(this))) {
            if (type.equals("1"))
                setTitleText(getString(R.string.my_article));
            else if (type.equals("2"))
                setTitleText(getString(R.string.my_live));
        } else {
            if (type.equals("1"))
                setTitleText(getString(R.string.other_article));
            else if (type.equals("2"))
                setTitleText(getString(R.string.other_live));
        }

        BaseEventFragment fragment = null;
        if(type.equals("1")) {
            // Article list for this member, with "2" as its first argument and the last two left
            // empty.
            fragment = LongArticleListFragmentFactory.newInstance("2", memberId, "","");
        }
        else if(type.equals("2")) {
            fragment = LiveListFragmentFactory.newInstance(memberId);
        }
        // Adds the fragment only when the container is empty, so a recreated screen keeps its
        // restored fragment instead of stacking a second one.
        if(fragment != null && getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_content, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }
}
