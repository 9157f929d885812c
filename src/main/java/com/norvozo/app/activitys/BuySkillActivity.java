/*
 * Shows a purchase confirmation for one skill, whose details arrive as JSON in the "result" extra,
 * and lets the user set quantity, contact name and phone, a remark, a coupon and, for the trip
 * flows, a departure time, start address and destination. onCreate parses that JSON into addSkill
 * and fills the views. onClick handles every button, the coupon and map screens report back
 * through onActivityResult, and submitBuy posts the order and opens BuySkillQueryActivity when it
 * succeeds. The count watcher, the plus and minus buttons and onActivityResult all read and write
 * the same price fields (subtotal, totalPrice, couponPrice, lastCount, selectedCoupon). addSkill
 * must be set in onCreate before any of them run.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.R;
import com.norvozo.app.adapter.SkillStageAdapter;
import com.norvozo.app.beans.AddSkillBean;
import com.norvozo.app.beans.BuySkillBean;
import com.norvozo.app.beans.SecuritiesData.SecuritiesBean;
import com.norvozo.app.beans.SkillStageBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.widget.CustomLinearLayoutManager;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.PickerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tool.common.util.optional.NullableWrapper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuySkillActivity extends BaseActivity implements OnClickListener, Handler.Callback {

    /**
     * Reused for two targets: the order screen that opens after a successful submit, and the chat
     * screen opened from tv_communication.
     */
    private Intent skillIntent;
    private EditText countEdit, nameEdit, phoneEdit, remarkEdit;
    private TextView priceNumText, currencyText, submitText, communicationText;
    /**
     * nextOrder comes from the "NextOrder" extra. When it equals "NextOrder", PriceStr is shown
     * and forwarded instead of PayPrice with its unit. partType is read from "PartType" and sent
     * on to the order screen.
     */
    private String nextOrder, partType;
    /**
     * Parsed from the "result" extra in onCreate. The price logic, the header, submitBuy and the
     * chat action all read its fields, so it must be non-null once onCreate has finished.
     */
    private AddSkillBean addSkill;
    /**
     * Filled from the "Data" object of a successful submit response. Its OrderNO and PayPrice are
     * passed to BuySkillQueryActivity.
     */
    private BuySkillBean buySkill;
    /**
     * Taken from the "id" extra; it is sent as SkillId and forwarded to the order screen.
     */
    private String skillId;
    private LinearLayout timeLayout, addressLayout, destinationLayout;
    /**
     * Set only when the intent carries a "madeId" extra. submitBuy sends it as "" when it is
     * absent.
     */
    private String madeId;
    /**
     * Passed as "mSList" to the coupon picker and to the order screen.
     */
    private List<SecuritiesBean> securitiesList = new ArrayList<>();

    private View divider1, divider2;
    private TextView tripTimeText;
    private TextView tripAddressText;
    private EditText destinationEdit;
    /**
     * Refreshed from remarkEdit at submit time and put into the request as Remark.
     */
    String remark = "";
    private RecyclerView stageRecycler;
    /**
     * Read from the "PeriodValue" extra in the madeId flow. When it is non-empty, the stage list
     * replaces the quantity row and is forwarded as "stageValue".
     */
    private List<SkillStageBean> stageList;


    /**
     * A new popup is built on every showTradeHelp call; the close button in its layout dismisses
     * it through onClick.
     */
    private PopupWindow tradePopup;

    /**
     * These views are looked up again each time the help popup opens. The customer-support branch
     * overwrites the title and content after the popup is shown.
     */
    private TextView popupTitle, popupContent, popupClose;
    private RelativeLayout usableLayout, tradeLayout, helpLayout;
    private TextView usableText, usablePriceText, tradeText, helpText;

    private PopupWindow timePopup;
    /**
     * In showTimer, minutePicker holds the hours (00–23) and secondPicker holds the minutes
     * (00–59). yearPicker, monthPicker and dayPicker hold the date.
     */
    private PickerView yearPicker, monthPicker, dayPicker, minutePicker, secondPicker;

    /**
     * Option lists for the pickers, rebuilt each time the picker opens. The month and year
     * listeners replace the days list when the month length changes.
     */
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();

    /**
     * The current picker choices. The confirm button joins them, with the padded month and day
     * entries, into "yyyy-MM-dd HH:mm".
     */
    private String selectedHour = "";
    private String selectedMinute = "";
    private String selectedYear = "";
    private String selectedMonth = "";
    private String selectedDay = "";
    /**
     * Decides whether February lists 29 days or 28. It is recomputed when the picker opens and
     * whenever a year is chosen.
     */
    private boolean isLeapYear = true;

    /**
     * The last confirmed departure time, in the same form as the trip time label.
     */
    private String selectedTime;
    /**
     * Starts at PayPrice, the price for a count of 1, in onCreate. Each recompute rounds it to two
     * decimals by multiplying by 100, rounding and dividing by 100f.
     */
    private float totalPrice;
    /**
     * Stays empty unless the madeId flow finds coin type "2". When it is non-empty, the coupon
     * discount line uses the dollar_mark string instead of "¥", and it is passed to the stage
     * adapter and the order screen.
     */
    private String coinType = "";
    /**
     * The unrounded product of unit price and quantity (or the extra quantity beyond lastCount)
     * from the latest recompute.
     */
    private float subtotal;
    /**
     * Reloaded from addSkill.PayPrice before each recompute in the count watcher and the plus
     * button.
     */
    float basePrice;

    /**
     * 起始地址
     */
    private String startAddress = "";
    /**
     * 目的地地址
     */
    private String destinationAddress = "";
    /**
     * The coupon returned by the coupon screen. It stays set even after the minus button resets
     * the coupon label, so the code checks the label text to tell whether the coupon still
     * applies.
     */
    private SecuritiesBean selectedCoupon;
    /**
     * The quantity the coupon screen priced. An applied coupon charges PayPrice × (count −
     * lastCount) on top of couponPrice. Example: couponPrice 80, lastCount "2", PayPrice 50 and
     * count 3 give subtotal 50 and total 130.
     */
    private String lastCount;
    /**
     * The discounted total for lastCount items, as returned in "CoupPrice"; it is shown directly
     * when a coupon is chosen.
     */
    private float couponPrice;
    /**
     * Written only by the count watcher: true when a coupon object exists but the label says none
     * is chosen.
     */
    private boolean noCoupon;

    /**
     * Asks whether to abandon the purchase. Cancel only closes the dialog; OK hides the keyboard
     * from remarkEdit and finishes the activity. Both the back key and the title-bar left button
     * lead here.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.whether_abandon_transaction));
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

        });
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            KeyboardUtils.getInstance().hideKeyboard(BuySkillActivity.this, remarkEdit);
            BuySkillActivity.this.finish();
        });
        builder.show();
    }

    /**
     * Builds the order form from the current fields and posts it. It expects onClick to have
     * validated the input and detached the submit listener first; every response path attaches the
     * listener again.
     */
    private void submitBuy() {
        String userId = AppUtils.getUserId();
        String nickName = nameEdit.getText().toString();
        String Phone = phoneEdit.getText().toString();
        // PartType is read again from the intent so that the value sent to the order screen
        // matches the intent even if the field changed.
        partType = getIntent().getStringExtra("PartType");
        try {
            remark = remarkEdit.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("Name", nickName);
        map.put("Phone", Phone);
        map.put("Remark", remark);
        map.put("SkillId", skillId);

        // sellerId and unitPrice are forwarded only when the intent carries non-empty values.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("sellerId"))) {
            map.put("sellerId", getIntent().getStringExtra("sellerId"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("unitPrice"))) {
            map.put("unitPrice", getIntent().getStringExtra("unitPrice"));
        }
        // madeId is sent for every order outside the yueche flow, as "" when none was given.
        if (!getIntent().hasExtra("yueche")) {
            map.put("madeId", madeId != null ? madeId : "");
        }
        // tripTimeText exists only in the typeId "1" and "canyue" flows. StartTime is sent only
        // there, as "" when no time was picked.
        if (tripTimeText != null) {
            if (!TextUtils.isEmpty(tripTimeText.getText().toString())) {
                map.put("StartTime", tripTimeText.getText().toString());
            } else {
                map.put("StartTime", "");
            }
        }

        // StartPoint comes from the map screen result; Destination was copied from destinationEdit
        // in onClick and stays "" when there is no destination field.
        map.put("StartPoint", startAddress);
        map.put("Destination", destinationAddress);
        // Num is the raw count text, which the submit checks require to be non-empty and not "0".
        map.put("Num", countEdit.getText().toString());
        // The minus button can reset the coupon label to "please choose" while selectedCoupon
        // stays set. Checking the label keeps a coupon that no longer applies out of the request.
        if (selectedCoupon != null) {
            String amount = countEdit.getText().toString();
            if (!usableText.getText().equals(getString(R.string.please_choose_coupon))) {
                map.put("CouponUserid", selectedCoupon.getCouponUserid());
            }
        }

        JsonObjectPostRequest req = new JsonObjectPostRequest(ApiUrls.submitBuyUrl,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Code "1" means success. Any other code shows the server's Msg as a
                        // toast.
                        String code = response.optString("Code");
                        String msg = response.optString("Msg");
                        String value = response.optString("Data");
                        try {
                            if (code.equals("1")) {
                                // The listener is attached again before navigating, so the button
                                // works again even if the code below throws.
                                submitText.setOnClickListener(BuySkillActivity.this);
                                // getJSONObject throws JSONException when Data is missing or not
                                // an object; the catch below then shows Msg and keeps the user
                                // here.
                                buySkill = new Gson()
                                        .fromJson(response.getJSONObject("Data").toString(),
                                                new TypeToken<BuySkillBean>() {
                                                }.getType());

                                skillIntent = new Intent(BuySkillActivity.this,
                                        BuySkillQueryActivity.class);
                                // A static flag on the order screen, set before it starts.
                                BuySkillQueryActivity.isPartTypeOne = true;
                                skillIntent.putExtra("SkillId", skillId);
                                skillIntent.putExtra("orderno", buySkill.OrderNO);
                                skillIntent.putExtra("price", buySkill.PayPrice);
                                skillIntent.putExtra("lastpay", buySkill.PayPrice);
                                skillIntent.putExtra("parttype", partType);
                                skillIntent.putExtra("image", addSkill.ImageUrl);
                                skillIntent.putExtra("title", addSkill.TaskTitle);
                                skillIntent.putExtra("mStrName", nameEdit.getText().toString());
                                skillIntent.putExtra("mStrPhone", phoneEdit.getText().toString());
                                skillIntent.putExtra("remark", remarkEdit.getText().toString());
                                skillIntent.putExtra("count", countEdit.getText().toString());
                                skillIntent.putExtra("coinType", coinType);
                                // priceStr follows the same three-way choice as the header label
                                // in onCreate. Example: PayPrice "50" with Unit "hour" outside the
                                // NextOrder and yueche flows gives "50/hour".
                                if (!TextUtils.isEmpty(nextOrder) && !nextOrder.equals("")
                                        && nextOrder.equals("NextOrder")) {
                                    skillIntent.putExtra("priceStr", addSkill.PriceStr);
                                } else {
                                    if (getIntent().getStringExtra("yueche") != null) {
                                        skillIntent.putExtra("priceStr", addSkill.PayPrice);
                                    } else {
                                        if (TextUtils.isEmpty(addSkill.Unit)) {
                                            skillIntent.putExtra("priceStr", addSkill.PayPrice);
                                        } else {
                                            skillIntent.putExtra("priceStr",
                                                    addSkill.PayPrice + "/" + addSkill.Unit);
                                        }
                                    }
                                }
                                // tripTime is forwarded only when the trip fields exist, and as ""
                                // when empty.
                                if (tripTimeText != null) {
                                    if (!TextUtils.isEmpty(tripTimeText.getText().toString())) {
                                        skillIntent.putExtra("tripTime",
                                                tripTimeText.getText().toString());
                                    } else {
                                        skillIntent.putExtra("tripTime", "");
                                    }
                                }
                                skillIntent.putExtra("tripAddress", startAddress);
                                if (destinationEdit != null) {
                                    skillIntent.putExtra("Destination", destinationEdit.getText().toString());
                                }
                                // An ArrayList, so the cast lets it travel as a Serializable
                                // extra.
                                skillIntent.putExtra("mSList", (Serializable) securitiesList);
                                if (stageList != null && stageList.size() > 0) {
                                    skillIntent.putExtra("stageValue", (Serializable) stageList);
                                }
                                startActivity(skillIntent);
                                // Finishing here means Back from the order screen does not return
                                // to this form.
                                finish();
                            } else {
                                submitText.setOnClickListener(BuySkillActivity.this);
                                Toast.makeText(BuySkillActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            submitText.setOnClickListener(BuySkillActivity.this);
                            Toast.makeText(BuySkillActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the button is attached again with no message, so
                // the user can retry by hand.
                submitText.setOnClickListener(BuySkillActivity.this);
            }
        }, map);
        // 15000 ms timeout, zero retries and backoff multiplier 1.0, so Volley does not resend the
        // order by itself after a timeout.
        req.setRetryPolicy(
                new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(req);
    }

    /**
     * Validates the trimmed phone text with AppUtils.isPhoneValid and shows a toast when it fails.
     * It runs from the phone watcher at 11 characters and again on submit.
     */
    private boolean checkPhone() {
        String phone = phoneEdit.getText().toString().trim();
        boolean flag = AppUtils.isPhoneValid(phone);
        if (!flag) {
            ToastUtils.showToast(getActivity(), getString(R.string.input_phone_num));
        }
        return flag;
    }

    /**
     * 去掉价格字符串中为空的单位
     */
    private void resolvePriceStr(String priceStr) {
        // Keeps only the part before "/" when the unit after it is empty or the text "null".
        // Example: "100/null" becomes "100", and "100/" also becomes "100" because split drops the
        // trailing empty part. "100/hour" and strings without "/" stay unchanged.
        if (!TextUtils.isEmpty(priceStr)) {
            if (priceStr.contains("/")) {
                String[] split = priceStr.split("/");
                if (split.length < 2 || TextUtils.isEmpty(split[1]) || split[1].equals("null")) {
                    addSkill.PriceStr = split[0];
                }
            }
        }
    }

    /**
     * Shows the trade-help layout as a bottom popup that can be dismissed by a tap outside it. The
     * window is dimmed to alpha 0.5 while it is open, and the dismiss listener sets alpha back to
     * 1.
     */
    private void showTradeHelp() {
        View content = View.inflate(this, R.layout.trade_help_view, null);
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        tradePopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tradePopup.setOutsideTouchable(true);
        tradePopup.setFocusable(true);
        tradePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The same params object is captured by the dismiss listener, so restoring alpha writes
        // back the window attributes read here.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f; //设置透明度
        getWindow().setAttributes(params);
        tradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tradePopup.showAtLocation(content, Gravity.BOTTOM, 0, 0);
        // The views are looked up after showing, but the rl_help branch of onClick only uses them
        // once this method has returned, so they are assigned by then.
        popupTitle = content.findViewById(R.id.tv_trade_title);
        popupContent = content.findViewById(R.id.tv_trade_cotent);
        popupClose = content.findViewById(R.id.tv_trade_close);
        popupClose.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        return false;
    }

    /**
     * Request 1 is the coupon screen, which returns "bean", "CoupPrice" and "lastCount". Request
     * 6611 is the map screen, which returns the picked address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (requestCode == 1 && data != null) {
                Bundle bundle = data.getExtras();
                selectedCoupon = (SecuritiesBean) bundle.getSerializable("bean");
                couponPrice = bundle.getFloat("CoupPrice");
                lastCount = bundle.getString("lastCount");
                if (selectedCoupon != null) {
                    // Integer.parseInt needs the coupon price to be a whole-number string; the
                    // label shows it followed by the cny_coupon text.
                    int price = Integer.parseInt(selectedCoupon.getPrice());
                    usableText.setText(price + getString(R.string.cny_coupon));
                    // A non-empty coinType switches the discount prefix from "¥" to the
                    // dollar_mark string. Example: price "20" shows "-¥20.00".
                    if (!TextUtils.isEmpty(coinType)) {
                        usablePriceText.setText(
                                "-" + getString(R.string.dollar_mark) + selectedCoupon.getPrice() + ".00");
                    } else {
                        usablePriceText.setText("-¥" + selectedCoupon.getPrice() + ".00");
                    }
                    float psyPrice = Float.parseFloat(selectedCoupon.getPrice());
                    // The total shows couponPrice exactly as the coupon screen computed it, with
                    // no rounding here. Red text marks the coupon as applied.
                    priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + couponPrice);
                    usableText.setTextColor(getResources().getColor(R.color.red_font));
                    usablePriceText.setTextColor(getResources().getColor(R.color.red_font));
                }
            }
        }

        if (requestCode == 6611 && resultCode == Activity.RESULT_OK) {
            double latitude = 0;
            double longitude = 0;
            // Only the address is kept; it fills both startAddress, which submitBuy sends, and the
            // address label.
            if (data.hasExtra("latitude")) {
                latitude = data.getDoubleExtra("latitude", 0);
            }
            if (data.hasExtra("longitude")) {
                longitude = data.getDoubleExtra("longitude", 0);
            }
            if (data.hasExtra("address")) {
                startAddress = data.getStringExtra("address");
                tripAddressText.setText(data.getStringExtra("address"));
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The count text as it was before this click; the plus and minus branches start from it.
        String contents = countEdit.getText().toString();
        switch (v.getId()) {
            // Adds one and recomputes the total. If a coupon exists but the label was reset, it
            // charges basePrice × count. If the coupon applies, it charges PayPrice × (count −
            // lastCount) + couponPrice. Example: PayPrice 30, count 2→3, no coupon: 90.00.
            case R.id.add_btn:
                if (!contents.equals("")) {
                    int amounts = Integer.parseInt(contents);
                    amounts = amounts + 1;
                    String msg = String.valueOf(amounts);
                    basePrice = Float.parseFloat(addSkill.PayPrice);
                    if (selectedCoupon != null) {
                        int lastAmount = Integer.parseInt(lastCount);
                        float price = Float.parseFloat(selectedCoupon.getPrice());
                        float limitPrice = Float.parseFloat(selectedCoupon.getLimitpay());
                        if (usableText.getText().equals(getString(R.string.please_choose_coupon))) {
                            subtotal = AppUtils.multiply(basePrice, Float.parseFloat(String.valueOf(amounts)));
                            totalPrice = Math.round(subtotal * 100) / 100f;
                            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + totalPrice));
                        } else {
                            subtotal = AppUtils.multiply(Float.parseFloat(addSkill.PayPrice),
                                    Float.parseFloat(String.valueOf(amounts - lastAmount)));
                            totalPrice = Math.round((subtotal + couponPrice) * 100) / 100f;
                            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + totalPrice));
                        }
                    } else {
                        subtotal = AppUtils.multiply(basePrice, Float.parseFloat(String.valueOf(amounts)));
                        totalPrice = Math.round(subtotal * 100) / 100f;
                        priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + totalPrice));
                    }
                    // setText fires the count watcher, which works out the same total again from
                    // the new text; the cursor is then moved to the end.
                    countEdit.setText("" + amounts);
                    countEdit.setSelection(countEdit.getText().toString().length());
                }
                break;
            // Subtracts one, with a floor of 1. When a coupon exists, the undiscounted total
            // (scope) is checked against the coupon's face value and its Limitpay threshold.
            case R.id.sub_btn:
                if (!contents.equals("")) {
                    int amounts = Integer.parseInt(contents);
                    if (amounts <= 1) {
                        return;
                    }
                    amounts = amounts - 1;
                    String msg = String.valueOf(amounts);
                    float unitPrice = Float.parseFloat(addSkill.PayPrice);
                    if (selectedCoupon != null) {
                        float scope = amounts * unitPrice;
                        int lastAmount = Integer.parseInt(lastCount);
                        float price = Float.parseFloat(selectedCoupon.getPrice());
                        float limitPrice = Float.parseFloat(selectedCoupon.getLimitpay());
                        // If the reduced order falls below either value, the coupon label is reset
                        // to "please choose" in gray and the undiscounted total is shown. Example:
                        // PayPrice 30, Limitpay 100, count 4→3: scope 90 < 100, so the coupon is
                        // dropped.
                        if (scope < price) {
                            usableText.setText(getString(R.string.please_choose_coupon));
                            usablePriceText.setText("");
                            usableText.setTextColor(getResources().getColor(R.color.gray_line));
                            usablePriceText.setTextColor(getResources().getColor(R.color.gray_line));
                            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + scope));
                        } else if (scope < limitPrice) {
                            usableText.setText(getString(R.string.please_choose_coupon));
                            usablePriceText.setText("");
                            usableText.setTextColor(getResources().getColor(R.color.gray_line));
                            usablePriceText.setTextColor(getResources().getColor(R.color.gray_line));
                            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + scope));
                        } else {
                            subtotal = AppUtils.multiply(unitPrice,
                                    Float.parseFloat(String.valueOf(amounts - lastAmount)));
                            totalPrice = Math.round((subtotal + couponPrice) * 100) / 100f;
                            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + totalPrice));
                        }
                    } else {
                        subtotal = AppUtils.multiply(unitPrice, Float.parseFloat(String.valueOf(amounts)));
                        totalPrice = Math.round(subtotal * 100) / 100f;
                        priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + totalPrice));
                    }
                    // The watcher runs again on setText; once the label is reset it takes the
                    // plain basePrice × count path.
                    countEdit.setText("" + amounts);
                    countEdit.setSelection(countEdit.getText().toString().length());
                }

                break;
            case R.id.left_tv:
                showDialog();
                break;
            case R.id.tv_submit:
                // AppUtils.isFastClick filters quick repeat taps before any validation runs.
                if (AppUtils.isFastClick()) {
                    return;
                }
                String userId = AppUtils.getUserId();
                String nickName = nameEdit.getText().toString();
                String Phone = phoneEdit.getText().toString();
                remark = remarkEdit.getText().toString();
                if (destinationEdit != null) {
                    destinationAddress = destinationEdit.getText().toString();
                }
                // Without a user id, the login screen opens instead. With one, the checks run in
                // this order: name, phone present, phone valid, quantity present, quantity not
                // "0".
                if (userId != null && !userId.equals("")) {
                    if (nickName.equals("")) {
                        Toast.makeText(this, getString(R.string.input_nickname), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Phone.equals("")) {
                        Toast.makeText(this, getString(R.string.input_contact_phone_num), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    boolean flag = checkPhone();
                    if (!flag) {
                        return;
                    }
                    if (countEdit.getText().toString().equals("")) {
                        Toast.makeText(this, getString(R.string.please_input_purchase_quantity), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (countEdit.getText().toString().equals("0")) {
                        Toast.makeText(this, getString(R.string.cannot_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // typeId "1" requires a time, a start address and a destination. When typeId
                    // is absent, equals on the null extra throws, and the catch skips these
                    // checks.
                    try {
                        if (getIntent().getStringExtra("typeId").equals("1")) {
                            if (tripTimeText.getText().toString().equals("")) {
                                Toast.makeText(this, getString(R.string.departure_time_not_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (startAddress.equals("")) {
                                Toast.makeText(this, getString(R.string.departure_address_not_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (destinationAddress.equals("")) {
                                Toast.makeText(this, getString(R.string.arrival_address_not_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The "canyue" flow requires a time and a start address but no destination. As
                    // above, a missing "yueche" extra throws into the catch and skips the checks.
                    try {
                        if (getIntent().getStringExtra("yueche").equals("canyue")) {
                            if (tripTimeText.getText().toString().equals("")) {
                                Toast.makeText(this, getString(R.string.departure_time_not_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (startAddress.equals("")) {
                                Toast.makeText(this, getString(R.string.departure_address_not_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Detaching the listener blocks repeat submits until a response or error
                    // callback attaches it again.
                    submitText.setOnClickListener(null);
                    // 提交订单
                    submitBuy();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.tv_communication:
                // 会话
                AddSkillBean skill = addSkill;
                String buyerPhone = skill.Phone;
                // Chat opens only when the seller's Phone is known; it is passed as the chat
                // userId.
                if (buyerPhone != null) {
                    String memName = skill.Nickname;
                    String memRemark = skill.MemberRemark;

                    String memstatus = "";
                    // Memstatus must parse as an int. 0, 1 and 2 map to the hiding, accepting and
                    // busy texts; any other value leaves the status empty.
                    switch (Integer.parseInt(skill.Memstatus)) {
                        case 0:
                            memstatus = getString(R.string.person_hiding);
                            break;
                        case 1:
                            memstatus = getString(R.string.person_accept);
                            break;
                        case 2:
                            memstatus = getString(R.string.person_busy);
                            break;

                        default:
                            break;
                    }
                    skillIntent = new Intent(BuySkillActivity.this, ChatActivity.class);
                    if (buyerPhone != null) {
                        skillIntent.putExtra("userId", buyerPhone);
                        skillIntent.putExtra("nickname", addSkill.Nickname);
                        skillIntent.putExtra("memberid", addSkill.MemberId);
                        skillIntent.putExtra("photoUrl", addSkill.Photo);
                        skillIntent.putExtra("Memstatus", memstatus);
                        skillIntent.putExtra("PartType", addSkill.getPartType());
                        skillIntent.putExtra("SkillTile", addSkill.TaskTitle);//帮帮-技能名称
                        skillIntent.putExtra("SkillUserName", addSkill.Nickname);
                        skillIntent.putExtra("BangId", addSkill.BangId);
                        startActivity(skillIntent);
                    } else {
                        Toast.makeText(this, getString(R.string.loading_contact_information), Toast.LENGTH_SHORT).show();
                        AppUtils.refreshContact(this);
                    }
                }
                break;
            case R.id.rl_usable:
                // Opens the coupon picker with PayPrice as a double, the current count text and
                // the coupon list. The result comes back under request code 1.
                Intent intent = new Intent(this, UserableSecurituesActivity.class);
                intent.putExtra("PayPrice", Double.parseDouble(addSkill.PayPrice));
                intent.putExtra("content", contents);
                intent.putExtra("mSList", (Serializable) securitiesList);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_trade:
            case R.id.tv_trade:
                showTradeHelp();
                break;
            // Reuses the trade popup and then swaps in the customer-support title and text.
            case R.id.rl_help:
            case R.id.tv_help:
                showTradeHelp();
                popupTitle.setText(getString(R.string.customer_support));
                popupContent.setText(getString(R.string.contact_our_support));
                break;
            case R.id.tv_trade_close:
                tradePopup.dismiss();
                break;
            // Opens the time picker with tripTimeText as the anchor, then hides the soft keyboard
            // if a view has focus and the input mode is not already hidden.
            case R.id.layout_ttime:
                showTimer(tripTimeText);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        && getActivity().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            // Opens the map picker with the "publishactivity" extra; onActivityResult reads its
            // address under request code 6611.
            case R.id.layout_taddress:
                Intent intentMap = new Intent();
                intentMap.setClass(this, GaodeMapActivity.class);
                intentMap.putExtra("publishactivity", "gaode");
                startActivityForResult(intentMap, 6611);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentLayout and getLeft/hideRight come from BaseActivity and wrap this layout with
        // the title bar.
        setContentLayout(R.layout.activity_buyskill);
        ImageButton addButton = (ImageButton) findViewById(R.id.add_btn);
        ImageButton subButton = (ImageButton) findViewById(R.id.sub_btn);
        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);

        Handler myHandler = new Handler(this);
        submitText = (TextView) findViewById(R.id.tv_submit);
        submitText.setOnClickListener(this);

        getLeft().setOnClickListener(this);
        hideRight();

        countEdit = (EditText) findViewById(R.id.et_count);
        // The quantity starts at 1, which matches totalPrice being set to PayPrice further down.
        countEdit.setText("1");
        countEdit.setFocusable(true);
        // Recomputes the total on every change to the count text, including changes made by the
        // plus and minus buttons. Empty text is ignored, so clearing the field keeps the last
        // total on screen.
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString())) {
                    int amount = Integer.parseInt(s.toString());
                    basePrice = Float.parseFloat(addSkill.PayPrice);
                    if (selectedCoupon != null) {
                        int lastAmount = Integer.parseInt(lastCount);
                        float price = Float.parseFloat(selectedCoupon.getPrice());
                        float limitPrice = Float.parseFloat(selectedCoupon.getLimitpay());
                        // Checking the label tells a coupon reset by the minus button, which gives
                        // a plain price, from one still applied, which gives the couponPrice plus
                        // the extra items. Example: couponPrice 80, lastCount 2, PayPrice 50,
                        // count 4 gives 180.00.
                        if (usableText.getText().equals(getString(R.string.please_choose_coupon))) {
                            noCoupon = true;
                            subtotal = AppUtils.multiply(basePrice, Float.parseFloat(String.valueOf(amount)));
                            totalPrice = Math.round(subtotal * 100) / 100f;
                            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + totalPrice));
                        } else {
                            noCoupon = false;
                            float singlePrice = Float.parseFloat(addSkill.PayPrice);
                            subtotal = AppUtils.multiply(singlePrice, Float.parseFloat(String.valueOf(amount - lastAmount)));
                            totalPrice = Math.round((subtotal + couponPrice) * 100) / 100f;
                            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + totalPrice));
                        }
                    } else {
                        subtotal = AppUtils.multiply(basePrice, Float.parseFloat(String.valueOf(amount)));
                        totalPrice = Math.round(subtotal * 100) / 100f;
                        priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + AppUtils.formatMoney("" + totalPrice));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        TextView phone = (TextView) findViewById(R.id.tv_contacts);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each edit the selection is moved to the end of the phone text, so typing
                // always continues at the end.
                if (s instanceof Spannable) {
                    Spannable spanText = (Spannable) s;
                    Selection.setSelection(spanText, s.length());
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs as soon as the text reaches 11 characters, giving early
                // feedback; the submit checks it again.
                if (s.length() == 11) {
                    checkPhone();
                }
            }
        });
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        // Limits the remark to 400 characters and shows the number_exceed message when input goes
        // past the limit.
        remarkEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(400, getContext(), getResources().getString(R.string.number_exceed))});

        // The name and phone fall back to empty when there is no user info.
        nameEdit.setText(NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2()).map(UserInfoBean::getNicknameSec).orElse(""));
        String mPhone = NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2()).map(UserInfoBean::getPhone).orElse("");
        // The stored phone is formatted with PhoneUtils.formatPhone before display, and the name
        // cursor is placed at the end.
        phoneEdit.setText(PhoneUtils.formatPhone(mPhone));
        nameEdit.setSelection(nameEdit.getText().length());

        TextView totleText = (TextView) findViewById(R.id.tv_price);
        TextView contentText = (TextView) findViewById(R.id.tv_title);
        priceNumText = (TextView) findViewById(R.id.tv_price_num);
        currencyText = (TextView) findViewById(R.id.tv_yuan_dollar);
        // The extras are read and parsed inside the try. resolvePriceStr cleans an empty or "null"
        // unit out of PriceStr before the header uses it.
        try {
            skillId = getIntent().getStringExtra("id");
            partType = getIntent().getStringExtra("PartType");
            nextOrder = getIntent().getStringExtra("NextOrder");
            String result = getIntent().getStringExtra("result");
            addSkill = new Gson()
                    .fromJson(result, AddSkillBean.class);
            resolvePriceStr(addSkill.PriceStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header uses the same three-way price choice as submitBuy; the total label starts at
        // the symbol for the coin type plus PayPrice.
        if (!TextUtils.isEmpty(nextOrder) && !nextOrder.equals("") && nextOrder.equals("NextOrder")) {
            totleText.setText(addSkill.PriceStr);
            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + addSkill.PayPrice);
        } else {
            if (getIntent().getStringExtra("yueche") != null) {
                totleText.setText(addSkill.PayPrice);

            } else {
                if (TextUtils.isEmpty(addSkill.Unit)) {
                    totleText.setText(addSkill.PayPrice);
                } else {
                    totleText.setText(addSkill.PayPrice + "/" + addSkill.Unit);
                }
            }
            priceNumText.setText(AppUtils.getCurrencySymbol(addSkill.getCoinType()) + addSkill.PayPrice);
        }

        contentText.setText(addSkill.TaskTitle);
        // Float.parseFloat needs PayPrice to be a numeric string; the price logic throughout this
        // class depends on it.
        totalPrice = Float.parseFloat(addSkill.PayPrice);

        ImageView icon = (ImageView) findViewById(R.id.icon_user);
        ImageLoader.getInstance()
                .displayImage(addSkill.ImageUrl, icon,
                        ImageOptions.DisplayOptions.getDefaultOptions());
        setTitleText(getString(R.string.confirm_purchase));
        // 可用优惠券
        usableLayout = (RelativeLayout) findViewById(R.id.rl_usable);
        usableText = (TextView) findViewById(R.id.tv_useable);
        usablePriceText = (TextView) findViewById(R.id.tv_useable_price);

        usableLayout.setOnClickListener(this);

        tradeLayout = (RelativeLayout) findViewById(R.id.rl_trade);
        tradeText = (TextView) findViewById(R.id.tv_trade);
        helpLayout = (RelativeLayout) findViewById(R.id.rl_help);
        helpText = (TextView) findViewById(R.id.tv_help);
        // The notice row is shown for every purchase.
        findViewById(R.id.rl_notice).setVisibility(View.VISIBLE);
        communicationText = (TextView) findViewById(R.id.tv_communication);

        communicationText.setOnClickListener(this);
        tradeLayout.setOnClickListener(this);
        tradeText.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        helpText.setOnClickListener(this);

        // typeId "1" shows the time, start-address and destination rows with their dividers. Only
        // this flow creates destinationEdit, which submit reads.
        if (getIntent().getStringExtra("typeId") != null && getIntent().getStringExtra("typeId").equals("1")) {
            timeLayout = (LinearLayout) findViewById(R.id.layout_ttime);
            addressLayout = (LinearLayout) findViewById(R.id.layout_taddress);
            destinationLayout = (LinearLayout) findViewById(R.id.layout_destination);
            divider1 = findViewById(R.id.view_11);
            divider2 = findViewById(R.id.view_12);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            destinationLayout.setVisibility(View.VISIBLE);

            tripTimeText = (TextView) findViewById(R.id.tv_trip_time);
            tripAddressText = (TextView) findViewById(R.id.tv_taddress);
            destinationEdit = (EditText) findViewById(R.id.ed_destination);
            tripTimeText.setTextColor(getResources().getColor(R.color.black));
            tripAddressText.setTextColor(getResources().getColor(R.color.black));
            addressLayout.setOnClickListener(this);
            timeLayout.setOnClickListener(this);

        }

        // The "canyue" flow shows only time and start address. destinationEdit stays null unless
        // typeId "1" also matched, so Destination is sent as "".
        if (getIntent().getStringExtra("yueche") != null && getIntent().getStringExtra("yueche").equals("canyue")) {
            timeLayout = (LinearLayout) findViewById(R.id.layout_ttime);
            addressLayout = (LinearLayout) findViewById(R.id.layout_taddress);
            divider1 = findViewById(R.id.view_11);
            divider2 = findViewById(R.id.view_12);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);

            tripTimeText = (TextView) findViewById(R.id.tv_trip_time);
            tripAddressText = (TextView) findViewById(R.id.tv_taddress);
            tripTimeText.setTextColor(getResources().getColor(R.color.black));
            tripAddressText.setTextColor(getResources().getColor(R.color.black));
            addressLayout.setOnClickListener(this);
            timeLayout.setOnClickListener(this);
        }
        stageRecycler = (RecyclerView) findViewById(R.id.recycler_stage);
        // The madeId flow may switch the currency sign to "＄" for coin type "2" and may swap the
        // quantity row for a list of stages.
        if (getIntent().hasExtra("madeId")) {
            madeId = getIntent().getStringExtra("madeId");
            stageList = (List<SkillStageBean>) getIntent().getSerializableExtra("PeriodValue");
            if (!TextUtils.isEmpty(addSkill.getCoinType()) && addSkill.getCoinType().equals("2")) {
                coinType = addSkill.getCoinType();
                currencyText.setText("＄");
            }

            if (stageList != null && stageList.size() > 0) {
                stageRecycler.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_order_num).setVisibility(View.GONE);
                // Scrolling is turned off in the layout manager so the stage list sits inside the
                // page instead of scrolling on its own.
                CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
                layoutManager.setScrollEnabled(false);
                SkillStageAdapter adapter = new SkillStageAdapter(mContext);
                adapter.setCoinType(coinType);
                adapter.addAll(stageList);
                stageRecycler.setLayoutManager(layoutManager);
                stageRecycler.setAdapter(adapter);
            } else {
                stageRecycler.setVisibility(View.GONE);
                findViewById(R.id.ll_order_num).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event is caught (repeat count 0), and it is consumed so that
        // the confirm dialog decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 时间选择器
     */
    public void showTimer(View v) {
        // The lists are cleared on every open, and the picker starts at the current date and time.
        // The selected month and day strings are not zero-padded here, e.g. "9"; hour and minute are.
        hours.clear();
        // The minute list is rebuilt from empty along with the others on each open.
        minutes.clear();
        years.clear();
        months.clear();
        days.clear();

        // The picker opens on the current date and time; hour and minute are padded to match the
        // "00"–"23" and "00"–"59" entries.
        Calendar calendar = Calendar.getInstance();
        selectedYear = "" + calendar.get(Calendar.YEAR);
        selectedMonth = "" + (calendar.get(Calendar.MONTH) + 1);
        selectedDay = "" + calendar.get(Calendar.DAY_OF_MONTH);
        selectedHour = (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "") + calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = (calendar.get(Calendar.MINUTE) < 10 ? "0" : "") + calendar.get(Calendar.MINUTE);

        View content = View.inflate(this, R.layout.setting_pickerview_pw, null);
        TextView titleText = (TextView) content.findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.departure_times));
        yearPicker = (PickerView) content.findViewById(R.id.year_pv);
        yearPicker.setOnClickListener(this);
        monthPicker = (PickerView) content.findViewById(R.id.month_pv);
        monthPicker.setOnClickListener(this);
        dayPicker = (PickerView) content.findViewById(R.id.day_pv);
        dayPicker.setOnClickListener(this);
        minutePicker = (PickerView) content.findViewById(R.id.minute_pv);
        minutePicker.setOnClickListener(this);
        secondPicker = (PickerView) content.findViewById(R.id.second_pv);
        secondPicker.setOnClickListener(this);

        // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400. Example: 2000
        // is a leap year, 1900 is not.
        int selectYear = Integer.parseInt(selectedYear);
        //判断是否是闰年

        if (((selectYear % 4 == 0 && selectYear % 100 != 0) || selectYear % 400 == 0)) {
            isLeapYear = true;
        } else {
            isLeapYear = false;
        }

        // The year picker offers 2015 through 2025, or through ten years past the current year.
        for (int i = 2015; i < Math.max(2026, selectYear + 11); i++) {
            years.add(i + "");
        }

        // Months are listed as "01"–"12", so index = month − 1.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(i + "");
            }
        }

        // The first day list matches the current month: 31, 30, or 29 or 28 days for February,
        // padded "01", "02", and so on.
        int selectMonth = Integer.parseInt(selectedMonth);
        switch (selectMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                List<String> list1 = new ArrayList<>();
                for (int i = 1; i < 32; i++) {
                    if (i < 10) {
                        list1.add("0" + i);
                    } else {
                        list1.add(i + "");
                    }
                }
                days = list1;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                List<String> list2 = new ArrayList<>();
                for (int i = 1; i < 31; i++) {
                    if (i < 10) {
                        list2.add("0" + i);
                    } else {
                        list2.add(i + "");
                    }
                }
                days = list2;
                break;
            case 2:
                List<String> list3 = new ArrayList<>();
                if (isLeapYear) {
                    for (int i = 1; i < 30; i++) {
                        if (i < 10) {
                            list3.add("0" + i);
                        } else {
                            list3.add(i + "");
                        }
                    }
                } else {
                    for (int i = 1; i < 29; i++) {
                        if (i < 10) {
                            list3.add("0" + i);
                        } else {
                            list3.add(i + "");
                        }
                    }
                }
                days = list3;
                break;

            default:
                break;
        }

        // 初始化时间

        for (int i = 0; i < 24; i++) {
            hours.add(i < 10 ? "0" + i : "" + i);
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(i < 10 ? "0" + i : "" + i);
        }

        // Hours go into minutePicker and minutes into secondPicker; the confirm button reads
        // selectedHour and selectedMinute from their listeners.
        minutePicker.setData(hours);
        minutePicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedHour = text;
            }
        });
        secondPicker.setData(minutes);
        secondPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedMinute = text;
            }
        });
        yearPicker.setData(years);
        yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String text) {
                // Changing the year updates the leap flag and, when February is shown, rebuilds
                // its day list.
                int year = Integer.parseInt(text);
                if (((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
                    isLeapYear = true;
                } else {
                    isLeapYear = false;
                }
                // Reads the shown month from monthPicker's index into months, so "02" means
                // February.
                if (months.get(monthPicker.getmCurrentSelected()).equals("02")) {
                    List<String> febList = new ArrayList<>();
                    for (int i = 1; i < (isLeapYear ? 30 : 29); i++) {
                        febList.add(i < 10 ? "0" + i : i + "");
                    }
                    days = febList;
                    dayPicker.setData(days);
                }
                selectedYear = text;
            }
        });
        monthPicker.setData(months);
        monthPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String text) {

                // Each month choice builds a new day list of the right length and pushes it to
                // dayPicker, so the confirm lookup by index stays in range of the month shown.
                int selectMonth = Integer.parseInt(text);
                switch (selectMonth) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        List<String> list1 = new ArrayList<>();
                        for (int i = 1; i < 32; i++) {
                            if (i < 10) {
                                list1.add("0" + i);
                            } else {
                                list1.add(i + "");
                            }
                        }
                        days = list1;
                        dayPicker.setData(days);

                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        List<String> list2 = new ArrayList<>();
                        list2.clear();
                        for (int i = 1; i < 31; i++) {
                            if (i < 10) {
                                list2.add("0" + i);
                            } else {
                                list2.add(i + "");
                            }
                        }
                        days = list2;
                        dayPicker.setData(days);
                        break;
                    case 2:
                        List<String> list3 = new ArrayList<>();
                        list3.clear();
                        if (isLeapYear) {
                            for (int i = 1; i < 30; i++) {
                                if (i < 10) {
                                    list3.add("0" + i);
                                } else {
                                    list3.add(i + "");
                                }
                            }
                        } else {
                            for (int i = 1; i < 29; i++) {
                                if (i < 10) {
                                    list3.add("0" + i);
                                } else {
                                    list3.add(i + "");
                                }

                            }
                        }
                        days = list3;
                        dayPicker.setData(days);
                        break;
                }
                selectedMonth = text;
            }
        });
        // The initial selections are applied after every list is set, so the picker opens on now.
        yearPicker.setSelected(selectedYear);
        dayPicker.setData(days);
        dayPicker.setSelected(Integer.parseInt(selectedDay));
        // Works out the last day of the current month as the two characters at positions 8–9 of a
        // "yyyy-MM-dd" string; for a 30-day month that is "30".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        String last = sdf.format(ca.getTime());
        String t3 = last.substring(8, 10);
        // The month picker is set by index, which is month - 1, also on the last day of the
        // month. Example: month 4 selects index 3, shown as "04".
        if (selectedDay.equals(t3))
            monthPicker.setSelected(Integer.parseInt(selectedMonth) - 1);
        else
            monthPicker.setSelected(Integer.parseInt(selectedMonth) - 1);
        dayPicker.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(String text) {
                selectedDay = text;

            }
        });
        // The day is selected again by its string after the listener is attached.
        dayPicker.setSelected(selectedDay);

        minutePicker.setSelected(selectedHour);
        secondPicker.setSelected(selectedMinute);
        // The popup is built without focus here; focus and touches outside it are enabled below
        // before it is shown.
        timePopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        content.findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopup.dismiss();
            }
        });
        // The month and day come from the picker lists at their current indexes, so they are
        // zero-padded, while the year and time come from the selected strings.
        content.findViewById(R.id.tv_affirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String inTime = selectedYear + "-" + months.get(monthPicker.getmCurrentSelected()) + "-" + days.get(
                        dayPicker.getmCurrentSelected()) + " " + selectedHour + ":" + selectedMinute;
                // Times earlier than the current minute are refused with a toast. The same minute
                // passes, because only a strictly greater current time fails.
                if (parseTimeMillis(getCurrentTime()) > parseTimeMillis(inTime)) {
                    Toast.makeText(mContext, getString(R.string.not_less_current_time), Toast.LENGTH_SHORT).show();
                    return;
                }
                tripTimeText.setText(inTime);
                selectedTime = inTime;
                timePopup.dismiss();
            }
        });
        timePopup.setFocusable(true);
        timePopup.setOutsideTouchable(true);
        timePopup.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_gray_bg));
        timePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("SimpleDateFormat")
    public String getCurrentTime() {
        // Minute precision, in the same pattern the picker produces, so both sides of the
        // comparison are truncated alike.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDate.format(new Date(System.currentTimeMillis()));
    }

    @SuppressLint("SimpleDateFormat")
    public long parseTimeMillis(String inTime) {
        // Parses "yyyy-MM-dd HH:mm". On a ParseException, dates keeps the new Date() made before
        // the parse, so the result is the time of the call.
        SimpleDateFormat localTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dates = new Date();
        try {
            dates = localTime.parse(inTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates.getTime();
    }

}
