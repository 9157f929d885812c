/*
 * Builds and sends a service order for a skill, or revises the price of an existing order, from
 * one form screen. onCreate gets a SendSkillMode from the "SendSkillMode" extra (editType 1) or
 * copies it from a PhaseOrderDetailBean (editType 2), then initView fills the form. For price type
 * "1" it also feeds a StageAdapter of payment stages whose ratios must add up to 100. Tapping send
 * checks the price, the minimum price, the travel fields and the stage ratios, then calls
 * updatePrice when the intent has "orderUpdate" and submitOrder otherwise; both post the form with
 * HttpClient. For skill type "1", a date-time popup fills the departure time and a map screen
 * returns the departure address through onActivityResult.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.StageAdapter;
import com.norvozo.app.adapter.BaseStageAdapter;
import com.norvozo.app.beans.PhaseOrderDetailBean;
import com.norvozo.app.beans.SendSkillModeBean;
import com.norvozo.app.beans.SendSkillOrderStateBean;
import com.norvozo.app.beans.SendSkillResultBean;
import com.norvozo.app.beans.SkillStageBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.widget.CustomLinearLayoutManager;
import com.norvozo.app.widget.PickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Handles its own clicks for back, send and, for travel skills, the time and address rows. The
 * pickers in the time popup also register this listener, but their ids fall through to the default
 * case.
 */
public class SendOrderEditActivity extends BaseActivity implements View.OnClickListener {

    private TextView serviceContentView,remarkView,sendView,priceTypeView,unitView,addressView;
    private TextView orderNumView,tripTimeView,warnPriceView;
    private EditText priceEdit,remarkEdit,destinationEdit;
    /**
     * Source of every prefilled field and request parameter, set in onCreate before initView runs.
     * It stays null when editType is neither 1 nor 2, and initView then binds the views without
     * filling them.
     */
    private SendSkillModeBean.SendSkillMode skillMode;
    /**
     * Labels loaded from R.array.skill_order_edit and shown by a stage row's popup. Choosing
     * position 0 reveals that row's time section and position 1 its remark section.
     */
    private List<String> editOptions;

    /**
     * As wired in showTimePicker, minutePicker shows hours and secondPicker shows minutes, next to
     * the year, month and day pickers.
     */
    private PickerView minutePicker, secondPicker,yearPicker, monthPicker, dayPicker;
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();

    /**
     * Current picker values. selectedMonth is kept unpadded (March is "3"), while the confirm
     * handler takes month and day from the picker positions rather than from these fields.
     */
    private String selectedHour = "", selectedMinute = "", selectedYear = "", selectedMonth = "", selectedDay = "";
    // 闰年标志
    private boolean leapYear = true;
    /**
     * chatPhone comes from the "toChatPhone" extra and is only handed to showOrderSuccess.
     * minServicePrice stays null when isSurePrice is "2", which turns off both the live warning
     * and the send-time minimum check.
     */
    private String chatPhone,minServicePrice;
    private PopupWindow timePopup;
    private StageAdapter stageAdapter;
    private RelativeLayout orderNumLayout;
    private LinearLayout oneLayout,oneRemarkLayout,moreModeLayout;
    private LinearLayout travelLayout,timeLayout,addressLayout;
    private RecyclerView moreModeRecycler;
    /**
     * Read from the "editType" extra, defaulting to -1. With 1, stages are seeded from
     * skillMode.getPeriodValue(); with 2, they are copied from an existing order in onCreate.
     */
    private int editType;

