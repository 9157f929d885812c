/*
 * Shows a searchable, letter-indexed list of friend accounts and hands the one the user taps back
 * to the calling activity as its result. On start it asks the view model for recent conversation
 * ids, and the id observer turns those into a friend-account request. The account observer sorts
 * the returned list and shows it, or shows the empty view. A search sends a keyword in place of
 * the id list. The shared `accountParam` and `conversationIds` fields carry the current query
 * between the search box, the cancel button and the observers.
 */
package com.norvozo.app.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvozo.app.R;
import com.norvozo.app.im.adapter.FriendAccountSelectAdapter;
import com.norvozo.app.im.viewmodel.FriendAccountSelectViewModel;
import com.tool.common.ui.KeyboardUtils;
import com.tool.common.base.BaseMVVMActivity;
import com.tool.common.entity.ChatUserForFriendAcc;
import com.tool.common.entity.FriendAccountParam;
import com.tool.common.ui.SlideBar;

import java.util.Collections;
import java.util.List;

@Route(path = "/FriendAccountSelectActivity/service")
public class FriendAccountSelectActivity extends BaseMVVMActivity<FriendAccountSelectViewModel> implements View.OnClickListener {

    ImageView backButton;
    RecyclerView recyclerList;
    LinearLayout emptyView;

    EditText searchEdit;
    ImageView deleteButton;

    TextView indexTextView;
    SlideBar slideBar;

    TextView cancelButton;
    FrameLayout indexListLayout;

    FriendAccountSelectAdapter accountAdapter;

    /**
     * One parameter object is reused for every request, and each call overwrites both of its
     * fields. The cancel button reads its keyword to tell whether the list on screen came from a
     * search.
     */
    FriendAccountParam accountParam = new FriendAccountParam();

