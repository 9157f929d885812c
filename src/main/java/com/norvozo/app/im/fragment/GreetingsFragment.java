/*
 * Shows the cached greeting messages in a vertical list and lets each one be edited through a
 * shared dialog. onCreateView takes the context from the parent container and then builds the
 * views, the dialog and the adapter, loading rows from the TUILogin greetings cache. Confirming a
 * non-empty edit sends it to the server on an IO thread and handles the reply on the main thread.
 * There, a body code of 200 replaces both the adapter rows and the cache with the list the server
 * returns. A loading indicator is shown before the request and closed on a reply or an error.
 */
package com.norvozo.app.im.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.im.PhrasesEditDialog;
import com.norvozo.app.im.PhrasesSettingActivity;
import com.norvozo.app.im.adapter.GreetingsAdapter;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.net.NetApi;
import com.tool.common.base.BaseFragment;
import com.tool.common.entity.GreetingsData;
import com.tool.common.entity.GreetingsListResult;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.Action1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Response;

public class GreetingsFragment extends BaseFragment implements View.OnClickListener {
    RecyclerView recyclerView;
    Context context;
    GreetingsAdapter adapter;
    PhrasesEditDialog editDialog;
    PhrasesSettingActivity settingActivity;
    /**
     * Keeps the hosting settings activity passed in; the no-argument constructor leaves it null.
     */
    public GreetingsFragment(PhrasesSettingActivity settingActivity) {
        this.settingActivity=settingActivity;
    }
    public GreetingsFragment() {
    }
    /**
     * Depends on context already being set, since the dialog and the layout manager are built from
     * it.
     */
    void initViews(View root) {
        editDialog = new PhrasesEditDialog(context);
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        // Tells RecyclerView that its own size does not change with the adapter's content, so data
        // updates skip a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GreetingsAdapter();
        recyclerView.setAdapter(adapter);
        // Rows start from the locally cached greetings; no fetch is made here.
        adapter.setAllData(TUILogin.getGreetings());
        adapter.OnItemClickListener(new GreetingsAdapter.OnItemClickListener() {
            @Override
            public void onEditClick(int position, GreetingsData greetingsData) {
                // The title is the item's greeting type text followed by "招呼语", and the input
                // starts with the current content.
                editDialog.setContent(greetingsData.getGreeting_type_cn()+"招呼语", greetingsData.getContent());
                // The one dialog instance is reused, so its confirm action is replaced on each
                // open and targets the row tapped last.
                editDialog.setConfirmAction(new Action1<String>() {
                    @Override
                    public void call(String content) {
                        // An empty or null entry only shows a toast; no request is sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show("招呼语不能为空");
                        } else {
                            showLoading();
                            NetApi.Companion.reqEditGreetings(greetingsData.getId(), content)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorReturn(new Function<Throwable, Response<GreetingsListResult>>() {
                                        @Override
                                        public Response<GreetingsListResult> apply(Throwable throwable) throws Exception {
                                            return null;
                                        }
                                    })
                                    .doOnNext(new Consumer<Response<GreetingsListResult>>() {
                                        @Override
                                        public void accept(Response<GreetingsListResult> response) throws Exception {
                                            // Closed first so the indicator goes away whatever the
                                            // reply contains.
                                            cancelLoading();
                                            // Any exception while reading the reply, such as a
                                            // missing body or missing data, is printed and the
                                            // list stays as it was.
                                            try {
                                                // Replies outside the 2xx range fall through with no
                                                // toast and no change.
                                                if (response.isSuccessful()) {
                                                    // The server signals success with code 200 inside
                                                    // the body; any other code shows the server's
                                                    // message.
                                                    if (response.body().getCode() == 200) {
                                                        List<GreetingsData> list = response.body().getData().getList();
                                                        adapter.setAllData(list);
                                                        // Writing back to TUILogin keeps the shared cache in
                                                        // step with what the adapter shows, so a later
                                                        // initViews loads the edited list.
                                                        TUILogin.setGreetings(list);
                                                        ToastUtils.show("编辑招呼语成功");
                                                    } else {
                                                        ToastUtils.show(response.body().getMsg());
                                                    }
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .subscribe(new Consumer<Response<GreetingsListResult>>() {
                                        @Override
                                        public void accept(Response<GreetingsListResult> response) throws Exception {
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            cancelLoading();
                                            throwable.printStackTrace();
                                        }
                                    });
                        }
                    }
                });
                // Shown after the confirm action is set, so the first confirm already uses this
                // row's id.
                editDialog.show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before initViews, which reads context to build the dialog and the layout
        // manager.
        context = container.getContext();
        View root = inflater.inflate(R.layout.im_greetings_fragment, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void edit() {
    }

    @Override
    public void onClick(View view) {
    }
}
