/*
 * Shows the current user's paid-call settings and lets them edit them: a video and a voice price,
 * each with its own coin type, a switch that makes calls free for everyone, and a preview of a
 * shareable card. onCreate reads the cached user info, fills the views from it and wires the
 * listeners, then fetches a card template whose colors and image style the preview. Price edits
 * and the free switch both end in updateCallPrice, which posts to the server and changes the
 * cached user info and the views only on success. callMode is set by a click before the dialog
 * opens, and both the dialog and the network callback read it later.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.HomeEventPlanActivity;
import com.norvozo.app.beans.CallShareTemplateBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.ShadowUtils;

import java.util.HashMap;

public class YouBangCallActivity extends BaseActivity implements View.OnClickListener {
    private TextView videoPriceText, voicePriceText, youBangIdText, descriptionText, inviteCodeText, videoPriceCardText, voicePriceCardText, nameText, jobText, createCardButton, callFriendNumText, inviteCodeLeftText;
    private ImageView videoEditIcon, voiceEditIcon, videoIcon, voiceIcon, cardCodeImage, cardBackgroundImage;
    private CircleImageView avatarImage;
    private LinearLayout photoLayout, inviteCodeLayout;
    private RelativeLayout freeFriendsLayout;
    /**
     * Stays 0 until an edit icon is clicked; updateCallPrice reads it to decide which price fields
     * to send and which views to refresh.
     */
    private int callMode; // 定价类型 视频1 语音2
    private AlertDialog priceDialog;
    /**
     * The two price fields hold the raw price strings, without a coin symbol, as stored in the
     * user info; callType holds "1" when calls are free for everyone, and it is passed as isFree
     * whenever a price is edited.
     */
    private String videoPriceValue, voicePriceValue, callType;
    private CheckBox freeCheckBox;
    private UserInfoBean userInfo;
    private CallShareTemplateBean shareTemplate;
    private View leftLine, rightLine;
    private ImageView verifiedIcon;
    /**
     * Set true just before the failure handler flips the checkbox in code, so that the next
     * listener call is consumed here and does not send a second request.
     */
    boolean freeToggleSuppressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_call);
        // May be null; initFindViewByIds skips all binding in that case, and showPriceDialog
        // returns early.
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        initFindViewByIds();
        initListener();
        // Runs after the views are found because bindShareTemplate writes into them when the
        // response arrives.
        loadShareTemplate();

    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        videoPriceText = findViewById(R.id.tv_price1);
        voicePriceText = findViewById(R.id.tv_price2);
        getmTv_title().setText(getString(R.string.youbang_call));
        getRight().setText(getString(R.string.tariff_explanation));
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
        videoEditIcon = findViewById(R.id.iv_edit_pencil1);
        voiceEditIcon = findViewById(R.id.iv_edit_pencil2);
        avatarImage = findViewById(R.id.iv_photo);
        photoLayout = findViewById(R.id.ll_photo);
        verifiedIcon = findViewById(R.id.iv_v);
        nameText = findViewById(R.id.tv_name);
        jobText = findViewById(R.id.tv_job);
        youBangIdText = findViewById(R.id.tv_youbang_id);
        descriptionText = findViewById(R.id.tv_description);
        inviteCodeText = findViewById(R.id.tv_invite_code);
        inviteCodeLeftText = findViewById(R.id.tv_invite_code_left);
        inviteCodeLayout = findViewById(R.id.ll_invite_code);
        videoPriceCardText = findViewById(R.id.tv_video_price_card);
        voicePriceCardText = findViewById(R.id.tv_voice_price_card);
        videoIcon = findViewById(R.id.iv_video);
        voiceIcon = findViewById(R.id.iv_voice);
        cardCodeImage = findViewById(R.id.iv_card_code);
        createCardButton = findViewById(R.id.tv_create_card);
        cardBackgroundImage = findViewById(R.id.iv_card_bg);

        LinearLayout cardLayout = findViewById(R.id.ll_card);
        leftLine = findViewById(R.id.line_left);
        rightLine = findViewById(R.id.line_right);

        freeFriendsLayout = findViewById(R.id.rl_free_some_people);
        freeCheckBox = findViewById(R.id.whether_free_cb);
        callFriendNumText = findViewById(R.id.tv_call_friend_num);

        // Draws a 3dp shadow, in the shadow color, under the card preview.
        ShadowUtils.setShadow(cardLayout, 0, ContextCompat.getColor(getContext(), R.color.shadow), AppUtils.dp2px(getContext(), 3), 0, 0);

        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getVideoPrice())) {
                // The same formatted text goes to the settings row and to the card preview, so the
                // two always show the same price; the raw value is kept separately for the edit
                // dialog.
                videoPriceText.setText(AppUtils.getCoinSymbol(userInfo.getVideoCoinType()) + String.format(getString(R.string.price_call_unit), userInfo.getVideoPrice()));
                videoPriceCardText.setText(AppUtils.getCoinSymbol(userInfo.getVideoCoinType()) + String.format(getString(R.string.price_call_unit), userInfo.getVideoPrice()));
                videoPriceValue = userInfo.getVideoPrice();
            }
            if (!TextUtils.isEmpty(userInfo.getVoicePrice())) {
                voicePriceText.setText(AppUtils.getCoinSymbol(userInfo.getVoiceCoinType()) + String.format(getString(R.string.price_call_unit), userInfo.getVoicePrice()));
                voicePriceCardText.setText(AppUtils.getCoinSymbol(userInfo.getVoiceCoinType()) + String.format(getString(R.string.price_call_unit), userInfo.getVoicePrice()));
                voicePriceValue = userInfo.getVoicePrice();
            }

            // 是否对所有人免费
            if (!TextUtils.isEmpty(userInfo.getCallType()) && userInfo.getCallType().equals("1")) {
                // The checked state is set before the listener is attached further down, so this
                // initial value does not trigger a request.
                freeCheckBox.setChecked(true);
                freeFriendsLayout.setVisibility(View.GONE);
                updateCallTypeIcons(true);
            } else {
                freeCheckBox.setChecked(false);
                freeFriendsLayout.setVisibility(View.VISIBLE);
                updateCallTypeIcons(false);

            }
            // The friend count uses the cached user info here and is refreshed in onActivityResult
            // after the friend list screen returns.
            callFriendNumText.setText(String.format(getString(R.string.select_friends_num), userInfo.getCallFriendNum()));
            callType = userInfo.getCallType();

            // Each user toggle sends only the new free flag; coin type "3" tells updateCallPrice
            // to resend the stored prices unchanged, so the "0" price argument is not sent.
            freeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (freeToggleSuppressed) {
                        freeToggleSuppressed = false;
                        return;
                    }
                    if (isChecked) {
                        updateCallPrice("0", "3", "1");
                    } else {
                        updateCallPrice("0", "3", "0");
                    }
                }
            });

            ImageLoader.loadCircle(this, userInfo.getPhoto(), avatarImage);


            // "1" and "2" pick two different badge images; any other value hides the badge but
            // keeps its space, because INVISIBLE rather than GONE is used.
            if (userInfo.getMemberAuth().equals("1")) {
                verifiedIcon.setVisibility(View.VISIBLE);
                verifiedIcon.setImageResource(R.mipmap.add_vvv);
            } else if (userInfo.getMemberAuth().equals("2")) {
                verifiedIcon.setVisibility(View.VISIBLE);
                verifiedIcon.setImageResource(R.mipmap.icon_company_v);
            } else {
                verifiedIcon.setVisibility(View.INVISIBLE);
            }


            nameText.setText(userInfo.getNickname());
            jobText.setText(userInfo.getJob());
            youBangIdText.setText(String.format(getString(R.string.youbang_id_1), userInfo.getYouBangId()));
            inviteCodeText.setText(userInfo.getInviteCode());
            // Loads the code image shown on the card from the user's logo URL.
            ImageLoader.load(this, userInfo.getLogoUrl(), cardCodeImage);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        videoEditIcon.setOnClickListener(this);
        voiceEditIcon.setOnClickListener(this);
        createCardButton.setOnClickListener(this);
        // The title bar's right text opens the tariff explanation page and the left text closes
        // the screen; both are handled in onClick.
        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(this);
        freeFriendsLayout.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the friend list launch in onClick; resultCode is not checked,
        // so any returned data with the count extra updates the label.
        if (requestCode == 100 && data != null) {
            callFriendNumText.setText(String.format(getString(R.string.select_friends_num), data.getStringExtra("isCallFriend")));
        }
    }

    //更新价格
    private void updateCallPrice(String price, final String coinType, final String isFree) {
        // The loading indicator is hidden in both the success and the failure callbacks.
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("isFree", isFree);
        // Coin type "3" marks a free-switch request: the current prices and coin types are sent as
        // stored, so isFree is the only setting that changes.
        if (coinType.equals("3")) {// 免费的
            params.put("videoPrice", userInfo.getVideoPrice());
            params.put("videoCoinType", userInfo.getVideoCoinType());
            params.put("voicePrice", userInfo.getVoicePrice());
            params.put("voiceCoinType", userInfo.getVoiceCoinType());
        } else {
            // A price edit sends only the field pair for the mode being edited; for example, with
            // callMode 2 only voicePrice and voiceCoinType are sent, next to token and isFree.
            if (callMode == 1) {
                params.put("videoPrice", price);
                params.put("videoCoinType", coinType);
            } else if (callMode == 2) {
                params.put("voicePrice", price);
                params.put("voiceCoinType", coinType);
            }
        }

        HttpClient.with(this).post(ApiUrls.UPDATE_CALL_PRICE, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object o) {
                AppUtils.hideLoading();
                if (coinType.equals("3")) {// 免费的
                    // The new free flag is written to the shared user info and saved, so the next
                    // screen that reads the cached user sees it.
                    callType = isFree;
                    if (callType.equals("1")) {
                        updateCallTypeIcons(true);
                        freeFriendsLayout.setVisibility(View.GONE);
                    } else {
                        freeFriendsLayout.setVisibility(View.VISIBLE);
                        updateCallTypeIcons(false);
                    }
                    userInfo.setCallType(callType);
                    UserDataManager.Companion.getInstance().saveUserInfo(userInfo);
                } else {
                    // callMode is read at response time; it is only changed by clicking an edit
                    // icon, and that click opens a new dialog.
                    if (callMode == 1) {
                        videoPriceValue = price;
                        userInfo.setVideoPrice(videoPriceValue);
                        userInfo.setVideoCoinType(coinType);
                        UserDataManager.Companion.getInstance().saveUserInfo(userInfo);

                        videoPriceText.setText(AppUtils.getCoinSymbol(coinType) + String.format(getString(R.string.price_call_unit), videoPriceValue));
                        videoPriceCardText.setText(AppUtils.getCoinSymbol(coinType) + String.format(getString(R.string.price_call_unit), videoPriceValue));
                    } else if (callMode == 2) {
                        voicePriceValue = price;
                        userInfo.setVoicePrice(voicePriceValue);
                        userInfo.setVoiceCoinType(coinType);
                        UserDataManager.Companion.getInstance().saveUserInfo(userInfo);

                        voicePriceText.setText(AppUtils.getCoinSymbol(coinType) + String.format(getString(R.string.price_call_unit), voicePriceValue));
                        voicePriceCardText.setText(AppUtils.getCoinSymbol(coinType) + String.format(getString(R.string.price_call_unit), voicePriceValue));
                    }
                }

            }

            @Override
            public void failed(String errorMsg) {
                AppUtils.hideLoading();
                if (coinType.equals("3")) {// 免费的
                    // Flipping the checkbox back restores its state from before the user's toggle;
                    // the suppression flag stops this programmatic change from posting again.
                    freeToggleSuppressed = true;
                    freeCheckBox.setChecked(!freeCheckBox.isChecked());
                }
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtils.show(getContext(),errorMsg);
            }
        });
    }

    // 弹出定价窗口
    private void showPriceDialog(String price) {
        // The dialog needs userInfo to preselect the coin type.
        if (userInfo == null) {
            return;
        }
        // Starts with the stored coin type of the mode being edited, so the dialog opens on the
        // current currency.
        String coinType = "";
        if (callMode == 1) {
            coinType = userInfo.getVideoCoinType();
        } else if (callMode == 2) {
            coinType = userInfo.getVoiceCoinType();
        }

        priceDialog = DialogUtils.getInstance().showModifyPriceDialog(this, price, true, coinType, new DialogUtils.InputConfirmListener() {
            @Override
            public void onInputConfirmed(String inputValue, String coinType) {
                // Empty or unparsable input becomes 0 and leads to the "please input" toast; for
                // example "abc" gives 0.
                double priceNumber;
                try {
                    priceNumber = TextUtils.isEmpty(inputValue) ? 0 : Double.parseDouble(inputValue);
                } catch (NumberFormatException e) {
                    priceNumber = 0;
                }
                if (priceNumber != 0) {
                    if (callMode == 1) {
                        // Values below 0.1 are rejected, and the dialog stays open; for example
                        // "0.05" and "-1" both show the minimum-price toast. Reparsing cannot
                        // throw here, because a non-zero result means the input already parsed.
                        if (Double.parseDouble("0.1") > Double.parseDouble(inputValue)) {
                            ToastUtils.show(getContext(), getString(R.string.edit_price_point1));
                            return;
                        }
                    } else if (callMode == 2) {
                        if (Double.parseDouble("0.1") > Double.parseDouble(inputValue)) {
                            ToastUtils.show(getContext(), getString(R.string.edit_price_point1));
                            return;
                        }
                    }
                    // Dismissed before the request is sent; a later server failure only shows a
                    // toast and leaves the old price on screen.
                    priceDialog.dismiss();

                    // The current callType goes in as isFree, so changing a price keeps the
                    // free-for-everyone setting; the coin type comes from the dialog and may
                    // differ from the stored one.
                    updateCallPrice(inputValue, coinType, callType);
                } else {
                    ToastUtils.show(getContext(), getString(R.string.please_input_pricing));
                }
            }
        });
    }

    /**
     * Fill and border use the same color: a 2dp stroke and 23dp corners, both converted to pixels.
     * Color.parseColor throws on a malformed color string, and bindShareTemplate catches it.
     */
    private void setGradientBackground(View view, String bgColor) {
        int borderWidth = AppUtils.dp2px(getContext(), 2);
        int cornerRadius = AppUtils.dp2px(getContext(), 23);
        int borderColor = Color.parseColor(bgColor);
        int solidColor = Color.parseColor(bgColor);
        // 创建圆角描边背景
        GradientDrawable gradient = new GradientDrawable();
        gradient.setColor(solidColor); // 设置填充颜色
        gradient.setCornerRadius(cornerRadius); // 设置圆角半径，单位为像素
        gradient.setStroke(borderWidth, borderColor); // 设置边框宽度和颜色
        view.setBackground(gradient);
    }

    /**
     * INVISIBLE keeps the price texts' space on the card, so switching between free and paid does
     * not shift the layout.
     */
    private void updateCallTypeIcons(boolean isFree) {
        if (isFree) {
            videoIcon.setImageResource(R.mipmap.video_call_img_small_free);
            voiceIcon.setImageResource(R.mipmap.voice_call_img_small_free);
            videoPriceCardText.setVisibility(View.INVISIBLE);
            voicePriceCardText.setVisibility(View.INVISIBLE);
        } else {
            videoIcon.setImageResource(R.mipmap.video_call_img_small);
            voiceIcon.setImageResource(R.mipmap.voice_call_img_small);
            videoPriceCardText.setVisibility(View.VISIBLE);
            voicePriceCardText.setVisibility(View.VISIBLE);
        }
    }

    // 绑定模板到界面
    private void bindShareTemplate(CallShareTemplateBean dataBean) {
        // Only the first template in the list is used; an empty list leaves the preview with its
        // layout defaults.
        if (dataBean.getData().size() > 0) {
            try {
                // Any exception, for example a malformed color string, stops binding at that step;
                // the steps already done stay applied.
                CallShareTemplateBean.CallShareTemplate data = dataBean.getData().get(0);
                descriptionText.setText(data.getContent());
                if (!TextUtils.isEmpty(data.getTextViewColor()))
                    descriptionText.setTextColor(Color.parseColor(data.getTextViewColor()));
                // "0", "1" and "2" align the description left, centered or right; any other value
                // keeps the current gravity.
                if (!TextUtils.isEmpty(data.getAlignMent())) {
                    if (data.getAlignMent().equals("0")) {
                        descriptionText.setGravity(Gravity.LEFT);
                    } else if (data.getAlignMent().equals("1")) {
                        descriptionText.setGravity(Gravity.CENTER_HORIZONTAL);
                    } else if (data.getAlignMent().equals("2")) {
                        descriptionText.setGravity(Gravity.RIGHT);
                    }
                }
                // The general color is used for name, job and ID, and for the description only
                // when no separate text color was given.
                nameText.setTextColor(Color.parseColor(data.getColor()));
                jobText.setTextColor(Color.parseColor(data.getColor()));
                youBangIdText.setTextColor(Color.parseColor(data.getColor()));
                if (TextUtils.isEmpty(data.getTextViewColor()))
                    descriptionText.setTextColor(Color.parseColor(data.getColor()));

                inviteCodeText.setTextColor(Color.parseColor(data.getCodeColor()));
                inviteCodeLeftText.setTextColor(Color.parseColor(data.getCodeColor()));
                // The invite code row is shown only once a template has been bound this far.
                inviteCodeLayout.setVisibility(View.VISIBLE);

                leftLine.setBackgroundColor(Color.parseColor(data.getCodeColor()));
                rightLine.setBackgroundColor(Color.parseColor(data.getCodeColor()));
                setGradientBackground(photoLayout, data.getBackColor());

                ImageLoader.load(getContext(), data.getBigImg(), cardBackgroundImage);

            } catch (Exception ignored) {
            }

        }
    }

    private void loadShareTemplate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("type", "1");
        HttpClient.with(getContext()).post(ApiUrls.CALL_SHARE_TEMPLATE, params, new CallShareTemplateBean(), new HttpCallback3() {
            @Override
            public void success(Object o) {
                // Kept so that the create-card screen can receive the same template.
                shareTemplate = (CallShareTemplateBean) o;
                bindShareTemplate(shareTemplate);
            }

            // Failure is ignored: the preview keeps its default styling and shareTemplate stays
            // null.
            @Override
            public void failed(String errorMsg) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Switching on view IDs covers the edit icons, the title bar texts, the create-card button
        // and the friend list row, which initListener registers.
        switch (view.getId()) {
            case R.id.iv_edit_pencil1:// 编辑视频价格
                // callMode must be set before the dialog opens, because both the dialog and
                // updateCallPrice read it.
                callMode = 1;
                showPriceDialog(videoPriceValue);
                break;
            case R.id.iv_edit_pencil2:// 编辑语音价格
                callMode = 2;
                showPriceDialog(voicePriceValue);
                break;
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:// 资费说明
                HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_6.getWebType());
                break;
            case R.id.tv_create_card:// 生成有帮卡片
                intent = new Intent(this, YouBangCallCreateCardActivity.class);
                // shareTemplate is still null if the template request has not succeeded yet.
                intent.putExtra("callData", shareTemplate);
                startActivity(intent);
                break;
            case R.id.rl_free_some_people:// 选择好友页 允许免费接收某些好友
                intent = new Intent(this, FreeCallFriendsListActivity.class);
                // Request code 100 is matched in onActivityResult to refresh the selected-friend
                // count.
                startActivityForResult(intent, 100);
                break;
        }
    }
}
