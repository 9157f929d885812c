/*
 * Drives a search screen that runs in one of two modes chosen by the launching intent. With no
 * "mType" extra it shows history and hot labels, loaded through JsonDataLoader into
 * messageHandler. In that mode a keyword search fills an ExpandableListView grouped by result
 * type, and each keyword is saved back as a history label. With "mType" it maps the extra to a
 * numeric typeCode and pages through results of that one type in an XRecyclerView with
 * pull-to-refresh and load-more, except "4", which reuses the grouped keyword search. The fields
 * searchType, typeCode, pageNo and searchResult and the two adapters are state shared by the
 * network callbacks, the click listeners and the event bus handler.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.SearchResultActions;
import com.norvozo.app.adapter.SearchResultAdapter;
import com.norvozo.app.adapter.TopicListAdapter2;
import com.norvozo.app.beans.BaseBean;
import com.norvozo.app.beans.SearchLabelsBean;
import com.norvozo.app.beans.SearchResultBean;
import com.norvozo.app.beans.SearchResultMoreBean;
import com.norvozo.app.beans.SearchTwoBean;
import com.norvozo.app.beans.TopicMoreListBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.longArticle.LongArticleDetailActivity;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.publicClass.PublicClassDetailActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.JsonDataLoader;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.MyLayoutManager;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.MutipleLabelLayout4;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;

/**
 * Implements View.OnClickListener itself, so the back, more-topic, clear-text, close, search and
 * clear-history buttons registered in initView2 all go through one onClick switch on the view id.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Label rows for search history and hot searches. Both are refilled each time messageHandler
     * receives a labels reply, and tapping any label runs the same search-and-save sequence.
     */
    MutipleLabelLayout4 historyLabelLayout, hotLabelLayout;
    EditText searchEditText;
    /**
     * Adapter for the single-type result list. searchByType creates it on the first non-empty
     * reply and afterwards only clears or appends to it, so it keeps the typeId it was constructed
     * with on that first reply.
     */
    SearchResultAdapter searchAdapter;
    private ImageView cleanView;
    private TextView cancelView;
    private LinearLayout hotSearchLayout;
    private RecyclerView hotTopicRecycle;
    private TextView moreTopicView;
    private TopicListAdapter2 topicAdapter;

    private ExpandableListView expandList;
    /**
     * Grouped adapter for keyword results, rebuilt on every non-empty keyword reply. eventMessage
     * reads its data back by group and child position, so it is null until the first such reply
     * arrives.
     */
    private SearchResultActions expandAdapter;
    /**
     * Last keyword reply, kept so the child-click listener can map a clicked position back to its
     * item and to its group's typeId. It is replaced on every successful reply, including empty
     * ones, while expandList is hidden for the empty ones.
     */
    private SearchResultBean searchResult;
    private TextView rightView;
    private XRecyclerView searchRecycle;
    private ListView historyListView;
    /**
     * Empty-state view. EmptyViewHelper fills it when a single-type search fails or when any
     * search comes back empty. It is hidden when results arrive or the text is cleared.
     */
    private View tipView;

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * messages on the main thread's looper. The label load and the clear-history load pass 101 and
     * 103 to JsonDataLoader, the same values this switch tests. A message with any other what
     * value changes nothing.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {

                case 101:
                    // obj must be a SearchLabelsBean, the type token that loadSearchLabels passes.
                    // Its HistoryLabels list feeds both the history label row and historyListView
                    // below.
                    SearchLabelsBean model = (SearchLabelsBean) message.obj;

                    // Labels wrap within the screen width less 20dp. On a 1080px-wide screen at
                    // density 3.0 that is 1080 - 60 = 1020px per row.
                    historyLabelLayout.setFilledLabels(model.HistoryLabels, R.drawable.my_circle_btn_bg,
                            30, AppUtils.getScreenWidth(SearchActivity.this) - AppUtils.dp2px(SearchActivity.this, 20.0F),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs the search with the tapped text, then records it as
                                    // history, then copies it into the box with the cursor at its
                                    // end, so a later search action reuses the same text.
                                    searchKeyword(((TextView) v).getText().toString(), false);
                                    saveSearchLabel(((TextView) v).getText().toString());
                                    searchEditText.setText(((TextView) v).getText().toString());
                                    searchEditText.setSelection(((TextView) v).getText().toString().length());
                                }
                            }
                    );

                    hotLabelLayout.setFilledLabels(model.HotLabels, R.drawable.my_circle_btn_bg,
                            30, AppUtils.getScreenWidth(SearchActivity.this) - AppUtils.dp2px(SearchActivity.this, 20.0F),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same sequence as for the history labels, so tapping a hot
                                    // label also makes it a history entry.
                                    searchKeyword(((TextView) v).getText().toString(), false);
                                    saveSearchLabel(((TextView) v).getText().toString());
                                    searchEditText.setText(((TextView) v).getText().toString());
                                    searchEditText.setSelection(((TextView) v).getText().toString().length());
                                }
                            }
                    );

                    // Plain adapter over the same HistoryLabels list. getView inflates an
                    // item_search_history row for the position and sets its title from the label
                    // at that index.
                    BaseAdapter historyAdapter = new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return model.HistoryLabels.size();
                        }

                        @Override
                        public Object getItem(int i) {
                            return model.HistoryLabels.get(i);
                        }

                        @Override
                        public long getItemId(int i) {
                            return i;
                        }

                        TextView titleView;

                        @Override
                        public View getView(int i, View view, ViewGroup viewGroup) {
                            View itemView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_history, null);
                            titleView = itemView.findViewById(R.id.mTv_title);
                            titleView.setText(model.HistoryLabels.get(i));
                            return itemView;
                        }
                    };

                    // Tapping a history row follows the same search, save, fill and cursor
                    // sequence as the label rows, reading the label by position from
                    // HistoryLabels.
                    historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            searchKeyword(model.HistoryLabels.get(i), false);
                            saveSearchLabel(model.HistoryLabels.get(i));
                            searchEditText.setText(model.HistoryLabels.get(i));
                            searchEditText.setSelection(model.HistoryLabels.get(i).length());
                        }
                    });

                    historyListView.setAdapter(historyAdapter);
                    historyAdapter.notifyDataSetChanged();
                    // The tip is hidden here only when history exists. The clear-history reply in
                    // case 103 makes it visible again, so an empty list leaves it as it was.
                    if (model.HistoryLabels.size() > 0) {
                        findViewById(R.id.tip).setVisibility(View.GONE);
                    }

                    break;

                // Clear-history reply. It reloads the labels so both rows and the list are
                // rebuilt, and shows the tip; the 101 case hides the tip again if any history
                // remains.
                case 103:
                    loadSearchLabels();
                    findViewById(R.id.tip).setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    //加载热门话题
    private void loadHotTopics() {
        // Requests only the first page of 10 hot topics. Further topics are reached through the
        // tv_more_topic button, which opens TopicActivity.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", "1");
        ApiService.getInstance(mContext).sendRequest(ApiUrls.HOT_TOPIC_LIST, params, new TopicMoreListBean(), new HttpCallback2() {
            @Override
            public void success(Object o) {
                TopicMoreListBean moreListBean = (TopicMoreListBean) o;
                // A null bean or null data leaves the topic list untouched, and failures are
                // ignored. Each success installs a new auto-measuring MyLayoutManager and a new
                // TopicListAdapter2.
                if (moreListBean != null && moreListBean.getData() != null) {

                    MyLayoutManager myLayoutManager = new MyLayoutManager();
                    myLayoutManager.setAutoMeasureEnabled(true);
                    hotTopicRecycle.setLayoutManager(myLayoutManager);
                    topicAdapter = new TopicListAdapter2(SearchActivity.this);
                    hotTopicRecycle.setAdapter(topicAdapter);
                    topicAdapter.addAll(moreListBean.getData());
                    topicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * searchType is the raw "mType" extra and is empty when none was given. typeCode is the
     * numeric result type derived from it in initView2 and sent as typeId. pageNo is the page
     * searchByType last requested, starting at 1.
     */
    private String searchType = "";
    private int pageNo = 1;
    private int typeCode = 0;

    //查询类型-查询
    private void searchByType(boolean isLoadMore, String keyword, int typeId) {
        // A load-more asks for the next page and anything else restarts at page 1. pageNo is
        // changed before the request is sent.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        // Each single-type request sends the keyword, token, latitude and longitude together with
        // the numeric typeId from typeCode. For example, the typeId is 6 when the screen was
        // opened with mType "1".
        params.put("serch", keyword);
        params.put("token", AppUtils.getToken());
        params.put("lat", AppUtils.getLatitude(this));
        params.put("lon", AppUtils.getLongitude(this));
        params.put("typeId", typeId + "");
        // The page size of 10 here must match the "< 10" check on the reply. For example, with 23
        // matches the pages hold 10, 10 and 3 items, and only the third reaches searchRecycle.noMoreLoading().
        params.put("Page", AppUtils.getPageParam(pageNo, 10));
        ApiService.getInstance(getContext()).sendRequestWithMessage(ApiUrls.SEARCH_BY_TYPE, params, new SearchResultMoreBean(), new HttpCallback3() {
            @Override
            public void failed(String errorMsg) {
                // On failure the empty view is shown for both a refresh and a load-more. A refresh
                // only stops the pull indicator, while a load-more marks the list as having no
                // more pages.
                tipView.setVisibility(View.VISIBLE);
                EmptyViewHelper.getInstance(getActivity()).showEmpty(tipView, ViewEmptyTypeEnum.VIew_TYPE__33.getWebType());
                if (!isLoadMore) {
                    searchRecycle.refreshComplete();
                } else {
                    searchRecycle.noMoreLoading();
                }
            }

            @Override
            public void success(Object o) {
                // Every successful reply ends the refresh indicator and hides the hot topics
                // block, whether or not it holds items.
                searchRecycle.refreshComplete();
                hotSearchLayout.setVisibility(View.GONE);
                SearchResultMoreBean moreBean = (SearchResultMoreBean) o;

                if (moreBean != null && moreBean.getData().size() > 0) {
                    tipView.setVisibility(View.GONE);
                    // The first non-empty reply builds the adapter, the layout manager and both
                    // listeners once. Later replies reuse them and clear the old items only on a
                    // refresh, so a load-more appends page N after page N-1.
                    if (searchAdapter == null) {
                        searchAdapter = new SearchResultAdapter(getActivity(), typeId);
                        searchRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
                        searchAdapter.addAll(moreBean.getData());
                        searchRecycle.setAdapter(searchAdapter);

                        searchAdapter.setActionListener(new SearchResultActions.ActionListener() {
                            @Override
                            public void onAction(int type, SearchResultBean.SearchResultDto resultDto) {
                                // Action type 1 is the call button. With no token the user is sent
                                // to login; otherwise SelectPhoneActivity receives the member id,
                                // the phone decoded through PhoneUtils, the nickname, the
                                // background image and the auth flag.
                                if (type == 1) {// 打电话
                                    if (TextUtils.isEmpty(AppUtils.getToken())){
                                        intent.setClass(mContext, LoginActivity.class);
                                        startActivity(intent);
                                    }else {
                                        SelectPhoneActivity.launch(SearchActivity.this, resultDto.getMemberId()+"", PhoneUtils.decodePhone(resultDto.getPhone()), resultDto.getNickName(), resultDto.getBackImage(), resultDto.getMemberAuth() + "");
                                    }
                                }
                            }

                            @Override
                            public void onMoreClick(int typeCode, String typeName) {

                            }
                        });

                        // Item clicks pass the item's own type code, which selects the detail
                        // screen. Types 3 to 10 other than 7 are handled here, and any other code
                        // does nothing.
                        searchAdapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<SearchResultBean.SearchResultDto>() {
                            @Override
                            public void onItemClick(SearchResultBean.SearchResultDto data, int position, int type) {
                                Intent intent = new Intent();

                                switch (type) {
                                    case 3:// 供求
                                        // Case 3 opens JobPageActivity with type "2", the same
                                        // extra the grouped list sends for its case 3, while that
                                        // list's case 2 sends "1".
                                        intent.setClass(mContext, JobPageActivity.class);
                                        intent.putExtra("id", data.getPartId());
                                        intent.putExtra("type", "2");
                                        startActivity(intent);
                                        break;

                                    case 4:// 动态
                                        intent.setClass(SearchActivity.this, ActiveListDetailActivity.class);
                                        intent.putExtra("DynamicId", data.getPartId());
                                        intent.putExtra("MemberId", data.getMemberId());
                                        // Clears the static ActiveListDetailActivity.enableRefresh
                                        // flag before launching. The grouped list's case 4 does
                                        // the same before its startActivity.
                                        ActiveListDetailActivity.enableRefresh = false;
                                        startActivity(intent);
                                        break;

                                    case 5:// 直播
                                        LiveDetailActivity.startLive(getActivity(), data.getPartId(), "");
                                        break;

                                    case 6:// 课程
                                        PublicClassDetailActivity.start(SearchActivity.this, data.getPartId(), "");
                                        break;

                                    case 8:// 文章
                                        LongArticleDetailActivity.newInstance(getContext(), 2, "", data.getPartId(), "", false, "");
                                        break;

                                    case 9: //资讯
                                        // Cases 9 and 10 both open the item's linkUrl in
                                        // HomeEventPlanActivity and do not use its partId.
                                        HomeEventPlanActivity.startWithUrl(getContext(), data.getLinkUrl());
                                        break;

                                    case 10: //活动
                                        HomeEventPlanActivity.startWithUrl(getContext(), data.getLinkUrl());
                                        break;

                                    default:
                                        break;
                                }
                            }
                        });


                    } else {
                        if (!isLoadMore) {
                            searchAdapter.clear();
                        }
                        searchAdapter.addAll(moreBean.getData());
                        searchAdapter.notifyDataSetChanged();
                    }

                    if (moreBean.getData().size() < 10) {
                        searchRecycle.noMoreLoading();
                    }
                } else {
                    // An empty first page clears any earlier results and shows the empty view. An
                    // empty load-more page only calls searchRecycle.noMoreLoading().
                    if (!isLoadMore) {
                        searchRecycle.refreshComplete();
                        searchRecycle.reset();

                        // The adapter may not exist yet if no earlier query returned items, hence
                        // the null check before clearing.
                        if (searchAdapter != null) {
                            searchAdapter.clear();
                            searchAdapter.notifyDataSetChanged();
                        }

                        tipView.setVisibility(View.VISIBLE);
                        EmptyViewHelper.getInstance(getActivity()).showEmpty(tipView, ViewEmptyTypeEnum.VIew_TYPE__33.getWebType());
                    } else {
                        searchRecycle.noMoreLoading();
                    }
                }
            }
        });
    }


    //加载标签
    private void loadSearchLabels() {

        // Sends the token under the "UserId" key. The parsed SearchLabelsBean reaches
        // messageHandler as message 101, where both label rows and the history list are rebuilt.
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getToken());

        new JsonDataLoader(101).load(SearchActivity.this, new TypeToken<SearchLabelsBean>() {
        }, "SearchLabels", messageHandler, false, params);
    }

    //  保存标签
    private void saveSearchLabel(String key) {

        // Empty keys are not saved, so pressing search on an empty box records nothing. A key made
        // only of spaces still passes this check.
        if (key.length() > 0) {

            HashMap<String, String> params = new HashMap<>();
            params.put("Serch", key);
            params.put("UserId", AppUtils.getToken());

            // The reply is posted to messageHandler under code 11111111, which no case there
            // handles, so a save by itself does not refresh the label rows on screen.
            new JsonDataLoader(11111111).load(SearchActivity.this, new TypeToken<SearchTwoBean>() {
            }, "SaveLables", messageHandler, false, params);
        }
    }

    //查询类型-搜索关键字
    private void searchKeyword(String key, boolean isRefresh) {

        // The clear button is shown before the length check, so it appears even when key is empty.
        cleanView.setVisibility(View.VISIBLE);

        // An empty key sends no request and leaves the current results, labels and loading state
        // as they are.
        if (key.length() > 0) {

            AppUtils.showLoading(SearchActivity.this);

            HashMap<String, String> params = new HashMap<>();
            params.put("serch", key);

            // Only nearby mode, searchType "4", adds type=2 to the keyword search; the general
            // mode sends no type.
            if (!StringUtils.isEmpty(searchType) && searchType.equals("4")) {
                params.put("type", "2");
            }
            params.put("token", AppUtils.getToken());
            params.put("lat", AppUtils.getLatitude(this));
            params.put("lon", AppUtils.getLongitude(this));
            // A failure only dismisses the spinner and shows the server's message as a toast. The
            // current results and panel visibility are left unchanged.
            ApiService.getInstance(this).sendRequestWithMessage(ApiUrls.SEARCH_ALL, params, new SearchResultBean(), new HttpCallback3() {
                @Override
                public void failed(String errorMsg) {
                    AppUtils.dismissLoading();
                    ToastUtils.show(getContext(), errorMsg);
                }

                @Override
                public void success(Object o) {
                    AppUtils.dismissLoading();
                    // The reply is stored before the emptiness check. An empty reply hides the
                    // grouped list and the labels, shows the empty view and returns before any
                    // adapter is built.
                    searchResult = (SearchResultBean) o;
                    if (searchResult != null && searchResult.getData().size() > 0) {
                        expandList.setVisibility(View.VISIBLE);
                        tipView.setVisibility(View.GONE);
                        findViewById(R.id.lables).setVisibility(View.GONE);

                    } else {
                        expandList.setVisibility(View.GONE);
                        tipView.setVisibility(View.VISIBLE);
                        findViewById(R.id.lables).setVisibility(View.GONE);
                        EmptyViewHelper.getInstance(getActivity()).showEmpty(tipView, ViewEmptyTypeEnum.VIew_TYPE__33.getWebType());
                        return;
                    }

                    // A new adapter and listener are built for each non-empty reply instead of
                    // updating the old one, so the positions used in eventMessage refer to the
                    // latest reply.
                    expandAdapter = new SearchResultActions(getContext());
                    expandAdapter.setActionListener(new SearchResultActions.ActionListener() {
                        @Override
                        public void onAction(int type, SearchResultBean.SearchResultDto resultDto) {
                            if (type == 1) {// 打电话
                                if (TextUtils.isEmpty(AppUtils.getToken())){
                                    intent.setClass(mContext, LoginActivity.class);
                                    startActivity(intent);
                                }else {
                                    SelectPhoneActivity.launch(SearchActivity.this, resultDto.getMemberId()+"", PhoneUtils.decodePhone(resultDto.getPhone()), resultDto.getNickName(), resultDto.getBackImage(), resultDto.getMemberAuth() + "");
                                }
                            }
                        }

                        @Override
                        public void onMoreClick(int typeCode, String typeName) {
                            // Opens Result2Activity with the group's type code, the group's name
                            // and the trimmed text now in the box. If the user edited the box
                            // after searching, that text can differ from the keyword that produced
                            // these results.
                            Intent intent = new Intent();
                            intent.putExtra("type", typeCode);
                            intent.putExtra("key", typeName);
                            intent.putExtra("search", searchEditText.getText().toString().trim());
                            intent.setClass(SearchActivity.this, Result2Activity.class);
                            startActivity(intent);
                        }
                    });

                    expandAdapter.setData(searchResult);
                    // Groups are expanded only after setAdapter so expandGroup has the adapter's
                    // groups to open. Because the group click listener below returns true, tapping
                    // a header never collapses them.
                    expandList.setAdapter(expandAdapter);
                    //初始化时，默认展开所有元素
                    for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                        expandList.expandGroup(i);
                    }
                    // 返回true，点击父类项时不收缩
                    expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                            return true;
                        }
                    });

                    // 响应子类项的单击事件
                    expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                            // groupPosition is the group index and childPosition the child index into the same
                            // searchResult the adapter was built from. The group's typeId, not the
                            // child's, picks the destination.
                            SearchResultBean.SearchResultDto child = searchResult.getData().get(groupPosition).getSerchResultDtos().get(childPosition);
                            int type = searchResult.getData().get(groupPosition).getTypeId();
                            Intent intent = new Intent();
                            switch (type) {
                                case 1:// 用户
                                    AppUtils.openUserPage(SearchActivity.this, child.getMemberId());
                                    break;

                                case 2:// 招求
                                    intent.setClass(mContext, JobPageActivity.class);
                                    intent.putExtra("id", child.getPartId());
                                    intent.putExtra("type", "1");
                                    startActivity(intent);
                                    break;

                                case 3:// 供求
                                    intent.setClass(mContext, JobPageActivity.class);
                                    intent.putExtra("id", child.getPartId());
                                    intent.putExtra("type", "2");
                                    startActivity(intent);
                                    break;

                                case 4:// 动态
                                    intent.setClass(SearchActivity.this, ActiveListDetailActivity.class);
                                    intent.putExtra("DynamicId", child.getPartId());
                                    intent.putExtra("MemberId", child.getMemberId());
                                    ActiveListDetailActivity.enableRefresh = false;
                                    startActivity(intent);
                                    break;

                                case 5:// 直播
                                    LiveDetailActivity.startLive(getActivity(), child.getPartId(), "");
                                    break;

                                case 6:// 课程
                                    PublicClassDetailActivity.start(SearchActivity.this, child.getPartId(), "");
                                    break;

                                case 7:// 社群
                                    // Group ids have every "G" removed for the chat screen but are
                                    // kept whole for CommunitySpaceActivity; for example "G123"
                                    // opens the chat as "123".
                                    String num = child.getGroupId().replace("G", "");
                                    // When isJoinGroup is 1 the group chat opens with chatType 2;
                                    // any other value opens the community page. eventMessage sets
                                    // it to 1, so a later tap on the same item goes straight to
                                    // the chat.
                                    if (child.getIsJoinGroup() == 1) {
                                        intent.setClass(getActivity(), ChatActivity.class);
                                        intent.putExtra("groupId", num);
                                        intent.putExtra("chatType", 2);
                                        startActivity(intent);
                                    } else {
                                        // 社群首页
                                        CommunitySpaceActivity.newInstance(getContext(), child.getGroupId());
                                    }

                                    break;

                                case 8:// 文章
                                    LongArticleDetailActivity.newInstance(getContext(), 2, "", child.getPartId(), "", false, "");
                                    break;

                                case 9: //资讯
                                    HomeEventPlanActivity.startWithUrl(getContext(), child.getLinkUrl());
                                    break;

                                case 10: //活动
                                    HomeEventPlanActivity.startWithUrl(getContext(), child.getLinkUrl());
                                    break;

                                default:
                                    break;
                            }

                            return false;
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(SearchActivity.this);
        initView2();

    }

    /**
     * Builds the whole screen. It binds views and listeners first, then reads the intent extras
     * that decide the mode. The "key" and "TagText" extras start a keyword search at once, "mType"
     * switches to single-type mode, and without "mType" the labels are loaded.
     */
    protected void initView2() {

        setContentView(R.layout.activity_search);

        LinearLayout mainSearch = findViewById(R.id.all_search_layout);

        expandList = findViewById(R.id.expand_list);
        findViewById(R.id.btn_clear).setOnClickListener(this);

        rightView = findViewById(R.id.right_tv);
        rightView.setOnClickListener(this);


        cleanView = findViewById(R.id.clean_tv);
        cleanView.setOnClickListener(this);
        cleanView.setVisibility(View.GONE);

        findViewById(R.id.btn_search).setOnClickListener(this);

        searchEditText = findViewById(R.id.encylopedia_ET);
        EditText focusEditText = findViewById(R.id.linearLayout_focus);


        // Focus is requested first so the box receives typing and is the target of the keyboard
        // request below.
        searchEditText.requestFocus();
        //打开软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInputFromInputMethod(searchEditText.getWindowToken(), 0);

        cancelView = findViewById(R.id.cancel);
        cancelView.setVisibility(View.GONE);
        findViewById(R.id.left_tv).setOnClickListener(this);
        searchRecycle = findViewById(R.id.search_recycle);

        hotSearchLayout = findViewById(R.id.hot_search);
        hotTopicRecycle = findViewById(R.id.recycle_hot_topic);
        moreTopicView = findViewById(R.id.tv_more_topic);
        moreTopicView.setOnClickListener(this);

        // Tracks the text to toggle the two clear controls. cancelView is hidden before each
        // change and shown again afterwards only if text remains, and cleanView is shown or hidden
        // by the same test.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                cancelView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0) {
                    cancelView.setVisibility(View.VISIBLE);
                    cleanView.setVisibility(View.VISIBLE);
                } else {
                    cleanView.setVisibility(View.GONE);
                }
            }
        });


        // cancelView only empties the text. Unlike clean_tv, it leaves the visible panels as they
        // are.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText("");
                cancelView.setVisibility(View.GONE);

            }
        });

        // The keyboard's search key runs the search for the current mode. The general mode
        // searches by keyword and saves the label, nearby mode "4" searches by keyword without
        // saving, and any other mode runs a first-page searchByType with typeCode. The keyboard is
        // hidden afterwards.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(searchType)) {
                        searchKeyword(searchEditText.getText().toString(), false);
                        saveSearchLabel(searchEditText.getText().toString());
                    } else {
                        if (searchType.equals("4")) {
                            searchKeyword(searchEditText.getText().toString(), false);
                        } else {
                            searchByType(false, searchEditText.getText().toString(), typeCode);
                        }

                    }

                    KeyboardUtils.getInstance().hideKeyboard(SearchActivity.this);
                }
                // Returns true for every editor action, search or not, so none of them reaches the
                // default handling.
                return true;
            }
        });

        historyLabelLayout = findViewById(R.id.search_keywords);
        hotLabelLayout = findViewById(R.id.search_keywords2);
        historyListView = findViewById(R.id.mLv_history);
        tipView = findViewById(R.id.tip2);
        // A "key" extra hides the tip and the labels and searches at once. This runs before the
        // "mType" check while searchType is still empty, so that search sends no type parameter.
        if (getIntent().hasExtra("key")) {
            tipView.setVisibility(View.GONE);
            findViewById(R.id.lables).setVisibility(View.GONE);
            searchEditText.setText(getIntent().getStringExtra("key"));
            searchKeyword(searchEditText.getText().toString(), false);
            saveSearchLabel(searchEditText.getText().toString());
        }

        // TagText works like "key" but also moves the cursor to the end of the filled text.
        if (getIntent().hasExtra("TagText")) {
            tipView.setVisibility(View.GONE);
            findViewById(R.id.lables).setVisibility(View.GONE);
            searchEditText.setText(getIntent().getStringExtra("TagText"));
            searchKeyword(searchEditText.getText().toString(), false);
            saveSearchLabel(searchEditText.getText().toString());
            searchEditText.setSelection(searchEditText.getText().toString().length());
        }

        // In typed mode the labels are not loaded. The XRecyclerView is shown, and results come
        // from the search action, the search button or a pull.
        if (getIntent().hasExtra("mType")) {
            tipView.setVisibility(View.GONE);
            findViewById(R.id.lables).setVisibility(View.GONE);
            searchRecycle.setVisibility(View.VISIBLE);
            searchType = getIntent().getStringExtra("mType");

            if (!StringUtils.isEmpty(searchType)) {
                // Maps mType to the type sent as typeId. For example, "0" gives 4, which the
                // grouped list also handles as case 4, and this mode also shows and loads the hot
                // topics.
                if (searchType.equals("0")) {// 动态
                    searchEditText.setHint(getString(R.string.str_search_dynamic));
                    typeCode = 4;
                    hotSearchLayout.setVisibility(View.VISIBLE);
                    loadHotTopics();
                } else if (searchType.equals("1")) { // 课程
                    searchEditText.setHint(getString(R.string.str_search_class));
                    typeCode = 6;
                } else if (searchType.equals("2")) { // 直播
                    searchEditText.setHint(getString(R.string.str_search_live));
                    typeCode = 5;
                } else if (searchType.equals("3")) {// 文章
                    searchEditText.setHint(getString(R.string.str_search_article));
                    typeCode = 8;
                } else if (searchType.equals("4")) {// 附近
                    // Nearby mode sets no typeCode, so it stays 0. The search action and the
                    // search button send this mode to searchKeyword with type=2.
                    searchEditText.setHint(getString(R.string.str_search_near));

                } else if (searchType.equals("5")) {// 供求
                    searchEditText.setHint(getString(R.string.str_search_demend));
                    typeCode = 3;
                } else if (searchType.equals("6")) {//资讯
                    searchEditText.setHint(getString(R.string.str_search_in));
                    typeCode = 9;
                } else if (searchType.equals("7")) {// 活动
                    searchEditText.setHint(getString(R.string.str_search_active));
                    typeCode = 10;
                }

                // Pull and load-more are wired only when mType is non-empty. Both reread the
                // current text, so after the box is edited a load-more sends the new keyword with
                // pageNo + 1.
                searchRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        searchByType(false, searchEditText.getText().toString(), typeCode);
                    }

                    @Override
                    public void onLoadMore() {
                        searchByType(true, searchEditText.getText().toString(), typeCode);
                    }
                });
            }
        } else {
            // General mode uses the default hint and requests the labels, whose reply fills the
            // label rows through messageHandler.
            searchEditText.setHint(getString(R.string.search_content));
            loadSearchLabels();
        }
    }


    /**
     * Every event goes to the base class first. Event 39 carries a group and a child position as
     * strings; the matching item in expandAdapter is marked as joined, the list is redrawn and
     * every group is expanded again. Both positions must be numeric, and expandAdapter must
     * already exist, which means a keyword search has returned items.
     */
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        switch (msgEvent.getMsg()) {
            case 39:
                if (!TextUtils.isEmpty(msgEvent.getGroupPosition()) && !TextUtils.isEmpty(msgEvent.getChildPosition())) {
                    int groupPosition = Integer.parseInt(msgEvent.getGroupPosition());
                    int childPosition = Integer.parseInt(msgEvent.getChildPosition());
                    SearchResultBean.SearchResultDto child = expandAdapter.getData().getData().get(groupPosition).getSerchResultDtos().get(childPosition);
                    child.setIsJoinGroup(1);
                    expandAdapter.notifyDataSetChanged();
                    //默认展开所有元素
                    for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                        expandList.expandGroup(i);
                    }
                    break;
                }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;

            case R.id.tv_more_topic:
                TopicActivity.newInstance(this, "1");
                break;

            // Clearing the text also resets the panels. The general mode goes back to the labels,
            // typed mode keeps the result list visible with its old items, and both hide the
            // grouped list and the empty view.
            case R.id.clean_tv:

                cleanView.setVisibility(View.GONE);
                searchEditText.setText("");
                cancelView.setVisibility(View.GONE);
                if (StringUtils.isEmpty(searchType)) {
                    findViewById(R.id.lables).setVisibility(View.VISIBLE);
                    expandList.setVisibility(View.GONE);
                    searchRecycle.setVisibility(View.GONE);
                    tipView.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.lables).setVisibility(View.GONE);
                    expandList.setVisibility(View.GONE);
                    tipView.setVisibility(View.GONE);
                    searchRecycle.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.right_tv:
                // Hides the keyboard for searchEditText and then closes the screen; left_tv closes
                // without hiding it first.
                KeyboardUtils.getInstance().hideSoftInput(SearchActivity.this, searchEditText);
                SearchActivity.this.finish();
                break;

            case R.id.btn_search:
                // As with the keyboard's search action, type "4" searches by keyword and every
                // other non-empty searchType goes through searchByType with the current typeCode.
                if (StringUtils.isEmpty(searchType)) {
                    searchKeyword(searchEditText.getText().toString(), false);
                    saveSearchLabel(searchEditText.getText().toString());
                } else if (searchType.equals("4")) {
                    searchKeyword(searchEditText.getText().toString(), false);
                } else {
                    searchByType(false, searchEditText.getText().toString(), typeCode);
                }
                break;

            // 清除搜索记录
            case R.id.btn_clear:

                // Clears history for the current token. The reply arrives as message 103, which
                // reloads the labels and shows the tip.
                HashMap<String, String> params = new HashMap<>();
                params.put("UserId", AppUtils.getToken());

                new JsonDataLoader(103).load(SearchActivity.this, new TypeToken<BaseBean>() {
                }, "ClearHistorySearch", messageHandler, false, params);
                break;
        }
    }
}
