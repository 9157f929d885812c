/*
 * Pull-to-refresh header. The list feeds finger movement to onMove and calls onRelease when the
 * finger lifts. The header grows the height of an inner container and flips an arrow once that
 * height passes the layout's natural height. While refreshing it shows a spinning drawable, and
 * refreshComplete animates it back to zero. The integer state field drives all of this: 0 idle, 1
 * pulled past the threshold, 2 refreshing after a release, 3 started from code. The last refresh
 * time is kept in the "User" preferences through AppUtils, and updateRefreshTime turns it into a
 * relative label.
 */
package com.norvozo.app.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.PullRefreshLayoutView.RotatingProgressDrawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RefreshHeader extends LinearLayout
{

    /**
     * Only this child changes size; its layout-params height is the header's visible height, and
     * it starts at 0.
     */
    private RelativeLayout container;
    /**
     * 0 means the arrow points down and no refresh is running; setState ignores a request for the
     * current value.
     */
    private int state = 0;
    private RotateAnimation flipDownAnimation;
    private RotateAnimation flipUpAnimation;

    private String refreshTimeText = "";
    private String lastUpdateText = "";
    /**
     * Millisecond timestamps: lastUpdateTime is the stored previous refresh, and lastRefreshTime
     * is the clock at the last check or save.
     */
    private long lastRefreshTime;
    private long lastUpdateTime;
    private String weekText="";

    private ImageView arrowView;
    private TextView statusText;
    private ImageView progressView;
    private TextView timeText;
    private RotatingProgressDrawable progressDrawable;

    /**
     * Natural height of the inflated layout, taken before the container is collapsed to 0. Pulling
     * past it arms a refresh, and a refresh holds the header at this height.
     */
    private int headerHeight;

    private int animDuration = 150;
    private Context context;

    public RefreshHeader(Context context)
    {
        this(context, null);
    }

    private void initAnimations()
    {
        // Both flips rotate about the arrow's centre and keep their end angle, so the arrow stays
        // pointing up after flipUpAnimation until flipDownAnimation turns it back.
        flipUpAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(animDuration);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(animDuration);
        flipDownAnimation.setFillAfter(true);
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone; a time of 14:05
     * gives "14:05" in 24-hour form.
     */
    public static String formatTime(long inCurrentMilliSecond) {
        Date date = new Date(inCurrentMilliSecond);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }
    /**
     * Same as formatTime but for the date: year, month and day, each followed by its Chinese unit
     * character.
     */
    public static String formatDate(long inCurrentMilliSecond) {
        Date date = new Date(inCurrentMilliSecond);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return dateFormat.format(date);
    }

    private void initView()
    {

        LayoutInflater.from(context).inflate(R.layout.recycler_refresh_header, this);
        statusText = (TextView) findViewById(R.id.msg);
        timeText = (TextView) findViewById(R.id.refresh_time);
        // The measured height read next becomes headerHeight, so this must happen before the
        // container is collapsed further down.
        measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerHeight = getMeasuredHeight();
        setGravity(Gravity.CENTER_HORIZONTAL);
        container = (RelativeLayout) findViewById(R.id.container);
        arrowView = (ImageView) findViewById(R.id.ptr_classic_header_rotate_view);
        progressView = (ImageView) findViewById(com.shuyu.gsyvideoplayer.lib.R.id.progress);
        progressDrawable = new RotatingProgressDrawable();
        progressDrawable.setColor(ContextCompat.getColor(getContext(), R.color.colorFF666666));
        progressView.setImageDrawable(progressDrawable);
        container.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initAnimations();
    }

    private void animateHeight(int toHeight)
    {
        // Animates from the current visible height, so a call made during a drag or an earlier
        // animation starts where the header is now. Each frame goes through setVisiableHeight,
        // which clamps to 0.
        ValueAnimator va = ValueAnimator.ofInt(getVisiableHeight(), toHeight);
        // 设置动画时间,数值越大,动画越慢
        va.setDuration(300);
        // 动画开始
        va.start();
        // 设置动画监听
        va.addUpdateListener(new AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // 获取现在的数值
                int currentValue = (Integer) animation.getAnimatedValue();
                // 根据现在的数值设置头部的可见高度
                setVisiableHeight(currentValue);
            }

        });
        va.start();
    }

    private void setState(int newState)
    {
        // Because of this early return, re-entering the current state never restarts the arrow
        // animation or the spinner; onMove relies on this to call setState on every move.
        if (newState == state)
            return;
        switch (newState)
        {
            case 0:
                statusText.setText(R.string.listview_header_hint_normal);
                if (arrowView != null)
                {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(flipDownAnimation);
                    arrowView.setVisibility(VISIBLE);
                }
                break;
            // Pulled past the threshold: the arrow flips up but the text stays the normal hint.
            case 1:
                if (state != 1)
                {
                    statusText.setText(R.string.listview_header_hint_normal);
                    if (arrowView != null)
                    {
                        arrowView.clearAnimation();
                        arrowView.startAnimation(flipUpAnimation);
                    }
                }
                break;
            // Refresh after a release: the arrow is replaced by the spinning drawable.
            case 2:
                statusText.setText(R.string.refreshing);
                arrowView.clearAnimation();
                arrowView.setVisibility(GONE);
                progressDrawable.start();
                progressView.setVisibility(VISIBLE);
                break;
            // Refresh started through startRefresh. The spinner is toggled rather than simply
            // shown. The current time is saved as the last refresh time, together with its HH:mm
            // text, its Calendar day of week and its formatted date, which updateRefreshTime reads
            // later.
            case 3:
                statusText.setText(R.string.refreshing);
                arrowView.clearAnimation();
                arrowView.setVisibility(GONE);
                if(progressView.getVisibility()==GONE){
                    progressView.setVisibility(VISIBLE);
                    progressDrawable.start();
                }else{
                    progressView.setVisibility(GONE);
                    progressDrawable.stop();
                }
                lastRefreshTime=System.currentTimeMillis();
                refreshTimeText = formatTime(lastRefreshTime);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(lastRefreshTime);
                AppUtils.putString(context,"User","RefreshTime",refreshTimeText);
                AppUtils.putLong(context,"User","RefreshAll",lastRefreshTime);
                AppUtils.putString(context,"User","RefreshWeek",cal.get(Calendar.DAY_OF_WEEK)+"");
                AppUtils.putString(context,"User","RefreshDays",formatDate(lastRefreshTime));
            // Case 3 falls through to here, which only breaks.
            default:
                break;
        }

        state = newState;
    }
    /**
     * True while the spinner image is shown; state 2 shows it, state 3 toggles it and
     * refreshComplete hides it.
     */
    public boolean getIsShowHead(){
        return progressView.getVisibility()==VISIBLE;
    }
    public int getState()
    {
        return state;
    }

    /**
     * Reads the container's layout-params height rather than a measured size, so the value is
     * current even before a layout pass.
     */
    public int getVisiableHeight()
    {
        return container.getLayoutParams().height;
    }

    /**
     * delta is finger movement in pixels, positive when pulling down. Example with headerHeight
     * 120: from 100, a delta of 30 gives 130, so state becomes 1 and the arrow flips up. A further
     * delta of -20 gives 110, so state returns to 0, the arrow flips down and the time label is
     * rebuilt.
     */
    public void onMove(float delta)
    {
        // While the header is fully collapsed, upward movement is ignored so the list can scroll
        // normally.
        if (getVisiableHeight() > 0 || delta > 0)
        {
            setVisiableHeight((int) delta + getVisiableHeight());
            // States 2 and 3 keep their text and spinner while the height still follows the
            // finger.
            if (state <= 1)
            { // 未处于刷新状态，更新箭头
                if (getVisiableHeight() > headerHeight)
                { // 超过头部高度
                    setState(1);
                } else
                {
                    setState(0);
                    updateRefreshTime();
                }

            }

        }
    }
    /**
     * Refresh triggered from code: switches to state 3 and finishes by itself 300 ms later through
     * refreshComplete, without opening the header first.
     */
    public void startRefresh(){
        setState(3);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshComplete();
                arrowView.clearAnimation();
            }
        }, 300);
    }
    //更新时间点
    public void updateRefreshTime(){
        // A stored value of 0 means no refresh time has been saved yet. The else branch then saves
        // the current time and leaves the label untouched.
        if(AppUtils.getLong(context,"User","RefreshAll", 0L) != 0) {
            lastUpdateTime=AppUtils.getLong(context,"User","RefreshAll", 0L);

            lastRefreshTime=System.currentTimeMillis();


        long currentTime=lastRefreshTime;
        long updateTime=lastUpdateTime;
        long timePassed=currentTime-updateTime;

            String curr="currentTime=====" + currentTime;
            String last="lastUpdateTime=====" + lastUpdateTime;
            String pass="timePassed=====" + timePassed;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lastUpdateTime);
        int  TAG = cal.get ( Calendar.AM_PM );
        // Whole days elapsed, truncated: 30 hours gives 1 (yesterday), 50 hours gives 2, and 23
        // hours gives 0 (today).
        long timeIntoFormat= timePassed/(24*60*60*1000) ;
            String tag="timeIntoFormat=====" + timeIntoFormat;
        String updateAt="";
        String updateAtValue="";
        // If no HH:mm text is stored, lastUpdateText keeps whatever value it held before.
        if(!AppUtils.getString(context,"User","RefreshTime").equals("")){
            lastUpdateText=AppUtils.getString(context,"User","RefreshTime");
        }
            if(timeIntoFormat>=0){ //时间判断
                if(timeIntoFormat>=1){ //条件A 超过1天
                    if(timeIntoFormat<7) { //条件B 7天内
                        if (timeIntoFormat == 1) { //条件C 昨天
                            updateAt =getContext().getString(R.string.recent_updates_yesterday);
                            updateAtValue = updateAt+" "+lastUpdateText;
                        }else if(timeIntoFormat == 2){//前天
                            updateAt=getContext().getString(R.string.recent_updates_one_day_ago);
                            updateAtValue = updateAt+" "+lastUpdateText;
                        }
                        else if(timeIntoFormat > 2){
                            // For 3 to 6 days, the stored Calendar day-of-week number is turned
                            // into a weekday name. If none is stored, updateAtValue stays empty
                            // and the label is cleared.
                            if(!AppUtils.getString(context,"User","RefreshWeek").equals("")){
                                weekText=AppUtils.getString(context,"User","RefreshWeek");
                            //缓存值1对应周日，2至7对应周一至周六
                                if("1".equals(weekText)){
                                    weekText=getContext().getString(R.string.sunday);
                                }else if("2".equals(weekText)){
                                    weekText=getContext().getString(R.string.monday);
                                }else if("3".equals(weekText)){
                                    weekText=getContext().getString(R.string.tuesday);
                                }else if("4".equals(weekText)){
                                    weekText=getContext().getString(R.string.wednesday);
                                }else if("5".equals(weekText)){
                                    weekText=getContext().getString(R.string.thursday);
                                }else if("6".equals(weekText)){
                                    weekText=getContext().getString(R.string.friday);
                                }else if("7".equals(weekText)){
                                    weekText=getContext().getString(R.string.saturday);
                                }

                        updateAt=getContext().getString(R.string.recent_updates_week);
                        updateAtValue = updateAt+weekText+" "+lastUpdateText;
                            }
                        }
                    }else{ //否则条件B 显示近日更新
                        // Seven days or more: shows the stored formatted date followed by the
                        // HH:mm text, but only when a date was stored.
                        if(!AppUtils.getString(context,"User","RefreshDays").equals("")){
                          String day="RefreshDays=====" + AppUtils.getString(context,"User","RefreshDays");
                          updateAt = getContext().getString(R.string.recent_updates);
                          String updateDays=AppUtils.getString(context,"User","RefreshDays");
                              updateAtValue = updateAt+updateDays+" "+lastUpdateText;
                              String da="updateAtValue=====" + updateAtValue;
                              }
                    }

                }else{ //今天更新
                    // Under one day: the prefix depends on whether the stored time, not the
                    // current time, fell in the morning or the afternoon.
                    if (TAG == Calendar.AM) {//上午
                        updateAt = getContext().getString(R.string.recent_updates_am);
                        updateAtValue =updateAt+lastUpdateText;
                    } else if (TAG == Calendar.PM) {//下午
                        updateAt =getContext().getString(R.string.recent_updates_pm);
                        updateAtValue =updateAt+lastUpdateText;
                    }
                }
            }else{//默认，小于0的时候，显示为近日更新
                // A negative difference means the stored time is later than the current clock, so
                // the date and time are rebuilt from lastUpdateTime instead of from the stored
                // texts.
                updateAt =getContext().getString(R.string.recent_updates);
                updateAtValue =updateAt+formatDate(lastUpdateTime)+" "+formatTime(lastUpdateTime);
            }
            timeText.setText(updateAtValue);
        }else{
            lastRefreshTime=System.currentTimeMillis();
            refreshTimeText = formatTime(lastRefreshTime);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(lastRefreshTime);
            AppUtils.putString(context,"User","RefreshTime",refreshTimeText);
            AppUtils.putLong(context,"User","RefreshAll",lastRefreshTime);
            AppUtils.putString(context,"User","RefreshWeek",cal.get(Calendar.DAY_OF_WEEK)+"");
            AppUtils.putString(context,"User","RefreshDays",formatDate(lastRefreshTime));
        }

    }
    /**
     * Called when the finger lifts. Returns true only when this release moves the header from
     * state 0 or 1 into refreshing, so the caller starts loading just once.
     */
    public boolean onRelease()
    {
        boolean isOnRefresh = false;
        int height = getVisiableHeight();
        if (getVisiableHeight() > headerHeight && state < 2)
        {
            isOnRefresh = true;
            setState(2);
        }
        int destHeight = 0; // default: scroll back to dismiss header.
        // Only state 2 keeps the header open at headerHeight; every other state, including 3,
        // collapses it to 0.
        if (this.state == 2)
        {
            destHeight = headerHeight;
        }
        animateHeight(destHeight);
        return isOnRefresh;
    }

    /**
     * Collapses over 300 ms, then after 500 ms hides the spinner and returns to state 0, which
     * flips the arrow down and shows it again. The longer delay lets the collapse end before the
     * arrow reappears.
     */
    public void refreshComplete()
    {
        animateHeight(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(GONE);
                progressDrawable.stop();
                setState(0);
            }
        }, 500);

    }

    /**
     * Negative heights are clamped to 0, and new LayoutParams are set on each call so the
     * container is laid out again at the given height.
     */
    public void setVisiableHeight(int height)
    {
        if (height < 0)
            height = 0;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public RefreshHeader(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here. The context is stored before inflating because initView
     * and the preferences calls read it.
     */
    public RefreshHeader(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }
}
