/*
 * Lets the user curate their skill categories: a draggable top grid holds the user's own labels,
 * and two collapsible grids below hold the rest, split by type "0" (hot grid, lifeAdapter) and
 * type "1" (banner grid, cityAdapter). loadSkillLists fetches all three lists, and messageHandler
 * case 4 rebuilds the adapters around them on the main thread. While isEditing is true, tapping a
 * cell snapshots it, adds the bean to the target adapter with its last cell hidden, waits 50 ms,
 * and runs animateToGrid, whose end callback reveals that cell and removes the bean from the
 * source adapter. Outside editing, a tap opens NewSkillListActivity through openSkillList. Leaving
 * through the left button or Back sends the user grid's type ids to the server and finishes.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.norvozo.app.R;
import com.norvozo.app.adapter.LableGridAdapter;
import com.norvozo.app.adapter.DragHomeAdapter;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.CacheUtil;
import com.norvozo.app.utils.DragHomeGridView;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LableChooseActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Type "1" grid backed by cityAdapter; the rl_banner header toggles its visibility.
     */
    private GridView bannerGridView;
    /**
     * Played on a section's arrow when that section collapses; rotateOutAnimation is played when
     * it expands.
     */
    Animation rotateInAnimation;
    Animation rotateOutAnimation;

    /**
     * Top grid of the user's own labels (memberLables); the DragHomeAdapter's removeItem drops the
     * entry chosen by setRemovePosition.
     */
    private DragHomeGridView userGridView;
    private DragHomeAdapter userAdapter;
    private LableGridAdapter lifeAdapter;

    private LableGridAdapter cityAdapter;
    ImageView bannerArrowView;
    ImageView hotArrowView;
    /**
     * Chooses what a grid tap does: true moves the item between the user grid and a type grid,
     * false opens the skill list; onCreate and handler case 4 set it to true.
     */
    private boolean isEditing;
    public TextView channelTitleView;
    private LinearLayout myLabelLayout;
    private GridView hotGridView;
    /**
     * loadSkillLists replaces these list objects rather than filling them, so adapters built
     * before the reply still point at the old lists until case 4 makes new ones.
     */
    List<LableBean> lifeLables = new ArrayList<>();
    private String editText = "";
    List<LableBean> cityLables = new ArrayList<>();
    private String titleText = "";
    private List<LableBean> memberLables = new ArrayList<>();
    /**
     * Filled from the user grid on every exit path just before finish, then sent by
     * updateHomeSkillTypes.
     */
    private List<String> selectedTypeIds = new ArrayList<>();

    /**
     * Adds the view, then gives it LinearLayout params whose left and top margins equal the given
     * x and y, so inside the full-window overlay the view sits at those window coordinates.
     */
    private View addViewAtPosition(ViewGroup parent, View view, int[] position) {
        int x = position[0];
        int y = position[1];
        parent.addView(view);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * Full-size LinearLayout added straight onto the decor view so a moving snapshot draws above
     * all content; animateToGrid removes it when its animation ends.
     */
    private ViewGroup createOverlayLayer() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lParam);
        decorView.addView(animLayout);

        return animLayout;
    }

    /**
     * Posts UserId to GetRecommendSkillList and, on success, parses Data.skillMemberList,
     * skillLifeList and skillCityList into LableBean lists. A JSONException or a failed request
     * leaves the grids as they are, and no message is sent.
     */
    private void loadSkillLists() {
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("UserId", AppUtils.getUserId());

        HttpClient.getInstance(getActivity()).request(ApiUrls.BASE_URL
                + "GetRecommendSkillList", datas, new JsonCallback() {

            @Override
            public void success(JSONObject res) {
                try {
                    // These clears empty the list objects the current adapters hold; the
                    // parseArray calls below then assign brand-new lists to the fields.
                    memberLables.clear();
                    lifeLables.clear();
                    cityLables.clear();
                    memberLables = JSON.parseArray(res.getJSONObject("Data")
                            .getJSONArray("skillMemberList").toString(), LableBean.class);

                    lifeLables = JSON.parseArray(res.getJSONObject("Data").getJSONArray("skillLifeList").toString(),
                            LableBean.class);

                    cityLables = JSON.parseArray(res.getJSONObject("Data").getJSONArray("skillCityList").toString(),
                            LableBean.class);
                    // Hands off to messageHandler, which builds new adapters around the new lists;
                    // it runs on the handler's thread and only after the current main-thread work
                    // returns.
                    messageHandler.sendEmptyMessage(4);
                } catch (JSONException e) {

                }
            }

            @Override
            public void failed() {

            }
        });

    }

    /**
     * Opens the skills of the picked kind; when NewSkillListActivity asked ("IsNewSkillList"),
     * hands the kind back to it instead.
     */
    private void openSkillList(Intent skillList) {
        if (getIntent().getBooleanExtra("IsNewSkillList", false)) {
            setResult(RESULT_OK, skillList);
            finish();
        } else {
            startActivity(skillList);
        }
    }

    /**
     * Destroys any stale cache so the capture reflects the cell as drawn now, then copies the
     * cache with createBitmap so the bitmap outlives the cache being turned off again.
     */
    private ImageView snapshotView(View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bm);
        return iv;
    }

    /**
     * SkillTypes is the list's toString form, so type ids "3" and "7" are sent as "[3, 7]". On
     * success a MsgEvent2 with msg 67 goes out on the default EventBus; a failure is ignored.
     */
    private void updateHomeSkillTypes() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("UserId", AppUtils.getUserId());
        params.put("SkillTypes", selectedTypeIds.toString());

        HttpClient.getInstance(getActivity()).request(ApiUrls.BASE_URL
                + "UpdateHomeSkillTypeMember", params, new JsonCallback() {

            @Override
            public void success(JSONObject res) {
                MsgEvent2 event = new MsgEvent2();
                event.setMsg(67);
                EventBus.getDefault().post(event);// 发送event
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Binds the views, wires listeners and builds the first adapters over the current, still
     * empty, lists. The header toggles are registered here, and both lower grids end up visible.
     */
    private void initView() {
        userGridView = (DragHomeGridView) findViewById(R.id.userGridView);
        channelTitleView = (TextView) findViewById(R.id.tvChannel);
        channelTitleView.setVisibility(View.GONE);

        myLabelLayout = (LinearLayout) findViewById(R.id.my_lable);
        // Drag editing starts off here even though isEditing is true; handler case 4 and the edit
        // button switch it on.
        userGridView.setIsEdit(false);
        myLabelLayout.setVisibility(View.VISIBLE);
        bannerGridView = (GridView) findViewById(R.id.gridview_banner);

        hotArrowView = (ImageView) findViewById(R.id.iv_hot);
        bannerArrowView = (ImageView) findViewById(R.id.iv_banner);

        bannerGridView.setVisibility(View.GONE);
        hotGridView = (GridView) findViewById(R.id.gridview_hot);
        bannerGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        channelTitleView.setOnClickListener(this);
        if (getIntent().hasExtra("mTitle")) {
            getIntent().getStringExtra("mTitle");
        }

        // These adapters serve until the server reply arrives, when case 4 replaces all three.
        userAdapter = new DragHomeAdapter(this, memberLables, true);

        userGridView.setAdapter(userAdapter);

        cityAdapter = new LableGridAdapter(this, cityLables, false);
        lifeAdapter = new LableGridAdapter(this, lifeLables, false);

        hotGridView.setAdapter(lifeAdapter);
        bannerGridView.setAdapter(cityAdapter);

        userGridView.setOnItemClickListener(this);

        hotGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        hotGridView.setOnItemClickListener(this);
        bannerGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        bannerGridView.setOnItemClickListener(this);

        rotateInAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_in);
        rotateOutAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_out);

        // Tapping the header hides or shows the grid and turns its arrow to match; the hot section
        // below works the same way.
        findViewById(R.id.rl_banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerGridView.getVisibility() == View.VISIBLE) {
                    bannerGridView.setVisibility(View.GONE);
                    bannerArrowView.startAnimation(rotateInAnimation);
                } else {
                    bannerGridView.setVisibility(View.VISIBLE);
                    bannerArrowView.startAnimation(rotateOutAnimation);
                }
            }
        });
        findViewById(R.id.rl_hot).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hotGridView.getVisibility() == View.VISIBLE) {
                    hotGridView.setVisibility(View.GONE);
                    hotArrowView.startAnimation(rotateInAnimation);
                } else {
                    hotGridView.setVisibility(View.VISIBLE);
                    hotArrowView.startAnimation(rotateOutAnimation);
                }
            }
        });
        // Overrides the GONE set earlier, so both type grids start expanded.
        bannerGridView.setVisibility(View.VISIBLE);
        hotGridView.setVisibility(View.VISIBLE);
    }

    /**
     * Moves a snapshot from startLocation to endLocation on the overlay and does the real
     * bookkeeping when the animation ends. With isUserGrid true, the bean left the user grid: its
     * type grid's hidden last cell is shown and userAdapter removes its item. Otherwise the bean
     * joined the user grid: that grid's last cell is shown and the source type adapter removes its
     * item. The caller must already have added the bean to the target adapter and set the source's
     * remove position.
     */
    private void animateToGrid(View moveView, int[] startLocation,
                               int[] endLocation, final LableBean bean, GridView grid, final boolean isUserGrid) {
        int[] initLocation = new int[2];
        // The snapshot's own window location becomes its margin offset in the overlay; the
        // translate deltas are applied on top of it.
        moveView.getLocationInWindow(initLocation);

        final ViewGroup viewGroup = createOverlayLayer();
        final View view = addViewAtPosition(viewGroup, moveView, initLocation);

        // Constructor order is fromX, toX, fromY, toY, so start (100, 400) and end (300, 800) pass
        // 100, 300, 400, 800.
        TranslateAnimation translateAnimation = new TranslateAnimation(startLocation[0],
                endLocation[0], startLocation[1], endLocation[1]);
        // With zero duration there is no visible travel; the end callback fires on the next
        // animation frame.
        translateAnimation.setDuration(0);

        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(false);
        set.addAnimation(translateAnimation);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation paramAnimation) {
                viewGroup.removeView(view);
                // The overlay is taken off the decor view in a posted task, so the decor view is
                // changed only after this callback returns.
                getWindow().getDecorView().post(() -> ((ViewGroup) getWindow().getDecorView()).removeView(viewGroup));
                if (isUserGrid) {
                    // Type "0" belongs to the hot grid (lifeAdapter) and type "1" to the banner
                    // grid (cityAdapter); any other type only leaves the user grid.
                    if (bean.getType().equals("0")) {
                        lifeAdapter.setLastVisible(true);
                        lifeAdapter.notifyDataSetChanged();
                    } else if (bean.getType().equals("1")) {
                        cityAdapter.setLastVisible(true);
                        cityAdapter.notifyDataSetChanged();
                    }
                    userAdapter.removeItem();
                } else {
                    userAdapter.setLastVisible(true);
                    userAdapter.notifyDataSetChanged();
                    if (bean.getType().equals("0")) {
                        lifeAdapter.setLastVisible(true);
                        lifeAdapter.notifyDataSetChanged();
                        lifeAdapter.removeItem();
                    } else if (bean.getType().equals("1")) {
                        cityAdapter.setLastVisible(true);
                        cityAdapter.notifyDataSetChanged();
                        cityAdapter.removeItem();
                    }
                }

            }
        });
        view.startAnimation(set);
    }

    /**
     * left_tv saves and closes. right_tv2 and tvChannel toggle editing, but only for a logged-in
     * user.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // Collects the user grid's type ids in display order; the update is sent only when
                // a user id exists, yet the screen closes either way.
                for (int i = 0; i < userAdapter.getItems().size(); i++) {
                    selectedTypeIds.add(userAdapter.getItems().get(i).getTypeId());
                }
                if (!AppUtils.getUserId().isEmpty()) {
                    updateHomeSkillTypes();
                }
                finish();
                break;
            case R.id.right_tv2:
            case R.id.tvChannel:
                if (!TextUtils.isEmpty(AppUtils.getUserId())) {
                    // The current mode is read from the button text, so that text must stay in
                    // step with isEditing. Text matching neither label leaves the mode unchanged
                    // and only refreshes the grid.
                    if (getRight2().getText().toString().equals(getString(R.string.str_edit))) {
                        userAdapter.setEditing(true);
                        getRight2().setText(getString(R.string.title_sum_finish));
                        isEditing = true;
                        userGridView.setIsEdit(isEditing);
                    } else if (getRight2().getText().equals(getString(R.string.title_sum_finish))) {
                        userAdapter.setEditing(false);
                        getRight2().setText(getString(R.string.str_edit));
                        isEditing = false;
                        userGridView.setIsEdit(isEditing);
                    }
                    userAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), R.string.please_login_first, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created on the main thread when the activity is constructed, so every message is handled
     * there after the sender's current work returns.
     */
    Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Rebuilds both type lists from msg.obj, marking Status true on each bean whose
                // typeId matches a cached home type of the same type. For example, a cached type
                // "1" bean with id "12" marks the type "1" bean "12" in msg.obj. No adapter is
                // notified here.
                case 2:
                    List<LableBean> centerList = new ArrayList<LableBean>();
                    List<LableBean> hotList = new ArrayList<LableBean>();
                    List<LableBean> homeTypeBeans = new ArrayList<LableBean>();
                    // CacheUtil fills homeTypeBeans with the cached home types; they are then
                    // split into centerList (type "1") and hotList (type "0").
                    CacheUtil.loadData(homeTypeBeans, LableChooseActivity.this);
                    for (LableBean homeTypeBean : homeTypeBeans) {
                        if ("1".equals(homeTypeBean.getType())) {
                            centerList.add(homeTypeBean);
                        }
                        if ("0".equals(homeTypeBean.getType())) {
                            hotList.add(homeTypeBean);
                        }
                    }

                    lifeLables.clear();
                    cityLables.clear();
                    // msg.obj must be a List<LableBean>; the unchecked cast fails with
                    // ClassCastException otherwise.
                    List<LableBean> otherLables = (List<LableBean>) msg.obj;
                    for (LableBean tempBean : otherLables) {
                        if (tempBean.getType().equals("1")) {
                            for (LableBean centerBean : centerList) {
                                if (centerBean.getTypeId().equals(tempBean.getTypeId())) {
                                    tempBean.Status = true;
                                }
                            }
                            cityLables.add(tempBean);
                        }
                    }
                    for (LableBean tempBean : otherLables) {
                        if (tempBean.getType().equals("0")) {
                            for (LableBean hotBean : hotList) {
                                if (hotBean.getTypeId().equals(tempBean.getTypeId())) {
                                    tempBean.Status = true;
                                }
                            }
                            lifeLables.add(tempBean);
                        }
                    }
                    break;
                case 3:
                    finish();
                    break;
                // Builds fresh adapters because loadSkillLists put new list objects in the fields.
                // It then switches the user grid into editing and sets the title view to the
                // finish label.
                case 4:
                    userAdapter = new DragHomeAdapter(
                            LableChooseActivity.this, memberLables, true);
                    userGridView.setAdapter(userAdapter);
                    userGridView.setIsEdit(isEditing);

                    cityAdapter = new LableGridAdapter(LableChooseActivity.this,
                            cityLables, false);
                    lifeAdapter = new LableGridAdapter(LableChooseActivity.this,
                            lifeLables, false);
                    hotGridView.setAdapter(lifeAdapter);
                    bannerGridView.setAdapter(cityAdapter);
                    userAdapter.notifyDataSetChanged();
                    lifeAdapter.notifyDataSetChanged();
                    cityAdapter.notifyDataSetChanged();
                    userAdapter.setEditing(true);
                    channelTitleView.setText(R.string.title_sum_finish);
                    isEditing = true;
                    userGridView.setIsEdit(isEditing);
                    break;
            }
        }
    };

    /**
     * setContentLayout must come first so the title bar and views exist. loadSkillLists runs
     * before initView, but its reply reaches the grids only through message 4, which is handled
     * after onCreate returns and so after initView's adapters are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.act_image_choose);

        getLeft().setOnClickListener(this);

        // Matches the start state, where isEditing is true. With the edit extra the button shows
        // the edit label while isEditing stays true, so the first tap keeps editing on and
        // switches the label to finish.
        getRight2().setText(getString(R.string.title_sum_finish));
        getRight2().setOnClickListener(this);
        editText = getString(R.string.str_edit);
        titleText = getString(R.string.total_categories);

        getString(R.string.choose_tag);

        isEditing = true;
        setTitleText(titleText);

        if (getIntent().hasExtra("edit")) {
            getRight2().setText(editText);
            getRight2().setOnClickListener(this);
        } else {
            getRight2().setVisibility(View.VISIBLE);
        }
        loadSkillLists();
        initView();
    }

    /**
     * Each grid either moves the tapped bean to another grid (editing mode) or opens its skill
     * list. Every move follows the same order: snapshot the cell, add the bean to the target
     * adapter with its last cell hidden, wait 50 ms for that grid to lay out the new cell, then
     * animate.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        Intent userTypeIntent;
        switch (parent.getId()) {
            case R.id.userGridView:
                final LableBean bean = ((DragHomeAdapter) parent.getAdapter()).getItem(position);
                if (isEditing) {

                    if (!TextUtils.isEmpty(AppUtils.getUserId())) {
                        // Captured before the adapters change, so the snapshot shows the cell as
                        // it was tapped.
                        final ImageView moveImageView = snapshotView(view);
                        if (moveImageView != null) {
                            // The start point is the window location of the cell's
                            // image_selected_bg child rather than of the cell itself.
                            TextView newTextView = (TextView) view.findViewById(R.id.image_selected_bg);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            // A user label returns to the type grid that matches its type, "0" for
                            // hot and "1" for banner.
                            if (bean.getType().equals("0")) {
                                lifeAdapter.setLastVisible(false);
                                lifeAdapter.addItem(bean);
                            } else if (bean.getType().equals("1")) {
                                cityAdapter.setLastVisible(false);
                                cityAdapter.addItem(bean);
                            }
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        int[] endLocation = new int[2];
                                        if (bean.getType().equals("0")) {
                                            // getChildAt takes an index among the attached
                                            // children, so the last visible position minus the
                                            // first gives the newest visible cell: with positions
                                            // 4 to 11 on screen, child 7 is position 11.
                                            hotGridView.getChildAt(hotGridView.getLastVisiblePosition()
                                                    - hotGridView.getFirstVisiblePosition())
                                                    .getLocationInWindow(endLocation);
                                        } else if (bean.getType().equals("1")) {
                                            bannerGridView.getChildAt(bannerGridView.getLastVisiblePosition()
                                                    - bannerGridView.getFirstVisiblePosition())
                                                    .getLocationInWindow(endLocation);
                                        }
                                        // Set before animating, so userAdapter.removeItem in the
                                        // end callback drops the tapped entry.
                                        userAdapter.setRemovePosition(position);
                                        animateToGrid(moveImageView, startLocation, endLocation, bean, userGridView, true);
                                    } catch (Exception e) {
                                        if (bean.getType().equals("0")) {
                                            lifeAdapter.setLastVisible(true);
                                            lifeAdapter.notifyDataSetChanged();
                                        } else if (bean.getType().equals("1")) {
                                            cityAdapter.setLastVisible(true);
                                            cityAdapter.notifyDataSetChanged();
                                        }
                                        userAdapter.setRemovePosition(position);
                                        userAdapter.removeItem();
                                    }
                                }
                            }, 50L);
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.please_login_first, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Outside editing, a tap opens the skill list for this bean, titled title_do
                    // for type "0" and skill_get for any other type.
                    userTypeIntent = new Intent(getActivity(), NewSkillListActivity.class);
                    userTypeIntent.putExtra("id", bean.getTypeId());
                    userTypeIntent.putExtra("keyword", bean.getName());
                    if (bean.getType().equals("0")) {
                        userTypeIntent.putExtra("title", getString(R.string.title_do));
                    } else {
                        userTypeIntent.putExtra("title", getString(R.string.skill_get));
                    }

                    openSkillList(userTypeIntent);
                }
                break;

            // Hot grid taps move the bean into the user grid. Unlike the user grid, a tap without
            // a login opens the skill list instead of showing a toast.
            case R.id.gridview_hot:
                final LableBean hotBean = ((LableGridAdapter) parent.getAdapter()).getItem(position);
                if (isEditing) {
                    if (!TextUtils.isEmpty(AppUtils.getUserId())) {
                        final ImageView moveImageView = snapshotView(view);
                        if (moveImageView != null) {
                            TextView newTextView = (TextView) view.findViewById(R.id.image_selected_bg);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            userAdapter.setLastVisible(false);
                            userAdapter.addItem(hotBean);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        int[] endLocation = new int[2];
                                        userGridView.getChildAt(userGridView.getLastVisiblePosition()
                                                - userGridView.getFirstVisiblePosition())
                                                .getLocationInWindow(endLocation);
                                        animateToGrid(moveImageView, startLocation, endLocation, hotBean,
                                                hotGridView, false);
                                        // Still set in time: the end callback that calls
                                        // lifeAdapter.removeItem runs on a later frame, after this
                                        // line.
                                        lifeAdapter.setRemovePosition(position);
                                    } catch (Exception localException) {
                                        // Fallback with no animation: reveals the user grid's new
                                        // last cell and removes the bean from the hot grid right
                                        // away.
                                        userAdapter.setLastVisible(true);
                                        userAdapter.notifyDataSetChanged();
                                        lifeAdapter.setLastVisible(true);
                                        lifeAdapter.notifyDataSetChanged();
                                        lifeAdapter.setRemovePosition(position);
                                        lifeAdapter.removeItem();
                                    }
                                }
                            }, 50L);
                        }
                    } else {
                        userTypeIntent = new Intent(getActivity(), NewSkillListActivity.class);
                        userTypeIntent.putExtra("id", hotBean.getTypeId());
                        userTypeIntent.putExtra("keyword", hotBean.getName());
                        if (hotBean.getType().equals("0")) {
                            userTypeIntent.putExtra("title", getString(R.string.title_do));
                        } else {
                            userTypeIntent.putExtra("title", getString(R.string.skill_get));
                        }

                        openSkillList(userTypeIntent);
                    }
                } else {
                    userTypeIntent = new Intent(getActivity(), NewSkillListActivity.class);
                    userTypeIntent.putExtra("id", hotBean.getTypeId());
                    userTypeIntent.putExtra("keyword", hotBean.getName());
                    if (hotBean.getType().equals("0")) {
                        userTypeIntent.putExtra("title", getString(R.string.title_do));
                    } else {
                        userTypeIntent.putExtra("title", getString(R.string.skill_get));
                    }

                    openSkillList(userTypeIntent);
                }
                break;
            // Banner grid taps follow the same flow as the hot grid, using cityAdapter as the
            // source.
            case R.id.gridview_banner:
                final LableBean cityBean = ((LableGridAdapter) parent.getAdapter()).getItem(position);
                if (isEditing) {
                    if (!TextUtils.isEmpty(AppUtils.getUserId())) {
                        final ImageView moveImageView = snapshotView(view);
                        if (moveImageView != null) {
                            TextView newTextView = (TextView) view.findViewById(R.id.image_selected_bg);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            userAdapter.setLastVisible(false);
                            userAdapter.addItem(cityBean);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        int[] endLocation = new int[2];
                                        // Here the last visible position itself is used as the
                                        // child index, with no first-visible offset.
                                        userGridView.getChildAt(userGridView.getLastVisiblePosition())
                                                .getLocationInWindow(endLocation);
                                        animateToGrid(moveImageView, startLocation, endLocation, cityBean,
                                                bannerGridView, false);
                                        cityAdapter.setRemovePosition(position);
                                    } catch (Exception e) {
                                    }
                                }
                            }, 50L);

                        }
                    } else {
                        userTypeIntent = new Intent(getActivity(), NewSkillListActivity.class);
                        userTypeIntent.putExtra("id", cityBean.getTypeId());
                        userTypeIntent.putExtra("keyword", cityBean.getName());
                        if (cityBean.getType().equals("0")) {
                            userTypeIntent.putExtra("title", getString(R.string.title_do));
                        } else {
                            userTypeIntent.putExtra("title", getString(R.string.skill_get));
                        }

                        openSkillList(userTypeIntent);
                    }
                } else {
                    userTypeIntent = new Intent(getActivity(), NewSkillListActivity.class);
                    userTypeIntent.putExtra("id", cityBean.getTypeId());
                    userTypeIntent.putExtra("keyword", cityBean.getName());
                    if (cityBean.getType().equals("0")) {
                        userTypeIntent.putExtra("title", getString(R.string.title_do));
                    } else {
                        userTypeIntent.putExtra("title", getString(R.string.skill_get));
                    }

                    openSkillList(userTypeIntent);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Back behaves like the left button: the ids are collected, the update is sent if logged in,
     * and the screen closes. Returning true consumes the key so the default handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (int i = 0; i < userAdapter.getItems().size(); i++) {
                selectedTypeIds.add(userAdapter.getItems().get(i).getTypeId());
            }
            if (!AppUtils.getUserId().isEmpty()) {
                updateHomeSkillTypes();
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