    /**
     * Must run after skillMode and editType are set, as onCreate does. It binds views, then shows
     * either the one-time price section (price type "0") or the stage list (price type "1"), and
     * attaches the price watcher for both.
     */
    private void initView(){
        remarkView = findViewById(R.id.tv_remark);
        serviceContentView = findViewById(R.id.tv_serviceContent);
        priceTypeView = findViewById(R.id.tv_price_type);
        warnPriceView = findViewById(R.id.tv_warn_price);
        priceEdit = findViewById(R.id.et_price);
        unitView = findViewById(R.id.tv_unit);
        oneLayout = findViewById(R.id.ll_one);
        oneRemarkLayout = findViewById(R.id.ll_one_remark);
        remarkEdit = findViewById(R.id.et_remark);
        moreModeLayout = findViewById(R.id.ll_more_mode);
        moreModeRecycler = findViewById(R.id.recycler_more_mode);
        sendView = findViewById(R.id.tv_send);
        sendView.setOnClickListener(this);
        getLeft().setOnClickListener(this);

        travelLayout = findViewById(R.id.ll_travel);
        timeLayout = findViewById(R.id.layout_time);
        tripTimeView = findViewById(R.id.tv_trip_time);
        addressLayout = findViewById(R.id.layout_address);
        addressView = findViewById(R.id.tv_address);
        LinearLayout destinationLayout = findViewById(R.id.layout_destination);
        destinationEdit = findViewById(R.id.et_destination);

        // Without a skill mode only back and send get listeners, and every field stays empty.
        if (skillMode!=null){
            // The travel block and its time and address click targets are enabled only for skill
            // type "1". The destination is typed straight into destinationEdit.
            if (!TextUtils.isEmpty(skillMode.getSkillTypeId()) && skillMode.getSkillTypeId().equals("1")){
                travelLayout.setVisibility(View.VISIBLE);
                timeLayout.setOnClickListener(this);
                addressLayout.setOnClickListener(this);
            }
            // The minimum is computed by AppUtils.calcMinPrice from the listed price and the
            // factor "0.8". It is skipped for an unconfirmed price ("2").
            if (!skillMode.getIsSurePrice().equals("2")){
                minServicePrice = AppUtils.calcMinPrice(skillMode.getPrice(),"0.8");
            }

            serviceContentView.setText(skillMode.getServiceContent());
            remarkView.setText(skillMode.getRemark());
            if (skillMode.getPriceType().equals("0")) {//一次性完成
                priceTypeView.setText(getString(R.string.one_time_finish));
                priceEdit.setText(skillMode.getPrice());
                unitView.setText(skillMode.getUnit());
                oneLayout.setVisibility(View.VISIBLE);
                oneRemarkLayout.setVisibility(View.VISIBLE);
                moreModeLayout.setVisibility(View.GONE);

            } else if (skillMode.getPriceType().equals("1")) {//分期付款

                List<SendSkillOrderStateBean> stageLists = new ArrayList<>();
                // editType 1 seeds one stage per period value, carrying only its ratio. editType 2
                // reuses the stages built in onCreate, with ratio, remark, finish time and price.
                if (editType==1){
                    for (String value : skillMode.getPeriodValue()) {
                        SendSkillOrderStateBean skillOrderStateBean = new SendSkillOrderStateBean();
                        skillOrderStateBean.setRatio(value);
                        stageLists.add(skillOrderStateBean);
                    }
                }else if (editType==2) {
                    stageLists.addAll(skillMode.getStageLists());
                }

                oneLayout.setVisibility(View.GONE);
                oneRemarkLayout.setVisibility(View.GONE);
                moreModeLayout.setVisibility(View.VISIBLE);
                priceTypeView.setText(getString(R.string.multi_time_finish));

                // With price type "1" and an unconfirmed price, the price field stays blank for
                // the user, but the adapter below still receives skillMode.getPrice().
                if (skillMode.getIsSurePrice().equals("1")){//服务项目单价为已确定的
                    priceEdit.setText(skillMode.getPrice());
                }else if (skillMode.getIsSurePrice().equals("2")){//服务项目单价为未确定的

                }
                CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
                layoutManager.setScrollEnabled(false);
                stageAdapter = new StageAdapter(mContext);
                stageAdapter.addAll(stageLists);
                // The adapter gets the listed total here, and the price watcher pushes every later
                // edit to it and redraws all rows.
                stageAdapter.setPrice(skillMode.getPrice());
                moreModeRecycler.setLayoutManager(layoutManager);
                moreModeRecycler.setAdapter(stageAdapter);
                // The adapter reports a type code with each click: 1 removes the clicked stage, 2
                // appends a stage, and 3 opens the edit-options popup for that row.
                stageAdapter.setOnItemClickListenerTypeView(new BaseListAdapter.ItemClickListener<SendSkillOrderStateBean>() {
                    @Override
                    public void onItemClick(SendSkillOrderStateBean entry, int position, int type, View view) {
                        if (type==1){//删除阶段
                            // At least two stages must remain. With exactly two, removal is
                            // refused and a one-button dialog explains why.
                            if (stageAdapter.getData().size()>2){
                                stageAdapter.getData().remove(position);
                                stageAdapter.notifyItemRemoved(position);
                                // Rows after the removed one shift up, so the rest of the range
                                // and the new last row are rebound. The warning then follows the
                                // new sum: stages 40, 30 and 30 with one 30 removed total 70,
                                // which shows ll_warn.
                                stageAdapter.notifyItemRangeChanged(position,stageAdapter.getData().size());
                                stageAdapter.notifyItemChanged(stageAdapter.getData().size()-1);
                                String ratioTotal = getRatioSum();
                                if (Double.parseDouble(ratioTotal) != (double) 100){
                                    findViewById(R.id.ll_warn).setVisibility(View.VISIBLE);
                                }else {
                                    findViewById(R.id.ll_warn).setVisibility(View.GONE);
                                }
                            }else {
                                DialogUtils.getInstance().showOneButtonDialog(SendOrderEditActivity.this, getString(R.string.Add_least_two_stages), "", "", new DialogUtils.ConfirmListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                    @Override
                                    public void onEnter() {

                                    }
                                });
                            }
                        }else if (type==2){//添加阶段
                            // At most five stages are allowed. A new stage starts at ratio "0", so
                            // adding leaves the sum unchanged but still re-evaluates the warning.
                            if (stageAdapter.getData().size()<5){
                                SendSkillOrderStateBean skillOrderStateBean = new SendSkillOrderStateBean();
                                skillOrderStateBean.setRatio("0");
                                stageAdapter.getData().add(skillOrderStateBean);

                                // The clicked row and the appended last row are rebound instead of
                                // sending an insert notification.
                                stageAdapter.notifyItemChanged(position);
                                stageAdapter.notifyItemChanged(stageAdapter.getData().size()-1);
                                String ratioTotal = getRatioSum();
                                if (Double.parseDouble(ratioTotal) != (double) 100){
                                    findViewById(R.id.ll_warn).setVisibility(View.VISIBLE);
                                }else {
                                    findViewById(R.id.ll_warn).setVisibility(View.GONE);
                                }
                            }else {
                                DialogUtils.getInstance().showOneButtonDialog(SendOrderEditActivity.this, getString(R.string.five_stages_can_be_added), "", "", new DialogUtils.ConfirmListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                    @Override
                                    public void onEnter() {

                                    }
                                });
                            }
                        }else if (type==3){
                            // The views are looked up inside the clicked row's own view, so a
                            // choice only affects that stage. A section once shown is never hidden
                            // again here.
                            ImageView chooseBox = view.findViewById(R.id.iv_select_pop);
                            LinearLayout timeLayout = view.findViewById(R.id.ll_time);
                            LinearLayout remarkLayout = view.findViewById(R.id.ll_remark);

                            AppUtils.showPopupSelector(mContext, editOptions, chooseBox, new AppUtils.OnPopupSelectListener() {
                                @Override
                                public void onSelect(String text, int position) {
                                    if (position==0){
                                        timeLayout.setVisibility(View.VISIBLE);
                                    }else if (position==1){
                                        remarkLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                });
                // The adapter passes a ratio string that is tested against exactly 100.0. An empty
                // string, or any other value such as 99.9, shows the warning.
                stageAdapter.setOnRatioChangedListener(new BaseStageAdapter.OnRatioChangedListener() {
                    @Override
                    public void onRatioChanged(String ratio) {
                        if (!TextUtils.isEmpty(ratio)){
                            double roundRatio = Double.parseDouble(ratio);
                            if (roundRatio == 100.0){//总和是100.0%
                                findViewById(R.id.ll_warn).setVisibility(View.GONE);
                            }else { //总和不是100.0%
                                findViewById(R.id.ll_warn).setVisibility(View.VISIBLE);
                            }
                        }else {
                            findViewById(R.id.ll_warn).setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // Added after the initial setText calls, so the prefilled price does not fire it; only
            // user edits do. Each edit updates the stage adapter's price and then re-checks the
            // minimum.
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable editable) {
                    if (stageAdapter!=null) {
                        stageAdapter.setPrice(editable.toString().trim());
                        stageAdapter.notifyDataSetChanged();
                    }
                    // The minimum check runs only for a confirmed price, a non-empty field and a
                    // computed minimum. Otherwise the warning keeps its previous visibility.
                    if (!skillMode.getIsSurePrice().equals("2") && !TextUtils.isEmpty(editable.toString().trim()) && !StringUtils.isEmpty(minServicePrice)){
                        try {
                            // Example: with minServicePrice "80", typing "79.5" shows
                            // warnPriceView and "80" hides it. Input such as "." throws
                            // NumberFormatException and also shows it.
                            if (Double.parseDouble(editable.toString().trim())>=Double.parseDouble(minServicePrice)){
                                warnPriceView.setVisibility(View.GONE);
                            }else {
                                warnPriceView.setVisibility(View.VISIBLE);
                            }
                        } catch (NumberFormatException e) {
                            warnPriceView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Price-revision mode is set by the "orderUpdate" extra. It shows the number from
            // "orderNo", hides the remark and the one-time section, relabels the send button, and
            // makes onClick call updatePrice.
            if (getIntent().hasExtra("orderUpdate")){
                String orderNum = getIntent().getStringExtra("orderNo");
                orderNumLayout = findViewById(R.id.rl_order_num);
                orderNumView = findViewById(R.id.tv_order_num);
                orderNumLayout.setVisibility(View.VISIBLE);
                orderNumView.setText(orderNum);
                remarkView.setVisibility(View.GONE);
                oneLayout.setVisibility(View.GONE);
                sendView.setText(getString(R.string.title_sum_finish));
            }
        }
    }
    /**
     * Posts the whole form to SEND_SKILL_ORDER. The loading indicator shown first is dismissed in
     * both the success and failure callbacks.
     */
    private void submitOrder(){
        AppUtils.showLoading(this);
        HashMap<String,String> params = new HashMap<>();
        if (!TextUtils.isEmpty(skillMode.getSkillTypeId()) && skillMode.getSkillTypeId().equals("1")){//项目类型为1时再传出行的三个字段
            params.put("StartPoint",addressView.getText().toString().trim());//出发地
            params.put("StartTime",tripTimeView.getText().toString().trim());//出发时间
            params.put("Destination",destinationEdit.getText().toString().trim());//目的地
        }
        params.put("UserId", AppUtils.getUserId());
        params.put("serviceContent",skillMode.getServiceContent());
        params.put("serviceRemark",skillMode.getRemark());
        params.put("priceType",skillMode.getPriceType());
        params.put("price",priceEdit.getText().toString().trim());
        // stageJson is serialized from the adapter's current list, so stages added, removed or
        // edited on screen are what get sent. It is included only for price type "1".
        if (skillMode.getPriceType().equals("1")){
            params.put("stageJson", JsonUtils.toJson(stageAdapter.getData(), new TypeToken<List<SendSkillOrderStateBean>>() {}));
        }
        params.put("replenishRemark",remarkEdit.getText().toString().trim());
        params.put("skillId",skillMode.getSkillId());
        params.put("madeId",skillMode.getMadeId());
        HttpClient.from(mContext).post(ApiUrls.SEND_SKILL_ORDER, params, new SendSkillResultBean(), new HttpCallback2() {
            @Override
            public void success(Object entry) {
                AppUtils.dismissLoading();
                // The success entry is cast to SendSkillResultBean, the same type passed as the
                // parse target in the post call.
                SendSkillResultBean successBean = (SendSkillResultBean)entry;
                String servicePrice = "";
                // The price label is "¥" plus the price plus "/unit" for one-time orders, and only
                // "¥" plus the price for staged ones. For example, price 120 with unit "hour"
                // gives "¥120/hour".
                if (skillMode.getPriceType().equals("0")) {//一次性完成
                    servicePrice = "¥"+priceEdit.getText().toString().trim()+"/"+skillMode.getUnit();
                }else if (skillMode.getPriceType().equals("1")){//分期付款
                    servicePrice = "¥"+priceEdit.getText().toString().trim();
                }
                // The returned order id, image and title go to showOrderSuccess together with the
                // chat phone. Message 29 is then posted on the event bus before the screen closes.
                AppUtils.showOrderSuccess(mContext,chatPhone,successBean.getData().getOrderId(),successBean.getData().getSkillImage(),successBean.getData().getTitle(),servicePrice);
                Toast.makeText(mContext, getString(R.string.successful_order), Toast.LENGTH_SHORT).show();
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(29);
                eventBus.post(msgEvent);
                finish();
            }
            @Override
            public void failed() {
                AppUtils.dismissLoading();
                Toast.makeText(mContext, getString(R.string.failure_send_order), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Revises an existing order, sending skillMode.getMadeId() as orderId. stageJson is first set
     * to an empty string so the key is always present, then replaced by the stage list for price
     * type "1".
     */
    private void updatePrice(){
        AppUtils.showLoading(this);
        HashMap<String,String> params = new HashMap<>();

        params.put("UserId", AppUtils.getUserId());
        params.put("serviceContent",skillMode.getServiceContent());
        params.put("priceType",skillMode.getPriceType());
        params.put("price",priceEdit.getText().toString().trim());
        params.put("skillId",skillMode.getSkillId());
        params.put("orderId",skillMode.getMadeId());
        params.put("stageJson","");
        if (skillMode.getPriceType().equals("1")){
            params.put("stageJson", JsonUtils.toJson(stageAdapter.getData(), new TypeToken<List<SendSkillOrderStateBean>>() {}));
        }
        HttpClient.from(mContext).post(ApiUrls.UPDATE_ORDER_PRICE, params, new SendSkillResultBean(), new HttpCallback2() {
            @Override
            public void success(Object entry) {
                AppUtils.dismissLoading();
                SendSkillResultBean successBean = (SendSkillResultBean)entry;
                String servicePrice = "";
                if (skillMode.getPriceType().equals("0")) {//一次性完成
                    servicePrice = "¥"+priceEdit.getText().toString().trim()+"/"+skillMode.getUnit();
                }else if (skillMode.getPriceType().equals("1")){//分期付款
                    servicePrice = "¥"+priceEdit.getText().toString().trim();
                }

                Toast.makeText(mContext, getString(R.string.success_price_revision), Toast.LENGTH_SHORT).show();
                finish();
            }
            @Override
            public void failed() {
                AppUtils.dismissLoading();
            }
        });
    }
    /**
     * Adds the stage ratios as decimal strings with AppUtils.addDecimal, counting an empty ratio
     * as "0". Ratios 50, empty and 50 give a total whose parsed value is 100, which is what every
     * caller compares against.
     */
    public String getRatioSum(){
        String ratioTotal = "0";
        for (SendSkillOrderStateBean stateBean : stageAdapter.getData()){
            if (TextUtils.isEmpty(stateBean.getRatio())){
                ratioTotal = AppUtils.addDecimal(ratioTotal,"0");
            }else {
                ratioTotal = AppUtils.addDecimal(ratioTotal,stateBean.getRatio());
            }
        }
        return ratioTotal;
    }
    @SuppressLint("SimpleDateFormat")
    public String getCurrentTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sDateFormat.format(new Date(System.currentTimeMillis()));
    }
    @SuppressLint("SimpleDateFormat")
    public long parseTime(String time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt = new Date();
        try {
            dt = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt.getTime();
    }
    /**
     * 弹出出发时间选择框，确认后把所选时间写入timeView
     */
    public void showTimePicker(TextView timeView) {

        // The method runs each time the time row is tapped and appends to these shared lists, so
        // they are emptied first; dayList is replaced by a new list further down.
        hourList.clear();
        minuteList.clear();
        yearList.clear();
        monthList.clear();
        dayList.clear();
        // Selections start at the current date and time. The month is stored 1-based and unpadded,
        // so March gives "3".
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR) + "";
        selectedMonth = (calendar.get(Calendar.MONTH) + 1) + "";
        selectedDay = (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "") + calendar.get(Calendar.DAY_OF_MONTH);
        selectedHour = (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "") + calendar.get(Calendar.HOUR_OF_DAY);
        // Day, hour and minute are zero-padded (for example "09") to match the picker
        // lists.
        selectedMinute = (calendar.get(Calendar.MINUTE) < 10 ? "0" : "") + calendar.get(Calendar.MINUTE);

        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(this, R.layout.setting_pickerview_pw, null);

        TextView title = contentView.findViewById(R.id.tv_title);
        title.setText(getString(R.string.departure_times));

        yearPicker = contentView.findViewById(R.id.year_pv);
        yearPicker.setOnClickListener(this);
        monthPicker = contentView.findViewById(R.id.month_pv);
        monthPicker.setOnClickListener(this);
        dayPicker = contentView.findViewById(R.id.day_pv);
        dayPicker.setOnClickListener(this);
        minutePicker = contentView.findViewById(R.id.minute_pv);
        minutePicker.setOnClickListener(this);
        secondPicker = contentView.findViewById(R.id.second_pv);
        secondPicker.setOnClickListener(this);


        // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400. For
        // example 2024 is a leap year, 2100 is not, and 2000 is. The year and month listeners
        // share the result.
        int nowYear = Integer.parseInt(selectedYear);
        if (nowYear % 4 == 0 && nowYear % 100 != 0 || nowYear % 400 == 0) {
            leapYear = true;
        } else {
            leapYear = false;
        }
        // Years offered run from 2015 through 2025 or through next year, whichever is later.
        for (int i = 2015; i < Math.max(2026, nowYear + 2); i++) {
            yearList.add(i + "");
        }
        // Months are "01" to "12", so the list position is the month minus one.
        for (int i = 1; i < 13; i++) {
            String content;
            if (i < 10) {
                content = "0" + i;
            } else {
                content = "" + i;
            }
            monthList.add(content);
        }

        // Day list for the current month: 28 or 29 days for February depending on leapYear, 30 for
        // months 4, 6, 9 and 11, and 31 otherwise. Days are zero-padded strings from "01".
        int month = Integer.parseInt(selectedMonth);
        if (month == 2) {
            List<String> list_28 = new ArrayList<>();
            List<String> list_29 = new ArrayList<>();
            if (leapYear) {
                list_29.clear();
                for (int y = 1; y < 30; y++) {
                    String content_Str;
                    if (y < 10) {
                        content_Str = "0" + y;
                    } else {
                        content_Str = "" + y;
                    }
                    list_29.add(content_Str);
                }
                dayList = list_29;
            } else {
                list_28.clear();
                for (int y = 1; y < 29; y++) {
                    String content_Str;
                    if (y < 10) {
                        content_Str = "0" + y;
                    } else {
                        content_Str = "" + y;
                    }
                    list_28.add(content_Str);
                }
                dayList = list_28;
            }
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            List<String> list_30 = new ArrayList<>();
            list_30.clear();
            for (int x = 1; x < 31; x++) {
                String content_Str;
                if (x < 10) {
                    content_Str = "0" + x;
                } else {
                    content_Str = "" + x;
                }
                list_30.add(content_Str);
            }
            dayList = list_30;
        } else {
            List<String> list_31 = new ArrayList<>();
            list_31.clear();
            for (int y = 1; y < 32; y++) {
                String content_Str;
                if (y < 10) {
                    content_Str = "0" + y;
                } else {
                    content_Str = "" + y;
                }
                list_31.add(content_Str);
            }
            dayList = list_31;
        }

        // Hours run "00" to "23" and minutes "00" to "59", matching the padded selectedHour and
        // selectedMinute so setSelected can find them.
        for (int i = 0; i < 24; i++) {
            String content;
            if (i < 10) {
                content = "0" + i;
            } else {
                content = "" + i;
            }
            hourList.add(content);
        }
        for (int i = 0; i < 60; i++) {
            String content;
            if (i < 10) {
                content = "0" + i;
            } else {
                content = "" + i;
            }
            minuteList.add(content);
        }

        // The hour list goes to minutePicker and the minute list to secondPicker. Their listeners
        // write selectedHour and selectedMinute, which the confirm handler reads directly.
        minutePicker.setData(hourList);
        minutePicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedHour = text;
            }
        });
        secondPicker.setData(minuteList);
        secondPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedMinute = text;
            }
        });
        yearPicker.setData(yearList);
        yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // The leap flag changes here and, when February is shown, its day list is rebuilt.
                int y = Integer.parseInt(text);
                if (y % 4 == 0 && y % 100 != 0 || y % 400 == 0) {
                    leapYear = true;
                } else {
                    leapYear = false;
                }
                // The current month is read from the month picker's position rather than from
                // selectedMonth. Only February depends on the year, so other months keep their day
                // list.
                if (monthList.get(monthPicker.getmCurrentSelected()).equals("02")) {
                    List<String> febList = new ArrayList<>();
                    for (int i = 1; i < (leapYear ? 30 : 29); i++) {
                        febList.add(i < 10 ? "0" + i : "" + i);
                    }
                    dayList = febList;
                    dayPicker.setData(dayList);
                }
                selectedYear = text;
            }
        });
        monthPicker.setData(monthList);
        monthPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Here text is the padded month, e.g. "02", which parses to 2. The day count uses
                // whatever leapYear was set last, from the initial year or from the year listener.
                int x = Integer.parseInt(text);
                if (x == 2) {
                    List<String> list_28 = new ArrayList<>();
                    List<String> list_29 = new ArrayList<>();

                    list_29.clear();
                    if (leapYear) {
                        for (int y = 1; y < 30; y++) {
                            String content_Str;
                            if (y < 10) {
                                content_Str = "0" + y;
                            } else {
                                content_Str = "" + y;
                            }
                            list_29.add(content_Str);
                        }
                        dayList = list_29;
                        dayPicker.setData(dayList);
                    } else {
                        list_28.clear();
                        for (int y = 1; y < 29; y++) {
                            String content_Str;
                            if (y < 10) {
                                content_Str = "0" + y;
                            } else {
                                content_Str = "" + y;
                            }
                            list_28.add(content_Str);
                        }
                        dayList = list_28;
                        dayPicker.setData(dayList);
                    }

                } else if (x == 4 || x == 6 || x == 9 || x == 11) {
                    List<String> list_30 = new ArrayList<>();

                    list_30.clear();
                    for (int y = 1; y < 31; y++) {
                        String content_Str;
                        if (y < 10) {
                            content_Str = "0" + y;
                        } else {
                            content_Str = "" + y;
                        }
                        list_30.add(content_Str);
                    }
                    dayList = list_30;
                    dayPicker.setData(dayList);
                } else {
                    List<String> list_31 = new ArrayList<>();

                    list_31.clear();
                    for (int y = 1; y < 32; y++) {
                        String content_Str;
                        if (y < 10) {
                            content_Str = "0" + y;
                        } else {
                            content_Str = "" + y;
                        }
                        list_31.add(content_Str);
                    }
                    dayList = list_31;
                    dayPicker.setData(dayList);
                }
                selectedMonth = text;
            }
        });

        // dayList must be on dayPicker before it is selected by index, so day "07" selects index
        // 6. It is selected again by value further down.
        yearPicker.setSelected(selectedYear);
        dayPicker.setData(dayList);
        dayPicker.setSelected(Integer.parseInt(selectedDay) - 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();//获取当前时间
        //当前月最大天数
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Characters 8 and 9 of the yyyy-MM-dd string are the two-digit day of this month's last
        // date.
        String monthLastDay = sdf.format(c.getTime()).substring(8,10);
        // monthList is zero-based, so selectedMonth - 1 is the current month, and it is selected
        // on the last day of the month as well.
        if (selectedDay.equals(monthLastDay)){
            monthPicker.setSelected(Integer.parseInt(selectedMonth) - 1);
        }else {
            monthPicker.setSelected(Integer.parseInt(selectedMonth) - 1);
        }
        // The day listener is attached after the initial selections. Day, hour and minute are then
        // selected by their padded values.
        dayPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedDay = text;
            }
        });
        dayPicker.setSelected(selectedDay);
        minutePicker.setSelected(selectedHour);
        secondPicker.setSelected(selectedMinute);
        //创建并显示PopWindow
        timePopup = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopup.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and day come from the list positions, so they are zero-padded. Hour and
                // minute are zero-padded as well.
                String selectTime = selectedYear + "-" + monthList.get(monthPicker.getmCurrentSelected()) + "-" + dayList.get(dayPicker.getmCurrentSelected()) + " " + selectedHour + ":" + selectedMinute;
                // Both sides are parsed at minute precision, so a pick is rejected only if it is
                // strictly earlier than the current minute. On rejection the popup stays open for
                // another choice.
                if (parseTime(getCurrentTime())>parseTime(selectTime)){
                    Toast.makeText(mContext, getString(R.string.not_less_current_time), Toast.LENGTH_SHORT).show();
                }else {
                    timeView.setText(selectTime);
                    timePopup.dismiss();
                }
            }
        });
        // Focusable so it takes input and back presses. With outside touch allowed and a
        // background drawable set, a tap outside the popup dismisses it.
        timePopup.setFocusable(true);
        timePopup.setOutsideTouchable(true);
        timePopup.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_gray_bg));
        timePopup.showAtLocation(timeView, Gravity.BOTTOM, 0, 0);
    }
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6611 && resultCode == RESULT_OK) {
            if (data.hasExtra("latitude")) {
                double latitude = data.getDoubleExtra("latitude", 0);
            }
            if (data.hasExtra("longitude")) {
                double longitude = data.getDoubleExtra("longitude", 0);
            }
            if (data.hasExtra("address")) {
                String address = data.getStringExtra("address");
                addressView.setText(address);
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_tv://返回
                finish();
                break;
            case R.id.tv_send://发单
                // The price must be present, not a lone ".", and not zero. For example, "0.00"
                // parses to 0 and is rejected with a toast.
                if (TextUtils.isEmpty(priceEdit.getText().toString().trim()) || ".".equals(priceEdit.getText().toString().trim()) || Double.parseDouble(priceEdit.getText().toString().trim())==0){
                    Toast.makeText(mContext, getString(R.string.please_input_service_price), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs only when initView computed a minimum, i.e. for a confirmed price. For
                // example, 70 against a minimum of 80 blocks sending.
                if (!TextUtils.isEmpty(minServicePrice) && Double.parseDouble(priceEdit.getText().toString().trim())<Double.parseDouble(minServicePrice)){
                    Toast.makeText(mContext, getString(R.string.service_price_not_less_than_80), Toast.LENGTH_SHORT).show();
                    return;
                }
                // All three travel fields are required for skill type "1". The stage-ratio check
                // below runs for every skill type.
                if (!TextUtils.isEmpty(skillMode.getSkillTypeId()) && skillMode.getSkillTypeId().equals("1")){//项目类型为1时检查出行的三个字段

                    if (TextUtils.isEmpty(tripTimeView.getText().toString().trim())){
                        Toast.makeText(mContext, getString(R.string.please_choose_the_departure_time), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(addressView.getText().toString().trim())){
                        Toast.makeText(mContext, getString(R.string.please_choose_the_place_of_departure), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(destinationEdit.getText().toString().trim())){
                        Toast.makeText(mContext, getString(R.string.please_choose_the_place_of_arrival), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                {//分期付款阶段比例和检测

                    // The ratio check applies only to price type "1" with at least one stage. For
                    // example, stages of 30 and 60 sum to 90 and block sending.
                    if (skillMode.getPriceType().equals("1") && stageAdapter.getData().size()!=0 ){
                        String ratioTotal = getRatioSum();
                        if (Double.parseDouble(ratioTotal) != (double) 100){
                            Toast.makeText(mContext, getString(R.string.percentage_stages_incorrect_again), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Both paths pass the same validation; the "orderUpdate" extra chooses price
                // revision over a new order.
                if (getIntent().hasExtra("orderUpdate")){
                    updatePrice();
                }else {
                    submitOrder();
                }
                break;
            case R.id.layout_time:

                // Picks the departure time into tripTimeView, which send requires for skill type
                // "1".
                showTimePicker(tripTimeView);
                break;
            case R.id.layout_address:
                // Opens the map screen with request code 6611; the chosen address comes back in
                // onActivityResult.
                Intent intent = new Intent();
                intent.setClass(this, GaodeMapActivity.class);
                intent.putExtra("publishactivity", "gaode");
                startActivityForResult(intent, 6611);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_send_order_edit);
        getmTv_title().setText(getString(R.string.current_order));
        chatPhone = getIntent().getStringExtra("toChatPhone");
        editType = getIntent().getIntExtra("editType", -1);
        if (editType==1){
            skillMode = (SendSkillModeBean.SendSkillMode)getIntent().getSerializableExtra("SendSkillMode");
        }else if (editType==2){
            PhaseOrderDetailBean orderDetailBean = (PhaseOrderDetailBean)getIntent().getSerializableExtra("orderDetail");
            // editType 2 builds a SendSkillMode from the order details. isSurePrice is forced to
            // "1", so the price is prefilled and the minimum check is active, and the order's type
            // becomes the price type.
            skillMode = new SendSkillModeBean().new SendSkillMode();
            skillMode.setSkillTypeId(orderDetailBean.getSkillTypeId());
            skillMode.setSkillId(orderDetailBean.getSkillId());
            skillMode.setMadeId(orderDetailBean.getMadeId());
            skillMode.setSkillimage(orderDetailBean.getSkillImage());
            skillMode.setPrice(orderDetailBean.getPrice());
            skillMode.setIsSurePrice("1");
            skillMode.setPriceType(orderDetailBean.getType());
            skillMode.setServiceContent(orderDetailBean.getServiceContent());
            skillMode.setRemark(orderDetailBean.getServiceRemark());
            // Each order stage becomes an adapter row with ratio, remark, finish time and price;
            // initView copies these rows into the adapter when editType is 2.
            List<SkillStageBean> list = orderDetailBean.getStageList();
            List<SendSkillOrderStateBean> nList = new ArrayList<>();
            for (SkillStageBean skillStage : list){
                SendSkillOrderStateBean stateBean = new SendSkillOrderStateBean();
                stateBean.setRatio(skillStage.getStageRatio());
                stateBean.setRemark(skillStage.getStageRemark());
                stateBean.setFinishTime(skillStage.getFinishTime());
                stateBean.setPrice(skillStage.getStagePrice()); //阶段价格
                nList.add(stateBean);
            }
            skillMode.setStageLists(new ArrayList<>(nList));
        }
        // The option strings are copied into a list because AppUtils.showPopupSelector takes a
        // List.
        String[] options = getResources().getStringArray(R.array.skill_order_edit);
        editOptions = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            editOptions.add(options[i]);
        }
        initView();
    }
}
