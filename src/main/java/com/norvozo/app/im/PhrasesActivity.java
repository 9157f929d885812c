/*
 * Lists the user's saved quick phrases and lets them be added, edited, deleted by swiping, and
 * reordered by dragging. The rows come from TUILogin.getPhrases(); add, edit, delete and sort
 * requests all go through IMNetApi, and on a reply code of 200 the code reads the full updated
 * list from the reply and savePhrases writes it back to TUILogin before the screen is rebuilt or
 * patched. A sortMode flag switches between normal editing and drag-to-reorder, and rebuilding the
 * adapter always returns to normal mode. One PhrasesEditDialog is reused for both adding and
 * editing.
 */
package com.norvozo.app.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.im.adapter.SwipeDragTouchListAdapter;
import com.norvozo.app.im.entity.PhrasesListResult;
import com.norvozo.app.im.entity.PhrasesSortModel;
import com.norvozo.app.im.net.IMNetApi;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog;
import com.tool.common.base.BaseActivity;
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

import retrofit2.Response;

public class PhrasesActivity extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    TextView sortButton;
    TextView sortDescView;
    LinearLayout addLayout;

    SwipeRecyclerView recyclerView;
    SwipeDragTouchListAdapter adapter;

    /**
     * Casts context to Activity, so callers must pass an Activity.
     */
    public static void openPage(Context context) {
        Intent intent = new Intent(context, PhrasesActivity.class);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Rebuilds the adapter from the phrases currently stored in TUILogin, which discards any drag
     * order not yet sent, and attaches the drag, swipe-menu and menu-click listeners again. It
     * ends by leaving sort mode, so calling it is also how sorting is cancelled.
     */
    void setupAdapter() {
        recyclerView.setAdapter(null);

        adapter = new SwipeDragTouchListAdapter(TUILogin.getPhrases(), recyclerView);

        adapter.setEditClick(new Action1<TUILogin.phrases>() {
            @Override
            public void call(TUILogin.phrases phrase) {
                editDialog.setContent("编辑常用语", phrase.getContent());
                // The shared dialog's confirm action is replaced on every edit so it captures this
                // phrase's id; empty text is rejected locally without sending a request.
                editDialog.setConfirmAction(new Action1<String>() {
                    @Override
                    public void call(String content) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show("常用语不能为空");
                        } else {
                            showLoading();
                            IMNetApi.Companion.reqPhrasesEdit(phrase.getId(), content)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorReturn(new Function<Throwable, Response<PhrasesListResult>>() {
                                        @Override
                                        public Response<PhrasesListResult> apply(Throwable throwable) throws Exception {
                                            // Returning null here makes RxJava send a
                                            // NullPointerException to the subscribe error handler,
                                            // so a failed request only hides the loading
                                            // indicator, with no message.
                                            return null;
                                        }
                                    })
                                    .doOnNext(new Consumer<Response<PhrasesListResult>>() {
                                        @Override
                                        public void accept(Response<PhrasesListResult> result) throws Exception {
                                            cancelLoading();
                                            try {
                                                if (result.isSuccessful()) {
                                                    if (result.body().getCode() == 200) {
                                                        // The stored list is replaced without rebuilding,
                                                        // and only the edited row is patched in the adapter.
                                                        savePhrases(result.body().getData().getList(), false);
                                                        adapter.updateItem(phrase.getId(), content);
                                                    } else {
                                                        ToastUtils.show(result.body().getMsg());
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).subscribe(r -> {}, throwable -> cancelLoading());
                        }
                    }
                });
                editDialog.show();
            }
        });

        recyclerView.setOnItemMoveListener(mItemMoveListener);
        recyclerView.setOnItemStateChangedListener(mItemStateChangedListener);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setAdapter(adapter);

        setSortMode(false);
    }

    /**
     * True while rows can be dragged; the swipe menu creator and both back paths read it to decide
     * between showing a delete item, cancelling sorting or closing.
     */
    boolean sortMode = false;

    /**
     * Sort mode hides the add row, shows the hint text, labels the button as done and turns on
     * long-press drag; the adapter gets the same flag.
     */
    void setSortMode(boolean sort) {
        sortMode = sort;
        sortDescView.setVisibility(sort ? View.VISIBLE : View.GONE);
        sortButton.setText(sortMode ? "完成" : "排序");
        recyclerView.setLongPressDragEnabled(sortMode);
        adapter.setSort(sort);
        addLayout.setVisibility(sortMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Created once in initView and shared by add and edit; each caller sets its title, text and
     * confirm action before showing it.
     */
    PhrasesEditDialog editDialog;

    /**
     * Builds each row's right swipe menu: only rows whose is_builtin value is 1 get a delete item,
     * and none do in sort mode, so swiping other rows, or any row while sorting, reveals nothing.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            if (adapter.getItem(position).getIs_builtin() == 1) {
                if (!sortMode) {
                    // The button width comes from the dp_70 dimension resource, so it scales with
                    // screen density.
                    int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(PhrasesActivity.this)
                            .setBackgroundColor(Color.parseColor("#E65853"))
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
                }
            }
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition(); // 菜单按钮在菜单中的位置。

            // Only taps in the right menu, where the delete item is added, are handled; -1 is this
            // library's right-menu direction.
            if (direction == -1) {
                TUILogin.phrases item = adapter.getItem(position);
                if (item != null) {
                    new TUIKitDialog(PhrasesActivity.this)
                            .builder()
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .setTitle("确定删除该常用语？")
                            .setDialogWidth(0.75f)
                            .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    // Runs only after the user confirms. On code 200 the stored
                                    // list is replaced from the reply and the row is removed from
                                    // the adapter in place; an HTTP failure shows a generic
                                    // delete-failed toast, and other codes show the server's
                                    // message.
                                    IMNetApi.Companion.reqPhrasesDelete(item.getId())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .onErrorReturn(new Function<Throwable, Response<PhrasesListResult>>() {
                                                @Override
                                                public Response<PhrasesListResult> apply(Throwable throwable) throws Exception {
                                                    return null;
                                                }
                                            })
                                            .doOnNext(new Consumer<Response<PhrasesListResult>>() {
                                                @Override
                                                public void accept(Response<PhrasesListResult> result) throws Exception {
                                                    cancelLoading();
                                                    try {
                                                        if (!result.isSuccessful()) {
                                                            ToastUtils.show("删除失败");
                                                        } else if (result.body().getCode() == 200) {
                                                            savePhrases(result.body().getData().getList(), false);
                                                            adapter.removeItem(item);
                                                        } else {
                                                            ToastUtils.show(result.body().getMsg());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).subscribe(r -> {}, throwable -> cancelLoading());
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }
            }
        }
    };

    /**
     * Each drag step is handed to the adapter; the new order is sent to the server only when the
     * sort button is tapped while in sort mode.
     */
    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            return adapter.onMoveItem(srcHolder, targetHolder);
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    private OnItemStateChangedListener mItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {

        }
    };

    /**
     * Gives the list a linear layout, dividers between rows and default change animations.
     */
    void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * The edit dialog and all views must exist before setupAdapter runs, since it and setSortMode
     * use them.
     */
    void initView() {
        editDialog = new PhrasesEditDialog(this);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        sortButton = findViewById(R.id.tvSort);
        sortDescView = findViewById(R.id.tvSortDesc);
        sortButton.setOnClickListener(this);

        addLayout = findViewById(R.id.llAdd);
        addLayout.setOnClickListener(this);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);
        setupAdapter();
    }

    /**
     * Saves the list and rebuilds the adapter from it; add and sort use this path because the
     * whole order or count may change.
     */
    void refreshPhrases(List<TUILogin.phrases> list) {
        savePhrases(list, true);
    }

    /**
     * Keeps two copies in TUILogin: the phrase objects and a parallel list of only their texts, in
     * the same order. Example: phrases [id 3 "Hi", id 7 "OK"] also store contents ["Hi", "OK"].
     * Exceptions are printed and swallowed.
     */
    void savePhrases(List<TUILogin.phrases> list, boolean refresh) {
        try {
            // A null list leaves both the stored phrases and the screen unchanged.
            if (list != null) {
                TUILogin.setPhrases(list);
                List<String> content = new ArrayList<>();
                for (TUILogin.phrases item : list) {
                    content.add(item.getContent());
                }
                TUILogin.setCommonPhrases(content);

                if (refresh) {
                    setupAdapter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // In sort mode, back rebuilds the adapter from the stored list, which drops the unsaved
        // drag order and leaves sort mode instead of closing the screen.
        if (sortMode) {
            setupAdapter();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Mirrors onBackPressed: while sorting, this cancels sorting rather than finishing.
            if (sortMode) {
                setupAdapter();
            } else {
                finish();
            }
        } else if (v == addLayout) {
            // An add request sends only the text; the reply's full list is saved and the adapter
            // rebuilt, so the new phrase appears wherever that list puts it.
            editDialog.setContent("添加常用语", "");
            editDialog.setConfirmAction(new Action1<String>() {
                @Override
                public void call(String content) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("常用语不能为空");
                    } else {
                        showLoading();
                        IMNetApi.Companion.reqPhrasesAdd(content)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(new Function<Throwable, Response<PhrasesListResult>>() {
                                    @Override
                                    public Response<PhrasesListResult> apply(Throwable throwable) throws Exception {
                                        return null;
                                    }
                                })
                                .doOnNext(new Consumer<Response<PhrasesListResult>>() {
                                    @Override
                                    public void accept(Response<PhrasesListResult> result) throws Exception {
                                        cancelLoading();
                                        try {
                                            if (!result.isSuccessful()) {
                                                ToastUtils.show("添加失败");
                                            } else if (result.body().getCode() == 200) {
                                                refreshPhrases(result.body().getData().getList());
                                            } else {
                                                ToastUtils.show(result.body().getMsg());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).subscribe(r -> {}, throwable -> cancelLoading());
                    }
                }
            });
            editDialog.show();
        } else if (v == sortButton) {
            if (sortMode) {
                showLoading();
                // Example: after dragging to the order [B, A, C], the request sends B with sort 1,
                // A with 2 and C with 3, because positions are 1-based. An empty adapter sends an
                // empty list.
                List<TUILogin.phrases> list = adapter.getData();
                List<PhrasesSortModel> sortList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        TUILogin.phrases item = list.get(i);

                        PhrasesSortModel sortModel = new PhrasesSortModel();
                        sortModel.setId(item.getId());
                        sortModel.setSort(i + 1);
                        sortList.add(sortModel);
                    }
                }
                IMNetApi.Companion.reqPhrasesSort(sortList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(new Function<Throwable, Response<PhrasesListResult>>() {
                            @Override
                            public Response<PhrasesListResult> apply(Throwable throwable) throws Exception {
                                return null;
                            }
                        })
                        .doOnNext(new Consumer<Response<PhrasesListResult>>() {
                            @Override
                            public void accept(Response<PhrasesListResult> result) throws Exception {
                                cancelLoading();
                                try {
                                    // On code 200 the returned list is saved and the adapter
                                    // rebuilt, which also ends sort mode; any other code keeps
                                    // sort mode on with the dragged order still shown.
                                    if (result.body().getCode() == 200) {
                                        refreshPhrases(result.body().getData().getList());
                                        ToastUtils.show("排序保存成功");
                                    } else {
                                        ToastUtils.show(result.body().getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).subscribe(r -> {}, throwable -> cancelLoading());
            } else {
                // Entering sort mode sends no request; the order is saved only on the next tap.
                setSortMode(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_phrases);
        initView();
    }
}
