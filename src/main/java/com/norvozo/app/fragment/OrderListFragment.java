package com.norvozo.app.fragment;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.OrderListBean;
import com.norvozo.app.personalcenter.OrderDetailsActivity;
import com.norvozo.app.utils.ApiUrls;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * One tab of OrderListActivity: the user's orders in the tab's state ("0" to "3"), of the kind the
 * screen's filter picks ("0" all, "1" bought, "2" services provided).
 */
public class OrderListFragment extends OlderListFragment<OrderListBean> {

    private String type = "0";

    public static OrderListFragment newInstance(String position) {
        return withArgs(new OrderListFragment(), "position", position);
    }

    /** The filter and the tab; the page shows them when its view is made again. */
    public void setTypeAndPosition(String type, String position) {
        this.type = type;
        getArguments().putString("position", position);
    }

    @Override
    protected String url() {
        return ApiUrls.ORDER_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        return orderParams(page, type, arg("position"));
    }

    /** A page of the orders of one kind in one state. */
    protected Map<String, String> orderParams(int page, String type, String state) {
        Map<String, String> params = pageParams(page);
        params.put("type", type);
        params.put("state", state);
        return params;
    }

    /**
     * For the tabs of the order screens whose tab fixes the state (ServiceOrderActivity,
     * DemandOrderActivity): the kind is the page's "type", else the screen's "type" extra, else all.
     */
    protected Map<String, String> tabParams(int page, String state) {
        String kind = arg("type");
        if (kind == null && getActivity() != null) {
            kind = getActivity().getIntent().getStringExtra("type");
        }
        return orderParams(page, kind == null ? type : kind, state);
    }

    @Override
    protected JSONArray itemsOf(JSONObject reply) {
        JSONObject data = reply.optJSONObject("data");
        return data == null ? null : data.optJSONArray("orderList");
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<OrderListBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(OrderListBean item) {
        return item.getTitle() + "  " + item.getPriceStr() + "  " + item.getNickname();
    }

    @Override
    protected void onItemClick(OrderListBean item) {
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
        intent.putExtra("OrderId", item.getOrderId());
        intent.putExtra("PartType", item.getPartType());
        startActivity(intent);
    }
}
