package com.norvozo.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.adapter.SecuritiesNoUseRecycleViewAdapter;
import com.norvozo.app.beans.SecuritiesData;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * A tab of the member's coupons (SecuritiesActivity): the coupons in the tab's state ("0" unused,
 * "1" used, "2" expired), each drawn as a coupon of that state.
 */
public abstract class CouponListFragment extends OlderListFragment<SecuritiesData.SecuritiesBean> {

    private SecuritiesNoUseRecycleViewAdapter adapter;

    /** The state of the coupons this tab lists. */
    protected abstract String state();

    @Override
    protected String url() {
        return ApiUrls.SECURITIES_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("UserId", AppUtils.getUserId());
        params.put("State", state());
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<SecuritiesData.SecuritiesBean>>() {
        }.getType();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        if (adapter == null) {
            adapter = new SecuritiesNoUseRecycleViewAdapter(getContext());
            adapter.setData(items, state());
        }
        return adapter;
    }
}
