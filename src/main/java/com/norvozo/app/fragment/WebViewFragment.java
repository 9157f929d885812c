package com.norvozo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvozo.app.beans.LinkInfoFactoryBean;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;

/**
 * A web page of the live and cast screens: either one of the app's pages by its web type
 * (WebTypeEnum, whose address the server gives, as HomeEventPlanActivity asks for it) or an address.
 */
public class WebViewFragment extends BaseWebFragment {

    private FragmentListeners.CloseListener closeListener;

    /** The page of this web type. */
    public static WebViewFragment newInstance(Context context, String webType) {
        return newInstance(context, webType, true);
    }

    /** This address, or (byType) the page of this web type. */
    public static WebViewFragment newInstance(Context context, String page, boolean byType) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("page", page);
        args.putBoolean("byType", byType);
        fragment.setArguments(args);
        return fragment;
    }

    /** Adds this to the page's address and shows it (with no address given, this is the address). */
    public void setParam(String param) {
        String page = getArguments().getString("page");
        loadUrl((getArguments().getBoolean("byType") || page == null ? "" : page) + (param == null ? "" : param));
    }

    public void setCloseListener(FragmentListeners.CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        String page = getArguments().getString("page");
        if (TextUtils.isEmpty(page)) {
            return;
        }
        if (!getArguments().getBoolean("byType")) {
            loadUrl(page);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", page);
        params.put("language", AppUtils.getLanguage());
        params.put("token", AppUtils.getToken());
        ApiService.getInstance(getContext()).requestSimple(ApiUrls.LINK_INFO_FACTORY, params, new LinkInfoFactoryBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {
                LinkInfoFactoryBean info = (LinkInfoFactoryBean) bean;
                if (info != null && info.getData() != null) {
                    loadUrl(info.getData().getUrl());
                }
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    @Override
    protected void closed() {
        super.closed();
        if (closeListener != null) {
            closeListener.close();
        }
    }
}
