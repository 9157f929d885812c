/*
 * Shows a paged list of car entries in three categories, each with its own CarAdapter and page
 * counter, all sharing one RecyclerView and one header view. The tab images in the header, and a
 * second tab strip that initView hides, call selectCarType. It attaches that category's adapter
 * and loads its first page when the adapter is empty. loadCarList fetches one page through
 * UserApi. Page 1 replaces the adapter's data and later pages append to it. A failed later page
 * rolls back that category's counter, so the next load-more asks for the same page again. initView
 * creates the adapters that initListener registers load-more listeners on, so initView must run
 * before initListener.
 */
package com.norvozo.app.activitys;

import android.content.Context;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvozo.app.Dialog.ContactDialogFragment;
import com.norvozo.app.R;
import com.norvozo.app.beans.AboutCarListBean;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.commonbackgroudview.CommonBackgroudView2;
import com.norvozo.app.widget.home.HomeSwipeRefreshLayout;
import com.norvozo.app.widget.v7pullrecycleview.BaseRecyclerAdapter;
import com.norvozo.app.widget.v7pullrecycleview.OnLoadMoreListener;
import com.norvozo.app.widget.v7pullrecycleview.WrapContentLinearLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AboutCarListActivity extends BaseActivity {

    /**
     * Pull-to-refresh container; both request callbacks stop its spinner, whether the request
     * succeeds or fails.
     */
    private HomeSwipeRefreshLayout refreshLayout;

    private ImageView headerImage;

    /**
     * Tab strip in the activity layout; initView sets it to GONE, so its three tabs start hidden.
     */
    private LinearLayout carTypeLayout;
    private ImageView carTypeTab1;
    private ImageView carTypeTab2;
    private ImageView carTypeTab3;

    /**
     * These tabs live in headerView and share resource ids with the strip tabs, so they are looked
     * up inside headerView instead of the activity.
     */
    private ImageView headerCarTypeTab1;
    private ImageView headerCarTypeTab2;
    private ImageView headerCarTypeTab3;
    /**
     * One header instance that every CarAdapter returns, so the header appears above whichever
     * category list is attached.
     */
    private View headerView;

    public CommonBackgroudView2 stateView;

    private RecyclerView recyclerView;

    /**
     * The adapter currently attached to recyclerView; loadCarList reads its size to choose the
     * state view.
     */
    private CarAdapter currentAdapter = null;

    private CarAdapter type1Adapter;
    private CarAdapter type2Adapter;
    private CarAdapter type3Adapter;

    /**
     * Category shown, 1 to 3; it matches the tab adapters and the switch cases in loadCarList.
     */
    private int currentType = 1;
    /**
     * Last page requested per category. Load-more raises the counter before the request, a failed
     * load-more lowers it again, and a successful page 1 resets it to 1.
     */
    private int type1Page = 1;
    private int type2Page = 1;
    private int type3Page = 1;

    private String selectedMemberId;

    /**
     * Every request for any tab or page sets currentType, and selectCarType sets it too, so it
     * names the visible tab. Refresh reloads that tab, and the contact dialog receives it.
     */
    private void loadCarList(final int type, final int page) {
        currentType = type;
        // type and page are final so the callback acts on the category and page it requested, even
        // if the user has switched tabs since.
        UserApi.getAboutCarList(getContext(), type, page, new ResultCallback<List<AboutCarListBean>>() {
            @Override
            public void onSuccess(List<AboutCarListBean> data, String msg, String code) {

                refreshLayout.setRefreshing(false);

                switch (type) {
                    case 1:
                        // Any page above 1 counts as load-more and is appended. Page 1, from
                        // refresh or first load, replaces the list.
                        if (page > 1) {
                            type1Adapter.addData(data);
                        } else {
                            type1Adapter.setData(data);
                            type1Page = 1;
                        }
                        break;
                    case 2:
                        if (page > 1) {
                            type2Adapter.addData(data);
                        } else {
                            type2Adapter.setData(data);
                            type2Page = 1;
                        }
                        break;
                    case 3:
                        if (page > 1) {
                            type3Adapter.addData(data);
                        } else {
                            type3Adapter.setData(data);
                            type3Page = 1;
                        }
                        break;
                }

                // The state view is updated only when the loaded tab is still the visible one. If
                // the tab changed while the request was in flight, the visible tab's own request
                // sets it.
                if (type == currentType && currentAdapter.getData().size() > 0) {
                    // Runs when the visible adapter holds at least one item.
                    stateView.onLoadErrorClick();
                } else if (type == currentType) {
                    // Runs when the visible adapter is empty after the load.
                    stateView.onNetErrorClick();
                }

            }

            @Override
            public void onFailure(Exception e, String msg, String code) {
                refreshLayout.setRefreshing(false);

                if (type == currentType && currentAdapter.getData().size() > 0) {
                    stateView.onLoadErrorClick();
                } else if (type == currentType) {
                    stateView.onNetErrorClick();
                }

                // roll back the page counter of a failed load-more request
                if (page > 1) {
                    switch (type) {
                        case 1:
                            type1Page--;
                            break;
                        case 2:
                            type2Page--;
                            break;
                        case 3:
                            type3Page--;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Restyles only the three images passed in. Tapping a header tab leaves the strip tabs as they
     * were, and the strip tabs leave the header ones.
     */
    private void selectCarType(ImageView type1, ImageView type2, ImageView type3, int selectedType) {
        currentType = selectedType;
        // The chosen tab gets the red icon, the gray background and focus. The other two get gray
        // icons and white backgrounds.
        switch (selectedType) {
            case 1:
                type1.setFocusable(true);
                type1.setImageResource(R.mipmap.ic_car_type_1_red);
                type1.setBackgroundResource(R.drawable.check_car_type_1_bg_gray);
                type2.setFocusable(false);
                type2.setImageResource(R.mipmap.ic_car_type_2_gray);
                type2.setBackgroundResource(R.drawable.check_car_type_2_bg_white);
                type3.setFocusable(false);
                type3.setImageResource(R.mipmap.ic_car_type_3_gray);
                type3.setBackgroundResource(R.drawable.check_car_type_3_bg_white);
                // The adapter is reattached only when the category changes. Tapping the tab
                // already shown leaves the list in place.
                if (currentAdapter != type1Adapter) {
                    currentAdapter = type1Adapter;
                    recyclerView.setAdapter(currentAdapter);
                }
                // An empty category shows the loading view and requests the page its counter
                // holds, which is 1 for a category not yet loaded. A category with items only
                // updates the state view and sends no request.
                if (currentAdapter.getData().size() == 0) {
                    stateView.showLoadingView();
                    loadCarList(1, type1Page);
                } else if (currentAdapter.getData().size() > 0) {
                    stateView.onLoadErrorClick();
                } else {
                    stateView.onNetErrorClick();
                }
                break;
            case 2:
                type1.setFocusable(false);
                type1.setImageResource(R.mipmap.ic_car_type_1_gray);
                type1.setBackgroundResource(R.drawable.check_car_type_1_bg_white);
                type2.setFocusable(true);
                type2.setImageResource(R.mipmap.ic_car_type_2_red);
                type2.setBackgroundResource(R.drawable.check_car_type_2_bg_gray);
                type3.setFocusable(false);
                type3.setImageResource(R.mipmap.ic_car_type_3_gray);
                type3.setBackgroundResource(R.drawable.check_car_type_3_bg_white);
                if (currentAdapter != type2Adapter) {
                    currentAdapter = type2Adapter;
                    recyclerView.setAdapter(currentAdapter);
                }
                if (currentAdapter.getData().size() == 0) {
                    stateView.showLoadingView();
                    loadCarList(2, type2Page);
                } else if (currentAdapter.getData().size() > 0) {
                    stateView.onLoadErrorClick();
                } else {
                    stateView.onNetErrorClick();
                }
                break;
            case 3:
                type1.setFocusable(false);
                type1.setImageResource(R.mipmap.ic_car_type_1_gray);
                type1.setBackgroundResource(R.drawable.check_car_type_1_bg_white);
                type2.setFocusable(false);
                type2.setImageResource(R.mipmap.ic_car_type_2_gray);
                type2.setBackgroundResource(R.drawable.check_car_type_2_bg_white);
                type3.setFocusable(true);
                type3.setImageResource(R.mipmap.ic_car_type_3_red);
                type3.setBackgroundResource(R.drawable.check_car_type_3_bg_gray);
                if (currentAdapter != type3Adapter) {
                    currentAdapter = type3Adapter;
                    recyclerView.setAdapter(currentAdapter);
                }
                if (currentAdapter.getData().size() == 0) {
                    stateView.showLoadingView();
                    loadCarList(3, type3Page);
                } else if (currentAdapter.getData().size() > 0) {
                    stateView.onLoadErrorClick();
                } else {
                    stateView.onNetErrorClick();
                }
                break;
        }
    }

    /**
     * Uses the selectedMemberId field, which the call button sets just before calling. A null or
     * empty id shows a toast and opens no dialog. Otherwise the dialog receives the current
     * category and that id.
     */
    private void showContactDialog(String memberId) {
        if (TextUtils.isEmpty(selectedMemberId)) {
            ToastUtils.show(getContext(), "信息出错了");
            return;
        }
        ContactDialogFragment fragment = ContactDialogFragment.newInstance(currentType, selectedMemberId, true);
        fragment.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Each of the three instances holds one category's rows. All three are built with a page size
     * of 10 and the same RecyclerView.
     */
    public class CarAdapter extends BaseRecyclerAdapter<CarAdapter.CarViewHolder, AboutCarListBean> {

        public CarAdapter(Context context, int pageSize, RecyclerView recyclerView) {
            super(context, pageSize, recyclerView);
        }

        @Override
        public void bindItem(CarViewHolder holder, final AboutCarListBean item, int position) {
            // Appending an empty string turns each value into text, and a null value shows as
            // "null".
            ImageLoader.getInstance().displayImage(item.getImage(), holder.icon, ImageOptions.DisplayOptions.getDefaultOptions());
            holder.title.setText(item.getNickName() + "");
            holder.carType.setText(item.getCarstype() + "");
            holder.price.setText(item.getPrice() + "");
            // Both listeners are set again on every bind and replace the old ones, so a recycled
            // row acts on the item bound to it now.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is stored in a field first because showContactDialog reads the field.
                    selectedMemberId = item.getMemberId();
                    showContactDialog(selectedMemberId);
                }
            });
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openMemberPage(AboutCarListActivity.this,item.getMemberId());
                }
            });
        }

        @Override
        public CarViewHolder onCreateItemHolder(ViewGroup parent, int viewType, boolean isFooter) {
            // The row is inflated against the parent for layout params but not attached; the
            // adapter attaches it. viewType and isFooter do not change the layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_about_car, parent, false);
            return new CarViewHolder(view);
        }

        @Override
        public View getHeaderView() {
            return headerView;
        }

        public class CarViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView title;
            TextView carType;
            TextView price;
            TextView callButton;

            public CarViewHolder(View view) {
                super(view);
                icon = (ImageView) view.findViewById(R.id.iv_icon);
                title = (TextView) view.findViewById(R.id.tv_title);
                carType = (TextView) view.findViewById(R.id.tv_car_type);
                price = (TextView) view.findViewById(R.id.tv_price_to_price);
                callButton = (TextView) view.findViewById(R.id.btn_call_car);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about_car);
        init(savedInstanceState);
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();

        ViewGroup vg_root = (ViewGroup) findViewById(R.id.vg_root);

        refreshLayout = (HomeSwipeRefreshLayout) findViewById(R.id.sv_content);

        carTypeLayout = (LinearLayout) findViewById(R.id.vg_car_type);
        carTypeTab1 = (ImageView) findViewById(R.id.iv_car_type_1);
        carTypeTab2 = (ImageView) findViewById(R.id.iv_car_type_2);
        carTypeTab3 = (ImageView) findViewById(R.id.iv_car_type_3);

        // The header is inflated with no parent. The adapters attach it to the list through
        // getHeaderView.
        headerView = View.inflate(getContext(), R.layout.view_about_car_top, null);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_top);
        headerCarTypeTab1 = (ImageView) headerView.findViewById(R.id.iv_car_type_1);
        headerCarTypeTab2 = (ImageView) headerView.findViewById(R.id.iv_car_type_2);
        headerCarTypeTab3 = (ImageView) headerView.findViewById(R.id.iv_car_type_3);

        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        stateView = (CommonBackgroudView2) findViewById(R.id.lsv_state);
    }

    @Override
    public void initLoadData() {
        // Starts on category 1, matching the adapter that initView attaches and the initial
        // currentType.
        stateView.showLoadingView();
        loadCarList(1, 1);
    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 10 ms later through a Handler on the thread that calls
                // onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This requests page 1 of the current tab. A successful page 1 load resets
                        // that tab's page counter.
                        loadCarList(currentType, 1);
                    }
                }, 10);
            }
        });

        carTypeTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCarType(carTypeTab1, carTypeTab2, carTypeTab3, 1);
            }
        });

        carTypeTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCarType(carTypeTab1, carTypeTab2, carTypeTab3, 2);
            }
        });

        carTypeTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCarType(carTypeTab1, carTypeTab2, carTypeTab3, 3);
            }
        });

        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        headerCarTypeTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCarType(headerCarTypeTab1, headerCarTypeTab2, headerCarTypeTab3, 1);
            }
        });

        headerCarTypeTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCarType(headerCarTypeTab1, headerCarTypeTab2, headerCarTypeTab3, 2);
            }
        });

        headerCarTypeTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCarType(headerCarTypeTab1, headerCarTypeTab2, headerCarTypeTab3, 3);
            }
        });

        type1Adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter goes up before the request. loadCarList's failure path lowers it, so
                // a failed page is asked for again on the next load-more.
                type1Page++;
                loadCarList(1, type1Page);
            }
        });
        type2Adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                type2Page++;
                loadCarList(2, type2Page);
            }
        });
        type3Adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                type3Page++;
                loadCarList(3, type3Page);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.online_car));

        carTypeLayout.setVisibility(View.GONE);

        // getExtraLayoutSpace returns 0, so the manager lays out no extra rows beyond the visible
        // area.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 0;
            }
        };
        // All three adapters are created here, before initListener registers their load-more
        // listeners.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        type1Adapter = new CarAdapter(this, 10, recyclerView);
        type2Adapter = new CarAdapter(this, 10, recyclerView);
        type3Adapter = new CarAdapter(this, 10, recyclerView);
        recyclerView.setAdapter(type1Adapter);
        currentAdapter = type1Adapter;
    }

}
