/*
 * Lists the watermark settings as switches built in code. A toggle sends the new value and the
 * user's token to UPDATE_MEMBER_SETTING. On success the bean takes the value and the whole list is
 * saved on the phone through AppUtils.saveWaterMarkList. On failure the rows are rebound from the
 * unchanged beans, so the switch flips back.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.WaterMarkBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;

/**
 * The watermark settings (WaterMarkSettingActivity): each by its name, on ("1") or off; a switch
 * saves the change on the server, then in the list kept on the phone.
 */
public class WaterMarkAdapter extends BaseListAdapter<WaterMarkBean> {

    private final Context context;

    public WaterMarkAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Switch row = new Switch(parent.getContext());
        int pad = AppUtils.dp2px(parent.getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WaterMarkBean setting = listData.get(position);
        Switch row = (Switch) holder.itemView;
        // Without clearing the listener first, setChecked on a recycled switch would fire the old
        // listener and send a save for the row it showed before.
        row.setOnCheckedChangeListener(null);
        row.setText(setting.getSettingName());
        row.setChecked("1".equals(setting.getSettingVal()));
        row.setOnCheckedChangeListener((button, checked) -> save(button, setting, checked ? "1" : "0"));
    }

    private void save(CompoundButton button, WaterMarkBean setting, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("settingType", setting.getSettingType());
        params.put("settingVal", value);
        HttpClient.getInstance(context).request(ApiUrls.UPDATE_MEMBER_SETTING, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {
                // The bean is updated before the list is saved, so the stored copy holds the new
                // value.
                setting.setSettingVal(value);
                AppUtils.saveWaterMarkList(context, listData);
            }

            @Override
            public void failed(String msg) {
                // The bean still holds the old value, so rebinding turns the switch back.
                notifyDataSetChanged();
            }
        });
    }
}
