/*
 * Provides the shared shell for the app's activities: a title bar with a left view, a title and
 * three right text views, a content area that subclasses fill, a loading dialog, EventBus
 * registration and a Volley request queue. onCreate sets the base layout, caches the title views
 * and registers with EventBus; subclasses then add their own layout with setContentLayout and call
 * init, which runs the initIntentData, initFindViewByIds, initView, initListener and initLoadData
 * hooks in that order. onDestroy unregisters from EventBus, pairing with the registration made in
 * onCreate. Most title helpers do nothing when their view was not found.
 */
package com.norvozo.app.activitys;

import com.norvozo.app.hall.MainActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.norvozo.app.R;
import com.norvozo.app.Dialog.LoadingDialog;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.language.LanguageContextWrapper;
import com.norvozo.app.utils.DialogUtils;
import com.tool.common.util.AppContext;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NewApi")
@Deprecated
public class BaseActivity extends FragmentActivity {

    /**
     * Set in initParam to the object returned by YBApplication.getInstance(), not to this
     * activity; getContext returns the activity itself.
     */
    protected Context mContext;
    public static final String TAG = "BaseActivity";

    /**
     * 标题部分
     */
    private LoadingDialog loadDialog;
    /**
     * Title bar views, all looked up in onCreate from activity_base; each stays null if that
     * layout lacks the id, which is why the accessors and setters check for null.
     */
    private RelativeLayout mLayout_title;
    private TextView mTv_left;
    private TextView mTv_right;
    private TextView mTv_right1;
    private TextView mTv_right2;
    private TextView mTv_title;
    public GroupDetailListener onGroupDetailListener;

    // 页面主体部分
    protected LinearLayout ll_view;
    /**
     * The view with id view, hidden and shown together with the title layout by hideTitle and
     * showTitle.
     */
    private View view;

    /**
     * Holds the wrapper added by setContentLayout(int); see there.
     */
    View root_view;
    protected EventBus eventBus;


    /**
     * Intent
     */
    protected Intent intent = new Intent();

    /**
     * 网络请求队列功能
     */
    protected RequestQueue mRequestQueue;

    private String groupId;

    /**
     * Called at the end of onCreate; the EventBus registration here is undone in onDestroy, and
     * the request queue is taken from ApiService.getInstance.
     */
    private void initParam() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        mContext = YBApplication.getInstance();

