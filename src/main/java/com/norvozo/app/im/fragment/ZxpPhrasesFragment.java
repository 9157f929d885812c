/*
 * Lets the user list, add, edit, delete and reorder reply phrases held in the shared TUILogin
 * cache, shown in a swipe-and-drag list. Each of the four server calls follows one pattern: show a
 * loading state, run the request on the io scheduler, come back on the main thread, and on a body
 * code of 200 write the returned list into the cache through applyPhrases. Add and sort then
 * rebuild the adapter from the cache, while edit and delete patch the existing adapter in place.
 * The host activity switches sort mode through bindSort and starts saveSort, and the sorting flag
 * set there also decides whether a row gets a swipe delete menu.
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
import com.norvozo.app.im.adapter.SwipeDragTouchListZxpAdapter;
import com.norvozo.app.im.entity.ZxpPhrasesListResult;
import com.norvozo.app.im.entity.ZxpPhrasesSortModel;
import com.norvozo.app.im.net.IMNetApi;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog;
import com.tool.common.base.BaseFragment;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.Action1;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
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

/**
 * Acts as its own click listener so that onClick can tell the add row apart by identity.
 */
public class ZxpPhrasesFragment extends BaseFragment implements View.OnClickListener {
    TextView sortDescView;
    SwipeRecyclerView recyclerView;
    LinearLayout addLayout;
    SwipeDragTouchListZxpAdapter adapter;
    Context context;
    /**
     * Written by bindSort and read by addDeleteMenu each time the library builds a row's swipe
     * menu, so a row swiped while sorting gets no delete item.
     */
    boolean sorting = false;
    PhrasesEditDialog editDialog;
    private OnItemStateChangedListener itemStateListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        }

    };
    /**
     * Needed by setupAdapter and saveSort; it comes from the one-argument constructor or from
     * onAttach, whichever runs.
     */
    PhrasesSettingActivity settingActivity;

    public ZxpPhrasesFragment(PhrasesSettingActivity phrasesSettingActivity) {
        settingActivity = phrasesSettingActivity;
    }

    /**
     * A fragment the system recreates is built through this no-argument constructor, so
     * settingActivity is then filled only in onAttach.
     */
    public ZxpPhrasesFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so setupAdapter's call on settingActivity has a value
        // here whenever the host is a PhrasesSettingActivity.
        if (context instanceof PhrasesSettingActivity) {
            settingActivity = (PhrasesSettingActivity) context;
        }
    }

    /**
     * Runs for a click on any swipe menu item and asks for confirmation before a delete request is
     * sent.
     */
    private void showDeleteConfirm(SwipeMenuBridge menuBridge, int adapterPosition) {
        // The menu closes first, whatever the direction, so a click that opens no dialog still
        // leaves the row closed.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        // Only a direction of -1 goes on to the dialog; any other direction ends here with the
        // menu closed.
        if (direction == -1) {
            TUILogin.zxpPhrases item = adapter.getItem(adapterPosition);
            // A position with no item in the adapter shows no dialog.
            if (item != null) {
                new TUIKitDialog(context).builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle("确定删除该咨询回复？")
                        .setDialogWidth(0.75f)
                        .setPositiveButton(context.getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loading state is cleared in doOnNext on a response and in
                                // the subscribe error consumer otherwise.
                                showLoading();
                                IMNetApi.Companion
                                        .reqZxpPhrasesDelete(item.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .onErrorReturn(new Function<Throwable, Response<ZxpPhrasesListResult>>() {
                                            @Override
                                            public Response<ZxpPhrasesListResult> apply(Throwable throwable) throws Exception {
                                                // RxJava 2 rejects a null emitted from onErrorReturn
                                                // as a new error, so a failed request reaches the
                                                // error consumer in subscribe, which cancels the
                                                // loading state.
                                                return null;
                                            }
                                        })
                                        .doOnNext(new Consumer<Response<ZxpPhrasesListResult>>() {
                                            @Override
                                            public void accept(Response<ZxpPhrasesListResult> result) throws Exception {
                                                cancelLoading();
                                                try {
                                                    // A null body throws here and is swallowed by the
                                                    // catch below, so that case shows no toast.
                                                    if (result.body().getCode() == 200) {
                                                        // refresh is false, so the cache is updated but the
                                                        // adapter is not rebuilt; removeItem then takes the
                                                        // row out of the list on screen.
                                                        applyPhrases(result.body().getData().getList(), false);
                                                        adapter.removeItem(item);
                                                    } else {
                                                        ToastUtils.show(result.body().getMsg());
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        })
                                        .subscribe(r -> {}, throwable -> cancelLoading());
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

    private void addDeleteMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
        // A row gets a delete item only when its is_builtin value is 1 and sort mode is off;
        // otherwise both menus stay empty and swiping shows nothing.
        if (adapter.getItem(position).getIs_builtin() == 1 && !sorting) {
            // The width comes from a dimension resource and the height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            Context context = this.context;

            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackgroundColor(Color.parseColor("#E65853"))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    }


    /**
     * Every menu click goes to showDeleteConfirm, since delete is the only item ever added.
     */
    private OnItemMenuClickListener menuClickListener = (menuBridge, adapterPosition) -> {

        showDeleteConfirm(menuBridge, adapterPosition);

    };

    private OnItemMoveListener itemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // The adapter moves the item and its return value tells the library whether the drag
            // was accepted.
            return adapter.onMoveItem(srcHolder, targetHolder);
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };
    private SwipeMenuCreator menuCreator = (leftMenu, rightMenu, position) -> {
        addDeleteMenu(leftMenu, rightMenu, position);
    };

    public void bindSort(boolean edit) {
        // After a restore the activity still holds the page it made anew, which the pager never
        // shows and which has no views, until the pager hands it the restored one.
        if (sortDescView == null) return;
        // The new flag affects swipe menus built from now on, because menuCreator reads it each
        // time.
        sorting = edit;
        sortDescView.setVisibility(sorting ? View.VISIBLE : View.GONE);
        // Long-press drag is on only in sort mode, so rows can be reordered only then.
        recyclerView.setLongPressDragEnabled(sorting);
        adapter.setSort(sorting);
        // The add row is hidden while sorting and shown again when sorting ends.
        addLayout.setVisibility(sorting ? View.GONE : View.VISIBLE);
    }

    void initViews(View view) {
        // The dialog needs context, which onCreateView sets before calling here; configureRecycler
        // must run before setupAdapter so the layout manager is in place when the adapter is
        // attached.
        editDialog = new PhrasesEditDialog(context);
        sortDescView = view.findViewById(R.id.tvSortDesc);
        addLayout = view.findViewById(R.id.llAdd);
        addLayout.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
        configureRecycler(recyclerView);
        setupAdapter();

    }

    void setupAdapter() {
        // The old adapter is detached first, so a rebuild from refreshPhrases replaces it rather
        // than stacking on it.
        recyclerView.setAdapter(null);
        // Built from the shared cache, so it shows whatever applyPhrases last wrote there.
        adapter = new SwipeDragTouchListZxpAdapter(TUILogin.getZxpPhrases(), recyclerView);
        adapter.setEditClick(new Action1<TUILogin.zxpPhrases>() {
            @Override
            public void call(TUILogin.zxpPhrases zxpPhrases) {
                // One dialog instance serves both add and edit; each use resets its title, text
                // and confirm action.
                editDialog.setContent("编辑咨询回复", zxpPhrases.getContent());
                editDialog.setConfirmAction(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Empty input shows a toast and sends no request; the dialog's own close
                        // behaviour is left to it.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.show("咨询回复不能为空");
                            return;
                        }
                        showLoading();
                        IMNetApi.Companion
                                .reqZxpPhrasesEdit(zxpPhrases.getId(), s)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(new Function<Throwable, Response<ZxpPhrasesListResult>>() {
                                    @Override
                                    public Response<ZxpPhrasesListResult> apply(Throwable throwable) throws Exception {
                                        return null;
                                    }
                                })
                                .doOnNext(new Consumer<Response<ZxpPhrasesListResult>>() {
                                    @Override
                                    public void accept(Response<ZxpPhrasesListResult> result) throws Exception {
                                        cancelLoading();
                                        try {
                                            // Unlike the other three calls, edit also checks the
                                            // HTTP status before reading the body.
                                            if (result.isSuccessful()) {
                                                if (result.body().getCode() == 200) {
                                                    applyPhrases(result.body().getData().getList(), false);
                                                    // Patches the one row by id with the new text, since
                                                    // applyPhrases was told not to rebuild the adapter.
                                                    adapter.updateItem(zxpPhrases.getId(), s);
                                                } else {
                                                    ToastUtils.show(result.body().getMsg());
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                })
                                .subscribe(r -> {}, throwable -> cancelLoading());
                    }
                });
                editDialog.show();
            }
        });
        // The listeners are set on the view before the adapter, and are set again on each rebuild.
        recyclerView.setOnItemMoveListener(itemMoveListener);// 监听拖拽，更新UI。
        recyclerView.setOnItemStateChangedListener(itemStateListener); // 监听拖拽和侧滑删除时，item的状态。
        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        recyclerView.setAdapter(adapter);
        // Runs on every rebuild, including those after add and saveSort, so the host is told
        // zxpPhrasesSort(false) each time.
        settingActivity.zxpPhrasesSort(false);
    }


    void configureRecycler(@NonNull RecyclerView view) {
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(view.getContext());
        view.setLayoutManager(layoutManager);
        view.addItemDecoration(new DividerItemDecoration(view.getContext(), 1));
        view.setItemAnimator(new DefaultItemAnimator());
    }

    void refreshPhrases(List<TUILogin.zxpPhrases> list) {

        // Unlike edit and delete, this path rebuilds the adapter from the freshly written cache.
        applyPhrases(list, true);
    }

    /**
     * Writes the server's list into the shared TUILogin cache, both as items and as plain content
     * strings. A null list leaves both caches untouched. With refresh false the adapter
     * is not rebuilt, so the caller must patch the visible list itself, as delete and edit do.
     */
    void applyPhrases(List<TUILogin.zxpPhrases> list, boolean refresh) {
        try {
            // A null list from the server skips both cache writes and the rebuild.
            if (list != null) {
                TUILogin.setZxpPhrases(list);
                // The strings follow the list's order, so for items A, B the content cache holds
                // A's text then B's text.
                List<String> strings = new ArrayList<>();
                for (TUILogin.zxpPhrases model : list) {
                    strings.add(model.getContent());
                }
                TUILogin.setCommonZxpPhrases(strings);
                // Rebuilding goes through setupAdapter, which reads the cache just written above.
                if (refresh) {
                    setupAdapter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add row is handled; clicks on any other view do nothing.
        if (v == addLayout) {
            editDialog.setContent("添加咨询回复", "");
            editDialog.setConfirmAction(new Action1<String>() {
                @Override
                public void call(String s) {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.show("咨询回复不能为空");
                        return;
                    }
                    showLoading();
                    IMNetApi.Companion
                            .reqZxpPhrasesAdd(s)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn(new Function<Throwable, Response<ZxpPhrasesListResult>>() {
                                @Override
                                public Response<ZxpPhrasesListResult> apply(Throwable throwable) throws Exception {
                                    return null;
                                }
                            })
                            .doOnNext(new Consumer<Response<ZxpPhrasesListResult>>() {
                                @Override
                                public void accept(Response<ZxpPhrasesListResult> result) throws Exception {
                                    cancelLoading();
                                    try {
                                        // On success the whole list comes back, so the new phrase
                                        // shows by rebuilding rather than by inserting one row.
                                        if (result.body().getCode() == 200) {
                                            refreshPhrases(result.body().getData().getList());
                                        } else {
                                            ToastUtils.show(result.body().getMsg());
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .subscribe(r -> {}, throwable -> cancelLoading());
                }
            });
            editDialog.show();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is taken from the container and is used later by the edit dialog, the delete
        // dialog and the swipe menu items.
        context = container.getContext();
        View view = inflater.inflate(R.layout.im_zxp_phrases_fragment, container, false);
        // Views are wired and the adapter is built here, before the view is returned.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void saveSort() {
        showLoading();
        // The adapter's current order, after any drags, is what gets sent.
        List<TUILogin.zxpPhrases> data = adapter.getData();
        List<ZxpPhrasesSortModel> sortModels = new ArrayList<>();
        // With no data the loop is skipped and an empty sort list is still sent.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                TUILogin.zxpPhrases zxpPhrases = data.get(i);
                ZxpPhrasesSortModel sortModel = new ZxpPhrasesSortModel();
                sortModel.setId(zxpPhrases.getId());
                // Sort values are 1-based by position: three rows A, B, C are sent as A=1, B=2,
                // C=3.
                sortModel.setSort(i + 1);
                sortModels.add(sortModel);
            }
        }

        IMNetApi.Companion
                .reqZxpPhrasesSort(sortModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Response<ZxpPhrasesListResult>>() {
                    @Override
                    public Response<ZxpPhrasesListResult> apply(Throwable throwable) throws Exception {
                        return null;
                    }
                })
                .doOnNext(new Consumer<Response<ZxpPhrasesListResult>>() {
                    @Override
                    public void accept(Response<ZxpPhrasesListResult> result) throws Exception {
                        cancelLoading();
                        try {
                            if (result.body().getCode() == 200) {
                                // The rebuild in refreshPhrases already calls
                                // zxpPhrasesSort(false) through setupAdapter, and the line after
                                // the toast calls it again.
                                refreshPhrases(result.body().getData().getList());
                                ToastUtils.show("排序保存成功");
                                settingActivity.zxpPhrasesSort(false);
                            } else {
                                ToastUtils.show(result.body().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .subscribe(r -> {}, throwable -> cancelLoading());
    }
}
