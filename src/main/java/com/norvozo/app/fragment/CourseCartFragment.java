/*
 * Shows a live room's shop items, fetched page by page for the room and type given at creation,
 * under a close bar. A tap on the bar reports to the host through CartListener. onCreateView wraps
 * the base list's view in a vertical box, so the bar sits on top and the list fills the height
 * below it. Each row shows the item's title and price, and a tap on an item with a web address
 * opens that address in SimpleWebActivity.
 */
package com.norvozo.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.beans.ChatroomShopListBean;
import com.norvozo.app.launch.SimpleWebActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The goods and courses of a live room, in a panel with a "close" bar (type 2: a viewer's, in
 * LiveDetailActivity); a tap opens the item's page.
 */
public class CourseCartFragment extends OlderListFragment<ChatroomShopListBean.ChatroomShopBean> {

    /** The user closed the panel. */
    public interface CartListener {
        void onClose();
    }

    /**
     * Optional; while it is unset, a tap on the close bar does nothing.
     */
    private CartListener cartListener;

    public static CourseCartFragment newInstance(String chatroomId, int type) {
        // The int type is stored as a string because arguments are read back with arg and sent as
        // a request parameter.
        return withArgs(new CourseCartFragment(), "chatroomId", chatroomId, "type", String.valueOf(type));
    }

    public void setCartListener(CartListener cartListener) {
        this.cartListener = cartListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(inflater.getContext());
        // 12 dp converted to pixels for this screen's density, used as padding on all four sides
        // of the bar.
        int pad = AppUtils.dp2px(inflater.getContext(), 12);
        close.setPadding(pad, pad, pad, pad);
        close.setText(R.string.str_close);
        close.setOnClickListener(v -> {
            if (cartListener != null) {
                cartListener.onClose();
            }
        });
        box.addView(close);
        // A height of 0 with weight 1 makes the list take whatever height the bar leaves, so the
        // bar stays visible however long the list grows.
        box.addView(super.onCreateView(inflater, container, state), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return box;
    }

    @Override
    protected String url() {
        return ApiUrls.CHATROOM_SHOP_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("chatroomId", arg("chatroomId"));
        // The type given at creation goes to the server unchanged with every page request.
        params.put("type", arg("type"));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<ChatroomShopListBean.ChatroomShopBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(ChatroomShopListBean.ChatroomShopBean item) {
        // Two spaces separate the title from the price, e.g. "Course A  99".
        return item.getTitle() + "  " + item.getPrice();
    }

    @Override
    protected void onItemClick(ChatroomShopListBean.ChatroomShopBean item) {
        // Items without a web address do nothing when tapped.
        if (!TextUtils.isEmpty(item.getWebUrl())) {
            startActivity(new Intent(getContext(), SimpleWebActivity.class).putExtra("url", item.getWebUrl()));
        }
    }
}
