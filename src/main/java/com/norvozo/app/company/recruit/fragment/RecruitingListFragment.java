/*
 * Lists a company's recruiting positions of one type, page by page, in a pull-to-refresh
 * XRecyclerView whose rows are plain text views. onCreateView builds the list and starts the first
 * load. The loading listener and search() both go through load(), which writes the page, type and
 * keyword into one shared request param. When the reply arrives, load() replaces or extends the
 * jobs list. The type lives in the fragment's arguments, so a search that changes it also changes
 * every later refresh and next-page load.
 */
package com.norvozo.app.company.recruit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.activitys.HomeEventPlanActivity;
import com.norvozo.app.hall.job.net.JobNetApi;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.tool.common.entity.JobDetail;
import com.tool.common.entity.JobManageList;
import com.tool.common.entity.JobManageResult;
import com.tool.common.entity.ReqJobManageListParam;
import com.tool.common.net.RxJavaUtilsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The positions the company recruits for (campus or social tab), from the job manage list that
 * the company's job pages load; a keyword narrows it. Pulled down it loads page 1 again, pulled
 * up the next page; a tap opens the position's page.
 */
public class RecruitingListFragment extends Fragment {

    /**
     * Rows shown by the adapter; replaced on a page-1 reply and extended on any later page.
     */
    private final List<JobDetail> jobs = new ArrayList<>();
    /**
     * One request object reused by every load: the keyword set by search stays in it, and its page
     * is the last page asked for, which onLoadMore adds one to.
     */
    private final ReqJobManageListParam param = new ReqJobManageListParam();
    /**
     * Holds every pending request so that onDestroyView can drop them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until onCreateView runs; load does nothing while it is null.
     */
    private XRecyclerView list;

    /**
     * Stores the type under the "type" argument key that load reads.
     */
    public static RecruitingListFragment newInstance(String type) {
        RecruitingListFragment fragment = new RecruitingListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the positions of the given type that match the keyword, from the first page. */
    public void search(String type, String keyword, boolean typeChanged) {
        if (getArguments() != null) {
            getArguments().putString("type", type);
        }
        // An empty keyword is stored as null, the same as no keyword.
        param.setKeyword(keyword == null || keyword.isEmpty() ? null : keyword);
        // Does nothing if the view has not been created yet, since load checks list first.
        load(1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        list = new XRecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new Rows());
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 the param holds 2, so this asks for page 3.
                load(param.getPage() + 1);
            }
        });
        load(1);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike dispose, clear leaves the container usable, so requests added after the view is
        // created again are still tracked.
        disposables.clear();
    }

    private void load(int page) {
        if (list == null) {
            return;
        }
        // Set before the call so that onLoadMore reads the page most recently asked for.
        param.setPage(page);
        // Read on every load, so a type changed by search is used by later refreshes and page
        // loads.
        param.setRecruitment_type(getArguments() == null ? null : getArguments().getString("type"));
        // A failed call is turned by eResponse into a value that is handled like any other reply.
        disposables.add(RxJavaUtilsKt.transformerThread(JobNetApi.Companion.reqJobManageList(param))
                .onErrorReturn(RxJavaUtilsKt::eResponse)
                .subscribe(response -> {
                    JobManageResult body = response.body();
                    // A missing body or an unsuccessful one leaves data null.
                    JobManageList data = body == null || !body.isSuccess() ? null : body.getData();
                    // The old rows are cleared only when the reply arrives, so they stay on screen
                    // until then; a failed page-1 reply still empties the list.
                    if (page == 1) {
                        jobs.clear();
                    }
                    if (data != null && data.getList() != null) {
                        jobs.addAll(data.getList());
                    }
                    // Both are ended because this callback does not know whether a pull-down or a
                    // pull-up started the load.
                    list.refreshComplete();
                    list.loadMoreComplete();
                    // Example: with total 25 and 20 rows shown, more can load; once the next page
                    // brings 5 more, 25 >= 25 stops it. A null data also stops it.
                    list.setNoMore(data == null || jobs.size() >= data.getTotal());
                    list.getAdapter().notifyDataSetChanged();
                }));
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a single full-width TextView padded 12dp on every side.
            TextView row = new TextView(parent.getContext());
            int pad = AppUtils.dp2px(parent.getContext(), 12);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The text is the job name, plus two spaces and the type label when that label is not
            // null.
            JobDetail job = jobs.get(position);
            ((TextView) holder.itemView).setText(job.getJob_name() + (job.getRecruitment_type_cn() == null ? "" : "  " + job.getRecruitment_type_cn()));
            // Set on every bind because a recycled row would otherwise keep another job's
            // listener; tapping a job without a url does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (job.getJob_url() != null) {
                    HomeEventPlanActivity.startWithUrl(v.getContext(), job.getJob_url());
                }
            });
        }

        @Override
        public int getItemCount() {
            return jobs.size();
        }
    }
}
