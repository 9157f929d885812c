/*
 * Lists a group's members under index headings with a search box, and lets a user who can manage
 * the group pick up to maxDeleteCount members and remove them through a server request. onCreate
 * reads the group from the intent and closes the page without it. initView builds the member list,
 * the selected strip, the slide bar and the search box, then refreshUi sets the title and which
 * bars show. The multiSelectMode flag is the shared state: the delete bar turns it on, back and a
 * finished delete turn it off, and the item listener reads it to choose between selecting a member
 * and opening a profile.
 */
package com.norvozo.app.im;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.base.ui.dialog.TwoBtnDeleteGroupMemberDialog;
import com.norvozo.app.im.adapter.GroupMemberAdapter;
import com.norvozo.app.im.adapter.GroupMemberSelectedAdapter;
import com.norvozo.app.im.net.IMNetApi;
import com.tool.common.ui.KeyboardUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tool.common.base.BaseActivity;
import com.tool.common.entity.BaseModel;
import com.tool.common.ui.SlideBar;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.Action1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

public class GroupMemberListActivity extends BaseActivity implements View.OnClickListener {
    //是否多选模式显示
    boolean multiSelectMode = false;
    /**
     * Cap on one delete request. The item click handler refuses to add a new selection once the
     * selected list already holds this many, so at most 20 accounts go into a single request.
     */
    int maxDeleteCount = 20;
    ImageView backButton;
    TextView titleView;
    RecyclerView memberList;
    RecyclerView selectedList;
    GroupMemberSelectedAdapter selectedAdapter;
    TextView indexTextView;
    SlideBar slideBar;
    //删除布局
    LinearLayout deleteLayout;
    //选中布局
    LinearLayout selectedLayout;
    TextView deleteButton;
    GroupInfo groupInfo;
    EditText searchEdit;
    ImageView clearButton;
    TextView cancelButton;
    GroupMemberAdapter memberAdapter;
    /**
     * Holds the delete request's subscription so onDestroy can clear it. Clearing disposes it, so
     * a reply that arrives after the page closes no longer runs its callbacks.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 判断，A-Z,a-z，返回true，其他返回false
     */
    private boolean isLetterIndex(String index) {
        // Only the first character is checked, and only ASCII letters count. "Abc" yields true,
        // while "#", "3" or a non-Latin first character yields false, which sends that member to
        // the "#" group in arrangeByIndex.
        if (TextUtils.isEmpty(index)) {
            return false;
        }
        char temp = index.charAt(0);
        if ((temp >= 'a' && temp <= 'z') || (temp >= 'A' && temp <= 'Z')) {
            return true;
        }

        return false;
    }

    /**
     * 从集合中删除数据
     */
    private void removeMembers(List<GroupMemberInfo> deleteList) {
        // The same list is removed from the group's own member list and from the adapter.
        // Multi-select is then left and the title count recalculated. A null or empty list changes
        // nothing, so the page stays in its current mode.
        if (deleteList != null && deleteList.size() > 0) {
            groupInfo.getMemberDetails().removeAll(deleteList);
            memberAdapter.removeList(deleteList);
            multiSelectMode = false;
            refreshUi();
        }
    }

