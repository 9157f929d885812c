/*
 * Lets the user pick or open a topic. On start it requests hot and new topic lists for two fixed
 * recyclers, and each edit of the search box sends a title search whose results fill a third list.
 * The "type" extra, "0" by default, decides what every pick does: for "0" the screen returns
 * result code 200 with a "bundle3" bundle holding title and id and then closes; for "1" it opens
 * TopicActiveActivity with "4" and stays open. The typed text is mirrored as "#text#" in
 * titleText, which backs a free-text row that the search results show or hide.
 */
package com.norvozo.app.activitys;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.SearchTopicAdapter;
import com.norvozo.app.adapter.TopicListAdapter;
import com.norvozo.app.beans.HotTopicListBean;
import com.norvozo.app.beans.TopicListBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.personalcenter.TopicActiveActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    EditText searchEdit;
    private LinearLayout hotTopicLayout,allLayout;
    private RecyclerView hotTopicRecycler,newTopicRecycler, topicRecycler;
    private TopicListAdapter hotTopicAdapter,newTopicAdapter;
    private SearchTopicAdapter topicAdapter;
    private TextView cancelText,titleText;
    private ImageView cleanImage;
    /**
     * Backing list of the search adapter. It is only changed in place with clear and addAll and
     * never reassigned, so topicAdapter keeps seeing the same list.
     */
    public List<TopicListBean> topics = new ArrayList<>();
    /**
     * Mode of the screen, read from the "type" extra. Values other than "0" and "1" make every
     * topic pick, free-text pick and "more" action do nothing.
     */
    private String type="0";

    /**
     * Starts the screen with the given mode stored in the "type" extra.
     */
    public static void newInstance(Context context, String type) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(this);
        // Without the extra the mode stays "0".
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        setupViews();
    }


    /**
     * Binds the views, starts the hot-topic request, and attaches the search adapter and text
     * listener. The views must be found here before any listener or callback touches the fields.
     */
    protected void setupViews() {
        new Handler(this);
        setContentView(R.layout.topic_search);

        LinearLayout allSearchLayout = findViewById(R.id.all_search_layout);

        findViewById(R.id.right_tv).setOnClickListener(this);
        cleanImage = findViewById(R.id.clean_tv);
        cleanImage.setOnClickListener(this);
        // The clear icon and the cancel text start hidden and appear only once text is entered.
        cleanImage.setVisibility(View.GONE);

        findViewById(R.id.btn_search).setOnClickListener(this);

        searchEdit = findViewById(R.id.encylopedia_ET);
        final EditText linearLayoutFocus = findViewById(R.id.linearLayout_focus);
        hotTopicLayout = findViewById(R.id.ll_hot_topic);
        hotTopicRecycler = findViewById(R.id.recycler_hot_topic);
        newTopicRecycler = findViewById(R.id.recycler_new_topic);
        allLayout = findViewById(R.id.ly_all_layout);
        titleText = findViewById(R.id.tv_title);
        // Focus goes to the search box so typing can start at once.
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.showSoftInputFromInputMethod(searchEdit.getWindowToken(),0);
        cancelText = findViewById(R.id.cancel);
        cancelText.setVisibility(View.GONE);

        topicRecycler = (RecyclerView) findViewById(R.id.recycler);

        // Runs before topicAdapter exists. Its success handler touches only the hot and new topic
        // views and adapters.
        loadHotTopics();

        topicAdapter = new SearchTopicAdapter(this, topics);
        topicAdapter.setOnItemClickListener(new SearchTopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // Mode "0" hands the picked result back to the caller and closes. Mode "1" opens
                // the topic's page and keeps this screen on the stack.
                if (type.equals("0")) {
                    Intent intent = new Intent();
                    Bundle bundle3=new Bundle();
                    bundle3.putString("title", topics.get(pos).getTitle());
                    bundle3.putString("id", topics.get(pos).getTopicId()+"");
                    intent.putExtra("bundle3",bundle3);
                    setResult(200, intent);
                    finish();
                } else if (type.equals("1")) {
                    TopicActiveActivity.launch(TopicActivity.this,"4",topics.get(pos).getTitle(),topics.get(pos).getTopicId()+"","");
                }
            }
        });
        topicRecycler.setAdapter(topicAdapter);

        CustomLinearLayoutManager gridLayoutManager = new CustomLinearLayoutManager(this);
        gridLayoutManager.setScrollEnabled(false);
        topicRecycler.setLayoutManager(gridLayoutManager);

        allLayout.setOnClickListener(this);

        // Every change in the box triggers a fresh search with no delay or cancelling. Replies for
        // stale text are filtered inside searchTopics.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The cancel text is hidden before each edit; afterTextChanged shows it again when
                // the box is not empty.
                cancelText.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text swaps the hot-topic panel for the free-text row and searches. For
                // example, typing "java" shows "#java#" and sends Title=java.
                if (s.length() != 0) {

                    if (hotTopicLayout.getVisibility() == View.VISIBLE) {
                        hotTopicLayout.setVisibility(View.GONE);

                    }
                    allLayout.setVisibility(View.VISIBLE);
                    cancelText.setVisibility(View.VISIBLE);
                    cleanImage.setVisibility(View.VISIBLE);
                    titleText.setText("#"+searchEdit.getText().toString()+"#");
                    searchTopics(searchEdit.getText().toString());


                } else {
                    // Emptying the box restores the hot topics and clears the old results so no
                    // stale rows remain.
                    hotTopicLayout.setVisibility(View.VISIBLE);
                    topics.clear();
                    topicAdapter.notifyDataSetChanged();
                    allLayout.setVisibility(View.GONE);

                }
            }
        });


        cancelText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text runs afterTextChanged with an empty box, which restores the
                // hot-topic panel and empties the results.
                searchEdit.setText("");
                cancelText.setVisibility(View.GONE);

            }
        });


        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard action, so the IME action key does nothing
                // further here; searching already happens on each edit.
                return true;
            }
        });

    }

    /**
     * 处理eventbus过来的消息
     */
    @Override
    public void eventMessage(MsgEvent message) {
        super.eventMessage(message);
        // Closes the screen when the bus message code equals this value; other messages reach only
        // the base handler.
        if (message.getMsg() == 0x001c) {
            finish();
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // No message codes are handled, so false is always returned.
        switch (msg.what) {
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the right text and the search button close the screen without setting a result.
            case R.id.right_tv:
            case R.id.btn_search:
                finish();
                break;
            case R.id.clean_tv:
                cleanImage.setVisibility(View.GONE);
                // Setting empty text also triggers afterTextChanged, which restores the hot-topic
                // panel and hides the free-text row.
                searchEdit.setText("");
                topics.clear();
                topicAdapter.notifyDataSetChanged();
                break;
            case R.id.ly_all_layout:
                // The free-text row picks the typed text itself rather than a listed topic, so the
                // fixed id "0" is sent instead of a topic id.
                if (type.equals("0")) {
                    Intent intent = new Intent();
                    Bundle bundle3 = new Bundle();
                    // The title sent back is titleText with a trailing space, e.g. "#java# " for
                    // the text "java".
                    bundle3.putString("title", titleText.getText().toString() + " ");
                    bundle3.putString("id", "0");
                    intent.putExtra("bundle3", bundle3);
                    setResult(200, intent);
                    finish();
                } else if (type.equals("1")) {
                    TopicActiveActivity.launch(TopicActivity.this,"4",titleText.getText().toString(),"0","");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the last parsed search reply. It is rebuilt for each reply, and its items are copied
     * into topics.
     */
    List<TopicListBean> searchResults = new ArrayList<>();

    /**
     * Requests the hot and new topic lists with no parameters. Adapters and layout managers are
     * created only when a reply with data arrives, so until then the two recyclers have no
     * adapter.
     */
    private void loadHotTopics() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(mContext).requestBean(ApiUrls.HOT_TOPIC_LIST, params, new HotTopicListBean(), new HttpCallback2() {
            @Override
            public void success(Object result) {
                HotTopicListBean responseBm = (HotTopicListBean) result;
                // A null bean or null data leaves the panel untouched, and failed() does nothing
                // either.
                if (responseBm != null && responseBm.getData()!=null){
                    CustomLinearLayoutManager linearLayoutManager=new CustomLinearLayoutManager(mContext);
                    linearLayoutManager.setScrollEnabled(false);
                    hotTopicRecycler.setLayoutManager(linearLayoutManager);
                    CustomLinearLayoutManager linearLayoutManager1=new CustomLinearLayoutManager(mContext);
                    linearLayoutManager1.setScrollEnabled(false);
                    newTopicRecycler.setLayoutManager(linearLayoutManager1);

                    hotTopicAdapter = new TopicListAdapter(getActivity());
                    hotTopicAdapter.setTopicType("HotTopic");
                    hotTopicAdapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<HotTopicListBean.NewTopicListBean>() {
                        @Override
                        public void onItemClick(HotTopicListBean.NewTopicListBean bean, int position, int type1) {
                            // type1 0 opens MoreTopicActivity for the hot list in the same mode.
                            // type1 1 picks bean as the topic, handled the same way as a search
                            // result.
                            if (type1==0){
                                if (type.equals("0")) {
                                    MoreTopicActivity.start(TopicActivity.this,"HotTopic","0");
                                } else if (type.equals("1")) {
                                    MoreTopicActivity.start(TopicActivity.this,"HotTopic","1");
                                }
                            }else if (type1==1){
                                if (type.equals("0")) {
                                    Intent intent = new Intent();
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("title", bean.getTitle());
                                    bundle3.putString("id", bean.getTopicId() + "");
                                    intent.putExtra("bundle3", bundle3);
                                    setResult(200, intent);
                                    finish();
                                } else if (type.equals("1")) {
                                    TopicActiveActivity.launch(TopicActivity.this,"4",bean.getTitle(),bean.getTopicId() + "","");
                                }
                            }
                        }
                    });
                    // Handled the same way as the hot list, with "NewTopic" passed to
                    // MoreTopicActivity.
                    newTopicAdapter=new TopicListAdapter(getActivity());
                    newTopicAdapter.setTopicType("NewTopic");
                    newTopicAdapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<HotTopicListBean.NewTopicListBean>() {
                        @Override
                        public void onItemClick(HotTopicListBean.NewTopicListBean bean, int position, int type1) {
                            if (type1==0){
                                if (type.equals("0")) {
                                    MoreTopicActivity.start(TopicActivity.this,"NewTopic","0");
                                } else if (type.equals("1")) {
                                    MoreTopicActivity.start(TopicActivity.this,"NewTopic","1");
                                }
                            }else if (type1==1){
                                if (type.equals("0")) {
                                    Intent intent = new Intent();
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("title", bean.getTitle());
                                    bundle3.putString("id", bean.getTopicId() + "");
                                    intent.putExtra("bundle3", bundle3);
                                    setResult(200, intent);
                                    finish();
                                } else if (type.equals("1")) {
                                    TopicActiveActivity.launch(TopicActivity.this,"4",bean.getTitle(),bean.getTopicId() + "","");
                                }
                            }
                        }
                    });
                    hotTopicRecycler.setAdapter(hotTopicAdapter);
                    newTopicRecycler.setAdapter(newTopicAdapter);
                    hotTopicLayout.setVisibility(View.VISIBLE);
                    // Items are appended with addAll, and then each adapter is told to redraw.
                    hotTopicAdapter.addAll(responseBm.getData().getHotTopicList());
                    hotTopicAdapter.notifyDataSetChanged();
                    newTopicAdapter.addAll(responseBm.getData().getNewTopicList());
                    newTopicAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void failed() {

            }
        });

    }

    /**
     * Sends the typed text with the token and location. A reply with Code "1" replaces the shown
     * results; any other code or a failure leaves the screen as it is.
     */
    private void searchTopics(String words) {


        HashMap<String, String> params = new HashMap<>();
        params.put("Title", words);
        params.put("UserId", AppUtils.getToken());
        params.put("Lat", AppUtils.getLatitude(TopicActivity.this));
        params.put("Lon", AppUtils.getLongitude(TopicActivity.this));
        ApiService.getInstance(mContext).requestJson(ApiUrls.SEARCH_TOPIC, params, new JsonCallback() {
            @Override
            public void success(JSONObject result) {
                // A reply for text that is no longer in the box (cleared or typed on) is dropped.
                if (!words.equals(searchEdit.getText().toString())) {
                    return;
                }
                try {
                    // Only Code "1" is handled; other codes change nothing on screen.
                    if (result.getString("Code").equals("1")) {
                        searchResults.clear();
                        // Gson maps the Data array to TopicListBean items. A missing "Code" or
                        // "Data" key throws JSONException, which is caught below.
                        searchResults = new com.google.gson.Gson().fromJson(result.getJSONArray("Data").toString(), new com.google.gson.reflect.TypeToken<List<TopicListBean>>() {
                        }.getType());
                        if (searchResults.size()>0){
                            topics.clear();
                            topics.addAll(searchResults);
                            // Trace for "java" with titles "Java tips" then " java ": the first
                            // item does not match, so the row is shown because the title "#java#"
                            // is not empty. The second trims to "java", so the row is hidden and
                            // the loop stops.
                            for (int i=0;i<topics.size();i++){
                                // A result whose trimmed title exactly equals the typed text hides
                                // the free-text row, whatever results follow it. For example,
                                // "#java#" is stripped to "java" before the comparison.
                                if (topics.get(i).getTitle().trim().equals(titleText.getText().toString().replace("#",""))){
                                    allLayout.setVisibility(View.GONE);
                                    break;
                                }else {
                                    if (TextUtils.isEmpty(titleText.getText().toString())){
                                        allLayout.setVisibility(View.GONE);
                                    }else {
                                        allLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            topicAdapter.notifyDataSetChanged();

                        } else {
                            // An empty result list leaves only the free-text row, so the typed
                            // text can still be picked.
                            allLayout.setVisibility(View.VISIBLE);
                            topics.clear();
                            topicAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    // A malformed reply is only logged, and the list keeps its previous contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {

            }
        });
    }

}
