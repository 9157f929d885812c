/*
 * Shows the user's profile and call prices on a card whose background, colours and starting
 * description come from templates passed in the intent, and lets the user restyle the description
 * text before saving or sharing the card as an image. onCreate reads the template list and cached
 * user info, then initFindViewByIds fills the card, wires the template list, style panels and
 * keyboard tracking, and initListener attaches the title-bar and action clicks. The style fields
 * (font, size, alignment, colour) are shared by the seek bar, radio group, colour group and
 * uploadCardInfo, which posts them on save or share. Every capture hides the caret, renders
 * cardLayout to a timestamped file, then either announces the file to the media scanner or passes
 * it to a share target.
 */
package com.norvozo.app.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvozo.app.R;
import com.norvozo.app.Dialog.ShareDialogHelper;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.CardTemplateAdapter;
import com.norvozo.app.beans.CallShareTemplateBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.ImageUtils2;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.widget.ShadowUtils;
import com.norvozo.app.widget.DialogItemList;
import com.norvozo.app.timeselector.StringUtils;

import java.io.File;
import java.util.HashMap;

import me.kareluo.imaging.view.IMGColorGroup;

/**
 * Intent name callData (CallShareTemplateBean)
 */
public class YouBangCallCreateCardActivity extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    //photo
    private ImageView photoView;
    private TextView nameText, jobText, youbangIdText;
    private UserInfoBean userInfo;

    private TextView videoPriceText, voicePriceText;
    private ImageView videoIcon, voiceIcon;

    private ImageView cardQrCode, cardBgImage, vipBadge;
    private LinearLayout cardLayout, cardParentLayout, photoLayout;
    private RecyclerView templateRecycler;
    private EditText descriptionEdit;
    private LinearLayout inviteCodeLayout;
    private TextView inviteCodeText, inviteCodeLeftText, codeMsgText;
    private TextView shareText, saveText;
    private View leftLine, rightLine;
    private CallShareTemplateBean callShareTemplate;// Templates
    /**
     * Created only when the intent carries at least one template; it stays null otherwise and the
     * template list has no adapter.
     */
    private CardTemplateAdapter templateAdapter;

    /**
     * Below API 23 storage permissions are granted at install time, so nothing is requested there.
     * Request code 1 is the one onRequestPermissionsResult checks for.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        ActivityCompat.requestPermissions(this,
                new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                },
                1);
    }

    /**
     * Renders the view to a file named after the current time in milliseconds, with the caret
     * hidden during the capture so it cannot appear in the image, then hands the path to
     * ShareUtils for the in-app share.
     */
    private void shareToYouBang(View view) {
        descriptionEdit.setCursorVisible(false);
        String imagePath = ImageUtils2.saveViewToFile(view, ApiUrls.IMAGE_SAVE_PATH, System.currentTimeMillis() + "");
        descriptionEdit.setCursorVisible(true);
        ShareUtils.shareImageToYouBang(getContext(), eventBus, imagePath);
    }

    /**
     * Same capture as shareToYouBang, then shares the image file through OnekeyShare to the
     * platform whose name is passed in.
     */
    private void shareImage(View view, String ShareSDKList) {
        descriptionEdit.setCursorVisible(false);
        String imagePath = ImageUtils2.saveViewToFile(view, ApiUrls.IMAGE_SAVE_PATH, System.currentTimeMillis() + "");
        descriptionEdit.setCursorVisible(true);
        cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();
        // Close sso authorization
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(ShareSDKList);
        oks.setSilent(true);
        oks.setImagePath(imagePath);// Share the local image to the specified platform
        // Only the Weibo share carries a caption; all other platforms receive the image alone.
        if (ShareSDKList.equals(SinaWeibo.NAME)) {
            oks.setText(getResources().getString(R.string.Share_expert_value_Serve_elegant_life));
        }
        oks.show(this);
    }

    /**
     * A callType of "1" selects the free icons. INVISIBLE rather than GONE keeps the price labels'
     * space, so the card layout does not shift between the two states.
     */
    private void setCallTypeIcons(boolean isFree) {
        if (isFree) {
            videoIcon.setImageResource(R.mipmap.video_call_img_middle_free);
            voiceIcon.setImageResource(R.mipmap.voice_call_img_middle_free);
            videoPriceText.setVisibility(View.INVISIBLE);
            voicePriceText.setVisibility(View.INVISIBLE);
        } else {
            videoIcon.setImageResource(R.mipmap.video_call_img_middle);
            voiceIcon.setImageResource(R.mipmap.voice_call_img_middle);

            videoPriceText.setVisibility(View.VISIBLE);
            voicePriceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restyles the card for a template picked in the list. Only colours, the background image, the
     * photo frame and, if the user has not edited it, the description text change; the size,
     * alignment, font and colour fields sent by uploadCardInfo are not touched.
     */
    private void applyTemplate(CallShareTemplateBean.CallShareTemplate template) {
        // The watcher is detached while the template text is set so the change is not counted as a
        // user edit and textEdited stays false. Without the guard, a template pick would overwrite
        // text the user typed.
        if (!textEdited) {
            descriptionEdit.removeTextChangedListener(textWatcher);
            descriptionEdit.setText(template.getContent());
            descriptionEdit.setSelection(descriptionEdit.getText().toString().length());
            descriptionEdit.addTextChangedListener(textWatcher);
        }
        ImageLoader.loadImage(getContext(), template.getBigImg(), cardBgImage);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // template colours must be in a form it accepts, such as "#RRGGBB".
        nameText.setTextColor(Color.parseColor(template.getColor()));
        jobText.setTextColor(Color.parseColor(template.getColor()));
        youbangIdText.setTextColor(Color.parseColor(template.getColor()));
        descriptionEdit.setTextColor(Color.parseColor(template.getColor()));
        inviteCodeText.setTextColor(Color.parseColor(template.getCodeColor()));
        inviteCodeLeftText.setTextColor(Color.parseColor(template.getCodeColor()));
        codeMsgText.setTextColor(Color.parseColor(template.getColor()));
        leftLine.setBackgroundColor(Color.parseColor(template.getCodeColor()));
        rightLine.setBackgroundColor(Color.parseColor(template.getCodeColor()));
        applyRoundedBackground(photoLayout, template.getBackColor());
    }

    /**
     * Fills the view with backColor and strokes it with the same colour, so the 2 dp border blends
     * into the fill and only the 30 dp rounded corners show.
     */
    private void applyRoundedBackground(View view, String backColor) {
        int strokeWidthDp = 2;
        int strokeWidth = AppUtils.dp2px(getContext(), strokeWidthDp);
        // Set the radius value
        int cornerRadiusDp = 30;
        int cornerRadius = AppUtils.dp2px(getContext(), cornerRadiusDp);
        int strokeColor = Color.parseColor(backColor);
        int backgroundColor = Color.parseColor(backColor);

        // Create GradientDrawable to implement border and rounded corners
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        // Apply GradientDrawable to the view
        view.setBackground(drawable);
    }

    /**
     * Becomes true once a user change alters the trimmed text and is never reset, so later
     * template picks keep the user's wording.
     */
    private boolean textEdited = false;
    private TextWatcher textWatcher;
    /**
     * Trimmed text before and after each change, compared in afterTextChanged; changes that only
     * add or remove leading or trailing spaces therefore do not count as edits.
     */
    private String lastText;
    private String currentText;

    /**
     * Reads callShareTemplate and userInfo, so onCreate must set both before calling this. It
     * fills the card, applies the first template, builds the style panels and their listeners,
     * then applies the resulting style with applyTextStyle.
     */
    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        getmTv_title().setText(getString(R.string.youbang_call));
        photoView = (ImageView) findViewById(R.id.iv_photo);
        photoLayout = (LinearLayout) findViewById(R.id.ll_photo);
        vipBadge = (ImageView) findViewById(R.id.iv_v);
        nameText = (TextView) findViewById(R.id.tv_name);
        jobText = (TextView) findViewById(R.id.tv_job);
        youbangIdText = (TextView) findViewById(R.id.tv_youbang_id);
        descriptionEdit = (EditText) findViewById(R.id.et_description);
        inviteCodeLeftText = (TextView) findViewById(R.id.tv_invite_code_left);
        inviteCodeLayout = (LinearLayout) findViewById(R.id.ll_invite_code);
        inviteCodeText = (TextView) findViewById(R.id.tv_invite_code);
        videoPriceText = (TextView) findViewById(R.id.tv_video_price_card);
        voicePriceText = (TextView) findViewById(R.id.tv_voice_price_card);
        videoIcon = (ImageView) findViewById(R.id.iv_video);
        voiceIcon = (ImageView) findViewById(R.id.iv_voice);
        cardQrCode = (ImageView) findViewById(R.id.iv_card_code);
        cardBgImage = (ImageView) findViewById(R.id.iv_card_bg);
        cardLayout = (LinearLayout) findViewById(R.id.ll_card);
        ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();
        int outWidth = 240;
        int outHeight = 426;
        // Scales the card as a 240 by 426 design on a 375-wide screen, using integer division: a
        // 1080 px screen gives width 1080*240/375 = 691 and height 691*426/240 = 1226. The params
        // are changed in place before the first layout pass.
        int width = AppUtils.getScreenWidth(getActivity()) * outWidth / 375;
        int height = width * outHeight / outWidth;
        layoutParams.width = width;
        layoutParams.height = height;
        cardParentLayout = (LinearLayout) findViewById(R.id.ll_card_parent);
        shareText = (TextView) findViewById(R.id.tv_share);
        saveText = (TextView) findViewById(R.id.tv_save);
        leftLine = findViewById(R.id.line_left);
        rightLine = findViewById(R.id.line_right);
        codeMsgText = (TextView) findViewById(R.id.tv_code_msg);
        templateRecycler = (RecyclerView) findViewById(R.id.recycler_card_template);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        templateRecycler.setLayoutManager(linearLayoutManager);

        ShadowUtils.setShadow(cardParentLayout, 0,
                ContextCompat.getColor(getContext(), R.color.shadow)
                , AppUtils.dp2px(getContext(), 3), 0, 0
        );
        // Without cached user info the card keeps the layout's placeholder texts and images.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getVideoPrice())) {
                videoPriceText.setText(AppUtils.getCoinTypeText(userInfo.getVideoCoinType()) + String.format(getString(R.string.price_call_unit), userInfo.getVideoPrice()));
            }
            if (!TextUtils.isEmpty(userInfo.getVoicePrice())) {
                voicePriceText.setText(AppUtils.getCoinTypeText(userInfo.getVoiceCoinType()) + String.format(getString(R.string.price_call_unit), userInfo.getVoicePrice()));
            }

            ImageLoader.loadAvatar(this, userInfo.getPhoto(), photoView);
            // Member auth "1" and "2" each get their own badge image; any other value hides the
            // badge but keeps its space.
            if (userInfo.getMemberAuth().equals("1")) {
                vipBadge.setVisibility(View.VISIBLE);
                vipBadge.setImageResource(R.mipmap.add_vvv);
            } else if (userInfo.getMemberAuth().equals("2")) {
                vipBadge.setVisibility(View.VISIBLE);
                vipBadge.setImageResource(R.mipmap.icon_company_v);
            } else {
                vipBadge.setVisibility(View.INVISIBLE);

            }
            nameText.setText(userInfo.getNickname());
            jobText.setText(userInfo.getJob());
            youbangIdText.setText(String.format(getString(R.string.youbang_id_1), userInfo.getYouBangId()));
            inviteCodeText.setText(userInfo.getInviteCode());
            ImageLoader.loadImage(this, userInfo.getLogoUrl(), cardQrCode);
        }

        // The first template is the initial style and is also marked selected in the adapter; the
        // same colour logic as applyTemplate is repeated here inline.
        if (callShareTemplate != null) {
            if (callShareTemplate.getData().size() > 0) {
                CallShareTemplateBean.CallShareTemplate templateBean = callShareTemplate.getData().get(0);
                // The text watcher is not attached yet at this point, so this initial text does
                // not set textEdited.
                descriptionEdit.setText(templateBean.getContent());
                descriptionEdit.setSelection(descriptionEdit.getText().toString().trim().length());
                ImageLoader.loadImage(getContext(), templateBean.getBigImg(), cardBgImage);
                nameText.setTextColor(Color.parseColor(templateBean.getColor()));
                jobText.setTextColor(Color.parseColor(templateBean.getColor()));
                youbangIdText.setTextColor(Color.parseColor(templateBean.getColor()));
                descriptionEdit.setTextColor(Color.parseColor(templateBean.getColor()));
                inviteCodeText.setTextColor(Color.parseColor(templateBean.getCodeColor()));
                inviteCodeLeftText.setTextColor(Color.parseColor(templateBean.getCodeColor()));
                codeMsgText.setTextColor(Color.parseColor(templateBean.getColor()));
                leftLine.setBackgroundColor(Color.parseColor(templateBean.getCodeColor()));
                rightLine.setBackgroundColor(Color.parseColor(templateBean.getCodeColor()));
                applyRoundedBackground(photoLayout, templateBean.getBackColor());

                templateAdapter = new CardTemplateAdapter(getContext());
                templateAdapter.setData(callShareTemplate.getData());
                templateAdapter.setSelectedItem(callShareTemplate.getData().get(0));
                // notifyDataSetChanged rebinds every row after the picked template has been
                // applied to the card.
                templateAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<CallShareTemplateBean.CallShareTemplate>() {
                    @Override
                    public void onClick(CallShareTemplateBean.CallShareTemplate item, int position) {
                        applyTemplate(item);
                        templateAdapter.notifyDataSetChanged();
                    }
                });
                templateRecycler.setAdapter(templateAdapter);
                // The style fields take their starting values from the first template;
                // applyTextStyle later pushes them to the seek bar, colour group and radio
                // buttons.
                textFont = callShareTemplate.getData().get(0).getTextFont();
                alignment = Integer.parseInt(callShareTemplate.getData().get(0).getAlignMent());
                textColor = callShareTemplate.getData().get(0).getTextViewColor();
                // If the template size is missing or not a number, textSize keeps its default of
                // 13.
                try {
                    textSize = Integer.parseInt(callShareTemplate.getData().get(0).getTextFontSize());
                } catch (Exception ignored) {
                }
            }
        }
        // Waits half a second so codeMsgText has been measured and reports a real width; the
        // invite code row is then sized 4 px narrower than it and only then made visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) inviteCodeLayout.getLayoutParams();
                layoutParams2.width = codeMsgText.getWidth() - 4;
                inviteCodeLayout.setLayoutParams(layoutParams2);
                inviteCodeLayout.setVisibility(View.VISIBLE);
            }
        }, 500);

        // Records the trimmed text before each change and compares it after the change to detect a
        // real user edit.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                currentText = s.toString().trim();
                if (!currentText.equals(lastText)) {
                    textEdited = true;
                }
            }
        };
        descriptionEdit.addTextChangedListener(textWatcher);

        keyboardLayout = (LinearLayout) findViewById(R.id.ll_keyboard);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_btn);

        keyboardShowIcon = (ImageView) findViewById(R.id.iv_keyboard_show);
        textSizeCheck = (CheckBox) findViewById(R.id.cb_text_size);
        textColorCheck = (CheckBox) findViewById(R.id.cb_text_color);

        textSizeCheck.setOnClickListener(this);
        textColorCheck.setOnClickListener(this);

        textSizeLayout = (LinearLayout) findViewById(R.id.ll_text_size);
        textSizeLayout.setOnClickListener(this);
        sizeSeekBar = (SeekBar) findViewById(R.id.bar_size);
        sizeSeekBar.setSecondaryProgress(100);
        RadioGroup rgMargin = (RadioGroup) findViewById(R.id.rg_margin);
        leftRadio = (RadioButton) findViewById(R.id.cb_margin_left);
        centerRadio = (RadioButton) findViewById(R.id.cb_margin_center);
        rightRadio = (RadioButton) findViewById(R.id.cb_margin_right);

        textColorLayout = (LinearLayout) findViewById(R.id.ll_text_color);
        textColorLayout.setOnClickListener(this);

        colorGroup = (IMGColorGroup) findViewById(R.id.cg_colors);
        // Change the color of the text
        colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stored as a hex string so applyTextStyle can parse it back and uploadCardInfo
                // can send it.
                textColor = AppUtils.colorToHex(colorGroup.getCheckColor());
                descriptionEdit.setTextColor(colorGroup.getCheckColor());
            }
        });
        keyboardShowIcon.setOnClickListener(this);
        rgMargin.setOnCheckedChangeListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..100 to text sizes 10..50 sp with integer division: 50 gives
                // 50*39/99+10 = 29, 99 gives 49, and only 100 reaches 50.
                if (progress == 0) {
                    textSize = 10;
                } else if (progress == 100) {
                    textSize = 50;
                } else {
                    textSize = progress * 39 / 99 + 10;
                }
                descriptionEdit.setTextSize(textSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Runs on every layout pass and infers keyboard visibility from how much of the window it
        // covers, switching between the keyboard toolbar, the action buttons and the style panels.
        descriptionEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int navigationHeight = 0;
                if (KeyboardUtils.getInstance().hasNavigationBar(getActivity()))
                    navigationHeight = KeyboardUtils.getInstance().getNavigationBarHeight(getContext());
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Root view height minus the bottom of the visible frame, less any navigation bar
                // height, is the height the keyboard takes; zero or less means the keyboard is
                // closed.
                int heightDifference = getWindow().getDecorView().getRootView().getHeight() - r.bottom - navigationHeight;
                if (heightDifference <= 0) {
                    // Keyboard is hidden
                    if (keyboardPending) {
                        keyboardShowIcon.setVisibility(View.VISIBLE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        keyboardLayout.setVisibility(View.GONE);
                        textSizeLayout.setVisibility(View.GONE);
                        textColorLayout.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    }
                } else if (heightDifference > 0) {
                    // Keyboard is shown
                    keyboardPending = false;
                    buttonLayout.setVisibility(View.GONE);
                    textSizeLayout.setVisibility(View.GONE);
                    textColorLayout.setVisibility(View.GONE);
                    keyboardShowIcon.setVisibility(View.GONE);
                    keyboardLayout.setVisibility(View.VISIBLE);
                    if (textSizeCheck.isChecked())
                        textSizeCheck.setChecked(false);
                    if (textColorCheck.isChecked())
                        textColorCheck.setChecked(false);
                }
            }
        });
        // Runs after the radio group and seek bar listeners are attached, so the programmatic
        // checks and progress also go through those listeners.
        applyTextStyle();
        // Any callType other than "1", including none or missing user info, shows the paid icons
        // and prices.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCallType()) && userInfo.getCallType().equals("1")) {
            setCallTypeIcons(true);
        } else {
            setCallTypeIcons(false);
        }
    }

    /**
     * Defaults used when no template is passed: font "0", size 13, centred alignment and no
     * colour.
     */
    private String textFont = "0";
    private int textSize = 13;
    private int alignment = 1;
    private String textColor;

    /**
     * Posts the current font, size, alignment, colour and trimmed description along with the user
     * token. It is called on save before the permission check and on share only after permission
     * is granted.
     */
    public void uploadCardInfo() {
        HttpClient httpClient2 = HttpClient.getInstance(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("textFont", textFont);
        map.put("textFontSize", textSize + "");
        map.put("alignMent", alignment + "");
        map.put("textViewColor", textColor);
        map.put("txtInfo", descriptionEdit.getText().toString().trim());
        httpClient2.post(ApiUrls.CALL_CARD_INFO, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object o) {

            }

            @Override
            public void failed(String s) {

            }
        });
    }

    /**
     * The size and colour panels are shown only while the keyboard is closed, the keyboard toolbar
     * only while it is open or a panel is pending.
     */
    private LinearLayout textSizeLayout, textColorLayout, keyboardLayout, buttonLayout;

    private CheckBox textSizeCheck, textColorCheck;

    private ImageView keyboardShowIcon;
    // Set when the keyboard is hidden to show the text size or color panel
    private boolean keyboardPending = false;

    private RadioButton leftRadio, centerRadio, rightRadio;
    private SeekBar sizeSeekBar;
    private IMGColorGroup colorGroup;

    @Override
    public void initListener() {
        // Runs after initFindViewByIds, which assigns shareText and saveText.
        super.initListener();
        getLeft().setOnClickListener(this);
        shareText.setOnClickListener(this);
        saveText.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extra and user info are read before initFindViewByIds because it uses both,
        // and listeners are attached only after the views exist.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_call_card);
        callShareTemplate = (CallShareTemplateBean) getIntent().getSerializableExtra("callData");
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        initFindViewByIds();
        initListener();
        requestStoragePermission();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Stores the alignment code used by applyTextAlignment and uploadCardInfo: 0 left, 1 centre, 2
     * right.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.cb_margin_left:
                alignment = 0;
                applyTextAlignment();
                break;
            case R.id.cb_margin_center:
                alignment = 1;
                applyTextAlignment();
                break;
            case R.id.cb_margin_right:
                alignment = 2;
                applyTextAlignment();
                break;
        }
    }

    /**
     * Codes outside 0..2 leave the current gravity unchanged.
     */
    private void applyTextAlignment() {
        if (alignment == 0) {
            descriptionEdit.setGravity(Gravity.LEFT);
        } else if (alignment == 1) {
            descriptionEdit.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (alignment == 2) {
            descriptionEdit.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Pushes the style fields onto the description and onto the controls that edit them, so the
     * panels open showing the current values.
     */
    private void applyTextStyle() {
        if (!TextUtils.isEmpty(textColor))
            descriptionEdit.setTextColor(Color.parseColor(textColor));
        descriptionEdit.setTextSize(textSize);
        // Inverse of the seek bar mapping, rounded up so the listener maps it back to the same
        // size: textSize 30 gives progress 51.
        // The seek bar listener is already attached at this point, so setProgress also passes
        // through onProgressChanged.
        int c = ((textSize - 10) * 99 + 38) / 39;
        sizeSeekBar.setProgress(c);
        if (!TextUtils.isEmpty(textColor))
            colorGroup.setCheckColor(Color.parseColor(textColor));
        // Checking a radio button here fires the group listener, which sets the same alignment
        // again and applies it.
        if (alignment == 0) {
            leftRadio.setChecked(true);
        } else if (alignment == 1) {
            centerRadio.setChecked(true);
        } else if (alignment == 2) {
            rightRadio.setChecked(true);
        }
        applyTextAlignment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.iv_keyboard_show:
                KeyboardUtils.getInstance().showKeyboard(descriptionEdit);
                break;
            case R.id.cb_text_size:
                // A CheckBox has already toggled when its click listener runs, so a tap on a
                // checked box would uncheck it; this rechecks it so the tapped toggle always ends
                // up on.
                if (!textSizeCheck.isChecked())
                    textSizeCheck.setChecked(true);
                // Marked pending before the keyboard is hidden so the layout listener keeps the
                // toolbar visible instead of collapsing it; the panel appears 300 ms later.
                keyboardPending = true;
                KeyboardUtils.getInstance().hideKeyboard(this, descriptionEdit);
                // Ui processing
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textSizeLayout.setVisibility(View.VISIBLE);
                        textColorLayout.setVisibility(View.GONE);
                    }
                }, 300);
                // Only one of the two style toggles is ever left checked.
                textColorCheck.setChecked(false);
                break;
            case R.id.cb_text_color:
                if (!textColorCheck.isChecked())
                    textColorCheck.setChecked(true);
                keyboardPending = true;
                KeyboardUtils.getInstance().hideKeyboard(this, descriptionEdit);
                // Ui processing
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textSizeLayout.setVisibility(View.GONE);
                        textColorLayout.setVisibility(View.VISIBLE);
                    }
                }, 300);
                textSizeCheck.setChecked(false);
                break;
            case R.id.tv_save:
                // Without the storage permission this only requests it; the user must tap save
                // again after granting.
                uploadCardInfo();
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else {
                    // Captures the card with the caret hidden and, when a path comes back, asks
                    // the media scanner to index the file so it shows up in the gallery, then
                    // shows the path in a toast.
                    descriptionEdit.setCursorVisible(false);
                    String imagePath = ImageUtils2.saveViewToFile(cardLayout, ApiUrls.IMAGE_SAVE_PATH, System.currentTimeMillis() + "");
                    descriptionEdit.setCursorVisible(true);
                    if (!StringUtils.isEmpty(imagePath)) {
                        File file = new File(imagePath);
                        Uri uri = Uri.fromFile(file);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                        ToastUtils.show(getContext(), getString(R.string.image_saved) + imagePath);
                    }
                }

                break;
            case R.id.tv_share:
                // Each dialog item id below maps to one share target; the in-app target goes
                // through shareToYouBang, the rest through shareImage with the platform's name.
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else {
                    uploadCardInfo();
                    ShareDialogHelper.show(getContext(), new DialogItemList.ItemClickListener<String>() {
                        @Override
                        public void onItemClick(Dialog dialog, View view, String ss, int itemPosition) {
                            switch (view.getId()) {
                                case R.id.ll_share_yb:
                                    shareToYouBang(cardLayout);
                                    break;
                                case R.id.ll_share_facebook:
                                    shareImage(cardLayout, Facebook.NAME);
                                    break;
                                case R.id.ll_share_twitter:
                                    shareImage(cardLayout, Twitter.NAME);
                                    break;
                                case R.id.iv_share_weixin:
                                    shareImage(cardLayout, Wechat.NAME);
                                    break;
                                case R.id.iv_share_pengyouquan:
                                    shareImage(cardLayout, WechatMoments.NAME);
                                    break;
                                case R.id.iv_share_lianjie:
                                    shareImage(cardLayout, QQ.NAME);
                                    break;
                                case R.id.iv_share_weibo:
                                    shareImage(cardLayout, SinaWeibo.NAME);
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * The save or share the user tapped is not repeated here; it runs when the user taps again
     * once permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
