/*
 * Shows a skill's or task's comments on two pages, an open discussion list and a buyer-review
 * list, under tab headers that show a count for each, and lets a logged-in user post a comment
 * from the bottom input bar or from a dialog anchored to the bottom. The counts first come from
 * intent extras through setData, and for skills they are fetched again after each post that
 * succeeds. onClick drives everything: tab clicks move the pager and TabPageChangeListener
 * recolours the headers, while the send buttons choose an endpoint by partType and then post
 * MsgEvent2 codes on EventBus. onCreate must call initView before initListener and setData,
 * because both use the views that initView looks up.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvozo.app.R;
import com.norvozo.app.beans.BaseBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.fragment.SkillDiscussionFragment;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技能评价
 *
 */
public class SkillCommentActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    private LinearLayout tab1Layout,tab2Layout,focusLayout;
    private RelativeLayout addCommentLayout;
    private TextView allCommentText, buyerCommentText, num1Text, num2Text, sendButton;
    private EditText commentEdit;
    private View redLine1, redLine2;
    private AlertDialog commentDialog;
    private EditText dialogEdit;
    private TextView publishButton;
    private TextWatcher commentWatcher;

    private NoScrollViewPager viewPager;
    private FragmentManager fragmentManager;

    /**
     * Both come from the "PartId"/"PartType" extras; partType "2" sends posts to the task endpoint
     * and hides the bottom bar, and any other value, null included, uses the skill endpoint.
     */
    private String partId = "";
    private String partType = "";
    /**
     * Header counts kept as strings; they start from intent extras and are replaced by the
     * data.skillCommentCount and data.commentCount values from requestCommentCount.
     */
    private String allCount = "";
    private String commentCount = "";
    /**
     * Set in onClick just before submitComment reads it; addTaskComment gets the same text as an
     * argument instead.
     */
    private String commentContent = "";
    /**
     * currentTab is 1-based (1 discussion, 2 buyer reviews) while currentIndex is the 0-based
     * pager page, so the two always differ by one and are updated together.
     */
    private int currentTab = 1;
    public List<Fragment> fragments = new ArrayList();
    //按钮切换坐标
    private int currentIndex = 0;

    //输入框过滤
    private InputFilter leadingBlankFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() > 0) {
                if (!source.toString().substring(0,1).equals(" ")&&!source.toString().contentEquals("\n")){
                    return null;
                }else{
                    return "";
                }
            }
            //过滤
            return "";
        }
    };
    //输入框过滤
    private InputFilter passThroughFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return null;
        }
    };


    /**
     * Task-side post through HttpClient with taskId = partId. On success it hides the loading
     * indicator, posts MsgEvent2 code 61 and clears the bottom input, but it does not refetch the
     * counts as submitComment does. On failure it only hides the loading indicator, so the typed
     * text stays in place.
     */
    private void addTaskComment(String content) {
        AppUtils.showLoading(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("content", content);
        map.put("taskId", partId);
        //请求接口:添加技能的评论
        HttpClient.getInstance(mContext).request(ApiUrls.ADD_TASK_COMMENT,map,new BaseBean(),new HttpCallback2() {
            @Override
            public void failed() {
                AppUtils.dismissLoading();
            }

            @Override
            public void success(Object data) {
                AppUtils.dismissLoading();
                MsgEvent2 m2 = new MsgEvent2();
                m2.setMsg(61);
                org.greenrobot.eventbus.EventBus.getDefault().post(m2);
                commentEdit.setText("");
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // peekDecorView returns null while the window has no decor view yet, and in that case
        // there is no token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 请求留言数量
     */
    private void requestCommentCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("skillId", partId);
        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.SKILL_COMMENT_COUNT, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        if (response.getString("code").equals("1")) {
                            allCount = response.getJSONObject("data").getString("skillCommentCount").toString();
                            commentCount = response.getJSONObject("data").getString("commentCount").toString();
                            allCommentText.setText(String.format(getString(R.string.the_interactive_discussion), allCount));
                            buyerCommentText.setText(String.format(getString(R.string.buyer_reviews), commentCount));
                            num1Text.setTextColor(Color.parseColor("#00b3c7"));
                            num2Text.setTextColor(Color.BLACK);
                            // Number colour follows the active tab: tab 1 highlights num1Text and
                            // any other value highlights num2Text.
                            if (currentTab == 1) {
                                num1Text.setTextColor(Color.parseColor("#00b3c7"));
                                num2Text.setTextColor(Color.BLACK);
                            } else {
                                num1Text.setTextColor(Color.BLACK);
                                num2Text.setTextColor(Color.parseColor("#00b3c7"));
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, map);
        // 15000 ms timeout, 0 retries and multiplier 1.0, so the request is sent once and fails
        // after 15 s with no resend.
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                1.0f));
        mRequestQueue.add(request);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getApplicationWindowToken(),  InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * 请求接口：提交评论内容：老
     */
    public void submitComment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("PartType", partType);
        map.put("skillId", partId);
        map.put("content", commentContent);
        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.ADD_SKILL_COMMENT, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("code").equals("1")) {
                        //刷新我评论
                        MsgEvent2 m2 = new MsgEvent2();
                        m2.setMsg(61);
                        org.greenrobot.eventbus.EventBus.getDefault().post(m2);
                        //刷新评论数
                        MsgEvent2 m3 = new MsgEvent2();
                        m3.setMsg(62);
                        org.greenrobot.eventbus.EventBus.getDefault().post(m3);
                        commentEdit.setText("");
                        //刷新评论数
                        requestCommentCount();
                        Toast.makeText(SkillCommentActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SkillCommentActivity.this, getString(R.string.comment_failed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, map);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void initListener() {
        sendButton.setOnClickListener(this);
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        addCommentLayout.setOnClickListener(this);
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!commentEdit.getText().toString().equals("")){
                    commentEdit.setFilters(new InputFilter[]{passThroughFilter});
                    if (commentEdit.getText().toString().length()>100){
                        Toast.makeText(SkillCommentActivity.this, R.string.number_exceed,Toast.LENGTH_LONG).show();
                    }
                    commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                }else {
                    // After the user deletes everything this puts the leading-blank rule back, so
                    // the next first character is checked again.
                    commentEdit.setFilters(new InputFilter[]{leadingBlankFilter});



                }
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    public void initView() {

        getLeft().setOnClickListener(this);
        setTitleText(getString(R.string.evaluate));
        fragmentManager = getSupportFragmentManager();
        // Both extras are read if either one is present; a missing one comes back as null from
        // getStringExtra.
        if (getIntent().hasExtra("PartId") || getIntent().hasExtra("PartType")) {
            partId = getIntent().getStringExtra("PartId");
            partType = getIntent().getStringExtra("PartType");
        }
        if ("2".equals(partType)) {
            findViewById(R.id.main_bottom).setVisibility(View.GONE);
        }
        allCount = getIntent().getStringExtra("allCount");
        commentCount = getIntent().getStringExtra("commentCount");
        tab1Layout = findViewById(R.id.tab1Layout);
        tab2Layout = findViewById(R.id.tab2Layout);
        addCommentLayout = findViewById(R.id.rl_add_comment);
        sendButton = findViewById(R.id.send_btn);
        commentEdit = findViewById(R.id.send_comment_edit);
        redLine1 = findViewById(R.id.img_red_line1);
        redLine2 = findViewById(R.id.img_red_line2);
        allCommentText = findViewById(R.id.tv_all_comment);
        buyerCommentText = findViewById(R.id.tv_have_buy_orders);
        num1Text = findViewById(R.id.tv_num1);
        num2Text = findViewById(R.id.tv_num2);
        TextView tvCount = findViewById(R.id.tv_count);
        TextView tvUnit = findViewById(R.id.tv_unit);

        viewPager = findViewById(R.id.message_viewPager_);
        // The list order fixes the page indices, 0 for discussion and 1 for buyer reviews, and the
        // tab clicks and onPageSelected depend on it.
        fragments.add(SkillDiscussionFragment.newInstance(partId, partType));
        fragments.add(com.norvozo.app.fragment.SkillBuyerReviewFragment.newInstance(partId,partType));
        // With two pages and a limit of 2, both fragment views stay attached once they are
        // created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new TabPageChangeListener());
        viewPager.setAdapter(new TabPagerAdapter());
        // currentIndex is still 0 here, so the pager opens on the discussion page, which matches
        // currentTab = 1 and the colours from setData.
        viewPager.setCurrentItem(currentIndex);
        viewPager.setNoScroll(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty token opens LoginActivity. Otherwise the pager first moves back to the
            // discussion page and then a new dialog is built on every tap.
            case R.id.rl_add_comment:
                if (AppUtils.getToken().equals("")) {
                    startActivity(new Intent(this, com.norvozo.app.personalcenter.LoginActivity.class));
                } else {
                    if (currentTab==2){
                        viewPager.setCurrentItem(0);
                        //悬浮坐标
                        currentIndex=0;
                        //切换坐标
                        currentTab=1;
                    }
                    // 创建并显示Dialog
                    AlertDialog.Builder abuilder = new AlertDialog.Builder(SkillCommentActivity.this);
                    View dialogView = View.inflate(SkillCommentActivity.this, R.layout.dialog_job_comment, null);
                    commentDialog = abuilder.create();
                    Window window = commentDialog.getWindow();
                    commentDialog.setView(dialogView);
                    // The window is fetched from the created dialog before show, so the bottom
                    // gravity is already set when it appears.
                    window.setGravity(Gravity.BOTTOM);
                    dialogEdit = (EditText) dialogView.findViewById(R.id.send_comment_edit);
                    TextView sendCommentBtn2 = (TextView) dialogView.findViewById(R.id.btn_publish_gray);
                    publishButton = (TextView) dialogView.findViewById(R.id.btn_publish);//发送按钮
                    publishButton.setOnClickListener(this);
                    // The watcher is attached only when the commentWatcher field holds one.
                    if (commentWatcher != null) dialogEdit.addTextChangedListener(commentWatcher);
                    // Nothing in this method replaces this filter on the dialog input, so unless
                    // commentWatcher changes it, any typed insertion that starts with a space or
                    // is a lone newline is dropped at any position, not only at the start.
                    dialogEdit.setFilters(new InputFilter[]{leadingBlankFilter});
                    dialogEdit.setFocusable(true);
                    dialogEdit.setFocusableInTouchMode(true);
                    dialogEdit.requestFocus();
                    // The keyboard is asked for in onShow because showSoftInput needs the EditText
                    // attached to a shown window.
                    commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(dialogEdit, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        }
                    });
                    commentDialog.show();
                }
                break;
            case R.id.all_fource:
                hideSoftKeyboard(this);
                focusLayout.setVisibility(View.GONE);
                break;
            case R.id.left_tv:
                setResult(393);
                finish();
                break;

            case R.id.send_btn:
            case R.id.btn_publish://发表
                // The dialog button reads dialogEdit and the bottom button reads commentEdit.
                // commentContent must be set before submitComment runs, since it reads the field.
                commentContent = v.getId() == R.id.btn_publish ? dialogEdit.getText().toString() : commentEdit.getText().toString();
                if (AppUtils.getToken().equals("")) {
                    Toast.makeText(this, getString(R.string.please_login_first), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same partType rule as in initView: "2" posts as a task comment, and anything
                // else posts as a skill comment.
                if ("2".equals(partType)) {
                    addTaskComment(commentContent);
                } else {
                    submitComment();
                }
                // Only the dialog button closes the dialog; the bottom bar has nothing to close.
                if (v.getId() == R.id.btn_publish && commentDialog != null) {
                    commentDialog.dismiss();
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, hiding it when it is shown and showing
                // it when it is hidden.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tab1Layout:
                //悬浮坐标
                viewPager.setCurrentItem(0);
                currentIndex=0;
                //切换坐标
                currentTab=1;
                break;
            case R.id.tab2Layout:
                viewPager.setCurrentItem(1);
                currentIndex=1;
                currentTab=2;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_skill_comment);
        initView();
        initListener();
        setData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setResult(393);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化数据
     */
    public void setData() {
        allCommentText.setText(String.format(getString(R.string.the_interactive_discussion), allCount));
        buyerCommentText.setText(String.format(getString(R.string.buyer_reviews), commentCount));
        num1Text.setTextColor(Color.parseColor("#00b3c7"));
        num2Text.setTextColor(Color.BLACK);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    //pager 适配器
    private class TabPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        @Override
        public int getCount() {
            if (fragments.size() > 0) {
                return fragments.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(fragments.get(position).getView());
        }

        @SuppressLint("CommitTransaction")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = fragments.get(position);
            if (!fragment.isAdded()) {
                // 启动事物
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.add(fragment, fragment.getClass().getSimpleName());
                beginTransaction.commitAllowingStateLoss();

                fragmentManager.executePendingTransactions();//强制提交事务
            }
            // A view that already has a parent would make addView throw, so a page whose view is
            // still attached is not added a second time.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView());
            }
            // 返回该Fragment
            return fragment.getView();
        }


    }

    //标题页状态listener
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 页面被选中时调用
         */
        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0:
                    hideKeyboard();
                    allCommentText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    redLine1.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    buyerCommentText.setTextColor(Color.BLACK);//Android日常开发中有两种写法，，一种是Color.BLACK；另一种是getResources().getColor(R.color.black)；
                    redLine2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
                    num1Text.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    num2Text.setTextColor(Color.BLACK);
                    currentTab = 1;
                    break;
                case 1:
                    hideKeyboard();
                    buyerCommentText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    redLine2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    allCommentText.setTextColor(Color.BLACK);
                    redLine1.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
                    num1Text.setTextColor(Color.BLACK);
                    num2Text.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    currentTab = 2;
                    break;
            }
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    }

}
