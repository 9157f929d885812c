/*
 * Shows search results of one type for a keyword passed in by the caller, loading them 10 per page
 * through HttpClient as the user scrolls to the end. loadSearchResults advances or resets the page
 * counter, and rolls it back when an appended page fails or comes back empty. The first non-empty
 * result creates the adapter, its layout manager and both listeners. The listeners route each
 * tapped result to a screen chosen by its type position. eventMessage marks a group result as
 * joined, so later taps on it open the chat instead of the community page.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.SearchResultActions;
import com.norvozo.app.adapter.SearchResultAdapter;
import com.norvozo.app.beans.SearchResultBean;
import com.norvozo.app.beans.SearchResultMoreBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.longArticle.LongArticleDetailActivity;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.publicClass.PublicClassDetailActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class Result2Activity extends BaseActivity {

    private String pageTitle = "";
    private XRecyclerView resultList;
    private SearchResultAdapter adapter;
    /**
     * Result type read from the "type" extra; it is sent as typeId and decides how the adapter
     * lays out rows.
     */
    private int searchType;
    private String searchKeyword;
    /**
     * 1-based page index, shared by the request and its callbacks for rollback.
     */
    private int page = 1;

    /**
     * With append false, the search restarts at page 1 and the callback clears the adapter. With
     * append true, the next page is appended.
     */
    private void loadSearchResults(boolean append){
        if(append) page++;
        else page = 1;

        Map<String,String> params = new HashMap<>();
        params.put("serch", searchKeyword);
        params.put("token", AppUtils.getToken());
        params.put("lat", AppUtils.getLatitude(this));
        params.put("lon", AppUtils.getLongitude(this));
        params.put("typeId", searchType + "");
        // Page size 10 is also the threshold used below for showNoMore.
        params.put("Page", AppUtils.getPageParam(page, 10));

        HttpClient.getInstance(getContext())
                .post(ApiUrls.SEARCH_RESULT_MORE, params, new SearchResultMoreBean(), new HttpCallback3() {
                    @Override
                    public void failed(String err) {
                        resultList.refreshComplete();
                        // Rolls back the increment so the next load-more asks for the same page
                        // again; a failed first load leaves page at 1.
                        if(append) page--;
                    }

                    @Override
                    public void success(Object object) {
                        resultList.refreshComplete();
                        SearchResultMoreBean bean = (SearchResultMoreBean) object;
                        // An empty page is not shown. When appending, the page counter is
                        // restored, so with page 4 empty the counter returns to 3.
                        if(bean == null || bean.getData().size() <= 0) {
                            if(append) page--;
                            return;
                        }

                        // The adapter and both listeners are set up only once, on the first
                        // non-empty response. If the first load returns nothing, the adapter stays
                        // null.
                        if(adapter == null){
                            adapter = new SearchResultAdapter(getContext(), searchType);
                            resultList.setLayoutManager(new LinearLayoutManager(getContext()));

                            adapter.addAll(((SearchResultMoreBean)object).getData());
                            resultList.setAdapter(adapter);
                            adapter.setOnActionListener(new SearchResultActions.ActionListener() {
                                @Override
                                public void onItemAction(int i, SearchResultBean.SearchResultDto searchResultDto) {
                                    // Only action 1 is handled. Without a token it opens
                                    // LoginActivity through the intent field. With a token it
                                    // passes the result's member id, formatted phone, nick name,
                                    // back image and auth value to SelectPhoneActivity.
                                    switch (i){
                                        case 1:
                                            if (TextUtils.isEmpty(AppUtils.getToken())) {
                                                intent.setClass(mContext, LoginActivity.class);
                                                startActivity(intent);
                                            } else {
                                                SelectPhoneActivity.launch(Result2Activity.this,
                                                        searchResultDto.getMemberId() + "",
                                                        PhoneUtils.formatPhone(searchResultDto.getPhone()),
                                                        searchResultDto.getNickName(),
                                                        searchResultDto.getBackImage(),
                                                        searchResultDto.getMemberAuth() + "");
                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onTextAction(int i, String s) {

                                }
                            });

                            adapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<SearchResultBean.SearchResultDto>(){

                                @Override
                                public void onItemClick(SearchResultBean.SearchResultDto data, int position, int typePosition) {
                                    // A new Intent for each tap, so extras from an earlier tap are
                                    // not carried over.
                                    Intent intent = new Intent();

                                    switch (typePosition) {
                                        case 1:
                                            AppUtils.openMemberPage(Result2Activity.this, data.getMemberId());
                                            break;
                                        case 2:
                                            // Cases 2 and 3 open the same JobPageActivity with the
                                            // part id and differ only in the "type" extra, "1" or
                                            // "2".
                                            intent.setClass(mContext, JobPageActivity.class);
                                            intent.putExtra("id", data.getPartId());
                                            intent.putExtra("type", "1");
                                            startActivity(intent);
                                            break;
                                        case 3:
                                            intent.setClass(mContext, JobPageActivity.class);
                                            intent.putExtra("id", data.getPartId());
                                            intent.putExtra("type", "2");
                                            startActivity(intent);
                                            break;
                                        case 4:
                                            intent.setClass(Result2Activity.this, ActiveListDetailActivity.class);
                                            intent.putExtra("DynamicId", data.getPartId());
                                            intent.putExtra("MemberId", data.getMemberId());
                                            // This static flag is cleared before the detail screen
                                            // starts, so that screen reads it as false for this
                                            // launch.
                                            ActiveListDetailActivity.enableRefresh = false;
                                            startActivity(intent);
                                            break;
                                        case 5:
                                            LiveDetailActivity.startLive(Result2Activity.this, data.getPartId(), "");
                                            break;
                                        case 6:
                                            PublicClassDetailActivity.start(Result2Activity.this, data.getPartId(), "");
                                            break;
                                        case 7:
                                            // Removes every "G" from the group id for the chat
                                            // screen; for example, "G123" becomes "123". The
                                            // community page below receives the unchanged id.
                                            String groupId = data.getGroupId().replace("G", "");
                                            // Only a value of 1 counts as joined and opens
                                            // ChatActivity with chatType 2. Any other value opens
                                            // the community space instead.
                                            if(data.getIsJoinGroup()==1){
                                                intent.setClass(getActivity(),ChatActivity.class);
                                                intent.putExtra("groupId", groupId);
                                                intent.putExtra("chatType", 2);
                                                startActivity(intent);
                                            } else {
                                                CommunitySpaceActivity.newInstance(getContext(), data.getGroupId());
                                            }
                                            break;
                                        case 8:
                                            LongArticleDetailActivity.newInstance(getContext(),2,"",data.getPartId(),"",false,"");
                                            break;
                                        case 9:
                                            // Cases 9 and 10 both open the result's link URL in
                                            // HomeEventPlanActivity.
                                            HomeEventPlanActivity.startWithUrl(getContext(),data.getLinkUrl());
                                            break;
                                        case 10:
                                            HomeEventPlanActivity.startWithUrl(getContext(),data.getLinkUrl());
                                            break;
                                    }
                                }
                            });
                        } else {
                            // Reached on the second and later non-empty responses. A restart
                            // clears the old rows before adding, while a load-more appends to
                            // them.
                            if(!append) adapter.clear();
                            adapter.addAll(((SearchResultMoreBean)object).getData());
                            adapter.notifyDataSetChanged();
                        }

                        // A page of fewer than 10 rows is taken as the last, so the list shows its
                        // no-more footer.
                        if(bean.getData().size() < 10){
                            resultList.showNoMore();
                        }
                    }
                });
    }


    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // Event 39 with an empty group position and a non-empty child position names a result by
        // index. The child position must parse as a decimal index into the adapter's data. Setting
        // IsJoinGroup to 1 makes case 7 open the chat for that row from now on.
        if (event.getMsg() == 39) {
            if (TextUtils.isEmpty(event.getGroupPosition()) &&!TextUtils.isEmpty(event.getChildPosition())) {
                int pos = Integer.parseInt(event.getChildPosition());
                adapter.getData().get(pos).setIsJoinGroup(1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each extra is read only when present. Otherwise the title stays "", searchType stays 0
        // and searchKeyword stays null.
        if(getIntent().hasExtra("key")){
            pageTitle = getIntent().getStringExtra("key");
        }
        if(getIntent().hasExtra("type")){
            searchType = getIntent().getIntExtra("type",0);
        }
        if(getIntent().hasExtra("search")){
            searchKeyword = getIntent().getStringExtra("search");
        }
        setTitleText(pageTitle);
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        hideRight();
        setContentLayout(R.layout.search_result_more);

        resultList = findViewById(R.id.recycler_result);
        // Pull-to-refresh is disabled and onRefresh is empty, so only load-more gestures trigger
        // further requests after the first load.
        resultList.disablePullRefresh();
        resultList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadSearchResults(true);
            }
        });
        loadSearchResults(false);

    }
}
