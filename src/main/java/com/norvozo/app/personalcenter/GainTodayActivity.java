/*
 * Shows a paged list of partner records for one period, with total, period income and balance
 * labels above it. The period is set by a dateType intent extra, "0", "2" (month) or "3" (day),
 * together with dateMillis, an epoch time in milliseconds that starts as the current time.
 * onCreate finds the views, wires the listeners and then loads page 1. Pull-to-refresh restarts at
 * page 1, load-more asks for the next page, and the date picker replaces dateMillis and reloads.
 * Each successful reply fills the shared partnerRecords list and sets the summary labels for the
 * current dateType.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.NewTimePickerDialog.data.Type;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.PartnerRecordAdapter;
import com.norvozo.app.datepicker.DatePickerDialog;
import com.norvozo.app.datepicker.listener.DatePickListener;
import com.norvozo.app.beans.getMyPartnerRecordBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.widget.ShadowUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for the back and calendar views, and as the date picker's
 * callback.
 */
public class GainTodayActivity extends BaseActivity implements View.OnClickListener, DatePickListener {

    private TextView allIncomeText;
    private TextView balanceText;
    private TextView incomeText;
    private TextView balanceLabel;
    private LinearLayout emptyView;
    private LinearLayout llAll;
    private LinearLayout allIncomeLayout;
    private LinearLayout incomeLayout;
    private ImageView timeIcon;

    private XRecyclerView recyclerView;
    private PartnerRecordAdapter adapter;


    /**
     * Records from every page loaded so far. A first-page result clears it before adding, a later
     * page appends, and the whole list is handed to the adapter each time.
     */
    private List<getMyPartnerRecordBean.getMyPartnerRecordData.PartnerRecordList> partnerRecords = new ArrayList<>();
    /**
     * 1-based page number sent with each request. onLoadMore raises it before the call, and a
     * failed load-more lowers it again so the same page is asked for next time. Example: page 2
     * fails, pageIndex returns to 1, and the next scroll requests page 2 again.
     */
    private int pageIndex = 1;
    /**
     * Kept as the raw intent string and compared with "0", "2" and "3". Any other value gets no
     * summary label update after a load.
     */
    private String dateType;
    /**
     * Epoch milliseconds as a decimal string, sent as the date parameter and parsed back by
     * formatDate.
     */
    private String dateMillis;
    /**
     * Day label pattern, used by formatDate for every dateType except "2".
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Month label pattern, used by formatDate when dateType is "2".
     */
    SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月");
    private DatePickerDialog datePicker;