    /**
     * 按Index排序，管理员在第一，字母在第二，字符在第三
     */
    private List<GroupMemberInfo> arrangeByIndex(List<GroupMemberInfo> data) {
        // Sorting happens in place, so the list passed in, such as the group's own member list, is
        // reordered too. The bucketing pass below keeps this order inside each bucket.
        if (data != null && data.size() > 0) {
            //优先按index排序
            Collections.sort(data, new Comparator<GroupMemberInfo>() {
                @Override
                public int compare(GroupMemberInfo o1, GroupMemberInfo o2) {
                    // String.compareTo orders by UTF-16 code unit and is case-sensitive, so "B"
                    // (66) sorts before "a" (97).
                    return o1.getIndex().compareTo(o2.getIndex());
                }
            });
        }
        // Buckets are filled in sorted order and joined as type 400, then type 300, then letter
        // indexes, then the rest. Example: indexes C, #, A with neither type sort to #, A, C and
        // come out as A, C, #.
        List<GroupMemberInfo> resultData = new ArrayList<>();
        List<GroupMemberInfo> manager = new ArrayList<>();
        List<GroupMemberInfo> managerHelper = new ArrayList<>();
        List<GroupMemberInfo> letter = new ArrayList<>();
        List<GroupMemberInfo> symbols = new ArrayList<>();

        if (data != null && data.size() > 0) {
            for (GroupMemberInfo ii : data) {
                // This overwrites the member objects' own index. Types 400 and 300 share one
                // heading label but stay in separate buckets, and every non-letter index becomes
                // "#". Later calls therefore see the rewritten values.
                if (ii.getMemberType() == 400) {
                    ii.setIndex("管理员");
                    manager.add(ii);
                } else if (ii.getMemberType() == 300) {
                    ii.setIndex("管理员");
                    managerHelper.add(ii);
                } else {
                    if (isLetterIndex(ii.getIndex())) {
                        letter.add(ii);
                    } else {
                        ii.setIndex("#");
                        symbols.add(ii);
                    }
                }
            }
        }

        if (manager.size() > 0) {
            resultData.addAll(manager);
        }
        if (managerHelper.size() > 0) {
            resultData.addAll(managerHelper);
        }
        if (letter.size() > 0) {
            resultData.addAll(letter);
        }
        if (symbols.size() > 0) {
            resultData.addAll(symbols);
        }
        return resultData;
    }

    /**
     * Puts the group under "im_group_info" and the starting mode under "multiple", the two keys
     * onCreate reads. Passing true opens in selection mode, but refreshUi forces display mode when
     * the group cannot be managed.
     */
    public static void openPage(Context context, GroupInfo data, boolean multiple) {
        Intent intent = new Intent(context, GroupMemberListActivity.class);
        intent.putExtra("im_group_info", data);
        intent.putExtra("multiple", multiple);
        context.startActivity(intent);
    }