        // 获取RequestQueue
        mRequestQueue = ApiService.getInstance(AppContext.getContext()).getRequestQueue();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's base context is replaced by the one LanguageContextWrapper.wrap returns,
        // so resource lookups resolve through that context.
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase));
    }

    /**
     * A MsgEvent whose message is 223 finishes the activity; because each instance registers in
     * onCreate, one post closes every open one that does not override this method, and other codes
     * are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageFinish(MsgEvent msgEvent) {
        if (msgEvent.getMsg() == 223) {
            finish();
        }
    }

    /**
     * Empty here; a subclass that overrides one of these handlers receives that event type on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage3(MsgEvent3 msgEvent3) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MsgEvent msgEvent) {

    }

    /**
     * Sticky: EventBus delivers the most recent sticky MsgEvent to this method as soon as the
     * activity registers, then later ones as they are posted.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventMessage2(MsgEvent msgEvent) {

    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventMessage2(MsgEvent2 msgEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MsgEvent2 msgEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MsgEvent3 msgEvent) {

    }

    /**
     * 返回当前Activity的上下文
     *
     * @return
     */
    public BaseActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * 获取左边标题
     *
     * @return
     */
    public TextView getLeft() {
        if (mTv_left != null) {
            return mTv_left;
        }
        return null;
    }

    public LinearLayout getLl_view() {
        return ll_view;
    }

    /**
     * 获取右边标题
     *
     * @return
     */
    public TextView getRight() {
        if (mTv_right != null) {
            return mTv_right;
        }
        return null;
    }

    public TextView getRight1() {
        if (mTv_right1 != null) {
            return mTv_right1;
        }
        return null;
    }

    public TextView getRight2() {
        if (mTv_right2 != null) {
            return mTv_right2;
        }
        return null;
    }

    public TextView getmTv_title() {
        if (mTv_title != null) {
            return mTv_title;
        }
        return null;
    }

    /**
     * Starts MainActivity with no flags, so it is pushed on top of this activity rather than
     * replacing it.
     */
    protected void goHome() {
        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
        startActivity(intent);
    }

    protected void WXRecoverActivity() {
    }

    /**
     * 隐藏左标题
     */
    public void hideLeft() {
        if (mTv_left != null) {
            mTv_left.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoadding() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    /**
     * 隐藏右标题
     */
    public void hideRight() {
        if (mTv_right != null) {
            mTv_right.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏标题
     */
    public void hideTitle() {
        // Hides the title layout and the view with id view together; showTitle reverses both.
        if (mLayout_title != null) {
            mLayout_title.setVisibility(View.GONE);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void hideView() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    public void init(Bundle savedInstanceState) {
        // Fixed hook order: intent data is read before views are found and set up, listeners are
        // attached after the views exist, and data loading runs last. onCreate here does not call
        // init; a subclass must call it after setContentLayout.
        initIntentData(savedInstanceState);
        initFindViewByIds();
        initView(savedInstanceState);
        initListener();
        initLoadData();
    }

    public void initFindViewByIds() {

    }

    public void initIntentData(Bundle savedInstanceState) {

    }

    public void initListener() {

    }

    public void initLoadData() {

    }

    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base layout supplies the title views and content_layout; a subclass must call
        // super.onCreate before setContentLayout or any findViewById.
        setContentView(R.layout.activity_base);
        mTv_left = (TextView) findViewById(R.id.left_tv);
        mTv_right = (TextView) findViewById(R.id.right_tv);
        mTv_right1 = (TextView) findViewById(R.id.right_tv1);
        mTv_right2 = (TextView) findViewById(R.id.right_tv2);
        mTv_title = (TextView) findViewById(R.id.title_tv);
        mLayout_title = (RelativeLayout) findViewById(R.id.title_layout);
        view = findViewById(R.id.view);
        ll_view = (LinearLayout) findViewById(R.id.ll_view);

        initParam();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initParam; without it the default EventBus would keep a
        // reference to the destroyed activity and keep calling its handlers.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent( intent );
        // Replaces the stored intent so that later getIntent calls return the newest intent rather
        // than the one that first started the activity.
        setIntent( intent );
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 设置背景
     *
     * @param color
     */
    public void setBackColor(int color) {
        ll_view.setBackgroundColor(color);
    }

    public void setContentLayout(int id) {
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the new LinearLayout rather than the layout's
        // own root, so root_view and the view added to content_layout are that wrapper holding the
        // inflated layout.
        root_view = inflater.inflate(id, new LinearLayout(this), true);
        contentLayout.addView(root_view);
    }

    public void setContentLayout(View contentView) {
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        contentLayout.addView(contentView);
    }

    public void setLeftBg(int resId) {
        if (mTv_left != null) {
            mTv_left.setBackgroundResource(resId);
        }
    }

    /**
     * 设置加载对话框显示内容
     *
     * @param resId
     */
    public void setLoadDialogText(String resId) {
        // Needs a prior showLoadding call, since loadDialog is created only there.
        loadDialog.setText(resId);
    }

    /**
     * 设置群组详情监听器
     *
     * @param onGroupDetailListener
     */
    public void setOnGroupDetailListener(GroupDetailListener onGroupDetailListener) {
        this.onGroupDetailListener = onGroupDetailListener;
    }

    public void setRightBg(int resId) {
        if (mTv_right != null) {
            mTv_right.setBackgroundResource(resId);
        }
    }

    public void setRightColor(int color) {
        if (mTv_right != null) {
            mTv_right.setTextColor(color);
        }
    }

    public void setRightText(String resId) {
        if (mTv_right != null) {
            mTv_right.setText(resId);
        }
    }

    public void setRightText2(String resId) {
        if (mTv_right2 != null) {
            mTv_right2.setText(resId);
        }
    }

    public void setRlTitleBg(int resId) {
        if (mLayout_title != null) {
            mLayout_title.setBackgroundResource(resId);
        }
    }

    public void setTitleBg(int resId) {
        if (mTv_title != null) {
            mTv_title.setBackgroundResource(resId);
        }
    }

    public void setTitleDrawableRight(int resId) {
        Resources resources = getResources();
        Drawable drawableRight = resources.getDrawable(resId);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; empty bounds would draw nothing.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                drawableRight.getMinimumHeight());
        // 设置文本框右图标
        mTv_title.setCompoundDrawables(null, null, drawableRight, null);
    }

    public void setTitleText(String resId) {
        if (mTv_title != null) {
            mTv_title.setText(resId);
        }
    }

    public void setTitleText(int resId) {
        if (mTv_title != null) {
            mTv_title.setText(resId);
        }
    }

    /**
     * 设置群组权限
     *
     * @param groupSpaceDetail
     * @param groupDetailListener
     */
    public void showGroupAuthority(final GroupSpaceDetailBean.GroupSpaceDetail groupSpaceDetail, final GroupDetailListener groupDetailListener) {
        // A null detail goes straight to the listener, with no dialog.
        if (groupSpaceDetail == null) {
            groupDetailListener.onResult(groupSpaceDetail);
            return;
        }
        // Status "1" shows the group tip dialog; cancelling it finishes this activity, while
        // confirming does nothing more here.
        if (groupSpaceDetail.getShowStatus().equals("1")) {
            DialogUtils.getInstance();
            DialogUtils.showGroupTipDialog(this, groupId, groupSpaceDetail, new DialogUtils.ConfirmListener() {
                @Override
                public void onEnter() {
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            // The listener is called one second later whether or not the user has answered the
            // dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (groupDetailListener != null) {
                        groupDetailListener.onResult(groupSpaceDetail);
                    }
                }
            }, 1000);
            return;
        }
        // Any other status reaches the listener at once.
        if (groupDetailListener != null) {
            groupDetailListener.onResult(groupSpaceDetail);
        }
    }

    /**
     * 显示加载对话框
     *
     * @param text
     */
    public void showLoadding(String text) {
        // Only one loading dialog is kept: any previous one is dismissed before a new one replaces
        // it.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        loadDialog = new LoadingDialog();
        Bundle bundle = new Bundle();
        // The text is passed to the dialog as an argument under the key "text".
        bundle.putString("text", text);
        loadDialog.setArguments(bundle);
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        fts.add(loadDialog, "tag");
        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state, at the cost that the add may be lost if the activity is later restored.
        fts.commitAllowingStateLoss();
    }

    /**
     * 显示右标题
     */
    public void showRight() {
        if (mTv_right != null) {
            mTv_right.setVisibility(View.VISIBLE);
        }

    }

    public void showRight1() {
        if (mTv_right1 != null) {

            mTv_right1.setVisibility(View.VISIBLE);
        }
    }

    public void showRight2() {
        if (mTv_right2 != null) {
            mTv_right2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示标题
     */
    public void showTitle() {
        if (mLayout_title != null) {
            mLayout_title.setVisibility(View.VISIBLE);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检验标签
     *
     * @param labe
     * @return
     */
    protected boolean verificationLabe(String labe) {
        // Returns true for a rejected label, after showing a toast: one that is blank after
        // trimming or contains an ASCII or full-width comma. Examples: "  " and "a,b" return true,
        // "work" returns false. labe must not be null.
        if (labe.trim().equals("") || labe.contains(",") || labe.contains("，")) {
            //提示消息为符号不能添加
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.labe_warn), Toast.LENGTH_SHORT)
                    .show();
            return true;
        }
        return false;
    }

    /**
     * 检验标签列表
     *
     * @param strings
     * @return
     */
    protected boolean verificationLabeList(List<String> strings) {
        // Stops at the first rejected label, so at most one toast appears; an empty list returns
        // false.
        for (String label : strings) {
            if (verificationLabe(label)) {
                return true;
            }
        }
        return false;
    }


    public void setLeftBg(Drawable drawable) {
        if (mTv_left != null) {
            // Despite its name, this places the drawable to the left of the text instead of
            // setting a background; setCompoundDrawables needs the caller to give the drawable
            // bounds first, as setTitleDrawableRight does.
            mTv_left.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setRightBg(Drawable resid) {
        if (mTv_right != null) {
            mTv_right.setBackgroundDrawable(resid);
        }
    }

    public void setTitleBg(Drawable resid) {
        if (mTv_title != null) {
            mTv_title.setBackgroundDrawable(resid);
        }
    }

    /**
     * Receives the group detail from showGroupAuthority, which may be null.
     */
    public interface GroupDetailListener {
        void onResult(GroupSpaceDetailBean.GroupSpaceDetail groupSpaceDetail);
    }
}