    /**
     * Posts one page of 10 records for the current dateType, dateMillis and pageIndex. isLoadMore
     * tells the callbacks whether the result extends partnerRecords or replaces it.
     */
    private void loadPartnerRecords(boolean isLoadMore) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("dateType", dateType);
        params.put("date", dateMillis);
        params.put("Page", AppUtils.buildPageParams(pageIndex, 10));
        HttpClient.getInstance(this).post(ApiUrls.PARTNER_RECORD_LIST, params, new getMyPartnerRecordBean()
                , new ResponseCallback() {
                    @Override
                    public void failed(String errcode, String erromsg, Object errobj) {
                        // A failed refresh only stops the spinner. A failed load-more also undoes
                        // the page increment made in onLoadMore.
                        if (!isLoadMore) {
                            recyclerView.refreshComplete();
                        } else {
                            pageIndex--;
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void success(Object obj) {
                        // Every successful reply ends the refresh state, whether it answered a
                        // refresh or a load-more.
                        recyclerView.refreshComplete();
                        getMyPartnerRecordBean bean = (getMyPartnerRecordBean) obj;
                        List<getMyPartnerRecordBean.getMyPartnerRecordData.PartnerRecordList> partnerRecordList = bean.getData().getPartnerRecordList();
                        if (partnerRecordList.size() > 0) {
                            incomeLayout.setVisibility(View.VISIBLE);
                            balanceText.setVisibility(View.VISIBLE);
                            allIncomeText.setText(getString(R.string.str_all_income) + " : " + AppUtils.formatCurrency("1") + bean.getData().getTotleFree());
                            if (!isLoadMore) {
                                // Only a first-page load drops earlier pages, so a refresh does
                                // not show old rows beneath new ones.
                                partnerRecords.clear();
                            }
                            partnerRecords.addAll(partnerRecordList);
                            adapter.setData(partnerRecords);
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.GONE);
                            // 检查是否加载完毕
                            if (partnerRecordList.size() < 10) {
                                // A page shorter than the page size of 10 ends paging. For
                                // example, 7 records here stop further load-more calls.
                                recyclerView.setNoMore(true);
                            }
                        } else {
                            // An empty first page picks its empty view by dateType. "0" hides the
                            // income and balance rows and shows empty type 30. "2" and "3" clear
                            // the adapter and show types 31 and 32.
                            if (!isLoadMore) {
                                recyclerView.showEmptyRefresh();
                                if (dateType.equals("0")) {
                                    balanceText.setVisibility(View.GONE);
                                    incomeLayout.setVisibility(View.GONE);
                                    allIncomeText.setText(getString(R.string.str_all_income) + "：" + AppUtils.formatCurrency("1") + bean.getData().getTotleFree());
                                    emptyView.setVisibility(View.VISIBLE);
                                    EmptyViewHelper.getInstance(GainTodayActivity.this).show(emptyView, ViewEmptyTypeEnum.VIew_TYPE__30.getWebType());
                                    balanceLabel.setVisibility(View.GONE);
                                } else {
                                    adapter.setData(bean.getData().getPartnerRecordList());
                                    adapter.notifyDataSetChanged();
                                    emptyView.setVisibility(View.VISIBLE);
                                    if (dateType.equals("2")) {
                                        EmptyViewHelper.getInstance(GainTodayActivity.this).show(emptyView, ViewEmptyTypeEnum.VIew_TYPE__31.getWebType());
                                    } else if (dateType.equals("3")) {
                                        EmptyViewHelper.getInstance(GainTodayActivity.this).show(emptyView, ViewEmptyTypeEnum.VIew_TYPE__32.getWebType());
                                    }
                                    balanceLabel.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty later page just ends paging and keeps the rows already
                                // shown.
                                recyclerView.setNoMore(true);
                            }
                        }

                        // Runs after both branches above, so the income label is set from getFee
                        // even when the page was empty.
                        if (dateType.equals("0")) {
                            incomeText.setText(getString(R.string.str_this_month_comin) + "：" + AppUtils.formatCurrency("1") + bean.getData().getFee());
                        } else if (dateType.equals("2")) {
                            if (partnerRecordList.size() > 0) {
                                balanceLabel.setVisibility(View.VISIBLE);
                            } else {
                                balanceLabel.setVisibility(View.GONE);
                            }
                            // formatDate gives a month label for "2", so this compares the current
                            // month with the chosen one. A match shows the this-month caption;
                            // otherwise the chosen month's label is put in front of the fee
                            // caption.
                            String time = formatDate(System.currentTimeMillis() + "");
                            if (time.equals(formatDate(dateMillis))) {
                                incomeText.setText(getString(R.string.str_this_month_comin) + " : " + AppUtils.formatCurrency("1") + bean.getData().getFee());
                            } else {
                                incomeText.setText(formatDate(dateMillis) + getString(R.string.str_fee) + AppUtils.formatCurrency("1") + bean.getData().getFee());
                            }
                        } else if (dateType.equals("3")) {
                            if (partnerRecordList.size() > 0) {
                                balanceLabel.setVisibility(View.VISIBLE);
                            } else {
                                balanceLabel.setVisibility(View.GONE);
                            }
                            // Same check at day precision: the today caption is used only when
                            // dateMillis falls on the current day.
                            String time = formatDate(System.currentTimeMillis() + "");
                            if (time.equals(formatDate(dateMillis))) {
                                incomeText.setText(getString(R.string.profit_today) + " : " + AppUtils.formatCurrency("1") + bean.getData().getFee());
                            } else {
                                incomeText.setText(formatDate(dateMillis) + getString(R.string.str_fee) + AppUtils.formatCurrency("1") + bean.getData().getFee());
                            }
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.gain_today_layout);
        // initView must run first because initListener and initData use the views it finds.
        // initData must also set dateType before the first load reads it.
        initView();
        initListener();
        initData();

    }

    private void initData() {
        setTitleText(getString(R.string.str_partner));
        // The launching intent must supply this extra, since it is dereferenced here and by every
        // later load.
        dateType = getIntent().getStringExtra("dateType");

        // Day mode hides the all-income block and shows the balance label from the start.
        if (dateType.equals("3")) {
            allIncomeLayout.setVisibility(View.GONE);
            balanceLabel.setVisibility(View.VISIBLE);
        }
        // The first load covers the current moment; the picker can change it later.
        dateMillis = System.currentTimeMillis() + "";
        AppUtils.refreshSession();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PartnerRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter is attached before the first request, so the success callback has an adapter
        // to fill.
        loadPartnerRecords(false);

        adapter.setOnItemClickListener(new PartnerRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String id) {
                // Passes the tapped item's id as OrderId to the details screen.
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("OrderId", id);
                //合作订单
                intent.putExtra("PartType", "1");
                startActivity(intent);
            }
        });
    }

    private void initView() {
        llAll = findViewById(R.id.ll_all);
        allIncomeLayout = findViewById(R.id.all_income);
        allIncomeText = findViewById(R.id.tv_all_income);
        balanceText = findViewById(R.id.tv_yu_e);
        RelativeLayout rl_income = findViewById(R.id.rl_income);
        emptyView = findViewById(R.id.empty_view);
        incomeText = findViewById(R.id.tv_income);
        timeIcon = findViewById(R.id.iv_time);
        balanceLabel = findViewById(R.id.tv_yue);
        recyclerView = findViewById(R.id.recyc_listview);
        incomeLayout = findViewById(R.id.ll_income);


        // Draws a white card with a shadow behind the top block. Sizes are converted from dp so
        // they scale with screen density.
        ShadowUtils.setShadow(llAll, ContextCompat.getColor(this, R.color.white),
                AppUtils.dp2px(this, 3.0F),
                ContextCompat.getColor(this, R.color.shadow1),
                AppUtils.dp2px(this, 3.0F), 0, 5);
    }

    /**
     * Parses a millisecond string into a date label, with month precision for dateType "2" and day
     * precision otherwise. Text that is not a long throws NumberFormatException.
     */
    public String formatDate(String dateTime) {
        Date date = new Date(Long.parseLong(dateTime));
        if (dateType.equals("2")) {
            return format2.format(date);
        } else {
            return format.format(date);
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        timeIcon.setOnClickListener(this);
        getLeft().setOnClickListener(this);
        // Refresh restarts at page 1 and replaces the list. Load-more advances the page first, and
        // the failure path in loadPartnerRecords undoes that.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadPartnerRecords(false);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadPartnerRecords(true);
            }
        });
    }