    /**
     * Stays null until the id observer receives a non-empty list, so an empty-text search before
     * then asks for accounts with a null id list.
     */
    List<String> conversationIds = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_account_select_conversation);
        // Views must exist before the observers are registered, because the observers change
        // `emptyView`, `indexListLayout` and the adapter as soon as data arrives.
        initView();
        observeViewModel();
        requestConversationIds();
    }

    void bindSearch(){
        searchEdit = findViewById(R.id.edt_search);
        deleteButton = findViewById(R.id.imgv_delete);

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The action of the key event is not checked, and returning false lets the
                // EditText still handle the key itself.
                if(keyCode == KeyEvent.KEYCODE_SEARCH||keyCode==KeyEvent.KEYCODE_ENTER){
                    KeyboardUtils.hideSoftInput(FriendAccountSelectActivity.this);
                    String content = searchEdit.getText().toString();
                    // Empty text restores the recent-conversation list. Any other text searches by
                    // keyword alone and passes no id list.
                    if (TextUtils.isEmpty(content)) {
                        loadAccountList(conversationIds, null);
                    }else{
                        loadAccountList(null, content);
                    }
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete button is shown only while the box holds text.
                if (editable.length() == 0) {
                    deleteButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text hides the delete button through the watcher above but does not
                // reload the list; only the cancel button does that.
                searchEdit.setText("");
                KeyboardUtils.hideSoftInput(FriendAccountSelectActivity.this);
            }
        });
    }

    void requestConversationIds(){
        // The loading indicator shown here is dismissed in one of the observers, either on empty
        // ids or when the account list arrives.
        showLoading();
        getMViewModel().reqToCConversationIds();
    }

    void initView(){
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        emptyView = findViewById(R.id.ll_none);
        // Hidden until a response proves there is nothing to show.
        emptyView.setVisibility(View.GONE);

        bindSearch();

        indexListLayout = findViewById(R.id.flIndexList);
        recyclerList = findViewById(R.id.rvList);
        recyclerList.setVisibility(View.VISIBLE);

        recyclerList.setHasFixedSize(true);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));

        accountAdapter = new FriendAccountSelectAdapter();
        recyclerList.setAdapter(accountAdapter);
        //item的点击事件
        accountAdapter.OnItemClickListener(new FriendAccountSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ChatUserForFriendAcc friendAccDetail) {
                returnSelectedAccount(friendAccDetail);
            }
        });

        //点击搜索框的取消按钮时
        cancelButton = findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(FriendAccountSelectActivity.this);
                searchEdit.setText("");
                // Reloads only when the last request was a keyword search. For example, after
                // searching "ann", cancel sets the keyword back to null and requests the id-based
                // list again; if the list was already id-based, no request is sent.
                if (!TextUtils.isEmpty(accountParam.getKeyword())){ //变为成员列表
                    loadAccountList(conversationIds, null);
                }
            }
        });

        indexTextView = findViewById(R.id.tvIndexText); //点击索引时上面出现的索引字母
        slideBar = findViewById(R.id.slideBar);
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(MotionEvent event, String string) {
                // An empty letter leaves the previous letter in the bubble.
                if(!TextUtils.isEmpty(string)){
                    indexTextView.setText(string);
                }
                int action = event.getAction();
                // The bubble stays up while the finger is down or moving and is hidden 100 ms
                // after any other action, such as lifting.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    indexTextView.setVisibility(View.VISIBLE);
                } else {
                    indexTextView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            indexTextView.setVisibility(View.GONE);
                        }
                    },100);
                }

                // The arrow entry jumps to the first row. A letter is upper-cased and turned into
                // a row position by the adapter.
                if (string.equalsIgnoreCase("↑")) {
                    // 滚动到列表顶部
                    ((LinearLayoutManager) recyclerList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    // 滚动到指定字母索引的起始项
                    ((LinearLayoutManager) recyclerList.getLayoutManager()).scrollToPositionWithOffset(accountAdapter.getIndexToPosition(string.toUpperCase()), 0);
                }
            }
        });
    }

    @Override
    protected void initialize() {}

    void observeViewModel(){
        //获取到用户最新聊天会话信息
        getMViewModel().getToCConversationIdsData().observe(this, new androidx.lifecycle.Observer<List<String>>() {
            @Override
            public void onChanged(List<String> resList) {
                // A null or empty id list stops loading and shows the empty view without asking
                // for any accounts.
                if (resList!=null && resList.size()>0) {
                    conversationIds = resList;
                    loadAccountList(conversationIds, null); //最近聊天会话id列表
                } else {
                    cancelLoading();
                    indexListLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        //搜索联系人列表
        getMViewModel().getFriendAccountListData().observe(this, new androidx.lifecycle.Observer<List<ChatUserForFriendAcc>>() {
            @Override
            public void onChanged(List<ChatUserForFriendAcc> chatUsers) {

                // Loading is dismissed first, so it ends whether or not the list has entries.
                cancelLoading();
                if (chatUsers!=null && chatUsers.size()>0) {
                    // The list is sorted in place before the adapter gets it.
                    accountAdapter.setAllData(sortAccountList(chatUsers));
                    emptyView.setVisibility(View.GONE);
                    indexListLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    indexListLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 加载好友账号列表
     */
    void loadAccountList(List<String> friendAccountConversationIds, String keyword){
        // Avoids a second indicator when this is reached from the id observer while the one from
        // `requestConversationIds` is still showing.
        if (!isShowLoading()){
            showLoading();
        }
        // Both fields are always set, so an id list or keyword from an earlier request does not
        // carry over.
        accountParam.setIm_id_list(friendAccountConversationIds);
        accountParam.setKeyword(keyword);
        getMViewModel().reqFriendAccountList(accountParam);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        if (v == backButton) {
            finish();
        }
    }

    /**
     * 好友账号列表排序逻辑：字母开头的排在前面
     */
    private List<ChatUserForFriendAcc> sortAccountList(List<ChatUserForFriendAcc> list) {
        // A null or empty list is returned unchanged.
        if (list != null && list.size() > 0) {
            Collections.sort(list, (a1, a2) -> compareByIndex(a1, a2));
        }
        return list;
    }

    /**
     * Entries whose index starts with a letter sort before all others. Inside each group, the
     * plain case-sensitive String order applies. For example, "A" against "#" gives -1, so "A"
     * comes first, and "B" against "b" is negative, so "B" comes before "b". Each index must be
     * non-empty, because `charAt(0)` is read.
     */
    private static int compareByIndex(ChatUserForFriendAcc a1, ChatUserForFriendAcc a2) {
        boolean isEisLetter0 = Character.isAlphabetic(a1.getIndex().charAt(0));
        boolean isEisLetter1 = Character.isAlphabetic(a2.getIndex().charAt(0));

        if (!isEisLetter0 && isEisLetter1) {
            return 1; // a1 在 a2 后面
        } else if (isEisLetter0 && !isEisLetter1) {
            return -1; // a1 在 a2 前面
        } else {
            return a1.getIndex().compareTo(a2.getIndex());
        }
    }

    /**
     * 选择好友
     * */
    private void returnSelectedAccount(ChatUserForFriendAcc friendAtcDetail) {
        Intent returnIntent = new Intent();
        // The caller reads the chosen account from the result under the key
        // "friend_account_detail".
        returnIntent.putExtra("friend_account_detail", friendAtcDetail);
        // 返回选择结果
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * `context` must be an Activity, or the cast fails. The choice comes back to that activity's
     * `onActivityResult` with `requestCode` and `RESULT_OK`.
     */
    public static void openPage(Context context, int requestCode) {
        Intent intent = new Intent(context, FriendAccountSelectActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
