/*
 * A pinned job card at the top of a chat, showing the job title, the company, a wrapped row of
 * labels and one action button. setData fills everything from a ChatJob and picks an operate type
 * from the logged-in user type and the job's applied flag; that type decides the button's text and
 * style and what a button tap reports to clickOperateAction. The description area folds and
 * unfolds with a height animation through collapseLayout and expandLayout. Its full height is
 * measured after layout in a runnable posted by setData, and until that height is known, folding
 * only toggles visibility.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.norvozo.util_base_module.func.Action0;
import com.norvozo.util_base_module.utils.LList;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.adapter.ChatJobLabelAdapter;
import com.tencent.qcloud.tuikit.tuichat.net.entity.ChatJob;
import com.tencent.qcloud.tuikit.tuichat.net.entity.DistrictBean;
import com.tool.common.ui.decoration.GridDecoration;
import com.tool.common.util.ClickUtils;
import com.tool.common.util.optional.Action2;

import java.util.ArrayList;
import java.util.List;

public class ChatTopPinedView extends ConstraintLayout implements View.OnClickListener {

    public static final int CLICK_OPERATE_TYPE_NO_VOTE_RESUME = 1; //未投简历
    public static final int CLICK_OPERATE_TYPE_VOTED_RESUME = 2; //已投简历
    public static final int CLICK_OPERATE_TYPE_VISIT_VOTE_RESUME = 3; //邀投递
    public static final int CLICK_OPERATE_TYPE_CHECK_RESUME = 4;//查看简历

    private Context context;

    private TextView tv_title;
    private TextView tv_click_operate;
    private RecyclerView rvLabelList;

    private TextView tv_company_name;
    private TextView tv_company_nature;

    private ConstraintLayout cl_describe;
    private ConstraintLayout cl_expand_arrow;

    private ImageView iv_expand_arrow;

    private ChatJob chatJob;

    private ChatJobLabelAdapter chatJobLabelAdapter;

    private Action2<Integer, ChatJob> clickOperateAction;
    /**
     * -1 means no type has been chosen yet. setData replaces it only when the user type is
     * PERSONAL or COMPANY, so for any other user type the value from an earlier call stays in
     * place.
     */
    private int clickOperateType = -1;

    /**
     * Full pixel height of the description area. It stays 0 until the runnable posted in setData
     * measures it, and while it is 0, collapse and expand only switch visibility without
     * animating.
     */
    private int describeContentHeight;
    private boolean isExpand = true;//描述区域是否展开
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd. While it is set, collapse and expand
     * requests are ignored, and the posted measurement skips reading a height that is still
     * changing.
     */
    private boolean animationIsRunning = false;

    private Action0 loadComplete;

    public ChatTopPinedView(@NonNull Context context) {
        this(context, null);
    }

    public ChatTopPinedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTopPinedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChatTopPinedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        initView();
        initEventListener();
    }

    private void initEventListener() {
        tv_click_operate.setOnClickListener(this);
        cl_expand_arrow.setOnClickListener(this);
    }

    private void initView() {

        View inflate = View.inflate(context, R.layout.chat_layout_view_chat_top_pinned_view, this);

        tv_title = inflate.findViewById(R.id.tv_title);
        tv_click_operate = inflate.findViewById(R.id.tv_click_operate);
        rvLabelList = inflate.findViewById(R.id.rv_label_List);
        tv_company_name = inflate.findViewById(R.id.tv_company_name);
        tv_company_nature = inflate.findViewById(R.id.tv_company_nature);
        cl_describe = inflate.findViewById(R.id.cl_describe);
        cl_expand_arrow = inflate.findViewById(R.id.cl_expand_arrow);
        iv_expand_arrow = inflate.findViewById(R.id.iv_expand_arrow);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //主轴方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //允许换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //子item之间间距
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // Removing any existing decorations before adding one keeps label spacing from being
        // applied more than once.
        while (rvLabelList.getItemDecorationCount() > 0) {
            rvLabelList.removeItemDecorationAt(0);
        }
        //左右间距
        GridDecoration decoration = new GridDecoration(context, 8, 0, 6);
        rvLabelList.addItemDecoration(decoration);

        rvLabelList.setLayoutManager(flexboxLayoutManager);
        // A single adapter is created per view, and each setData call swaps its list through
        // setNewInstance.
        chatJobLabelAdapter = new ChatJobLabelAdapter(context);
        rvLabelList.setAdapter(chatJobLabelAdapter);

    }

    /**
     * 收起布局
     */
    public void collapseLayout(View targetView, Action0 endAction) {
        // isExpand is set before any animation starts. With no measured height, the area is hidden
        // at once and endAction runs synchronously.
        if (animationIsRunning) {
            return;
        }
        isExpand = false;
        if (describeContentHeight == 0) {
            cl_describe.setVisibility(GONE);
            if (endAction != null) {
                endAction.call();
            }
            return;
        }

        // The animation shrinks the area to 1 pixel rather than 0 over 400 ms, and the view stays
        // VISIBLE. For example, from 240 pixels it is about 120 pixels high halfway through.
        ExpandCollapseAnimation collapseAnimation = new ExpandCollapseAnimation(targetView, describeContentHeight, 1, 400);
        collapseAnimation.setFillAfter(true);
        collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                animationIsRunning = true;
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // The height has already been written into the layout params frame by frame, so
                // clearing the animation keeps the final size.
                targetView.clearAnimation();
                animationIsRunning = false;
                if (endAction != null) {
                    endAction.call();
                }
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });
        // Any animation still attached to the view is removed first so that the new one starts
        // from a clean state.
        targetView.clearAnimation();
        targetView.startAnimation(collapseAnimation);
    }

    /**
     * 展开布局
     */
    public void expandLayout(View targetView, Action0 endAction) {
        if (animationIsRunning) {
            return;
        }
        isExpand = true;
        // The reverse of collapse. Without a measured height, the area is simply made visible
        // again and endAction runs right away.
        if (describeContentHeight == 0) {
            cl_describe.setVisibility(VISIBLE);
            if (endAction != null) {
                endAction.call();
            }
            return;
        }

        // Grows the area from 1 pixel back to the measured height, mirroring the collapse
        // animation's range.
        ExpandCollapseAnimation expandAnimation = new ExpandCollapseAnimation(targetView, 1, describeContentHeight, 400);
        expandAnimation.setFillAfter(true);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                animationIsRunning = true;
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                targetView.clearAnimation();
                animationIsRunning = false;
                if (endAction != null) {
                    endAction.call();
                }
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }

        });
        targetView.clearAnimation();
        targetView.startAnimation(expandAnimation);
    }

    public ChatJob getChatJob() {
        return chatJob;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) return;
        int vId = v.getId();
        if (vId == R.id.tv_click_operate) {
            // Taps do nothing before setData has chosen a type and once the job counts as applied
            // for a job seeker.
            if (clickOperateType == -1 || clickOperateType == CLICK_OPERATE_TYPE_VOTED_RESUME) {
                return;
            }
            if (clickOperateAction != null) {
                clickOperateAction.call(clickOperateType, chatJob);
            }
        } else if (vId == R.id.cl_expand_arrow) {
            // The arrow icon is swapped only in endAction. If an animation is already running, the
            // request is ignored and the icon stays as it was.
            if (isExpand) {
                collapseLayout(cl_describe, () -> iv_expand_arrow.setImageResource(R.mipmap.chat_icon_arrow_down));
            } else {
                expandLayout(cl_describe, () -> iv_expand_arrow.setImageResource(R.mipmap.chat_icon_arrow_up));
            }
        }
    }

    public void setClickOperateAction(Action2<Integer, ChatJob> clickOperateAction) {
        this.clickOperateAction = clickOperateAction;
    }

    public void setData(ChatJob chatJob) {
        // A null job hides the whole card and returns early, so the previous job, labels and
        // button state remain in place.
        setVisibility(chatJob != null ? VISIBLE : GONE);
        if (chatJob == null) return;
        this.chatJob = chatJob;
        tv_title.setText(chatJob.getJob_name());
        tv_company_name.setText(chatJob.getCompany_name());

        // An empty nature string, including the case where company info is null, hides the nature
        // text.
        String companyNature = "";
        if (chatJob.getCompany_info() != null) {
            companyNature = chatJob.getCompany_info().getNature_cn();
        }
        tv_company_nature.setText(companyNature);
        tv_company_nature.setVisibility(TextUtils.isEmpty(companyNature) ? GONE : VISIBLE);

        // The job nature comes first, then one entry for each non-null district. For example, a
        // set nature plus two districts gives three labels in that order.
        List<String> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(chatJob.getNature_cn())) {
            labels.add(chatJob.getNature_cn());//工作性质
        }
        //地址数据
        if (LList.getCount(chatJob.getDistrict_list()) > 0) {
            for (DistrictBean districtBean : chatJob.getDistrict_list()) {
                if (districtBean == null) continue;
                labels.add(districtBean.getArea_cn());
            }
        }
        chatJobLabelAdapter.setNewInstance(labels);

        //判断用户角色 然后展示对应操作
        if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.PERSONAL)) {
            //求职者操作
            clickOperateType = (chatJob.getApplied() != null && chatJob.getApplied() == 1) ? CLICK_OPERATE_TYPE_VOTED_RESUME : CLICK_OPERATE_TYPE_NO_VOTE_RESUME;
        } else if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY)) {
            //企业操作
            clickOperateType = (chatJob.getApplied() != null && chatJob.getApplied() == 1) ? CLICK_OPERATE_TYPE_CHECK_RESUME : CLICK_OPERATE_TYPE_VISIT_VOTE_RESUME;
        }
        // When clickOperateType is still -1, no case matches and the button keeps its previous
        // text and style.
        switch (clickOperateType) {
            case CLICK_OPERATE_TYPE_NO_VOTE_RESUME:
                tv_click_operate.setText("\u6295\u7b80\u5386");
                tv_click_operate.setBackgroundResource(R.drawable.bg_stroke_color_e01616_corner_100);
                tv_click_operate.setTextColor(ContextCompat.getColor(context, R.color.color_FFE01616));
                break;
            case CLICK_OPERATE_TYPE_VOTED_RESUME:
                tv_click_operate.setText("\u5df2\u6295");
                tv_click_operate.setBackground(null);
                tv_click_operate.setTextColor(ContextCompat.getColor(context, R.color.color_FF999999));
                break;
            case CLICK_OPERATE_TYPE_VISIT_VOTE_RESUME:
                tv_click_operate.setText("\u9080\u6295\u9012");
                tv_click_operate.setBackgroundResource(R.drawable.bg_stroke_color_e01616_corner_100);
                tv_click_operate.setTextColor(ContextCompat.getColor(context, R.color.color_FFE01616));
                break;
            case CLICK_OPERATE_TYPE_CHECK_RESUME:
                tv_click_operate.setText("\u67e5\u770b\u7b80\u5386");
                tv_click_operate.setBackgroundResource(R.drawable.bg_stroke_color_e01616_corner_100);
                tv_click_operate.setTextColor(ContextCompat.getColor(context, R.color.color_FFE01616));
                break;
        }

        //获取描述内容最大高度
        cl_describe.post(() -> {
            // Posting defers the read until after layout, when the new content has its real
            // height. The height is only recorded while the area is expanded and not animating, so
            // a collapsed or mid-animation size never replaces it.
            if (isExpand && !animationIsRunning) {
                describeContentHeight = cl_describe.getHeight();
            }
        });

        // This callback runs synchronously, before the posted measurement, so
        // describeContentHeight may still hold the value from an earlier layout at this point.
        if (loadComplete != null) {
            loadComplete.call();
        }
    }

    public void setLoadCompleteAction(Action0 loadComplete) {
        this.loadComplete = loadComplete;
    }

    //动画
    static

    class ExpandCollapseAnimation extends android.view.animation.Animation {

        private final int mEndHeight;
        private final int mStartHeight;
        private final View mTargetView;

        /**
         * Holds the target view and the start and end heights in pixels. The duration is in
         * milliseconds.
         */
        public ExpandCollapseAnimation(View view, int startHeight, int endHeight, long duration) {
            this.mTargetView = view;
            this.mStartHeight = startHeight;
            this.mEndHeight = endHeight;
            setDuration(duration);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // The height is interpolated from start to end. For example, going from 1 to 301 at
            // interpolatedTime 0.5 gives 1 + 300 × 0.5 = 151. Writing the layout params and
            // calling requestLayout on each frame resizes the real layout, so siblings move along
            // with the view.
            mTargetView.getLayoutParams().height = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            mTargetView.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            // Returning true tells the framework that this animation changes the view's bounds and
            // not only how it is drawn.
            return true;
        }
    }
}
