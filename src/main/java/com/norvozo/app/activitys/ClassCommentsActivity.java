/*
 * Shows a chapter's interactions in two tabs, comments and likes, whose titles carry counts taken
 * from the launch intent. onCreate reads the extras, picks the CommentsHelper fragment (the
 * restored one after recreation), wires its count listener and builds the fragment list before
 * calling init. initView then builds the pager and tabs over that list and hands the adapter and
 * chapter info to the helper. When the helper reports an added or removed comment, the first tab
 * title is rewritten through the adapter, and leaving by back key or left button posts a MsgEvent
 * chosen by type.
 */
package com.norvozo.app.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvozo.app.R;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragments.CommentFragmentFactory;
import com.norvozo.app.fragments.CommentsHelper;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.KeyboardUtils2;
import com.norvozo.app.widget.horizontalscrollview.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ClassCommentsActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments;
    private String chapterId;
    private String replyCount;
    private String likeCount;
    private String type;
    private String subType;
    private CommentsPagerAdapter pagerAdapter;

    private LinearLayout allLayout;
    CommentsHelper commentsHelper;

    /**
     * type must be non-null here. "3" and "5" post the same code, "1" also attaches the helper's
     * result data, and any other value posts an event with no message set. The keyboard is hidden
     * first, using the helper's input view.
     */
    private void finishWithEvent() {
        KeyboardUtils2.hideSoftInput(this, commentsHelper.commentInput);
        MsgEvent eventBusEvent = new MsgEvent();
        // 根据来源类型通知上一页
        if (type.equals("1")) {
            eventBusEvent.setMsg(120);
            eventBusEvent.setObject(commentsHelper.getResultData());
        } else if (type.equals("2")) {
            eventBusEvent.setMsg(208);
        } else if (type.equals("3")) {
            eventBusEvent.setMsg(206);
        } else if (type.equals("4")) {
            eventBusEvent.setMsg(207);
        } else if (type.equals("5")) {
            eventBusEvent.setMsg(206);
        }
        EventBus.getDefault().post(eventBusEvent);
        finish();
    }


    /**
     * Titles are the same list object as tabTitles, and pages come from the outer fragments list,
     * so both lists must stay the same length.
     */
    public class CommentsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private ArrayList<String> titles;

        public CommentsPagerAdapter(FragmentManager fm, Context context, ArrayList<String> titles) {
            super(fm);
            this.titles = titles;
        }

        /**
         * Replaces one title and lets the pager rebuild its tab labels, then reapplies the margins
         * to the tab views.
         */
        public void setTabTitle(int index, String title) {
            titles.set(index, title);
            notifyDataSetChanged();
            adjustTabPadding();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Reaches the TabLayout's private mTabStrip and each tab's mTextView by reflection. If either
     * field is missing, the stack trace is printed and the remaining tabs are left as they were.
     */
    public void adjustTabPadding() {

        try {

            Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
            field.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) field.get(tabLayout);
            // Every tab gets a fixed 40dp margin on each side and has its own padding cleared,
            // whatever the width of its text.
            int minMargin = AppUtils.dp2px(this, 40f);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View childView = ll_tab.getChildAt(i);
                // 获取 mTextView 字段并设置可访问性
                Field mTextViewField = childView.getClass().getDeclaredField("mTextView");
                mTextViewField.setAccessible(true);
                TextView mTextView = (TextView) mTextViewField.get(childView);
                //设置padding
                childView.setPadding(0, 0, 0, 0);

                // 测量文本宽度
                int textWidth = mTextView.getWidth();
                if (textWidth == 0) {
                    mTextView.measure(0, 0);
                    textWidth = mTextView.getMeasuredWidth();
                }
                //设置边距
                int margin = minMargin;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                childView.setLayoutParams(layoutParams);
                childView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithEvent();
            }
        });
        viewPager = findViewById(R.id.spread_pager);
        tabLayout = findViewById(R.id.tabLayout);
        allLayout = findViewById(R.id.ly_all_layout);
        tabTitles = new ArrayList<String>();
        tabTitles.add(getString(R.string.comment) + "(" + replyCount + ")");
        tabTitles.add(getString(R.string.liked_by) + "(" + likeCount + ")");
        pagerAdapter = new CommentsPagerAdapter(getSupportFragmentManager(), this, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setEnabled(false);
        tabLayout.setClickable(false);
        allLayout.setGravity(Gravity.CENTER);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // Posting delays the margin pass until setupWithViewPager has created the tab views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                adjustTabPadding();
            }
        });
        // initView relies on commentsHelper, replyCount and likeCount, which onCreate sets before
        // calling init.
        commentsHelper.setPagerAdapter(pagerAdapter);
        commentsHelper.setChapterInfo(chapterId, type, subType);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.right_tv) {
            // Opens contact selection with request code 100, and this activity's onActivityResult
            // only passes the result on to super.
            Intent intent = new Intent(this, SelectContactsListActivity.class);
            startActivityForResult(intent,
                    100);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_class_comments);
        // Without a chapterId extra, all five strings stay null.
        if (getIntent().hasExtra("chapterId")) {
            chapterId = getIntent().getStringExtra("chapterId");
            replyCount = getIntent().getStringExtra("replyCount");
            likeCount = getIntent().getStringExtra("likeCount");
            type = getIntent().getStringExtra("type");
            subType = getIntent().getStringExtra("subType");
        }
        commentsHelper = new CommentsHelper();
        // After recreation the FragmentManager has already restored the helper, so that instance
        // replaces the fresh one. If several fragments match, the last one wins.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof CommentsHelper) {
                    commentsHelper = (CommentsHelper) f;
                }
            }
        }
        commentsHelper.setCommentCountListener(new CommentsHelper.CommentCountListener() {
            @Override
            public void onCommentCountChanged(boolean isAdd) {
                // replyCount must parse as an int. Example: "5" becomes "6" on an add or "4" on a
                // removal, and tab 0's title is rebuilt with the new count.
                int count = 0;
                if (isAdd) {
                    count = Integer.parseInt(replyCount) + 1;
                } else {
                    count = Integer.parseInt(replyCount) - 1;
                }
                replyCount = count + "";
                pagerAdapter.setTabTitle(0, getString(R.string.comment) + "(" + replyCount + ")");
            }
        });
        // Order matters: index 0 is the comments helper and index 1 is the likes fragment,
        // matching the two tab titles.
        fragments = new ArrayList<>();
        fragments.add(commentsHelper);
        fragments.add(CommentFragmentFactory.newInstance(chapterId, type, subType));
        init(savedInstanceState);
        setTitleText(getString(R.string.all_interactions));

    }

    /**
     * The back key posts the result event and finishes. The key is still passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_BACK) {
            finishWithEvent();

        }
        return super.onKeyDown(keyCode, event);
    }
}
