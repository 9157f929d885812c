/*
 * Shows the signed-in member's invitees in two lists, type "1" in skillerListView and type "2" in
 * normalListView, each with a header count and an optional "see all" link. initView finds the
 * views, reads the member id and partner flag, and then calls loadInvitees; the pull-to-refresh
 * gesture calls loadInvitees again. loadInvitees posts SourceId and MemberId, parses the two JSON
 * arrays into skillerList and normalList, and shows or hides each section from the list sizes. It
 * shows an empty-state text when both lists are empty or the Code is not "1". onClick later reads
 * the same two lists and passes the chosen one to Invite_people.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.InviteeAdapter;
import com.norvozo.app.beans.QrCodeBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.home.HomeSwipeRefreshLayout;
import com.norvozo.app.widget.myswipe.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The refresh gesture that reloads data goes through the anonymous androidx listener registered in
 * initView, not through the onRefresh and onLoad methods implemented here.
 */
public class Personal_Invite_People extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener, Handler.Callback {

    private View skillerHeadView, normalHeadView;
    private TextView skillerCountText, normalCountText, skillerInviteText, normalInviteText;
    private ListView skillerListView, normalListView;
    private ProgressBar loadingBar;
    private ScrollView scrollView;
    private LinearLayout skillerInviteLayout, normalInviteLayout;
    /**
     * Reused by every loadInvitees call; put replaces the two keys each time, so a refresh sends
     * the same two entries again rather than adding to them.
     */
    private Map<String, String> requestParams = new HashMap<>();

    private Handler handler;
    private UserInfoBean userInfo;
    /**
     * partnerFlag stays null when no user info is stored, and it is passed unchanged to both
     * adapters and to Invite_people.
     */
    private String memberId, partnerFlag;

    /**
     * Created once in initView and then cleared and refilled by each successful response, so the
     * same instances are shared by the adapters and by onClick.
     */
    private List<QrCodeBean> skillerList, normalList;

    /**
     * Reassigned for each non-empty section of a response; afterwards it refers to the normal
     * list's adapter if that list has entries, otherwise to the skilled list's.
     */
    private InviteeAdapter adapter;

