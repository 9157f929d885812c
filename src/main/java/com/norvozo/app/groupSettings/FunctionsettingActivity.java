/*
 * Shows a group's functions, fetched from the server, in a list where each entry's state can be
 * switched and the order changed by dragging; a separate service phone row has two visibility
 * check boxes. Taps on a list item or either check box go through updateFunctionState, which sends
 * the single entry built by buildFunctionsJson. A position equal to functionList.size() stands for
 * the service phone. The right title button toggles sort mode, and leaving sort mode sends the new
 * order through saveFunctions. Leaving the screen posts event 54 only after a successful request
 * has set dataChanged, then returns RESULT_OK.
 */
package com.norvozo.app.groupSettings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.FunctionAdapter;
import com.norvozo.app.beans.Function;
import com.norvozo.app.beans.FunctionList;
import com.norvozo.app.beans.FunctionListDataNormal;
import com.norvozo.app.beans.GroupFuntion;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.BeanCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 圈子功能设置
 */
public class FunctionsettingActivity extends BaseActivity implements FunctionAdapter.OnDragStartListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;            //拖拽辅助
    private FunctionAdapter adapter;
    /**
     * Filled from the launching intent in initData; stays empty when neither extra is present.
     */
    private String groupId = "";
    /**
     * True while sort mode is on; flipped by the right title button, which also attaches or
     * detaches itemTouchHelper.
     */
    private boolean editing;
    private TextView dragSortText;
    private LinearLayout showLayout;    //可见可用按钮
    private TextView phoneText;         //客服电话文本
    private CheckBox showGroupPhoneCheck;  //圈内可见
    private CheckBox showAllPhoneCheck;    //全网可见
    private LinearLayout phoneLayout;      //客服电话布局
    /**
     * Replaced by the server's list on each successful load; its size doubles as the position code
     * for the service phone.
     */
    private List<FunctionListDataNormal> functionList;
    //客服电话功能
    private FunctionListDataNormal servicePhone;
    //列表是否有变动来着
    private boolean dataChanged;
    //设置功能状态
    private List<GroupFuntion> groupFunctions;


    /**
     * 获取圈子功能列表
     */
    private void loadFunctions() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);//圈子id
        HttpClient.getInstance(this)
                .requestBean(ApiUrls.GROUP_FUNCTION_LIST, params, new FunctionList(), new BeanCallback() {
                    @Override
                    public void success(Object object) {
                        if (functionList != null) {
                            functionList.clear();
                        }
                        FunctionList mFunctionList = (FunctionList) object;
                        functionList = mFunctionList.getData().getNormal();
                        servicePhone = mFunctionList.getData().getServicePhone();
                        // Needs the adapter built in initData, which is why initData calls
                        // loadFunctions only after creating it.
                        adapter.setData(functionList);
                        //客服电话
                        if (servicePhone != null) {
                            phoneLayout.setVisibility(View.VISIBLE);
                            phoneText.setText(servicePhone.getName());
                            //圈内可见
                            if (servicePhone.getEnabled().equals("0")) {
                                // setChecked here also fires the change listeners from
                                // setListener, since onCreate registers them before loading; they
                                // fire only when the checked state really changes, and they write
                                // back into servicePhone.
                                showGroupPhoneCheck.setChecked(false);
                            } else if (servicePhone.getEnabled().equals("1")) {
                                showGroupPhoneCheck.setChecked(true);
                            }
                            //全网可见
                            if (servicePhone.getOpen().equals("0")) {
                                // Values other than "0" or "1" leave the box as it was.
                                showAllPhoneCheck.setChecked(false);
                            } else if (servicePhone.getOpen().equals("1")) {
                                showAllPhoneCheck.setChecked(true);
                            }
                        } else {
                            // Hiding the row also makes both check boxes unreachable, so their
                            // listeners only run when servicePhone exists.
                            phoneLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failed(String msg) {

                    }
                });
    }

    /**
     * 保存圈子功能排序
     */
    private void saveFunctions(String s) {
        // s is a JSON array of function identifiers in display order, built from the adapter's
        // data when sort mode ends.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);//圈子id
        params.put("functions", s);
        HttpClient.getInstance(FunctionsettingActivity.this)
                .requestJson(ApiUrls.GROUP_FUNCTION_SORT, params, new JsonCallback() {
                    @Override
                    public void success(JSONObject json) {
                        // Remembered so that leaving the screen posts a refresh event. A failed
                        // request leaves it as it was.
                        dataChanged = true;
                        Toast.makeText(FunctionsettingActivity.this, R.string.sort_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failed() {
                    }
                });
    }


    /**
     * 更改功能显示
     */
    private void updateFunctionState(final int position) {
        // Whatever enabled and open values the chosen entry holds at call time are what gets sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);//圈子id
        params.put("functions", buildFunctionsJson(position));
        // Captured now because buildFunctionsJson replaces groupFunctions on every call, so a
        // later tap before this response arrives cannot change what this callback applies.
        final GroupFuntion sent = groupFunctions.get(0);
        HttpClient.getInstance(FunctionsettingActivity.this)
                .requestJson(ApiUrls.GROUP_FUNCTION_STATE, params, new JsonCallback() {
                    @Override
                    public void success(JSONObject json) {
                        //更新本地
                        dataChanged = true;
                        // A position equal to the list size is the marker for the service phone
                        // entry, which lives outside functionList. sent holds the single
                        // entry sent by this request, which is what the server accepted.
                        if (position == functionList.size()) {
                            servicePhone.setOpen(sent.getOpen());
                            servicePhone.setEnabled(sent.getEnabled());
                        } else {
                            functionList.get(position).setEnabled(sent.getEnabled());
                            functionList.get(position).setOpen(sent.getOpen());
                            adapter.setData(functionList);
                        }
                    }

                    @Override
                    public void failed() {
                        // Reloads the whole list from the server, replacing local values,
                        // including those the check box listeners already wrote into servicePhone.
                        loadFunctions();
                    }
                });
    }

    /**
     * 实例化数据
     */
    private void initData() {
        //获取上个界面传过来的圈子id
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }
        if (getIntent().hasExtra("GroupId")) {
            // When both extras are present, "GroupId" is read last and wins.
            groupId = getIntent().getStringExtra("GroupId");
        }

        adapter = new FunctionAdapter(this, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //实现拖拽移动item
        DragSortCallback callback = new DragSortCallback(adapter);
        callback.setOnMoveListener(new DragSortCallback.OnMoveListener() {
            @Override
            public boolean onMove(int fromPosition, int toPosition) {
                // Moves the dragged item by swapping neighbours one step at a time; for example,
                // from 1 to 3 swaps 1 with 2, then 2 with 3, so the item lands at 3 and the two it
                // passed each shift up by one. The list returned by getData is changed in place,
                // and the order saved later is read from it.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        List<FunctionListDataNormal> dataNormals = adapter.getData();
                        Collections.swap(dataNormals, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        List<FunctionListDataNormal> dataNormals = adapter.getData();
                        Collections.swap(dataNormals, i, i - 1);
                    }
                }
                adapter.moveItem(fromPosition, toPosition);
                // Returning true tells ItemTouchHelper the move was accepted.
                return true;
            }
        });
        // Created here but only attached to recyclerView when sort mode starts.
        itemTouchHelper = new ItemTouchHelper(callback);
        loadFunctions();

        adapter.setOnItemClickListener(new FunctionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap sends the state of the entry at that adapter position.
                updateFunctionState(position);
            }
        });
    }


    /**
     * 实例化控件
     */
    private void initView() {
        setTitleText(getString(R.string.tv_functionsetting));
        setRightText(getString(R.string.tv_sort));
        // These lookups must run before setListener and initData, which both use the views.
        recyclerView = findViewById(R.id.recyclerview);
        dragSortText = findViewById(R.id.tv_drag_sort);
        showLayout = findViewById(R.id.tv_show);
        phoneText = findViewById(R.id.item_phone);
        showGroupPhoneCheck = findViewById(R.id.show_group_phone);
        showAllPhoneCheck = findViewById(R.id.show_all_phone);
        phoneLayout = findViewById(R.id.rl_phone);
    }

    /**
     * 设置控件的点击事件
     */
    private void setListener() {
        // Both title buttons route to onClick in this class.
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);

        //客服电话圈内可见
        showGroupPhoneCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    servicePhone.setEnabled("1");
                } else {
                    // Unchecking group visibility also unchecks network-wide visibility and sets
                    // both flags to "0".
                    showAllPhoneCheck.setChecked(false);
                    servicePhone.setOpen("0");
                    servicePhone.setEnabled("0");
                }
            }
        });

        //客服电话全网可见
        showAllPhoneCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking network-wide visibility forces group visibility on too; that nested
                // setChecked fires the other listener, which also sets enabled to "1".
                if (isChecked) {
                    //开启圈内客服电话可见状态
                    showGroupPhoneCheck.setChecked(true);
                    servicePhone.setEnabled("1");
                    servicePhone.setOpen("1");
                } else {
                    // Unchecking only clears open; group visibility stays as it was.
                    servicePhone.setOpen("0");
                }
            }
        });

        // CompoundButton toggles its checked state, firing the change listeners above, before this
        // click listener runs, so servicePhone already holds the new values when
        // updateFunctionState reads them.
        showGroupPhoneCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // functionList.size() is the position code for the service phone entry.
                updateFunctionState(functionList.size());
            }
        });

        //全网可见开关
        showAllPhoneCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFunctionState(functionList.size());
            }
        });
    }


    /**
     * 解析功能列表
     */
    public List<Function> toFunctionList(List<FunctionListDataNormal> functionListDataNormals) {
        List<Function> functions = new ArrayList<>();

        // Copies only each item's function identifier, keeping list order, so the resulting JSON
        // carries just the sort order.
        for (int i = 0; i < functionListDataNormals.size(); i++) {
            Function function = new Function();
            function.setFunction(functionListDataNormals.get(i).getFunction());
            functions.add(function);
        }
        return functions;
    }


    /**
     * 设置功能可用可见
     */
    public String buildFunctionsJson(int position) {
        // A new list is made on every call, and the field keeps it so updateFunctionState can read
        // the single entry just built.
        groupFunctions = new ArrayList<>();
        groupFunctions.clear();
        GroupFuntion groupFuntion = new GroupFuntion();
        //客服电话
        if (position == functionList.size()) {
            groupFuntion.setFunction(servicePhone.getFunction());
            groupFuntion.setEnabled(servicePhone.getEnabled());
            groupFuntion.setOpen(servicePhone.getOpen());
        } else {
            groupFuntion.setFunction(functionList.get(position).getFunction());
            groupFuntion.setEnabled(functionList.get(position).getEnabled());
            groupFuntion.setOpen(functionList.get(position).getOpen());
        }
        groupFunctions.add(groupFuntion);
        // The request always carries an array with exactly one entry.
        return JsonUtils.toJson(groupFunctions);
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter through OnDragStartListener; relies on itemTouchHelper created in
        // initData.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // Posts the refresh event only when a sort or state request has
                // succeeded.
                if (dataChanged) {
                    MsgEvent msgEvent = new MsgEvent();
                    msgEvent.setMsg(54);
                    EventBus.getDefault().post(msgEvent);
                }
                // Returns RESULT_OK with isEditFunction false whether or not anything changed.
                intent.putExtra("isEditFunction", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.right_tv:
                if (!editing) {
                    // Entering sort mode hides the visibility controls and attaches the drag
                    // helper so rows can be dragged.
                    editing = true;
                    adapter.setSortMode(true);
                    setRightText(getString(R.string.finish));
                    dragSortText.setVisibility(View.VISIBLE);
                    showLayout.setVisibility(View.GONE);
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                } else {
                    editing = false;
                    adapter.setSortMode(false);
                    setRightText(getString(R.string.tv_sort));
                    dragSortText.setVisibility(View.GONE);
                    showLayout.setVisibility(View.VISIBLE);
                    // Detaching stops further drags; the order is then sent every time sort mode
                    // ends, even if nothing moved.
                    itemTouchHelper.attachToRecyclerView(null);
                    String s = JsonUtils.toJson(toFunctionList(adapter.getData()));
                    saveFunctions(s);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_function_setting);
        // Order matters: views are found first, listeners attach to them next, and initData loads
        // data last so the setChecked calls in the load callback reach listeners already in place.
        initView();
        setListener();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back the same way as the left title button; returning true consumes the key so
        // the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (dataChanged) {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(54);
                EventBus.getDefault().post(msgEvent);
            }
            intent.putExtra("isEditFunction", false);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
