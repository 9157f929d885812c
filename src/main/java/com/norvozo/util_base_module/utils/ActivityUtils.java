package com.norvozo.util_base_module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.norvozo.util_base_module.R;

/**
 * Activity工具：跳转、销毁（统一处理 Context / 过渡动画）
 * <p>
 * 使用约定：
 * <ul>
 *   <li>{@link #startActivity(Context, Intent, int)}：仅跳转，不结束当前页，指定 {@code animType}</li>
 *   <li>{@link #startActivity(Context, Intent, boolean)}：跳转，{@code finishCurrent=true} 时会结束当前 Activity；默认动画
 *       {@link ActivityAnimType#DEFAULT}</li>
 *   <li>{@link #startActivity(Context, Intent, boolean, int)}：在上述基础上指定 {@code animType}，仅在 Context 为 Activity 时生效</li>
 *   <li>{@link #startActivity(Context, Intent, boolean, int, ActivityOptionsCompat)} 额外指定 {@code optionsCompat: null | 共享元素}</li>
 *   <li>{@link #finishActivity(Context)}、{@link #finishActivity(Context, int)}：仅当 Context 为 Activity 时执行 finish，再应用
 *       {@code animType}</li>
 * </ul>
 */
public class ActivityUtils {


    private static final String TAG = "ActivityUtils";

