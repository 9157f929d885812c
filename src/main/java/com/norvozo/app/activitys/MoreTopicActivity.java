/*
 * Lists hot or new topics in a pull-to-refresh list, choosing both the title and the endpoint from
 * the topicType extra. onCreate builds the views and then loads the first page. Later refreshes
 * and load-more calls come from the list's loading listener, and all of them share the pageNo
 * counter. Tapping a topic either sends it back to an earlier screen through the event bus and
 * closes this one, or opens that topic's own screen, depending on the entry type extra.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.TopicListAdapter;
import com.norvozo.app.beans.HotTopicListBean;
import com.norvozo.app.beans.TopicMoreListBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.personalcenter.TopicActiveActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;

public class MoreTopicActivity extends BaseActivity {

    private String topicType;
    private XRecyclerView recyclerView;
    private TopicListAdapter adapter;
    /**
     * Page number last requested; starts at 1 and is kept in step by loadTopics.
     */
    private int pageNo = 1;
    /**
     * Stays "0" when the launching intent has no "type" extra; with "0", a tapped topic is
     * returned by event instead of being opened.
     */
    private String entryType = "0";

    /**
     * entryType is stored under the key "type", which initView reads back into entryType.
     */
    public static void start(Activity context, String topicType, String entryType) {
        Intent intent = new Intent(context, MoreTopicActivity.class);
        intent.putExtra("topicType", topicType);
        intent.putExtra("type", entryType);
        context.startActivity(intent);

    }

    private void initView() {
        topicType = getIntent().getStringExtra("topicType");
        if (getIntent().hasExtra("type")) {
            entryType = getIntent().getStringExtra("type");
        }
        // A topicType other than these two leaves the title unchanged and, in loadTopics, leaves
        // the request URL empty.
        if ("HotTopic".equals(topicType)) {
            getmTv_title().setText("热门话题");
        } else if ("NewTopic".equals(topicType)) {
            getmTv_title().setText("最新话题");
        }
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreTopicActivity.this.finish();
            }
        });

        // Change animations are turned off on this list's item animator before the layout manager
        // and loading listener are attached.
        recyclerView = findViewById(R.id.recycler_topic);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadTopics(false);
            }

            @Override
            public void onLoadMore() {
                loadTopics(true);
            }
        });
        recyclerView.refreshComplete();
        adapter = new TopicListAdapter(mContext);
        adapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<HotTopicListBean.NewTopicListBean>() {
            @Override
            public void onItemClick(final HotTopicListBean.NewTopicListBean newTopicListBean, int pos, int type) {
                // Only click type 1 is handled; other click types are ignored.
                if (type == 1) {
                    if (entryType.equals("0")) {
                        MsgEvent msgEvent = new MsgEvent();
                        msgEvent.setMsg(28);
                        // Hash marks are removed and the title trimmed, so "#Travel# " is posted
                        // as "Travel"; event 28 carries that title and the topic id as a string.
                        msgEvent.setTitle(newTopicListBean.getTitle().replace("#", "").trim());
                        msgEvent.setId(newTopicListBean.getTopicId() + "");
                        eventBus.post(msgEvent);
                        MoreTopicActivity.this.finish();
                    } else {
                        // For any other entry type, the topic screen opens with mode "4" and the
                        // untouched title, and this screen stays open.
                        TopicActiveActivity.launch(MoreTopicActivity.this, "4", newTopicListBean.getTitle(), newTopicListBean.getTopicId() + "", "");
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * A refresh resets to page 1, while load-more advances pageNo before the request is sent. A
     * failed load-more puts pageNo back to the previous page.
     */
    private void loadTopics(final boolean isLoadMore) {
        if (isLoadMore) {
            pageNo = pageNo + 1;
        } else {
            pageNo = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        // Page size 10 must match the size check in success, which treats a shorter page as the
        // last one.
        map.put("pageSize", "10");
        map.put("pageNo", pageNo + "");

        String httpUrl = "";
        if ("HotTopic".equals(topicType)) {
            httpUrl = ApiUrls.HOT_TOPIC_LIST;
        } else if ("NewTopic".equals(topicType)) {
            httpUrl = ApiUrls.NEW_TOPIC_LIST;
        }
        HttpClient.getInstance(mContext).requestData(httpUrl, map, new TopicMoreListBean(), new HttpCallback2() {
            @Override
            public void success(Object baseBean) {
                TopicMoreListBean listBean = (TopicMoreListBean) baseBean;
                recyclerView.refreshComplete();
                if (listBean != null && listBean.getData() != null) {
                    if (isLoadMore) {
                        // A load-more page with fewer than 10 items, say 7, calls loadMoreEnd so
                        // no further load-more is triggered; a refresh never calls loadMoreEnd.
                        if (listBean.getData().size() < 10) {
                            recyclerView.loadMoreEnd();
                        }
                        adapter.addAll(listBean.getData());
                    } else {
                        // A refresh replaces the whole list. A null response or null data leaves
                        // the current items in place, while the spinner is still cleared above.
                        adapter.clear();
                        adapter.addAll(listBean.getData());
                    }

                }
            }

            @Override
            public void failed() {
                recyclerView.refreshComplete();
                if (isLoadMore) {
                    pageNo = pageNo - 1;
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_more_topic);
        // initView must run first because loadTopics reads topicType and uses recyclerView and
        // adapter.
        initView();
        loadTopics(false);
    }

}
