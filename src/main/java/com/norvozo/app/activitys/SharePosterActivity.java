/*
 * Shows a preview of a poster or card for one item, fills it from the server, lets the user
 * restyle it with templates, and saves or shares it as an image. onCreate reads the intent extras,
 * then initView picks one of three layouts: the group card for type 7, the user card for type 8,
 * and the poster for every other type. It looks up only the views of that layout. loadShareData
 * and loadTemplates then run two independent requests: the first fills texts and images through
 * bindShareData, the second fills the template strip and styles the preview through applyTemplate.
 * Both callbacks must branch on shareType the same way initView does, because the fields for the
 * unused layouts stay null. Share and save both render the parentTop frame to a file and need
 * storage write permission first.
 */
package com.norvozo.app.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvozo.app.R;
import com.norvozo.app.Dialog.ShareDialogHelper;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.CardTemplateAdapter;
import com.norvozo.app.beans.CallShareTemplateBean;
import com.norvozo.app.beans.ShareDataByTypeBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DrawableUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.ImageUtils2;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.DialogItemList;
import com.norvozo.app.widget.ShadowUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Handles clicks on the share and save buttons registered in initView; the back button has its own
 * listener set in onCreate.
 */
public class SharePosterActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Frame sized in initView from the screen width. It is the view rendered to an image on save
     * and for every share target, so whatever it shows is what the picture contains.
     */
    private FrameLayout parentTop;


    /**
     * 模板
     */
    private RecyclerView recyclerView;
    /**
     * 背景图
     */
    private ImageView background;

    /**
     * 活动，招聘，动态,课程
     */
    //标题
    private TextView title;
    //海报背景
    private ImageView poster;
    //頭像
    private ImageView icon;
    //v
    private ImageView verifyIcon;
    //昵称
    private TextView nickname;
    //工作内容-busniness
    private TextView job;
    /**
     * In the poster layout this shows the member's bangId through the youbang_id_1 format, but for
     * type 9 it holds the shop phone instead.
     */
    private TextView bangId;
    /**
     * 需求，招聘，动态，活动时间
     */
    private TextView descTitle;
    /**
     * Detail text. Type 2 replaces the server description with a start-to-end time line, and type
     * 9 caps it at four lines.
     */
    private TextView desc;
    //地址
    private TextView eventAddress;

    //需求预约时间，招聘预约时间，活动做截止时间,课程 课程截止时间
    private LinearLayout infoLayout;
    //标题
    private TextView infoTitle;
    //内容
    private TextView infoValue;
    //预约费用背景
    private LinearLayout priceBg;
    //免费，费用标识
    private TextView priceLabel;
    /**
     * Divider beside priceLabel. It is shown for types 2, 4, 5 and 6, and for type 3 only when
     * there is a special price; applyTemplate colors it with the label font color.
     */
    private View priceLine;
    //费用
    private TextView price;
    //原价
    private TextView oldPrice;
    //code
    private TextView codeDesc;

    /**
     * Found in initView before the layout branch, so it exists in all three layouts and
     * applyTemplate colors it in each branch.
     */
    private TextView shareDescLogo;
    /**
     * Poster-layout view for the server's code image; the group and user layouts load the same
     * image into groupCode and userCode instead.
     */
    private ImageView codeImage;

    /**
     * Taken from the "type" extra, default -1. It chooses the layout in initView and the branches
     * in bindShareData and applyTemplate, and it is sent with both requests. Any value other than
     * 7 or 8 falls through to the poster layout, including -1, which then gets no label texts.
     */
    private int shareType;

    /**
     * Poster layout container, hidden for types 7 and 8 so that only the card layout shows.
     */
    private LinearLayout shareLayout;

    /**
     * Sent as partId with the share-data request only; the template request is keyed by type and
     * token alone.
     */
    private String partId;

    /**
     * Extras are read before setContentLayout. initView must then run before either request
     * starts, because both callbacks write into the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareType = getIntent().getIntExtra("type", -1);
        // activityType only picks the screen title: 1 uses the poster title, 2 the my-card title,
        // 3 the group-card title. Any other value sets no title.
        int type = getIntent().getIntExtra("activityType", -1);
        partId = getIntent().getStringExtra("partId");
        setContentLayout(R.layout.activity_share_poster);
        if (type == 1) {
            setTitleText(getString(R.string.create_poster_title));
        } else if (type == 2) {
            setTitleText(getString(R.string.str_my_card));
        } else if (type == 3) {
            setTitleText(getString(R.string.group_name_card));
        }
        // The back button simply closes the screen; nothing is saved on the way out.
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Data and templates are requested together. Neither waits for the other, since
        // bindShareData sets content and applyTemplate only sets styling.
        initView();
        loadShareData();
        loadTemplates();
    }

    /**
     * Requests the templates for shareType. On success it fills the strip and applies the first
     * entry, so the preview is styled before any tap, which requires the data list to hold at
     * least one template. On failure nothing changes and the layout keeps its defaults.
     */
    private void loadTemplates() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("type", shareType + "");
        HttpClient.getInstance(getContext()).request(ApiUrls.SHARE_TEMPLATE_URL, params, new CallShareTemplateBean(), new HttpCallback3() {
            @Override
            public void success(Object result) {
                CallShareTemplateBean callShareTemplateBean = (CallShareTemplateBean) result;
                showTemplates(callShareTemplateBean);
                // The same first template is preselected in showTemplates, keeping the preview and
                // the strip's selection in step.
                applyTemplate(callShareTemplateBean.getData().get(0));
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    //组件边框
    private RelativeLayout userBg;
    //V
    private RelativeLayout vBg;
    //分享图片里的头像
    private ImageView userIcon;
    //分享图片里用户的V认证~
    private ImageView userVerifybg3;
    private ImageView userVerify;
    private TextView userName, userJob, userId, userConste, userAddress, userCodeText;
    private ImageView userCode;

    private TextView groupName, groupId, groupCodeText;
    private ImageView groupCode, groupIcon;

    private RelativeLayout groupPhotoBg;

    /**
     * 请求存储读写权限
     */
    private void requestStoragePermission() {
        // 6.0之后需要动态申请读写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Read and write storage are requested together with request code 1. Below API 23
            // nothing is requested, since those permissions are granted at install. The click that
            // led here does not continue, so the user must tap again after granting.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    /**
     * 获取分享的信息
     */
    private void loadShareData() {
        // Fetches the item's share data by type and partId. Success hands the bean to
        // bindShareData; failure leaves the preview without data.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("type", shareType + "");
        params.put("partId", partId);
        HttpClient.getInstance(getContext()).request(ApiUrls.SHARE_DATA_URL, params, new ShareDataByTypeBean(), new HttpCallback3() {
            @Override
            public void success(Object result) {
                ShareDataByTypeBean shareDataByTypeBean = (ShareDataByTypeBean) result;
                bindShareData(shareDataByTypeBean);
            }

            @Override
            public void failed(String msg) {

            }
        });
    }


    /**
     * 显示模板
     *
     * @param callShareTemplateBean
     */
    private void showTemplates(CallShareTemplateBean callShareTemplateBean) {
        // Builds a horizontal strip of template thumbnails. A new adapter is created on each call,
        // with the first template marked as selected.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        CardTemplateAdapter adapter = new CardTemplateAdapter(getContext());
        adapter.setData(callShareTemplateBean.getData());
        adapter.setSelectedTemplate(callShareTemplateBean.getData().get(0));
        // A tap restyles the preview first and then redraws every cell, so the strip's look can
        // follow the new pick.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<CallShareTemplateBean.CallShareTemplate>() {
            @Override
            public void onClick(CallShareTemplateBean.CallShareTemplate data, int pos) {
                applyTemplate(data);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定分享信息
     *
     * @param shareDataByTypeBean
     */
    private void bindShareData(ShareDataByTypeBean shareDataByTypeBean) {
        // Writes server data into the views of the current layout, branching as initView does.
        // Type 7 fills group name, id, round icon and code. Type 8 fills the user card. Every
        // other type fills the poster, where type 9 shows shop fields and types 2 to 6 each choose
        // their own info line and price text.
        if (shareType == 7) {
            groupName.setText(shareDataByTypeBean.getData().getTitle());
            // The group id is prefixed with the group_id string and a full-width colon.
            groupId.setText(getString(R.string.group_id) + "：" + shareDataByTypeBean.getData().getGroupId());
            ImageLoader.loadCircleImage(SharePosterActivity.this, shareDataByTypeBean.getData().getBackImage(), groupIcon);
            ImageLoader.loadImage(SharePosterActivity.this, shareDataByTypeBean.getData().getCodeImg(), groupCode);
        } else if (shareType == 8) {
            ImageLoader.loadImage(SharePosterActivity.this, shareDataByTypeBean.getData().getCodeImg(), userCode);
            ImageLoader.loadCircleImage(SharePosterActivity.this, shareDataByTypeBean.getData().getMember().getBigPhoto(), userIcon);
            // memberAuth "1" shows add_vvv and "2" shows icon_company_v. Any other value hides the
            // badge and both of its backgrounds with INVISIBLE, so the layout keeps their space.
            if (shareDataByTypeBean.getData().getMember().getMemberAuth().equals("1")) {
                userVerify.setVisibility(View.VISIBLE);
                userVerifybg3.setVisibility(View.VISIBLE);
                vBg.setVisibility(View.VISIBLE);
                userVerify.setImageResource(R.mipmap.add_vvv);
            } else if (shareDataByTypeBean.getData().getMember().getMemberAuth().equals("2")) {
                userVerify.setVisibility(View.VISIBLE);
                userVerifybg3.setVisibility(View.VISIBLE);
                vBg.setVisibility(View.VISIBLE);
                userVerify.setImageResource(R.mipmap.icon_company_v);
            } else {
                userVerify.setVisibility(View.INVISIBLE);
                userVerifybg3.setVisibility(View.INVISIBLE);
                vBg.setVisibility(View.INVISIBLE);
            }
            userName.setText(shareDataByTypeBean.getData().getMember().getMemberName());
            userJob.setText(shareDataByTypeBean.getData().getMember().getJob());
            userId.setText(getString(R.string.share_bang_id) + shareDataByTypeBean.getData().getMember().getBangId());
            // An empty conste or address hides its line with GONE so the lines below move up;
            // otherwise the text gets its string-resource prefix.
            if (TextUtils.isEmpty(shareDataByTypeBean.getData().getMember().getConste())) {
                userConste.setVisibility(View.GONE);
            } else {
                userConste.setText(getString(R.string.share_conste) + shareDataByTypeBean.getData().getMember().getConste());
            }
            if (TextUtils.isEmpty(shareDataByTypeBean.getData().getMember().getAddress())) {
                userAddress.setVisibility(View.GONE);
            } else {
                userAddress.setText(getString(R.string.share_address) + shareDataByTypeBean.getData().getMember().getAddress());
            }
        } else {
            // Title, poster picture and code image are filled the same way for every poster-layout
            // type.
            title.setText(shareDataByTypeBean.getData().getTitle());
            ImageLoader.loadImage(SharePosterActivity.this, shareDataByTypeBean.getData().getBackImage(), poster);
            ImageLoader.loadImage(SharePosterActivity.this, shareDataByTypeBean.getData().getCodeImg(), codeImage);
            // Type 9 shows a shop: its logo loads as a rounded image, the verification badge is
            // hidden, and nickname, job and bangId carry shop name, address and phone.
            if (shareType == 9) {
                verifyIcon.setVisibility(View.INVISIBLE);
                vBadgeBg.setVisibility(View.INVISIBLE);
                ImageLoader.loadRoundImage(SharePosterActivity.this, shareDataByTypeBean.getData().getShopLogo(), icon);
                desc.setText(shareDataByTypeBean.getData().getDesc());
                desc.setMaxLines(4);
                infoLayout.setVisibility(View.GONE);
                // The price row has no field, so it is looked up here by id and hidden as a whole.
                findViewById(R.id.ll_price).setVisibility(View.GONE);
                nickname.setText(shareDataByTypeBean.getData().getShopName());
                job.setText(shareDataByTypeBean.getData().getAddress());
                bangId.setText(shareDataByTypeBean.getData().getPhone());
            } else {
                // Every non-shop poster type shows a member: circular photo, verification badge,
                // name, job and formatted bangId.
                ImageLoader.loadCircleImage(SharePosterActivity.this, shareDataByTypeBean.getData().getMember().getPhoto(), icon);
                if (shareDataByTypeBean.getData().getMember().getMemberAuth().equals("1")) {
                    verifyIcon.setVisibility(View.VISIBLE);
                    vBadgeBg.setVisibility(View.VISIBLE);
                    verifyIcon.setImageResource(R.mipmap.add_vvv);
                } else if (shareDataByTypeBean.getData().getMember().getMemberAuth().equals("2")) {
                    verifyIcon.setVisibility(View.VISIBLE);
                    vBadgeBg.setVisibility(View.VISIBLE);
                    verifyIcon.setImageResource(R.mipmap.icon_company_v);
                } else {
                    verifyIcon.setVisibility(View.INVISIBLE);
                    vBadgeBg.setVisibility(View.INVISIBLE);
                }
                nickname.setText(shareDataByTypeBean.getData().getMember().getMemberName());
                job.setText(shareDataByTypeBean.getData().getMember().getJob());
                bangId.setText(String.format(getString(R.string.youbang_id_1), shareDataByTypeBean.getData().getMember().getBangId()));
                desc.setText(shareDataByTypeBean.getData().getDesc());
                // The raw price is set first for every member type. Types 2 to 6 then replace it
                // with a symbol-prefixed or free text, while any other type keeps the raw string.
                price.setText(shareDataByTypeBean.getData().getPrice());
                if (shareType == 2) {
                    // For type 2 the description becomes a time range, replacing the desc text set
                    // just above.
                    desc.setText(shareDataByTypeBean.getData().getStartTime() + getString(R.string.event_poster_start_msg) + shareDataByTypeBean.getData().getEndTime());
                    // The event address row is made visible only when there is an address;
                    // otherwise it keeps its state from the layout.
                    if (!TextUtils.isEmpty(shareDataByTypeBean.getData().getAddress())) {
                        infoLayout.setVisibility(View.VISIBLE);
                        eventAddress.setVisibility(View.VISIBLE);
                        eventAddress.setText(shareDataByTypeBean.getData().getAddress());
                    }
                    priceLabel.setText(shareDataByTypeBean.getData().getLabel());
                    priceLine.setVisibility(View.VISIBLE);
                    // A price gets its coin symbol only when it is non-empty and above zero. For
                    // example, "0.00" parses to 0.0 and shows the free string, while "25" shows
                    // the symbol for getCoinType followed by 25.
                    if (!TextUtils.isEmpty(shareDataByTypeBean.getData().getPrice()) && Double.parseDouble(shareDataByTypeBean.getData().getPrice()) > 0) {
                        price.setText(AppUtils.getCoinSymbol(shareDataByTypeBean.getData().getCoinType()) + shareDataByTypeBean.getData().getPrice());
                    } else {
                        price.setText(getString(R.string.free));
                    }
                } else if (shareType == 3) {
                    // isSpecialPrice "1" makes the sale price the main price and puts the regular
                    // price in oldPrice, which initView struck through. The info line then shows
                    // the end time. This path always adds a symbol, without the above-zero check.
                    if (shareDataByTypeBean.getData().getIsSpecialPrice().equals("1")) {
                        infoLayout.setVisibility(View.VISIBLE);
                        priceLine.setVisibility(View.VISIBLE);
                        infoValue.setText(shareDataByTypeBean.getData().getEndTime());
                        priceLabel.setText(getString(R.string.class_label_special_price));
                        priceLabel.setVisibility(View.VISIBLE);
                        price.setText(AppUtils.getCoinSymbol(shareDataByTypeBean.getData().getCoinType()) + shareDataByTypeBean.getData().getSalePrice());
                        oldPrice.setVisibility(View.VISIBLE);
                        oldPrice.setText(AppUtils.getCoinSymbol(shareDataByTypeBean.getData().getCoinType()) + shareDataByTypeBean.getData().getPrice());
                    } else {
                        // Without a special price, the label and divider are removed with GONE,
                        // and the price follows the same above-zero rule as the other types.
                        priceLabel.setVisibility(View.GONE);
                        priceLine.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(shareDataByTypeBean.getData().getPrice()) && Double.parseDouble(shareDataByTypeBean.getData().getPrice()) > 0) {
                            price.setText(AppUtils.getCoinSymbol(shareDataByTypeBean.getData().getCoinType()) + shareDataByTypeBean.getData().getPrice());
                        } else {
                            price.setText(getString(R.string.free));
                        }
                    }
                } else if (shareType == 4) {
                    // Type 4 always shows the info row with the start time, and takes its price
                    // label from the server.
                    infoLayout.setVisibility(View.VISIBLE);
                    infoValue.setText(shareDataByTypeBean.getData().getStartTime());
                    priceLine.setVisibility(View.VISIBLE);
                    priceLabel.setText(shareDataByTypeBean.getData().getLabel());
                    if (!TextUtils.isEmpty(shareDataByTypeBean.getData().getPrice()) && Double.parseDouble(shareDataByTypeBean.getData().getPrice()) > 0) {
                        price.setText(AppUtils.getCoinSymbol(shareDataByTypeBean.getData().getCoinType()) + shareDataByTypeBean.getData().getPrice());
                    } else {
                        price.setText(getString(R.string.free));
                    }
                } else if (shareType == 5) {
                    // Type 5 shows the info row only when there is an address, and takes its price
                    // label from the server.
                    if (!TextUtils.isEmpty(shareDataByTypeBean.getData().getAddress())) {
                        infoLayout.setVisibility(View.VISIBLE);
                        infoValue.setText(shareDataByTypeBean.getData().getAddress());
                    }
                    priceLine.setVisibility(View.VISIBLE);
                    priceLabel.setText(shareDataByTypeBean.getData().getLabel());
                    if (!TextUtils.isEmpty(shareDataByTypeBean.getData().getPrice()) && Double.parseDouble(shareDataByTypeBean.getData().getPrice()) > 0) {
                        price.setText(AppUtils.getCoinSymbol(shareDataByTypeBean.getData().getCoinType()) + shareDataByTypeBean.getData().getPrice());
                    } else {
                        price.setText(getString(R.string.free));
                    }
                } else if (shareType == 6) {
                    // Type 6 shows the end time in the info row and uses the fixed offer string as
                    // its price label.
                    infoLayout.setVisibility(View.VISIBLE);
                    infoValue.setText(shareDataByTypeBean.getData().getEndTime());
                    priceLabel.setText(getString(R.string.offer));
                    priceLine.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(shareDataByTypeBean.getData().getPrice()) && Double.parseDouble(shareDataByTypeBean.getData().getPrice()) > 0) {
                        price.setText(AppUtils.getCoinSymbol(shareDataByTypeBean.getData().getCoinType()) + shareDataByTypeBean.getData().getPrice());
                    } else {
                        price.setText(getString(R.string.free));
                    }
                }
            }
        }
    }

    /**
     * Poster-layout divider, filled with the template's main color.
     */
    private View lineView;

    /**
     * @param context
     * @param shareType  活动，招聘，动态 需求
     * @param pid        在分享model中的字段
     * @param actionType 分享几种情况(1:海报分享，2:名片分享，3:群名片分享)
     */
    public static void start(Context context, int shareType, String pid, int actionType) {
        Intent intent = new Intent(context, SharePosterActivity.class);
        intent.putExtra("type", shareType);
        intent.putExtra("partId", pid);
        intent.putExtra("activityType", actionType);
        context.startActivity(intent);
    }

    /**
     * Renders the view to a file named by the current time and passes the path with eventBus to
     * ShareUtils.shareFile, instead of going through OnekeyShare.
     */
    private void shareToYb(View view) {
        String path = ImageUtils2.saveView(view, ApiUrls.IMAGE_SAVE_DIR, System.currentTimeMillis() + "");
        ShareUtils.shareFile(getContext(), eventBus, path);
    }


    /**
     * photoBg is the poster avatar frame that applyTemplate restyles; userPhotoBg is only
     * repositioned in initView.
     */
    private RelativeLayout photoBg, userPhotoBg;
    /**
     * Backing circle behind verifyIcon. bindShareData always toggles it together with the badge.
     */
    private ImageView vBadgeBg;

    /**
     * 将View保存为图片并分享到指定平台
     *
     * @param view
     */
    private void shareImage(View view, String shareMethod) {
        // Renders the view to a new file named by the current time in milliseconds, so each share
        // writes a separate file. The path is then handed to OnekeyShare with the platform already
        // fixed, because the user picked it in the app's own dialog.
        String path = ImageUtils2.saveView(view, ApiUrls.IMAGE_SAVE_DIR, System.currentTimeMillis() + "");
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(shareMethod);
        oks.setSilent(true);
        oks.setImagePath(path);
        oks.show(this);


    }

    /**
     * 替换模板,替换背景信息
     *
     * @param callShareTemplate
     */
    private void applyTemplate(CallShareTemplateBean.CallShareTemplate callShareTemplate) {
        // Only styles the preview: background image, shadows and text colors. It sets no data, so
        // it can run before or after bindShareData. Every template color string must be one
        // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
        if (shareType == 7) {//群
            ImageLoader.loadImage(getContext(), callShareTemplate.getBigImg(), background);
            // Shadows use the shadow color resource and are applied again each time a template is
            // chosen.
            ShadowUtils.applyShadow(groupPhotoBg, AppUtils.dp2px(getContext(), 39), ContextCompat.getColor(getContext(), R.color.shadow), AppUtils.dp2px(getContext(), 3), 0, 0);
            groupName.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            groupId.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            groupCodeText.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            shareDescLogo.setTextColor(Color.parseColor(callShareTemplate.getColor()));
        } else if (shareType == 8) {
            ImageLoader.loadImage(getContext(), callShareTemplate.getBigImg(), background);
            ShadowUtils.applyShadow(userBg, AppUtils.dp2px(getContext(), 34), ContextCompat.getColor(getContext(), R.color.shadow), AppUtils.dp2px(getContext(), 3), 0, 0);
            ShadowUtils.applyShadow(vBg, AppUtils.dp2px(getContext(), 13), ContextCompat.getColor(getContext(), R.color.shadow), AppUtils.dp2px(getContext(), 3), 0, 0);
            userName.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            userJob.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            userId.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            userConste.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            userAddress.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            userCodeText.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            shareDescLogo.setTextColor(Color.parseColor(callShareTemplate.getColor()));
        } else {
            // Type 9 gets a white rounded background from DrawableUtils behind the shop logo.
            // Other types get white ovals: 50dp behind the avatar and 19dp behind the verification
            // badge.
            if (shareType == 9) {
                //方形背景
                GradientDrawable drawable = DrawableUtils.createRoundDrawable(Color.WHITE, AppUtils.dp2px(mContext, 2), Color.WHITE, null, "#FFFFFF");
                photoBg.setBackground(drawable);
            } else {
                GradientDrawable drawable3 = new GradientDrawable();
                drawable3.setShape(GradientDrawable.OVAL); // 设置形状为圆形
                drawable3.setSize(AppUtils.dp2px(mContext, 50), AppUtils.dp2px(mContext, 50)); // 设置宽度和高度
                drawable3.setColor(Color.parseColor("#FFFFFF"));
                photoBg.setBackground(drawable3);
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setShape(GradientDrawable.OVAL); // 设置形状为圆形
                drawable2.setSize(AppUtils.dp2px(mContext, 19), AppUtils.dp2px(mContext, 19)); // 设置宽度和高度
                drawable2.setColor(Color.parseColor("#FFFFFF"));
                vBadgeBg.setBackground(drawable2);
            }
            // The title uses titleColor. Price label, divider and price use labelFontColor over
            // the labelBackgroudColor row. Every other text, including the struck old price, uses
            // color.
            ImageLoader.loadImage(getContext(), callShareTemplate.getBigImg(), background);
            title.setTextColor(Color.parseColor(callShareTemplate.getTitleColor()));
            nickname.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            lineView.setBackgroundColor(Color.parseColor(callShareTemplate.getColor()));
            job.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            bangId.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            descTitle.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            desc.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            eventAddress.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            infoTitle.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            infoValue.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            codeDesc.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            shareDescLogo.setTextColor(Color.parseColor(callShareTemplate.getColor()));
            priceBg.setBackgroundColor(Color.parseColor(callShareTemplate.getLabelBackgroudColor()));
            priceLine.setBackgroundColor(Color.parseColor(callShareTemplate.getLabelFontColor()));
            priceLabel.setTextColor(Color.parseColor(callShareTemplate.getLabelFontColor()));
            price.setTextColor(Color.parseColor(callShareTemplate.getLabelFontColor()));
            oldPrice.setTextColor(Color.parseColor(callShareTemplate.getColor()));
        }
    }

    /**
     * Looks up the shared views, sizes the preview frame, then shows one of the three layouts and
     * binds only its views. For the poster layout it also sets the static labels for each type.
     */
    private void initView() {
        LinearLayout ll = findViewById(R.id.ll_parent_top_bg);
        parentTop = findViewById(R.id.ll_parent_top);
        background = findViewById(R.id.iv_background);
        // The outer container gets a 3dp shadow in the shadow color resource, independent of the
        // template.
        ShadowUtils.applyShadow(ll, 0, ContextCompat.getColor(getContext(), R.color.shadow), AppUtils.dp2px(getContext(), 3), 0, 0);
        ViewGroup.LayoutParams layoutParams = parentTop.getLayoutParams();
        //按屏幕宽度设置高宽
        int width = AppUtils.getScreenWidth(getActivity()) * 240 / 375;
        int height = width * 427 / 240;
        layoutParams.width = width;
        layoutParams.height = height;
        recyclerView = findViewById(R.id.recycler_card_template);
        TextView share = findViewById(R.id.tv_share);
        TextView tv_save = findViewById(R.id.tv_save);
        share.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        shareLayout = findViewById(R.id.ll_share);
        RelativeLayout rl_user = findViewById(R.id.rl_user);
        RelativeLayout rl_group = findViewById(R.id.rl_group);
        shareDescLogo = findViewById(R.id.tv_share_desc_logo);

        if (shareType == 7) {
            shareLayout.setVisibility(View.GONE);
            rl_user.setVisibility(View.GONE);
            rl_group.setVisibility(View.VISIBLE);
            groupPhotoBg = findViewById(R.id.rl_photo_bg2);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) groupPhotoBg.getLayoutParams();
            // The group avatar sits at 112/427 of the frame height, so a 1229px frame places it
            // 322px down.
            params2.topMargin = height * 112 / 427;
            ImageView bg2 = findViewById(R.id.iv_bg2);
            groupIcon = (ImageView) findViewById(R.id.img_icon2);
            groupName = (TextView) findViewById(R.id.tv_group_name);
            groupId = (TextView) findViewById(R.id.tv_group_id);
            groupCode = (ImageView) findViewById(R.id.iv_group_code);
            groupCodeText = (TextView) findViewById(R.id.tv_group_code);
        } else if (shareType == 8) {
            shareLayout.setVisibility(View.GONE);
            rl_group.setVisibility(View.GONE);
            rl_user.setVisibility(View.VISIBLE);
            userPhotoBg = findViewById(R.id.rl_photo_bg1);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) userPhotoBg.getLayoutParams();
            // The user avatar sits at 139/427 of the frame height, so a 1229px frame places it
            // 400px down.
            params2.topMargin = height * 139 / 427;
            userBg = findViewById(R.id.rl_user_bg);
            vBg = findViewById(R.id.rl_v_bg);
            ImageView bg1 = findViewById(R.id.iv_bg1);
            userVerifybg3 = findViewById(R.id.img_v_bg1);
            userIcon = (ImageView) findViewById(R.id.img_icon1);
            userVerify = (ImageView) findViewById(R.id.iv_v1);
            userName = (TextView) findViewById(R.id.tv_user_name);
            userJob = (TextView) findViewById(R.id.tv_user_job);
            userId = (TextView) findViewById(R.id.tv_user_id);
            userConste = (TextView) findViewById(R.id.tv_user_conste);
            userAddress = (TextView) findViewById(R.id.tv_user_address);
            userCode = (ImageView) findViewById(R.id.iv_user_code);
            userCodeText = (TextView) findViewById(R.id.tv_user_code);

        } else {
            // Every type other than 7 and 8 uses the poster layout, and the poster fields are only
            // non-null in this branch.
            shareLayout.setVisibility(View.VISIBLE);
            rl_user.setVisibility(View.GONE);
            rl_group.setVisibility(View.GONE);
            title = findViewById(R.id.tv_title);
            poster = (ImageView) findViewById(R.id.iv_poster);
            lineView = findViewById(R.id.view_line);
            photoBg = findViewById(R.id.rl_photo_bg);
            ImageView bg = findViewById(R.id.iv_bg);
            vBadgeBg = findViewById(R.id.img_v_bg);
            icon = (ImageView) findViewById(R.id.img_icon);
            verifyIcon = (ImageView) findViewById(R.id.iv_v);
            nickname = (TextView) findViewById(R.id.tv_nickname);
            job = (TextView) findViewById(R.id.tv_job);
            bangId = (TextView) findViewById(R.id.tv_id);
            descTitle = (TextView) findViewById(R.id.tv_title1);
            desc = (TextView) findViewById(R.id.tv_desc1);
            eventAddress = (TextView) findViewById(R.id.tv_event_address);
            infoLayout = findViewById(R.id.ll_title2);
            infoTitle = (TextView) findViewById(R.id.tv_title2);
            infoValue = (TextView) findViewById(R.id.tv_desc2);
            priceBg = findViewById(R.id.ll_price_bg);
            priceLabel = (TextView) findViewById(R.id.tv_price_left);
            priceLine = findViewById(R.id.view_line_price);
            price = (TextView) findViewById(R.id.tv_price);
            oldPrice = (TextView) findViewById(R.id.tv_price1);
            // This replaces the paint flags, leaving only strike-through and anti-aliasing.
            // oldPrice is only made visible for a special-priced type 3.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            codeDesc = (TextView) findViewById(R.id.tv_code);
            codeImage = (ImageView) findViewById(R.id.iv_code);
            // Static labels are set here, before any data arrives. Type 9 sets no infoTitle
            // because bindShareData hides that row.
            if (shareType == 2) {
                descTitle.setText(getString(R.string.event_time));
                infoTitle.setText(getString(R.string.event_address));
                codeDesc.setText(getString(R.string.share_code_desc));
            } else if (shareType == 3) {
                descTitle.setText(getString(R.string.class_desc));
                infoTitle.setText(getString(R.string.class_sale_end));
                codeDesc.setText(getString(R.string.share_code_desc2));
            } else if (shareType == 4) {
                descTitle.setText(getString(R.string.live_content));
                infoTitle.setText(getString(R.string.live_video_time));
                codeDesc.setText(getString(R.string.share_code_desc3));
            } else if (shareType == 5) {
                descTitle.setText(getString(R.string.skill_desc_title));
                infoTitle.setText(getString(R.string.attach_location) + ":");
                codeDesc.setText(getString(R.string.share_code_desc1));
            } else if (shareType == 6) {
                descTitle.setText(getString(R.string.demand_details));
                infoTitle.setText(getString(R.string.finished_time_mark) + ":");
                codeDesc.setText(getString(R.string.share_code_desc4));
            } else if (shareType == 9) {
                descTitle.setText(getString(R.string.in_detail));
                codeDesc.setText(getString(R.string.share_code_desc5));
            }
        }


    }


    @Override
    public void onClick(View v) {
        // Both buttons check write permission first; without it they only request it and stop.
        switch (v.getId()) {
            case R.id.tv_share:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //判断权限是否被允许
                    requestStoragePermission();
                } else {
                    // Each icon id in the dialog maps to one platform NAME constant, and
                    // ll_share_yb goes through shareToYb. Any other id does nothing.
                    ShareDialogHelper.showShareDialog(getContext(), new DialogItemList.ItemClickListener<String>() {
                        @Override
                        public void onItemClick(Dialog state, View view, String data, int pos) {

                            switch (view.getId()) {
                                case R.id.iv_share_weixin:
                                    shareImage(parentTop, Wechat.NAME);
                                    break;
                                case R.id.iv_share_pengyouquan:
                                    shareImage(parentTop, WechatMoments.NAME);
                                    break;
                                case R.id.iv_share_lianjie:
                                    shareImage(parentTop, QQ.NAME);
                                    break;
                                case R.id.iv_share_weibo:
                                    shareImage(parentTop, SinaWeibo.NAME);
                                    break;
                                case R.id.ll_share_facebook:
                                    shareImage(parentTop, Facebook.NAME);
                                    break;
                                case R.id.ll_share_twitter:
                                    shareImage(parentTop, Twitter.NAME);
                                    break;
                                case R.id.ll_share_yb:
                                    shareToYb(parentTop);
                                    break;
                            }
                        }
                    });
                }
                break;
            case R.id.tv_save:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//判断权限是否被允许
                    requestStoragePermission();
                } else {
                    // The saved image is the same parentTop render that sharing uses, named by the
                    // current time.
                    String path = ImageUtils2.saveView(parentTop, ApiUrls.IMAGE_SAVE_DIR, System.currentTimeMillis() + "");
                    if (!StringUtils.isEmpty(path)) {
                        java.io.File file = new File(path);
                        //刷新图库app
                        Uri uri = Uri.fromFile(file);
                        // The media scanner broadcast makes the new file visible to gallery apps.
                        // An empty path from saveView skips this step and shows no message.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ToastUtils.showToast(getContext(), getString(R.string.image_saved) + path);
                    }
                }
                break;
        }
    }

}