    /**
     * 应用过渡动画：在 Activity finish 后调用 {@link Activity#overridePendingTransition}。
     */
    private static void applyAnimType(Activity activity, int animType) {
        // On finish, the previous page enters and the closing page exits. That is why these pairs
        // use the old_enter/new_exit resources, the reverse of getActivityAnim. There is no case
        // for SLIDE_FROM_LEFT_TO_RIGHT (6), so it falls to default.
        switch (animType) {
            case ActivityAnimType.NONE:
                activity.overridePendingTransition(0, 0);
                break;
            case ActivityAnimType.DEFAULT:
                activity.overridePendingTransition(R.anim.activity_old_enter_default, R.anim.activity_new_exit_default);
                break;
            case ActivityAnimType.ALPHA:
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case ActivityAnimType.UP_GLIDE:
                activity.overridePendingTransition(R.anim.activity_old_enter_up_glide, R.anim.activity_new_exit_up_glide);
                break;
            case ActivityAnimType.SCALE:
                activity.overridePendingTransition(R.anim.activity_scale_old_open, R.anim.activity_scale_new_close);
                break;
            case ActivityAnimType.ALPHA_SLOW:
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_slow);
                break;
            case ActivityAnimType.ALPHA_FAST:
                activity.overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
                break;
            default:
                activity.overridePendingTransition(R.anim.activity_old_enter_default, R.anim.activity_new_exit_default);
                break;
        }
    }

    /**
     * 跳转后对 Activity 应用 {@link #getActivityAnim(int)} 的进入/退出动画。
     * 非 Activity 不处理。
     */
    private static void applyActivityAnim(Context context, int animType) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // overridePendingTransition exists only on Activity. Application or Service contexts get
        // no animation.
        if (activity == null){
            return;
        }
        // [0] is the enter animation and [1] is the exit animation, the order
        // overridePendingTransition expects.
        int[] activityAnimRes = ActivityUtils.getActivityAnim(animType);
        activity.overridePendingTransition(activityAnimRes[0],activityAnimRes[1]);
    }

    /**
     * 结束当前 Activity（使用默认过渡动画）。非 Activity 不处理。
     *
     * @param context Context，仅 Activity 会真正 finish
     */
    public static void finishActivity(Context context) {
        // This always uses DEFAULT.
        finishActivity(context, ActivityAnimType.DEFAULT);
    }

    /**
     * 获取跳转动画资源ID
     *
     * @param animType 过渡动画类型
     * @return res.anim里声明的int值，[0]为进入，[1]为退出
     */
    public static int[] getActivityAnim(int animType) {
        // {0, 0} means no transition. Unknown animType values fall back to the DEFAULT pair.
        int[] activityAnimRes = {0, 0};
        switch (animType) {
            case ActivityAnimType.NONE:
                activityAnimRes[0] = 0;
                activityAnimRes[1] = 0;
                break;
            case ActivityAnimType.DEFAULT:
                activityAnimRes[0] = R.anim.activity_new_enter_default;
                activityAnimRes[1] = R.anim.activity_old_exit_default;
                break;
            case ActivityAnimType.ALPHA:
                activityAnimRes[0] = R.anim.fade_in;
                activityAnimRes[1] = R.anim.fade_out;
                break;

            case ActivityAnimType.UP_GLIDE:
                activityAnimRes[0] = R.anim.activity_new_enter_up_glide;
                activityAnimRes[1] = R.anim.activity_old_exit_up_glide;
                break;
            case ActivityAnimType.SCALE:
                activityAnimRes[0] = R.anim.activity_scale_new_open;
                activityAnimRes[1] = R.anim.activity_scale_old_close;
                break;
            case ActivityAnimType.ALPHA_SLOW:
                activityAnimRes[0] = R.anim.fade_in_slow;
                activityAnimRes[1] = R.anim.fade_out_slow;
                break;
            case ActivityAnimType.SLIDE_FROM_LEFT_TO_RIGHT:
                activityAnimRes[0] = R.anim.activity_slide_from_left_to_right_enter;
                activityAnimRes[1] = R.anim.activity_slide_from_left_to_right_exit;
                break;
            case ActivityAnimType.ALPHA_FAST:
                activityAnimRes[0] = R.anim.fade_in_fast;
                activityAnimRes[1] = R.anim.fade_out_fast;
                break;
            default:
                activityAnimRes[0] = R.anim.activity_new_enter_default;
                activityAnimRes[1] = R.anim.activity_old_exit_default;
                break;
        }
        return activityAnimRes;
    }

    /**
     * 判断Activity当前是否处于有效状态：非 finishing、非 destroyed（API 17+）。
     *
     * @param activity 待检查的 Activity
     * @return activity 为 null 时返回 false；否则返回是否可安全执行 UI 相关操作
     */
    public static boolean isValid(Activity activity) {
        if (activity == null) {
            return false;
        }
        // isDestroyed is only available from API 17. Below that, only the finishing state is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * 跳转到指定 Activity，不结束当前页。
     *
     * @param context  Context
     * @param intent   跳转 Intent
     * @param animType 过渡动画类型
     */
    public static void startActivity(Context context, Intent intent, int animType) {
        // This never finishes the current page.
        ActivityUtils.startActivity(context, intent, false, animType);
    }

    /**
     * 结束当前 Activity，指定过渡动画。非 Activity 不处理。
     *
     * @param context Context，仅 Activity 会真正 finish
     * @param animType 过渡动画类型
     */
    public static void finishActivity(Context context, int animType) {
        if (context == null || !(context instanceof Activity)) {
            Log.i(TAG, "\u9500\u6bc1Activity\u65f6\uff0ccontext\u4e0d\u80fd\u4e3a\u7a7a\u6216\u5fc5\u987b\u4e3aActivity");
            return;
        }
        Activity activity = (Activity) context;
        // overridePendingTransition applies to the transition just triggered, so it must follow
        // finish() directly.
        activity.finish();
        applyAnimType(activity, animType);

    }

    /**
     * Starts an activity whose result comes back to activity's onActivityResult under requestCode,
     * with the default transition; a missing activity or intent, or a failed launch, does nothing.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            Log.i(TAG, "startActivityForResult: activity and intent must not be null");
            return;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            applyActivityAnim(activity, ActivityAnimType.DEFAULT);
        } catch (Exception e) {
            Log.i(TAG, "startActivityForResult failed: " + e.getMessage());
        }
    }

    /**
     * 跳转到指定 Activity，默认带 {@link ActivityAnimType#DEFAULT} 跳转动画。
     *
     * @param context        Context
     * @param intent         跳转 Intent
     * @param finishCurrent  是否结束当前 Activity
     */
    public static void startActivity(Context context, Intent intent, boolean finishCurrent) {
        ActivityUtils.startActivity(context, intent, finishCurrent, ActivityAnimType.DEFAULT);
    }

    /**
     * 跳转到指定 Activity。
     *
     * @param context        Context，非 Activity 时会添加 FLAG_ACTIVITY_NEW_TASK
     * @param intent         跳转 Intent
     * @param finishCurrent  是否结束当前 Activity
     * @param animType       过渡动画类型
     */
    public static void startActivity(Context context, Intent intent, boolean finishCurrent, int animType) {
        startActivity(context, intent, finishCurrent, animType, null);
    }

    /**
     * 跳转到指定 Activity，目前额外用于共享元素时使用
     *
     * @param context        Context，非 Activity 时会添加 FLAG_ACTIVITY_NEW_TASK
     * @param intent         跳转 Intent
     * @param finishCurrent  是否结束当前 Activity
     * @param animType       过渡动画类型
     * @param optionsCompat  null 或 共享元素
     */
    public static void startActivity(Context context, Intent intent, boolean finishCurrent, int animType, ActivityOptionsCompat optionsCompat) {
        if (context == null || intent == null) {
            Log.i(TAG, "\u8df3\u8f6cActivity\u65f6\uff0ccontext\u6216intent\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // An intent with neither an explicit component nor an action is dropped with a log. This
        // also drops intents that only set a package or data.
        if (intent.getComponent() == null && TextUtils.isEmpty(intent.getAction())) {
            Log.i(TAG, "\u8df3\u8f6cActivity\u65f6\uff0c\u8df3\u8f6c\u76ee\u6807\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        boolean isActivity = context instanceof Activity;

        // A launch from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. This adds the flag
        // to the caller's Intent object itself.
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Any launch failure, such as no matching Activity, returns silently. Then nothing is
        // logged, the current page is not finished and no animation is applied.
        try {

            if (optionsCompat != null) {
                //跳转
                Bundle sharedActivityBundle = optionsCompat.toBundle();
                // The options bundle carries the shared-element transition, and a plain
                // context.startActivity call could not take it.
                ContextCompat.startActivity(context, intent, sharedActivityBundle);
            } else {
                //跳转
                context.startActivity(intent);
            }


        } catch (Exception e) {
            return;
        }

        //如果需要关闭当前页面，执行finish
        if (finishCurrent && isActivity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
        //应用进入动画
        applyActivityAnim(context, animType);


    }
}
