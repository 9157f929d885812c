/*
 * Shows the user's phrases from the TUILogin cache in a swipe-and-drag list and lets the user add,
 * edit, delete and reorder them through IMNetApi. Every request runs on an io thread and delivers
 * on the main thread, wrapped in showLoading/cancelLoading. On a body code of 200, the server's
 * returned list is written into TUILogin's two phrase caches through updatePhrases. Add and
 * sort-save then rebuild the adapter, while edit and delete patch it in place. Sort mode is
 * switched from outside through bindSort, and saveSort sends the adapter's current order.
 */
package com.norvozo.app.im.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.im.PhrasesEditDialog;
import com.norvozo.app.im.PhrasesSettingActivity;
import com.norvozo.app.im.adapter.SwipeDragTouchListAdapter;
import com.norvozo.app.im.entity.PhrasesListResult;
import com.norvozo.app.im.entity.PhrasesSortModel;
import com.norvozo.app.im.net.IMNetApi;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog;
import com.tool.common.base.BaseFragment;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.Action1;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Response;

public class PhrasesFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Taken from the container in onCreateView and used for the edit dialog, the swipe menu items
     * and the delete confirmation dialog.
     */
    Context context;
    LinearLayout addLayout;
    TextView sortDescView;
    SwipeRecyclerView recyclerView;
    PhrasesEditDialog editDialog;
    SwipeDragTouchListAdapter adapter;
    /**
     * Set either by the one-argument constructor or by onAttach, and needed by refreshAdapter and
     * saveSort to report sort state back.
     */
    PhrasesSettingActivity activity;
    /**
     * Read by menuCreator when each row's swipe menu is built, so the delete action is offered
     * only while this is false.
     */
    boolean sortMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This reads the container's context, so the fragment must be inflated into a non-null
        // parent.
        context = container.getContext();
        View view = inflater.inflate(R.layout.im_phrases_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public PhrasesFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (activity == null) {
            activity = (PhrasesSettingActivity) context;
        }
    }

    public PhrasesFragment(PhrasesSettingActivity activity) {
        this.activity = activity;
    }

    public void bindSort(boolean sortMode){
        // After a restore the activity still holds the page it made anew, which the pager never
        // shows and which has no views, until the pager hands it the restored one.
        if (sortDescView == null) return;
        // All four views and the adapter flip together: the hint shows, dragging turns on, the
        // adapter switches mode and the add row hides, and the reverse when leaving sort mode.
        this.sortMode = sortMode;
        sortDescView.setVisibility(sortMode?View.VISIBLE:View.GONE);
        recyclerView.setLongPressDragEnabled(this.sortMode);
        adapter.setSort(this.sortMode);
        addLayout.setVisibility(this.sortMode?View.GONE:View.VISIBLE);
    }

    /**
     * The order matters. The dialog must exist before refreshAdapter wires the edit callback, and
     * the layout manager is set before the first adapter is attached.
     */
    void initViews(View view){
        editDialog = new PhrasesEditDialog(context);
        sortDescView = view.findViewById(R.id.tvSortDesc);
        addLayout = view.findViewById(R.id.llAdd);
        addLayout.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);
        refreshAdapter();
    }

    /**
     * Builds a fresh adapter over whatever TUILogin.getPhrases() holds now, so callers must update
     * the cache first. The old adapter is detached before the listeners are set again and the new
     * one is attached.
     */
    void refreshAdapter() {
        recyclerView.setAdapter(null);
        adapter = new SwipeDragTouchListAdapter(TUILogin.getPhrases(),recyclerView);
        adapter.setEditClick(new Action1<TUILogin.phrases>() {
            @Override
            public void call(TUILogin.phrases phrases) {
                // The dialog is reused for add and edit, so the title, text and confirm action are
                // all replaced each time it opens.
                editDialog.setContent("编辑常用语",phrases.getContent());
                editDialog.setConfirmAction(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Null or empty input stops here with a toast, before the loading
                        // indicator or any request.
                        if(TextUtils.isEmpty(s)){
                            ToastUtils.show("常用语不能为空");
                            return;
                        }
                        showLoading();
                        IMNetApi.Companion.reqPhrasesEdit(phrases.getId(),s)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(new Function<Throwable, Response<PhrasesListResult>>() {
                                    @Override
                                    public Response<PhrasesListResult> apply(Throwable throwable) throws Exception {
                                        return null;
                                    }
                                }).doOnNext(new Consumer<Response<PhrasesListResult>>() {
                            @Override
                            public void accept(Response<PhrasesListResult> OneResponse) throws Exception {
                                // Loading is cleared before the result is inspected, so it is
                                // dismissed whatever branch follows.
                                cancelLoading();
                                try {
                                    if(OneResponse.isSuccessful()){
                                        // A successful HTTP response still needs body code 200.
                                        // Any other code shows the server's message, and a
                                        // non-successful HTTP response shows nothing here.
                                        if(OneResponse.body().getCode() == 200){
                                            // The caches take the server's full list, but
                                            // isRefresh is false, so the adapter is patched by id
                                            // instead of rebuilt, keeping the list and its scroll
                                            // position.
                                            updatePhrases(OneResponse.body().getData().getList(),false);
                                            adapter.updateItem(phrases.getId(),s);
                                        }else{
                                            ToastUtils.show(OneResponse.body().getMsg());
                                        }
                                    }
                                }catch (Exception e){
                                    // A missing body or data makes the getters above throw, and
                                    // that is caught and logged here.
                                    e.printStackTrace();
                                }
                            }
                        }).subscribe(response -> {}, throwable -> cancelLoading());
                    }
                });
                editDialog.show();
            }
        });
        recyclerView.setOnItemMoveListener(moveListener);
        recyclerView.setOnItemStateChangedListener(stateListener);
        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        recyclerView.setAdapter(adapter);
        // Every rebuild ends by passing false to the activity, so adding a phrase or saving a sort
        // reports sort mode as off.
        activity.phrasesSort(false);
    }

    void initRecyclerView(@NonNull RecyclerView recyclerView){
        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The rebuild path, used after add and sort-save, where the list's rows or order change as a
     * whole.
     */
    void refreshPhrases(List<TUILogin.phrases> phrases){
        updatePhrases(phrases,true);
    }

    void updatePhrases(List<TUILogin.phrases> phrases,boolean isRefresh){
        try {
            // A null list leaves both caches and the adapter untouched, so the previous
            // phrases stay in place.
            if(phrases == null){
                return;
            }
            // Two caches are filled in the same order: the phrase objects, and a list of their
            // content strings alone. For example, [{id 5, "hi"}, {id 9, "ok"}] gives ["hi", "ok"].
            TUILogin.setPhrases(phrases);
            List<String> list = new ArrayList<>();
            for (TUILogin.phrases item : phrases){
                list.add(item.getContent());
            }
            TUILogin.setCommonPhrases(list);
            if(isRefresh){
                refreshAdapter();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add row is registered with this listener, so any other view is ignored.
        if(view == addLayout){
            editDialog.setContent("添加常用语","");
            editDialog.setConfirmAction(new Action1<String>() {
                @Override
                public void call(String s) {
                    // As in edit, empty input is rejected before loading starts.
                    if(TextUtils.isEmpty(s)){
                        ToastUtils.show("常用语不能为空");
                        return;
                    }
                    showLoading();
                    IMNetApi.Companion.reqPhrasesAdd(s)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn(new Function<Throwable, Response<PhrasesListResult>>() {
                                @Override
                                public Response<PhrasesListResult> apply(Throwable throwable) throws Exception {
                                    return null;
                                }
                            }).doOnNext(new Consumer<Response<PhrasesListResult>>() {
                        @Override
                        public void accept(Response<PhrasesListResult> OneResponse) throws Exception {
                            cancelLoading();
                            try {
                                // Unlike edit, an unsuccessful HTTP response gets a failure toast
                                // here.
                                if(!OneResponse.isSuccessful()){
                                    ToastUtils.show("添加失败");
                                }else if(OneResponse.body().getCode() == 200){
                                    // A new row's place in the list comes from the server, so the
                                    // adapter is rebuilt from the returned list rather than
                                    // patched.
                                    refreshPhrases(OneResponse.body().getData().getList());
                                }else{
                                    ToastUtils.show(OneResponse.body().getMsg());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).subscribe(response -> {}, throwable -> cancelLoading());
                }
            });
            editDialog.show();
        }
    }

    /**
     * Sends the adapter's on-screen order after dragging, not the cached order.
     */
    public void saveSort(){
        showLoading();
        List<TUILogin.phrases> data = adapter.getData();
        List<PhrasesSortModel> sorts = new ArrayList<>();
        // With no data, an empty sort list is still sent to the server.
        if(data != null && data.size() > 0){
            for (int i = 0; i < data.size(); i++) {
                TUILogin.phrases item = data.get(i);
                PhrasesSortModel sortModel = new PhrasesSortModel();
                sortModel.setId(item.getId());
                // Sort values are 1-based positions. Rows shown as A, B, C are sent as A→1, B→2,
                // C→3.
                sortModel.setSort(i + 1);
                sorts.add(sortModel);
            }
        }
        IMNetApi.Companion.reqPhrasesSort(sorts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Response<PhrasesListResult>>() {
                    @Override
                    public Response<PhrasesListResult> apply(Throwable throwable) throws Exception {
                        return null;
                    }
                }).doOnNext(new Consumer<Response<PhrasesListResult>>() {
            @Override
            public void accept(Response<PhrasesListResult> OneResponse) throws Exception {
                cancelLoading();
                try {
                    // Only the body code is checked here, so a response with no body reaches the
                    // catch below.
                    if(OneResponse.body().getCode() == 200){
                        refreshPhrases(OneResponse.body().getData().getList());
                        ToastUtils.show("排序保存成功");
                        // This runs after refreshPhrases, whose refreshAdapter has already passed
                        // false once, so the activity is told twice.
                        activity.phrasesSort(false);
                    }else{
                        ToastUtils.show(OneResponse.body().getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).subscribe(response -> {}, throwable -> cancelLoading());
    }

    /**
     * Item移动监听。
     */
    private OnItemMoveListener moveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // The adapter performs the swap and returns whether SwipeRecyclerView should accept
            // the move. This only fires while long-press drag is enabled by bindSort.
            return adapter.onMoveItem(srcHolder, targetHolder);
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    /**
     * Item拖拽状态发生改变监听。
     */
    private OnItemStateChangedListener stateListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }
    };

    /**
     * 创建菜单：非排序状态下为内置标记为1的条目在右侧添加删除菜单。
     */
    private SwipeMenuCreator menuCreator = (leftMenu, rightMenu, position) -> {
        // This is called for each row position. A menu item is added only when the row's
        // getIs_builtin() is 1 and sort mode is off, and other rows get no swipe menu at all.
        if (adapter.getItem(position).getIs_builtin() == 1 &&!sortMode) {
            int menuWidth = getResources().getDimensionPixelSize(com.norvozo.app.R.dimen.dp_70);
            SwipeMenuItem closeItem = new SwipeMenuItem(context)
                    .setBackgroundColor(Color.parseColor("#E65853"))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(menuWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // This is the only menu item, added on the right, so onMenuItemClick treats any
            // right-side click as delete.
            rightMenu.addMenuItem(closeItem); // 右侧添加一个菜单。
        }

    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener menuClickListener = (menuBridge, position) -> {
        onMenuItemClick(menuBridge, position);
    };

    private void onMenuItemClick(SwipeMenuBridge menuBridge, int position) {
        // The menu is closed before anything else, so it closes even when the click is ignored or
        // the row is gone.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuIndex = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

        // No left menu is ever created, so left clicks return at once.
        if (direction == SwipeRecyclerView.LEFT_DIRECTION) {
            return;
        } else if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            // The row is resolved now and kept by the dialog's callback, so the delete request and
            // removeItem both use this object even if the list shifts meanwhile.
            TUILogin.phrases item = adapter.getItem(position);
            if(item != null){
                new TUIKitDialog(context)
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle("确定删除该常用语？")
                        .setDialogWidth(0.75f)
                        .setPositiveButton(context.getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                IMNetApi.Companion.reqPhrasesDelete(item.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .onErrorReturn(new Function<Throwable, Response<PhrasesListResult>>() {
                                            @Override
                                            public Response<PhrasesListResult> apply(Throwable throwable) throws Exception {
                                                return null;
                                            }
                                        }).doOnNext(new Consumer<Response<PhrasesListResult>>() {
                                    @Override
                                    public void accept(Response<PhrasesListResult> OneResponse) throws Exception {
                                        // Loading is cleared first, as in the other requests.
                                        cancelLoading();
                                        try {
                                            if(!OneResponse.isSuccessful()){
                                                ToastUtils.show("删除失败");
                                            }else if(OneResponse.body().getCode() == 200){
                                                // The caches take the server's list without a
                                                // rebuild, and the adapter then removes just this
                                                // row so the rest of the list stays in place.
                                                updatePhrases(OneResponse.body().getData().getList(),false);
                                                adapter.removeItem(item);
                                            }else{
                                                ToastUtils.show(OneResponse.body().getMsg());
                                            }
                                        }catch (Exception e){
                                            // A missing body or data on a successful HTTP response
                                            // ends up here.
                                            e.printStackTrace();
                                        }
                                    }
                                }).subscribe(response -> {}, throwable -> cancelLoading());
                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        }
    }
}