    /**
     * 绑定搜索事件
     */
    void bindSearch() {
        // Runs at the end of initView, after memberAdapter exists, because every text change calls
        // filterMembers, which writes into that adapter.
        searchEdit = findViewById(R.id.edt_search);
        clearButton = findViewById(R.id.imgv_delete);
        cancelButton = findViewById(R.id.cancel_button);

        //回车事件
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter and the search key only hide the keyboard, since filtering already runs on
                // every text change. Returning false lets the edit text still handle the key
                // itself.
                switch (keyCode) {
                    //回车
                    case KeyEvent.KEYCODE_ENTER:
                    //搜索
                    case KeyEvent.KEYCODE_SEARCH:
                        KeyboardUtils.hideSoftInput(GroupMemberListActivity.this);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. Filtering uses the trimmed
                // text, so a query of only spaces shows the full list.
                if (s.length() == 0) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }

                filterMembers(s.toString().trim());
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and restores
                // the full list. The cancel button below does the same.
                searchEdit.setText("");
                KeyboardUtils.hideSoftInput(GroupMemberListActivity.this);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                KeyboardUtils.hideSoftInput(GroupMemberListActivity.this);
            }
        });
    }

    /**
     * 刷新Ui
     */
    void refreshUi() {
        // A null group closes the page. If the group cannot be managed, multi-select is forced off
        // and the delete bar hidden, whatever the caller or intent asked for.
        if (groupInfo != null) {
            if (groupInfo.isCanManagerGroup() == false) {
                //不能管理群,一定是显示模式
                multiSelectMode = false;
                selectedAdapter.clear();
                deleteLayout.setVisibility(View.GONE);
                // A null or empty member list both give 0, for example "群成员(0)". Otherwise the
                // title shows the list size.
                titleView.setText("群成员(" + ((groupInfo.getMemberDetails() != null && groupInfo.getMemberDetails().size() > 0) ? groupInfo.getMemberDetails().size() : 0) + ")");
            } else {
                // Every refresh clears the selected strip, so right after a mode change the button
                // reads "删除•0" and the strip is hidden. The member adapter is handed the current
                // mode first.
                memberAdapter.changeMultiple(multiSelectMode);
                selectedAdapter.clear();
                deleteButton.setText("删除" + "•" + selectedAdapter.getItemCount());
                selectedLayout.setVisibility(selectedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                if (multiSelectMode) {
                    // In multi-select the entry bar is hidden because the page is already choosing
                    // members. Outside it, the bar is shown as the way in, handled in onClick.
                    deleteLayout.setVisibility(View.GONE);
                    titleView.setText("删除群成员");
                } else {
                    //非多选
                    deleteLayout.setVisibility(View.VISIBLE);
                    titleView.setText("群成员(" + ((groupInfo.getMemberDetails() != null && groupInfo.getMemberDetails().size() > 0) ? groupInfo.getMemberDetails().size() : 0) + ")");
                }
            }
        } else {
            finish();
        }
    }

    /**
     * 过滤搜索群成员
     */
    void filterMembers(String keyword) {
        // Matching is a case-insensitive substring test, first on the group name card, then on the
        // nickname. The continue keeps a member matched by card from being added twice. Keyword
        // "an" matches a card "Dan" or a nickname "ANNA". Either result goes through
        // arrangeByIndex.
        if (groupInfo == null) {
            return;
        }
        List<GroupMemberInfo> data = new ArrayList<>();
        if (TextUtils.isEmpty(keyword) == false && groupInfo.getMemberDetails() != null && groupInfo.getMemberDetails().size() > 0) {
            //筛选数据
            for (GroupMemberInfo item : groupInfo.getMemberDetails()) {
                //先筛群名片,然后昵称
                if (TextUtils.isEmpty(item.getNameCard()) == false && item.getNameCard().toLowerCase().indexOf(keyword.toLowerCase()) >= 0) {
                    data.add(item);
                    continue;
                }
                if (TextUtils.isEmpty(item.getNickName()) == false && item.getNickName().toLowerCase().indexOf(keyword.toLowerCase()) >= 0) {
                    data.add(item);
                }
            }
            memberAdapter.setAllData(arrangeByIndex(data));
        } else {
            //无关键词,显示所有
            memberAdapter.setAllData(arrangeByIndex(groupInfo.getMemberDetails()));
        }
    }

    /**
     * Needs groupInfo to be set, which onCreate checks first. selectedAdapter, selectedList and
     * deleteButton are assigned further down, but only click handlers use them, and those run
     * after this method returns.
     */
    void initView() {
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.tvTitle);

        //群成员列表
        memberList = findViewById(R.id.rvList);
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new GroupMemberAdapter();
        memberAdapter.setAllData(arrangeByIndex(groupInfo.getMemberDetails()));
        memberAdapter.OnItemClickListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, GroupMemberInfo item) {
                // In multi-select, types 400 and 300 cannot be picked. The limit is checked only
                // for a member not yet in the selected list, so a tap on an already selected
                // member is never blocked, even at 20.
                if (multiSelectMode) {
                    if (400 == item.getMemberType()
                            || 300 == item.getMemberType()) {
                        //选中区域,群主和管理员不给修改
                        return;
                    }
                    List<GroupMemberInfo> tempList = memberAdapter.getSelectedList();
                    if (tempList != null && tempList.contains(item) == false) {
                        if (tempList.size() >= maxDeleteCount) {
                            ToastUtils.show("最多一次删除" + maxDeleteCount + "个成员");
                            return;
                        }
                    }
                    // Both adapters get the same item so the bottom strip follows the list's
                    // selection. The strip scrolls to its last entry, and the button shows the
                    // strip's count, for example "删除•3".
                    memberAdapter.selectedItem(item);
                    selectedAdapter.setData(item);
                    ((LinearLayoutManager) selectedList.getLayoutManager()).scrollToPosition(selectedAdapter.getItemCount() - 1);
                    deleteButton.setText("删除" + "•" + selectedAdapter.getItemCount());
                    selectedLayout.setVisibility(selectedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // Outside multi-select, your own entry opens your own page, chosen by login
                    // user type. A tap on another member does nothing unless the group allows
                    // chat.
                    if (V2TIMManager.getInstance().getLoginUser().equals(item.getAccount())) {
                        //是自己,进入当前用户的相关页面
                        if (TUILogin.getMyUserType() != null && TUILogin.getMyUserType().equals(TUILogin.UserType.COMPANY)) {
                            //企业
                            TUICore.startActivity("CompanyActivity");
                        } else {
                            //个人
                            TUICore.startActivity("PersonalActivity");
                        }
                        return;
                    }
                    //其他用户
                    if (groupInfo.isCanChat()) {
                        //进入好友资料页
                        Bundle bundle = new Bundle();
                        bundle.putString("chatId", item.getAccount());
                        TUICore.startActivity("FriendProfileActivity", bundle);
                    }
                }
            }
        });
        indexTextView = findViewById(R.id.tvIndexText);
        slideBar = findViewById(R.id.slideBar);
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(MotionEvent event, String s) {
                // An empty letter leaves the bubble's previous text. Only down and move keep the
                // bubble shown; up, cancel and any other action schedule it to hide.
                if (!TextUtils.isEmpty(s)) {
                    //有手势操作

                    indexTextView.setText(s);
                }
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        indexTextView.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                    default:
                        //延迟100ms执行隐藏逻辑
                        indexTextView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                indexTextView.setVisibility(View.GONE);
                            }
                        }, 100);
                        break;
                }
                // The arrow entry jumps to the top. Any other letter is upper-cased and turned
                // into a position by the adapter, and that item is placed at the top edge with
                // offset 0.
                if (s.equalsIgnoreCase("↑")) {
                    //回到顶部
                    ((LinearLayoutManager) memberList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    ((LinearLayoutManager) memberList.getLayoutManager()).scrollToPositionWithOffset(memberAdapter.getIndexToPosition(s.toUpperCase()), 0);
                }
            }
        });
        memberList.setAdapter(memberAdapter);

        //选中布局
        selectedLayout = findViewById(R.id.llSelectedList);
        selectedLayout.setVisibility(View.GONE);
        deleteButton = findViewById(R.id.tvSelected);
        deleteButton.setOnClickListener(this);

        //选中列表
        selectedList = findViewById(R.id.rvSelectedList);
        // A horizontal row of the selected members. setHasFixedSize tells the RecyclerView that
        // adapter changes do not alter its own size.
        selectedList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        selectedList.setLayoutManager(linearLayoutManager);
        selectedAdapter = new GroupMemberSelectedAdapter();
        selectedList.setAdapter(selectedAdapter);
        selectedAdapter.OnItemClickListener(new GroupMemberSelectedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, GroupMemberInfo item) {
                // A tap on a chip sends the same item to both adapters, as a tap in the main list
                // does, so the list and the strip stay matched.
                memberAdapter.selectedItem(item);
                selectedAdapter.setData(item);
                deleteButton.setText("删除" + "•" + selectedAdapter.getItemCount());
                selectedLayout.setVisibility(selectedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        //删除布局
        deleteLayout = findViewById(R.id.llDel);
        // A tap on this bar reaches onClick, which turns multi-select on.
        deleteLayout.setOnClickListener(this);

        //绑定搜索事件
        bindSearch();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves multi-select and closes the page only from display mode. The back
        // button in onClick follows the same rule.
        if (multiSelectMode) {
            multiSelectMode = false;
            refreshUi();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (multiSelectMode) {
                multiSelectMode = false;
                refreshUi();
            } else {
                finish();
            }
        } else if (v == deleteLayout) {
            multiSelectMode = true;
            refreshUi();
        } else if (v == deleteButton) {
            // Nothing is sent until the dialog's right button reports a choice.
            TwoBtnDeleteGroupMemberDialog dialog = new TwoBtnDeleteGroupMemberDialog(this);
            dialog.setRightClick(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    Boolean toPc = false;
                    Boolean toMobile = false;
                    // The dialog's choice maps to the two flags sent with the request: 1 sets
                    // both, 2 only toPc, 3 only toMobile. Null or any other value leaves both
                    // false.
                    if (integer != null) {
                        if (integer.equals(1)) {
                            toPc = true;
                            toMobile = true;
                        } else if (integer.equals(2)) {
                            toPc = true;
                        } else if (integer.equals(3)) {
                            toMobile = true;
                        }
                    }
                    // Accounts are taken from the member adapter's selection at confirm time. An
                    // empty selection still sends a request, with an empty list.
                    List<String> targets = new ArrayList<>();
                    if (memberAdapter.getSelectedList() != null && memberAdapter.getSelectedList().size() > 0) {
                        for (GroupMemberInfo ii : memberAdapter.getSelectedList()) {
                            targets.add(ii.getAccount());
                        }
                    }
                    //执行网络请求
                    showLoading();
                    // The request runs on an IO thread and results come back on the main thread,
                    // where views are touched. doOnError and doOnNext do the real handling; the
                    // empty error consumer in subscribe only keeps a failure from reaching
                    // RxJava's global error handler.
                    disposables.add(IMNetApi.Companion.reqGroupMemberDelete(TUILogin.getLoginUser(), groupInfo.getId(), toPc, toMobile, targets).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    cancelLoading();
                                    ToastUtil.toastShortMessage(throwable.getMessage());
                                }
                            })
                            .doOnNext(new Consumer<Response<BaseModel>>() {
                                @Override
                                public void accept(Response<BaseModel> response) throws Exception {
                                    // Loading is dismissed first on every reply. Members are
                                    // removed locally only for an HTTP success whose body code is
                                    // 200; other codes toast the body message, and HTTP failures
                                    // toast the status message. Any exception in here, such as
                                    // from a null body, is caught and printed.
                                    cancelLoading();
                                    try {
                                        if (response.isSuccessful()) {
                                            //修改成功
                                            if (response.body().getCode() == 200) {
                                                removeMembers(memberAdapter.getSelectedList());
                                            } else {
                                                ToastUtils.show(response.body().getMsg());
                                            }

                                        } else {
                                            //网络请求错误
                                            ToastUtil.toastShortMessage(response.message());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .subscribe(new Consumer<Response<BaseModel>>() {
                                @Override
                                public void accept(Response<BaseModel> response) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            }));
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_group_member_list);
        // The extra is used only if it is a GroupInfo. If it is missing or of another type,
        // groupInfo stays null, and the page shows an error toast and closes before any view is
        // built.
        if (getIntent().hasExtra("im_group_info")) {
            Serializable temp = getIntent().getSerializableExtra("im_group_info");
            if (temp instanceof GroupInfo) {
                groupInfo = (GroupInfo) temp;
            }
        }
        // Read before initView so the first refreshUi applies the requested mode.
        multiSelectMode = getIntent().getBooleanExtra("multiple", false);
        if (groupInfo == null) {
            ToastUtil.toastShortMessage("参数错误");
            finish();
            return;
        }
        // refreshUi uses the adapters and views that initView creates, so the two calls must stay
        // in this order.
        initView();
        refreshUi();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending delete request before the activity goes away, so its callbacks stop
        // reaching these views.
        disposables.clear();
        super.onDestroy();
    }
}