    @SuppressLint("ResourceAsColor")
    private void initView() {
        setTitleText(getString(R.string.invited_person));

        getLeft().setOnClickListener(this);

        // The lists must exist before loadInvitees runs at the end of this method, because the
        // response callback clears and fills them.
        skillerList = new ArrayList<>();
        normalList = new ArrayList<>();

        memberId = AppUtils.getMemberId();
        // userInfo may be null here, and in that case partnerFlag keeps its default null.
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        if (userInfo != null) {
            partnerFlag = userInfo.getIsParter();
        }

        // This Handler is bound to the creating thread's looper and uses this activity as its
        // callback; only onRefresh posts to it.
        handler = new Handler(this);

        refreshLayout = (HomeSwipeRefreshLayout) findViewById(R.id.refreshLayout2);

        refreshLayout.setColorSchemeResources(com.norvozo.app.R.color.colorsF35A5A);
        // Pull-to-refresh reloads the whole invitee set; both callbacks in loadInvitees call
        // setRefreshing(false) to end the spinner.
        refreshLayout.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadInvitees();
            }
        });

        skillerListView = (ListView) findViewById(R.id.myListView);
        normalListView = (ListView) findViewById(R.id.myListView2);
        loadingBar = (ProgressBar) findViewById(R.id.is_loading);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        // The loading bar stays visible until a response or an error hides it at the end of either
        // callback.
        loadingBar.setVisibility(View.VISIBLE);

        // The header views are inflated once with no parent; loadInvitees removes and re-adds them
        // on every successful response, so repeated refreshes do not stack duplicate headers.
        skillerHeadView = LayoutInflater.from(this).inflate(R.layout.personal_invite_head, null);
        normalHeadView = LayoutInflater.from(this).inflate(R.layout.personal_invite_head1, null);

        skillerCountText = (TextView) skillerHeadView.findViewById(R.id.tv_personal_num);
        normalCountText = (TextView) normalHeadView.findViewById(R.id.tv_personal_num1);
        TextView yesCount = (TextView) skillerHeadView.findViewById(R.id.tv_count_price);


        skillerInviteLayout = (LinearLayout) findViewById(R.id.ll_invite);
        normalInviteLayout = (LinearLayout) findViewById(R.id.ll_invite2);

        skillerInviteText = (TextView) findViewById(R.id.tv_invite);
        normalInviteText = (TextView) findViewById(R.id.tv_invite2);
        // The first load is issued only after every view is found, because the callbacks touch all
        // of them.
        loadInvitees();
    }

    public HomeSwipeRefreshLayout refreshLayout;

    /**
     * Sends one POST for the member's invitees and rebuilds both sections from the reply; it can
     * be called again at any time, since it clears the lists and replaces the adapters.
     */
    public void loadInvitees() {
        requestParams.put("SourceId", AppUtils.getPreference(this, "User", "deveiceMac"));
        requestParams.put("MemberId", memberId);
        JsonObjectPostRequest jsonRequest = new JsonObjectPostRequest(ApiUrls.INVITEE_LIST,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            refreshLayout.setRefreshing(false);
                            // Any Code other than "1" shows the empty-state text; an exception
                            // anywhere in parsing jumps to the catch, which only stops the refresh
                            // spinner.
                            if (response.getString("Code").equals("1")) {
                                skillerList.clear();
                                normalList.clear();
                                // The lists are already cleared at this point, so a missing Data
                                // object or array throws and leaves both lists empty.
                                List<QrCodeBean> list = new Gson().fromJson(response.getJSONObject("Data")
                                        .getJSONArray("NormalInvitee").toString(), new TypeToken<List<QrCodeBean>>() {
                                }.getType());
                                List<QrCodeBean> list1 = new Gson().fromJson(response.getJSONObject("Data")
                                        .getJSONArray("SkillerInvitee").toString(), new TypeToken<List<QrCodeBean>>() {
                                }.getType());
                                skillerList.addAll(list1);
                                normalList.addAll(list);
                                // Both empty: the scroll and refresh containers are hidden and the
                                // empty-state text is shown in their place.
                                if (skillerList.size() <= 0 && normalList.size() <= 0) {
                                    loadingBar.setVisibility(View.GONE);
                                    TextView noData = (TextView) findViewById(R.id.text);
                                    scrollView.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    if (skillerList.size() > 0) {
                                        // Removing before adding keeps exactly one header when the
                                        // same view is reused across refreshes.
                                        skillerListView.removeHeaderView(skillerHeadView);
                                        skillerListView.addHeaderView(skillerHeadView);
                                        // The header shows how many entries came back in this
                                        // response; the "see all" text below uses the server's
                                        // SkillerInviteeCount field instead.
                                        skillerCountText.setText(skillerList.size() + "");
                                        findViewById(R.id.view).setVisibility(View.VISIBLE);
                                        skillerListView.setVisibility(View.VISIBLE);
                                        loadingBar.setVisibility(View.GONE);
                                        scrollView.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        adapter = new InviteeAdapter(skillerList, Personal_Invite_People.this,
                                                skillerListView, "1", partnerFlag, false);
                                        skillerListView.setAdapter(adapter);
                                        // For example, 7 entries show the "see all" link and make
                                        // it clickable, while 6 or fewer hide it.
                                        if (skillerList.size() > 6) {
                                            skillerInviteLayout.setVisibility(View.VISIBLE);
                                            skillerInviteText.setText(getString(R.string.check_invited) + " " + response.getJSONObject
                                                    ("Data").getString("SkillerInviteeCount") +
                                                    " " + getString(R.string.talent_user));
                                            skillerInviteLayout.setOnClickListener(Personal_Invite_People.this);
                                        } else {
                                            skillerInviteLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // The shared R.id.view is visible only when both lists
                                        // have entries, because either empty branch hides it after
                                        // the skilled branch may have shown it.
                                        findViewById(R.id.view).setVisibility(View.GONE);
                                        skillerListView.setVisibility(View.GONE);
                                        skillerInviteLayout.setVisibility(View.GONE);
                                    }


                                    if (normalList.size() > 0) {
                                        normalListView.removeHeaderView(normalHeadView);
                                        normalListView.addHeaderView(normalHeadView);
                                        normalCountText.setText(normalList.size() + "");
                                        normalListView.setVisibility(View.VISIBLE);
                                        loadingBar.setVisibility(View.GONE);
                                        scrollView.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        adapter = new InviteeAdapter(normalList,
                                                Personal_Invite_People.this, normalListView, "2", partnerFlag, false);
                                        normalListView.setAdapter(adapter);
                                        if (normalList.size() > 6) {
                                            normalInviteLayout.setVisibility(View.VISIBLE);
                                            normalInviteText.setText(getString(R.string.check_invited) + " " + response.getJSONObject
                                                    ("Data").getString("NormalInviteeCount") +
                                                    " " + getString(R.string.general_user));
                                            normalInviteLayout.setOnClickListener(Personal_Invite_People.this);
                                        } else {
                                            normalInviteLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // This runs after the skilled branch, so it overrides a
                                        // visible R.id.view whenever the normal list is empty.
                                        findViewById(R.id.view).setVisibility(View.GONE);
                                        normalListView.setVisibility(View.GONE);
                                        normalInviteLayout.setVisibility(View.GONE);
                                    }
                                    // The title shows the combined size, e.g. 3 skilled plus 5
                                    // normal gives the invited-person title followed by "(8)".
                                    int totalCount = skillerList.size() + normalList.size();
                                    setTitleText(getString(R.string.invited_person) + "(" + totalCount + ")");
                                }
                            } else {
                                TextView noData = (TextView) findViewById(R.id.text);
                                scrollView.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            refreshLayout.setRefreshing(false);
                            e.printStackTrace();
                        }
                        // Runs after success, after a non-"1" Code and after a caught exception,
                        // so the loading bar is hidden in every response path.
                        loadingBar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                refreshLayout.setRefreshing(false);
                error.toString();
                loadingBar.setVisibility(View.GONE);
            }
        }, requestParams);
        // A 15000 ms timeout with 0 retries means one attempt only; the backoff multiplier has no
        // effect without retries.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, 0, 1.0f));
        mRequestQueue.add(jsonRequest);
    }

    /**
     * The back arrow finishes the screen, and each "see all" layout opens Invite_people with the
     * same type string its adapter used ("1" or "2"), the partner flag and that section's full
     * list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.ll_invite:
                Intent intent = new Intent(Personal_Invite_People.this, Invite_people.class);
                intent.putExtra("type", "1");
                intent.putExtra("isParter", partnerFlag);
                // The cast holds because the field is always an ArrayList; writing the extra into
                // the Intent also needs each QrCodeBean to be serializable.
                intent.putExtra("list", (Serializable) skillerList);
                startActivity(intent);
                break;
            case R.id.ll_invite2:
                Intent intent2 = new Intent(Personal_Invite_People.this, Invite_people.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("isParter", partnerFlag);
                intent2.putExtra("list", (Serializable) normalList);
                startActivity(intent2);
                break;
        }
    }

    /**
     * The content layout must be set before initView, because every findViewById call depends on
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_personal_invite_people);
        initView();
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1500);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
