/*
 * Shows a bottom sheet with a title and a three-column grid of districts, forwarding each tapped
 * entry to the listener set through OnItemClickListener. The constructor stores its arguments,
 * binds views and data, then gives the selected list to the adapter for marking. While started, it
 * listens on EventBus for event 10000 and refreshes the marks from the posted list. It closes
 * itself once its first entry, if that entry has an alias_label, becomes selected. Cancel and OK
 * both only dismiss.
 */
package com.tool.common.dict.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.ui_base_module.dialog.CommonDialog;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tool.common.R;
import com.tool.common.dict.adapter.HotDistrictAdapter;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.event.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DistrictDialog extends CommonDialog {

    TextView cancelView;

    TextView okView;

    TextView titleView;

    RecyclerView listView;

    HotDistrictAdapter adapter;

    OnItemClickListener itemClickListener;

    /**
     * Set from the confirm argument before bindViews reads it to decide OK's visibility.
     */
    boolean showOkButton = true;

    List<DistrictBean> districts;

    String title;

    public interface OnItemClickListener<T>  {
        void onItemClick(int position, DistrictBean item);
    }

    /**
     * Setter for the single listener; without one, item taps are ignored.
     */
    public void OnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public DistrictDialog(Context context, List<DistrictBean> districts, String title, List<DistrictBean> selectedList, boolean confirm) {
        super(context);

        // Fields are set before setContentView and binding because bindViews and bindData read
        // them; setSelectedList comes last because the adapter is created in bindViews.
        this.districts = districts;
        this.title = title;
        this.showOkButton = confirm;

        setContentView(R.layout.district_dialog);

        bindViews();
        bindData();

        adapter.setSelectedList(selectedList);
    }

    void bindData() {

        titleView.setText(title);

        adapter.clear();
        adapter.setAllData(districts);
    }

    void bindViews() {
        cancelView = findViewById(R.id.tvCancel);
        okView = findViewById(R.id.tvOk);
        okView.setVisibility(showOkButton ? View.VISIBLE : View.GONE);
        titleView = findViewById(R.id.tvTitle);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // OK only closes the dialog, since each pick has already gone out through the listener.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        listView = findViewById(R.id.rvList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        listView.setLayoutManager(layoutManager);

        adapter = new HotDistrictAdapter();
        adapter.OnItemClickListener(new HotDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DistrictBean item) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });

        listView.setAdapter(adapter);
    }

    @Override
    protected void initDialogAttrs(Context context) {
        super.initDialogAttrs(context);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, 300 dp tall, anchored to the bottom.
        params.width = DisplayUtil.INSTANCE.getScreenWidth();
        params.height = DisplayUtil.INSTANCE.dip2px(300f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    @Subscribe
    public void onMessageEvent(EventMessage message) {
        if(message == null) return;

        if(message.getEvent() == 10000){

            /**
             * 监听选择结果刷新当前界面的选择结果
             */

            List<DistrictBean> list = (List<DistrictBean>) message.getObject();

            // Marks follow the latest selection list the activity posted.
            adapter.setSelectedList(list);

            // An entry at index 0 with an alias_label is the parent entry the activity prepends,
            // and once its value is selected the dialog closes.
            DistrictBean districtBean = adapter.getItem(0);

            if(districtBean != null && !TextUtils.isEmpty(districtBean.alias_label)) {
               if(containsValue(adapter.getSelectedList(), districtBean.value)) {
                   /**
                    * 关掉当前是弹窗
                    */
                   dismiss();
               }
            }
        }
    }

    /**
     * Linear scan by value; returns false for a null or empty list or an empty value.
     */
    private boolean containsValue(List<DistrictBean> list, String value) {
        if(list == null || list.size() <= 0 || TextUtils.isEmpty(value)) return false;

        boolean result = false;
        for(DistrictBean districtBean : list) {
            if(districtBean.value.equals(value)) {
                result = true;
                break;
            }
        }
        return result;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started and removed in onStop, so a stopped dialog receives no
        // updates.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
