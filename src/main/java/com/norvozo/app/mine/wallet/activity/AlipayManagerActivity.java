/*
 * Shows the current user's bound Alipay account, or an empty view when none is bound, and lets the
 * user bind or replace one. loadAlipayInfo fetches the account on start and again whenever event
 * 230 arrives. Its result sets hasAlipayBound, which decides whether the bottom button opens a
 * confirmation dialog before AddAlipayActivity or opens it directly. The card item layout is
 * reused, with its unbind and set-default actions hidden.
 */
package com.norvozo.app.mine.wallet.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.AlipayListBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.DrawableCenterSpan;
import com.norvozo.app.utils.EmptyViewHelper;

import java.util.HashMap;

/**
 * 支付宝管理界面
 */
public class AlipayManagerActivity extends BaseActivity implements View.OnClickListener {
    private TextView addCardButton;
    private TextView cardNameText,untieText,setDefaultText;
    private TextView cardNoText;
    private LinearLayout emptyLayout;
    private LinearLayout bankCardItem;
    private ImageView logoImage;
    /**
     * Set only by a successful load and false until then, so a tap before the response arrives
     * opens the bind screen directly with mode "0".
     */
    private boolean hasAlipayBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.alipay_manager_layout);
        initFindViewByIds();
        initListener();
        initLoadData();
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        emptyLayout = findViewById(R.id.error_layout);
        bankCardItem = findViewById(R.id.item_bank_card);
        addCardButton = findViewById(R.id.btn_add_card);
        cardNameText = findViewById(R.id.card_name);
        cardNoText = findViewById(R.id.card_no);
        untieText = findViewById(R.id.tv_untie);
        setDefaultText = findViewById(R.id.tv_set_default);
        TextView cardImgText = findViewById(R.id.card_img);
        logoImage = findViewById(R.id.iv_logo);
    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        addCardButton.setOnClickListener(this);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        setTitleText(R.string.alipay_management);
        // The unbind and set-default actions of the card item are hidden on this screen.
        untieText.setVisibility(View.GONE);
        setDefaultText.setVisibility(View.GONE);
        loadAlipayInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.btn_add_card:
                // With an account bound, the user confirms first and the add screen opens with
                // "1"; otherwise it opens at once with "0". Cancelling the dialog does nothing.
                if (hasAlipayBound) {
                    DialogUtils.getInstance().showSendToOpticFinishDialog(this, getString(R.string.str_is_change_alipay),
                            "", "", true, new DialogUtils.ActionListener() {
                                @Override
                                public void onEnter() {
                                    AddAlipayActivity.start(AlipayManagerActivity.this, "1");
                                }
                            }, new DialogUtils.CancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    AddAlipayActivity.start(this, "0");
                }
                break;
        }
    }

    private void loadAlipayInfo() {
        HashMap<String, String> parmes = new HashMap<>();
        parmes.put("UserId", AppUtils.getUserToken());
        HttpClient.getInstance(this).request(ApiUrls.GET_ALIPAY_INFO, parmes, new AlipayListBean(), new ResponseCallback() {
            @Override
            public void success(Object o) {
                AlipayListBean bean = (AlipayListBean) o;
                if (bean.getData() != null) {
                    // A non-empty Alipay id counts as bound; a null data object and an empty id
                    // both lead to the same empty view.
                    if (!TextUtils.isEmpty(bean.getData().getAlipayId())) {
                        bankCardItem.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        hasAlipayBound = true;
                        Drawable logoDrawable = getResources().getDrawable(R.mipmap.bg_alipay);
                        logoImage.setBackground(logoDrawable);
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        // The two spaces separate the account name from the icon span appended
                        // next.
                        spannable.append(bean.getData().getName() + "  ");
                        spannable.append(createIconSpan());
                        cardNameText.setText(spannable);
                        cardNoText.setText(bean.getData().getAliAccount());
                        addCardButton.setText(getResources().getString(R.string.str_change_alipay));
                    } else {
                        hasAlipayBound = false;
                        bankCardItem.setVisibility(View.GONE);
                        addCardButton.setText(getResources().getString(R.string.str_bangding_alipay));
                        emptyLayout.setVisibility(View.VISIBLE);
                        EmptyViewHelper.getInstance(AlipayManagerActivity.this).showEmptyView(emptyLayout, ViewEmptyTypeEnum.VIew_TYPE__37.getWebType());
                    }
                } else {
                    hasAlipayBound = false;
                    bankCardItem.setVisibility(View.GONE);
                    addCardButton.setText(getResources().getString(R.string.str_bangding_alipay));
                    emptyLayout.setVisibility(View.VISIBLE);
                    EmptyViewHelper.getInstance(AlipayManagerActivity.this).showEmptyView(emptyLayout, ViewEmptyTypeEnum.VIew_TYPE__37.getWebType());
                }
                // The button is shown after either branch; a failed request leaves its visibility
                // and hasAlipayBound unchanged.
                addCardButton.setVisibility(View.VISIBLE);
            }


            @Override
            public void failed(String code, String msg, Object o) {
                Toast.makeText(AlipayManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

        });
    }

    private SpannableString createIconSpan() {
        // The two spaces give the span two characters to cover, and the image is drawn in their
        // place.
        SpannableString spannableString = new SpannableString("  ");
        Drawable drawable = getResources().getDrawable(R.mipmap.bg_card_use);
        // A freshly loaded drawable has empty bounds, so they are set to its intrinsic size before
        // it is wrapped in the span.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCenterSpan imageSpan = new DrawableCenterSpan(drawable);
        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        //刷新页面
        if(event.getMsg() == 230) {
            loadAlipayInfo();
        }
    }
}
