package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.OrderListBean;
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
        Map<String, String> params = pageParams(page);
        params.put("type", type);
        params.put("state", arg("position"));
        return params;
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
}
