/*
 * Lists notice settings as switches plus one clear-all text row, with getItemViewType choosing the
 * row kind from each bean's settingType. Toggling a switch sends the new value and the user's
 * token to UPDATE_MEMBER_SETTING. The bean changes only when the server succeeds. On failure the
 * rows are rebound from the unchanged beans, so the switch flips back.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.SystemNoticeBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The notice settings (SystemNoticeSettingActivity): each kind of notice by its name, on ("1")
 * or off, a switch saving the change on the server; the last row (type "-1") clears all notices,
 * which the notice list does on event 219.
 */
public class SystemNoticeSettingAdapter extends BaseListAdapter<SystemNoticeBean> {

    private static final int SWITCH = 0;
    private static final int CLEAR_ALL = 1;

    private final Context context;

    public SystemNoticeSettingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return "-1".equals(listData.get(position).getSettingType()) ? CLEAR_ALL : SWITCH;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Switch is a subclass of TextView, so one variable holds either kind of row; both kinds
        // get 12 dp padding and full width.
        TextView row = viewType == SWITCH ? new Switch(parent.getContext()) : new TextView(parent.getContext());
        int pad = AppUtils.dp2px(parent.getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SystemNoticeBean setting = listData.get(position);
        // Only the clear-all row is built as a plain TextView, so the view's class tells the two
        // kinds apart.
        if (!(holder.itemView instanceof Switch)) {
            TextView row = (TextView) holder.itemView;
            row.setText(setting.getSettingName());
            row.setOnClickListener(v -> {
                MsgEvent event = new MsgEvent();
                // The row only posts event 219 on the default bus; the adapter does no clearing
                // itself.
                event.setMsg(219);
                EventBus.getDefault().post(event);
            });
            return;
        }
        Switch row = (Switch) holder.itemView;
        // Clearing the listener first keeps setChecked on a recycled switch from firing the
        // previous row's listener and sending a save for that row.
        row.setOnCheckedChangeListener(null);
        row.setText(setting.getSettingName());
        row.setChecked("1".equals(setting.getSettingVal()));
        row.setOnCheckedChangeListener((button, checked) -> save(setting, checked ? "1" : "0"));
    }

    private void save(SystemNoticeBean setting, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("settingType", setting.getSettingType());
        params.put("settingVal", value);
        HttpClient.getInstance(context).request(ApiUrls.UPDATE_MEMBER_SETTING, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {
                setting.setSettingVal(value);
            }

            @Override
            public void failed(String msg) {
                // The bean still holds the old value, so rebinding every row puts this switch back
                // where the server left it.
                notifyDataSetChanged();
            }
        });
    }
}
