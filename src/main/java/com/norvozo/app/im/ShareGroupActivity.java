/*
 * Shows a group's share page from a GroupInfo passed in the intent: its name, ID, icon and a QR
 * code built from the group ID. initView fills two sets of views with the same data: the ones on
 * screen and a copy inside bodyLayout. When the save row is tapped, captureView draws that copy to
 * a bitmap, which then goes into the system image store. Other taps copy the group ID, open the
 * icon full size, or fetch the logged-in user's profile and copy a text token built from the group
 * ID, the nickname and the group name. onCreate must load groupInfo before initView, which reads
 * it without checks.
 */
package com.norvozo.app.im;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.util.QuickUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tool.common.base.BaseActivity;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.util.ClipBoardUtil;
import com.tool.common.util.QRCodeUtil;
import com.tool.common.util.ToastUtils;

import java.io.Serializable;

public class ShareGroupActivity extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    ImageView logoView;
    ImageView qrCodeView;
    TextView groupNameView;
    TextView groupIdView;

    LinearLayout saveLayout;
    LinearLayout copyLayout;

    LinearLayout bodyLayout;
    ImageView shareLogoView;
    ImageView shareQrCodeView;
    TextView shareGroupNameView;
    TextView shareGroupIdView;
    TextView scanHintView;


    /**
     * Set only from the group extra in onCreate; if it stays null, the activity finishes before
     * initView.
     */
    GroupInfo groupInfo = null;
    /**
     * Can become null when the intent has no logo extra; the avatar tap checks it with
     * TextUtils.isEmpty, which treats null as empty.
     */
    String logoUrl = "";

    /***
     * 将控件绘制成bitmap（去掉底部50像素）
     * @param view 要绘制的控件
     * @return 绘制结果，失败时为null
     */
    Bitmap captureView(View view) {
        Bitmap bitmap = null;
        try {
            // A view not yet laid out, or one 50 pixels high or less, gives a size of zero or
            // below, so createBitmap throws; that is caught and null is returned. A 600 by 900
            // view gives a 600 by 850 bitmap, and drawing into it clips the view's bottom 50
            // pixels.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight() - 50, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap); //利用bitmap生成画布
            //下面是将截图部分绘画到canvas画布上，这样就相当于截图了
            view.draw(canvas); //将控件的实际显示view 绘制到canvas上
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    void initView() {
        bodyLayout = findViewById(R.id.llBody1);
        shareLogoView = findViewById(R.id.ivLogo1);
        scanHintView = findViewById(R.id.tvScan1);
        shareGroupNameView = findViewById(R.id.tvGroupName1);
        shareGroupIdView = findViewById(R.id.tvGroupId1);
        shareQrCodeView = findViewById(R.id.ivQrCode1);

        shareGroupNameView.setText(groupInfo.getGroupName());
        shareGroupIdView.setText("群ID：" + groupInfo.getId());

        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        groupNameView = findViewById(R.id.tvGroupName);
        groupIdView = findViewById(R.id.tvGroupId);
        groupIdView.setOnClickListener(this);

        qrCodeView = findViewById(R.id.ivQrCode);
        logoView = findViewById(R.id.ivLogo);
        logoView.setOnClickListener(this);

        saveLayout = findViewById(R.id.llDown);
        saveLayout.setOnClickListener(this);

        copyLayout = findViewById(R.id.llCopy);
        copyLayout.setOnClickListener(this);

        groupNameView.setText(groupInfo.getGroupName());
        groupIdView.setText("群ID：" + groupInfo.getId());

        // The shared copy's QR code uses the on-screen QR view's layout size, so both bitmaps have
        // the same pixel dimensions.
        ViewGroup.LayoutParams params = qrCodeView.getLayoutParams();
        qrCodeView.setImageBitmap(QRCodeUtil.createQRCode(QRCodeUtil.getQrCodeContent(groupInfo.getId(), QRCodeUtil.Type.IMGROUP), params.width, params.height));
        shareQrCodeView.setImageBitmap(QRCodeUtil.createQRCode(QRCodeUtil.getQrCodeContent(groupInfo.getId(), QRCodeUtil.Type.IMGROUP), params.width, params.height));

        // Both icons load from the same logoUrl, with the group ID passed along.
        GlideEngine.loadGroupIcon(logoView, logoUrl, groupInfo.getId());
        GlideEngine.loadGroupIcon(shareLogoView, logoUrl, groupInfo.getId());
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == groupIdView) {
            // Copies the bare ID, without the label prefix shown in the text view.
            ClipBoardUtil.INSTANCE.addToClipboard(this, groupInfo.getId());
            ToastUtils.show("复制群ID成功");
        } else if (view == logoView) {
            // With no logo URL the tap does nothing; otherwise the avatar screen opens with
            // support_update set to false.
            if (!TextUtils.isEmpty(logoUrl)) {
                Intent intent = new Intent(this, ImAvatarActivity.class);
                intent.putExtra("image_url", logoUrl);
                intent.putExtra("support_update", false);
                startActivity(intent);
            }
        } else if (view == saveLayout) {
            Bitmap bitmap = captureView(bodyLayout);
            if (bitmap != null) {
                // insertImage returns the new item's URI, or null when the insert fails, and that
                // choice picks the toast.
                String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "示例群分享", "示例群分享");
                ToastUtils.show(uri != null ? "下载成功" : "下载失败");
            } else {
                ToastUtils.show("下载失败");
            }

        } else if (view == copyLayout) {
            // The loading indicator is cancelled in both callbacks, so every outcome of the
            // request clears it.
            showLoading();
            IMTools.getUserData(V2TIMManager.getInstance().getLoginUser(), new GPCallbackData() {
                @Override
                public void onError(int code, String desc) {
                    cancelLoading();
                    ToastUtils.show(desc);
                }

                @Override
                public void onSuccess(Object data) {
                    cancelLoading();
                    // Any other result type counts as a failure; the instanceof test already rules
                    // out null.
                    if (data != null && data instanceof V2TIMUserFullInfo) {
                        V2TIMUserInfo userInfo = (V2TIMUserFullInfo) data;
                        String content = QuickUtil.getQuickContent(groupInfo.getId(), QRCodeUtil.Type.IMGROUP, userInfo.getNickName(),groupInfo.getGroupName());
                        ClipBoardUtil.INSTANCE.addToClipboard(ShareGroupActivity.this, content);
                        ToastUtils.show("复制群口令成功");
                    } else {
                        ToastUtils.show("复制群口令失败");
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_share_group);
        if (getIntent().hasExtra("group")) {
            Serializable data = getIntent().getSerializableExtra("group");
            if (data instanceof GroupInfo) {
                groupInfo = (GroupInfo) data;
            }
        }
        logoUrl = getIntent().getStringExtra("logo");
        // finish() does not end this method, so the return keeps initView from running with a null
        // groupInfo.
        if (groupInfo == null) {
            ToastUtils.show("群参数不正确！");
            finish();
            return;
        }
        initView();
    }
}
