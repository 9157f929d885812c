package com.norvozo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvozo.app.R;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A page of the older screens' lists: pulled down it loads page 1 again, pulled up the next page
 * (ten to a page), and "nothing here" when empty. A page says where its items come from, with
 * which parameters, and how they are shown.
 */
public abstract class OlderListFragment<T> extends BaseEventFragment {

    protected static final int PAGE_SIZE = 10;

    protected final List<T> items = new ArrayList<>();
    protected XRecyclerView list;
    private TextView empty;
    private int page = 1;
    private Rows rows;

    /** The address of the list (an ApiUrls path). */
    protected abstract String url();

    /** The parameters of one page's request. */
    protected abstract Map<String, String> params(int page);

    /** The type of the reply's items, for Gson. */
    protected abstract Type itemType();

    /** The adapter that shows {@link #items}: by default one line of {@link #rowText} each. */
    protected RecyclerView.Adapter<?> adapter() {
        if (rows == null) {
            rows = new Rows();
        }
        return rows;
    }

    /** The line that shows one item. */
    protected CharSequence rowText(T item) {
        return String.valueOf(item);
    }

    /** A tap on one item. */
    protected void onItemClick(T item) {
    }

    /** One of the arguments the page was made with. */
    protected String arg(String key) {
        return getArguments() == null ? null : getArguments().getString(key);
    }

    /** The parameters of a page of the user's own lists: the token and the page. */
    protected Map<String, String> pageParams(int page) {
        Map<String, String> params = new java.util.HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("Page", AppUtils.getPageParam(page, PAGE_SIZE));
        return params;
    }

    /** Gives a page its arguments, as key, value, key, value... */
    protected static <F extends Fragment> F withArgs(F fragment, String... keysAndValues) {
        Bundle args = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            args.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /** The items of a reply: its "Data" (or "data") array. */
    protected JSONArray itemsOf(JSONObject reply) {
        JSONArray data = reply.optJSONArray("Data");
        return data != null ? data : reply.optJSONArray("data");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        FrameLayout box = new FrameLayout(inflater.getContext());
        list = new XRecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        empty = new TextView(inflater.getContext());
        empty.setText(R.string.empty_content);
        empty.setVisibility(View.GONE);
        empty.setPadding(0, AppUtils.dp2px(inflater.getContext(), 80), 0, 0);
        empty.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        box.addView(list);
        box.addView(empty);
        list.setAdapter(adapter());
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        });
        if (loadsAtStart()) {
            load(1);
        }
        return box;
    }

    /** Whether the page loads its first page as soon as it shows. */
    protected boolean loadsAtStart() {
        return true;
    }

    /** Loads this page of the list again from the first page. */
    public void refresh() {
        load(1);
    }

    private void load(int wanted) {
        if (getContext() == null) {
            return;
        }
        HttpClient.getInstance(getContext()).request(url(), params(wanted), new JsonCallback() {
            @Override
            public void success(JSONObject reply) {
                JSONArray data = itemsOf(reply);
                List<T> got = data == null ? null : new Gson().fromJson(data.toString(), itemType());
                if (wanted == 1) {
                    items.clear();
                }
                if (got != null) {
                    items.addAll(got);
                }
                page = wanted;
                done(got == null || got.size() < PAGE_SIZE);
            }

            @Override
            public void failed() {
                done(false);
            }
        });
    }

    private void done(boolean noMore) {
        list.refreshComplete();
        list.loadMoreComplete();
        list.setNoMore(noMore);
        list.getAdapter().notifyDataSetChanged();
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = AppUtils.dp2px(parent.getContext(), 12);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            ((TextView) holder.itemView).setText(rowText(item));
            holder.itemView.setOnClickListener(v -> onItemClick(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
