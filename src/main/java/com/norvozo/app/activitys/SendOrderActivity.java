/*
 * Lets the user pick one skill mode from a server-loaded list and then either edit it or send it
 * as an order into a chat with `toChatPhone`. `onCreate` reads the target phone, wires the adapter
 * and click handlers, then starts `loadSkillModes`. Tapping a row opens `SendOrderEditActivity`.
 * The send button validates the adapter's selection before calling `sendOrder`. After a successful
 * order, `sendOrder` posts a chat order message and event 29, and `eventMessage` answers that
 * event by closing the screen.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.SendSkillAdapter;
import com.norvozo.app.beans.SendSkillModeBean;
import com.norvozo.app.beans.SendSkillResultBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;

public class SendOrderActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvSend;
    private RecyclerView recyclerView;
    private SendSkillAdapter adapter;
    /**
     * Taken from the "toChatPhone" intent extra, so it is null when the caller omits it. It is
     * forwarded unchanged both to the edit screen and to the chat message sent after an order.
     */
    private String toChatPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getmTv_title().setText(getString(R.string.choose_skill_mode));
        setContentLayout(R.layout.activity_send_order);

        toChatPhone = getIntent().getStringExtra("toChatPhone");
        recyclerView = findViewById(R.id.recycler);
        adapter = new SendSkillAdapter(mContext);
        // Tapping a row opens the editor with `editType` 1 instead of sending. The tapped item
        // travels as the "SendSkillMode" extra.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<SendSkillModeBean.SendSkillMode>() {
            @Override
            public void onClick(SendSkillModeBean.SendSkillMode item, int position) {


                Intent intent = new Intent(mContext, SendOrderEditActivity.class);
                intent.putExtra("editType", 1);
                intent.putExtra("toChatPhone", toChatPhone);
                intent.putExtra("SendSkillMode", item);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        tvSend = findViewById(R.id.tv_send);

        getLeft().setOnClickListener(this);
        tvSend.setOnClickListener(this);
        // Runs after the adapter is attached to the list, so a successful response fills a list
        // that is already bound.
        loadSkillModes();

    }

    /**
     * Asks the server for the modes using only the user id. Both callbacks dismiss the loading
     * indicator. A null result leaves the list as it was.
     */
    private void loadSkillModes() {
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        HttpClient.getInstance(mContext).request(ApiUrls.SEND_SKILL_MODES, params, new SendSkillModeBean(), new HttpCallback2() {
            @Override
            public void success(Object arg) {
                AppUtils.dismissLoading();
                SendSkillModeBean result = (SendSkillModeBean) arg;
                if (result != null) {
                    adapter.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed() {
                AppUtils.dismissLoading();
            }
        });
    }

    /**
     * Code 29 is the event `sendOrder` posts after a successful order; receiving it closes this
     * screen.
     */
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        if (msgEvent.getMsg() == 29) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_send:
                // The checks run in order. With no selection the user is prompted to choose. Price
                // type "1" combined with sure-price "2" asks for a price first. Otherwise skill
                // type "1" shows a message and sends nothing. Only the remaining cases reach
                // `sendOrder`, for example price type "0" with skill type "3".
                if (adapter.getSelected() != null) {
                    if (adapter.getSelected().getPriceType().equals("1") && adapter.getSelected().getIsSurePrice().equals("2")) {
                        Toast.makeText(mContext, getString(R.string.selected_pricing_mode_needs_price), Toast.LENGTH_SHORT).show();
                    } else if (adapter.getSelected().getSkillTypeId().equals("1")) {
                        Toast.makeText(mContext, getString(R.string.travel_type_edited_sent), Toast.LENGTH_SHORT).show();
                    } else {
                        sendOrder(adapter.getSelected());
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.please_choose_skill_mode), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Posts the user id plus the mode's `skillId` and `madeId`. On success it builds a price
     * label, sends the order into the chat, and broadcasts event 29.
     */
    private void sendOrder(SendSkillModeBean.SendSkillMode sendSkillMode) {
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("skillId", sendSkillMode.getSkillId());
        params.put("madeId", sendSkillMode.getMadeId());
        HttpClient.getInstance(mContext).request(ApiUrls.SEND_SKILL_ORDER, params, new SendSkillResultBean(), new HttpCallback2() {
            @Override
            public void success(Object arg) {
                AppUtils.dismissLoading();
                SendSkillResultBean result = (SendSkillResultBean) arg;
                String show = "";
                // Label example: price type "0", coin type "2", price "50", unit "hour" gives the
                // `dollar_mark` text followed by "50/hour". An empty or other coin type gives
                // "¥50/hour". Any other price type drops the unit when sure-price is "1", shows
                // `price_no` when it is "2", and otherwise leaves the label empty.
                if (sendSkillMode.getPriceType().equals("0")) { // priced per unit
                    if (!TextUtils.isEmpty(sendSkillMode.getCoinType()) && sendSkillMode.getCoinType().equals("2")) {
                        show = getString(R.string.dollar_mark) + sendSkillMode.getPrice() + "/" + sendSkillMode.getUnit();
                    } else {
                        show = "¥" + sendSkillMode.getPrice() + "/" + sendSkillMode.getUnit();
                    }
                } else {
                    if (sendSkillMode.getIsSurePrice().equals("1")) {
                        if (!TextUtils.isEmpty(sendSkillMode.getCoinType()) && sendSkillMode.getCoinType().equals("2")) {
                            show = getString(R.string.dollar_mark) + sendSkillMode.getPrice();
                        } else {
                            show = "¥" + sendSkillMode.getPrice();
                        }
                    } else if (sendSkillMode.getIsSurePrice().equals("2")) {
                        show = getString(R.string.price_no);
                    } else {
                        show = "";
                    }
                }

                // Order id, image and title come from the server response, while the price label
                // comes from the locally selected mode.
                AppUtils.sendOrderMessage(mContext, toChatPhone, result.getData().getOrderId(), result.getData().getSkillImage(), result.getData().getTitle(), show);
                Toast.makeText(mContext, getString(R.string.successful_order), Toast.LENGTH_SHORT).show();
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(29);
                eventBus.post(msgEvent);
            }

            @Override
            public void failed() {
                // No event is posted on failure, so the screen stays open and the user can retry.
                AppUtils.dismissLoading();
                Toast.makeText(mContext, getString(R.string.failure_send_order), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