    @Override
    @RequiresApi
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.iv_time:
                // Day mode gets a year-month-day picker. Every other mode gets a year-month
                // picker, and onDateSelected then treats the result as a month.
                if(dateType.equals("3")){
                    DatePickerDialog.Builder builder = new DatePickerDialog.Builder();
                    builder.setType(Type.YEAR_MONTH_DAY);
                    builder.setDatePickListener(this);
                    builder.setBackgroundColor(getResources().getColor(R.color.white));
                    builder.setCancelText(getString(R.string.cancel));
                    builder.setSureText(getString(R.string.picker_sure));
                    builder.setSelectedTextColor(getColor(R.color.black));
                    builder.setUnselectedTextColor(getColor(R.color.colors848484));
                    builder.setTitle(getString(R.string.str_choose_time));
                    datePicker = builder.build();
                    datePicker.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                }else{
                    DatePickerDialog.Builder builder = new DatePickerDialog.Builder();
                    builder.setType(Type.YEAR_MONTH);
                    builder.setDatePickListener(this);
                    builder.setBackgroundColor(getResources().getColor(R.color.white));
                    builder.setCancelText(getString(R.string.cancel));
                    builder.setSureText(getString(R.string.picker_sure));
                    builder.setSelectedTextColor(getColor(R.color.black));
                    builder.setUnselectedTextColor(getColor(R.color.colors848484));
                    builder.setTitle(getString(R.string.str_choose_month));
                    datePicker = builder.build();
                    datePicker.show(getSupportFragmentManager(), "YEAR_MONTH");
                }
                break;

        }
    }

    @Override
    public void onDateSelected(DatePickerDialog dialog, long startMillis, long endMillis, List<String> startDate, List<Integer> endDate) {
        // Only startMillis is kept; the other arguments are not read here.
        dateMillis = startMillis + "";
        pageIndex = 1;
        // A date picked outside day mode switches dateType to "2". A screen opened with "0"
        // therefore shows month results and month labels from then on.
        if ((dateType.equals("3"))) {
            dateType = "3";
            loadPartnerRecords(false);
        } else {
            dateType = "2";
            loadPartnerRecords(false);
        }
    }

}
