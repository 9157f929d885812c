/*
 * Shows the logged-in IM user's card (avatar, nickname, ID and a QR code of the user ID) and lets
 * the user save it to the gallery, copy a share token or copy the ID. onCreate binds the views,
 * then loadUserData fills them from an asynchronous lookup. Each widget has a twin with an id
 * ending in 1 that gets the same data.
 */
package com.norvozo.app.im;

import android.app.Activity;
import android.content.Context;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.util.QuickUtil;
import com.norvozo.util_base_module.utils.StringUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tool.common.base.BaseActivity;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.fresco.util.LoadPicUtils;
import com.tool.common.util.ClipBoardUtil;
import com.tool.common.util.QRCodeUtil;
import com.tool.common.util.ToastUtils;

public class SharePersonalActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;

    SimpleDraweeView avatarView;
    SimpleDraweeView shareAvatarView;
    TextView nameText;
    TextView shareNameText;
    TextView idText;
    TextView shareIdText;
    ImageView qrCodeView;
    ImageView shareQrCodeView;
    LinearLayout imageLayout;
    LinearLayout downloadLayout;
    LinearLayout copyLayout;

    /**
     * Null until a profile lookup succeeds, then the face URL or, when that is empty, a default
     * avatar built from the user ID; the avatar tap is ignored while it is empty.
     */
    String avatarUrl;

    /**
     * The cast makes a non-Activity context, such as the application context, throw
     * ClassCastException.
     */
    public static void openPage(Context context){
        Intent intent = new Intent(context,SharePersonalActivity.class);
        ((Activity)context).startActivity(intent);
    }

    /**
     * The ID lines are filled at once from the login user; the rest waits for IMTools.getUserData,
     * and an error or a result that is not V2TIMUserFullInfo shows a toast and closes the page.
     */
    void loadUserData(){
        idText.setText("ID："+V2TIMManager.getInstance().getLoginUser());
        shareIdText.setText("ID："+V2TIMManager.getInstance().getLoginUser());
        IMTools.getUserData(V2TIMManager.getInstance().getLoginUser(), new GPCallbackData() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.show(errorMsg);
                SharePersonalActivity.this.finish();
            }

            @Override
            public void onSuccess(Object data) {
                if(data == null || !(data instanceof V2TIMUserFullInfo)){
                    ToastUtils.show("IM登录异常");
                    SharePersonalActivity.this.finish();
                    return;
                }
                V2TIMUserInfo userFullInfo = (V2TIMUserFullInfo)data;
                avatarUrl = userFullInfo.getFaceUrl();
                if(TextUtils.isEmpty(avatarUrl)){
                    avatarUrl = StringUtil.getDefAvatar(userFullInfo.getUserID());
                }
                nameText.setText(userFullInfo.getNickName());

                // Both QR bitmaps are sized from qrCodeView's layout params, so the twin is drawn
                // at the same width and height and encodes the same content.
                ViewGroup.LayoutParams layoutParams = qrCodeView.getLayoutParams();
                qrCodeView.setImageBitmap(QRCodeUtil.createQRCode(QRCodeUtil.getQrCodeContent(userFullInfo.getUserID(), QRCodeUtil.Type.IM2C), layoutParams.width, layoutParams.height));
                LoadPicUtils.Companion.loadPortraitWithDp(avatarView,avatarUrl,80f,80f, R.drawable.core_default_user_icon);

                shareNameText.setText(userFullInfo.getNickName());
                shareQrCodeView.setImageBitmap(QRCodeUtil.createQRCode(QRCodeUtil.getQrCodeContent(userFullInfo.getUserID(), QRCodeUtil.Type.IM2C), layoutParams.width, layoutParams.height));
                LoadPicUtils.Companion.loadPortraitWithDp(shareAvatarView,avatarUrl,80f,80f,R.drawable.core_default_user_icon);
            }
        });
    }

    /**
     * Draws the view into an ARGB_8888 bitmap 50 pixels shorter than the view: a 600x900 view
     * gives 600x850, and anything drawn below y=850 is cut off. A view not yet laid out (width 0)
     * or at most 50 pixels tall makes createBitmap throw; the exception is caught and null is
     * returned.
     */
    Bitmap createBitmapFromView(View view) {
        Bitmap bitmap = null;
        try {
            // 根据view的宽度和高度（减去底部50像素）创建bitmap图
            bitmap = Bitmap.createBitmap(
                    view.getWidth(),
                    view.getHeight() - 50,
                    Bitmap.Config.ARGB_8888 //构造Bitmap时指定格式，如果是带透明色的建议用ARGB_8888格式
            );
            //用来将view的内容画到指定的bitmap上
            Canvas canvas = new Canvas(bitmap);
            //将view的内容画到canvas上，后续对canvas的操作，都将同步到bitmap上
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Needs the layout already set. Five views get this activity as click listener, and onClick
     * tells them apart by reference, so any new clickable view needs its own branch there.
     */
    void initView(){
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        avatarView = findViewById(R.id.ivLogo);
        avatarView.setOnClickListener(this);
        shareAvatarView = findViewById(R.id.ivLogo1);
        nameText = findViewById(R.id.tvName);
        shareNameText = findViewById(R.id.tvName1);
        idText = findViewById(R.id.tvId);
        shareIdText = findViewById(R.id.tvId1);
        idText.setOnClickListener(this);
        qrCodeView = findViewById(R.id.ivQrCode);
        shareQrCodeView = findViewById(R.id.ivQrCode1);
        imageLayout = findViewById(R.id.llImg);
        downloadLayout = findViewById(R.id.llDown);
        downloadLayout.setOnClickListener(this);
        copyLayout = findViewById(R.id.llCopy);
        copyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == backButton){
            finish();
        }else if(view == avatarView){
            if(!TextUtils.isEmpty(avatarUrl)){
                Intent intent = new Intent(SharePersonalActivity.this,ImAvatarActivity.class);
                intent.putExtra("image_url",avatarUrl);
                intent.putExtra("support_update",false);
                startActivity(intent);
            }
        }else if(view == downloadLayout){
            // Saves the captured imageLayout to the gallery through MediaStore; insertImage
            // returns null when the save fails, and a null bitmap reports failure without saving.
            Bitmap bitmap = createBitmapFromView(imageLayout);
            if(bitmap != null){
                String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(),bitmap,"星云个人二维码分享","星云个人二维码分享");
                ToastUtils.show(savedUri != null ? "下载成功" : "下载失败");
            }else {
                ToastUtils.show("下载失败");
            }
        }else if(view == copyLayout){
            // Fetches the profile again. Each callback cancels the loading indicator first, so it
            // is dismissed on error, on an unexpected result type and on success.
            showLoading();
            IMTools.getUserData(V2TIMManager.getInstance().getLoginUser(), new GPCallbackData() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    cancelLoading();
                    ToastUtils.show(errorMsg);
                }

                @Override
                public void onSuccess(Object data) {
                    cancelLoading();
                    if(data == null || !(data instanceof V2TIMUserFullInfo)){
                        ToastUtils.show("复制口令失败");
                        return;
                    }
                    V2TIMUserInfo userFullInfo = (V2TIMUserFullInfo)data;
                    String content = QuickUtil.getQuickContent(userFullInfo.getUserID(), QRCodeUtil.Type.IM2C,userFullInfo.getNickName(),"");
                    ClipBoardUtil.INSTANCE.addToClipboard(SharePersonalActivity.this,content);
                    ToastUtils.show("复制口令成功");
                }
            });
        }else if(view == idText){
            // Copies the bare login ID, without the "ID：" prefix shown on screen.
            ClipBoardUtil.INSTANCE.addToClipboard(this,V2TIMManager.getInstance().getLoginUser());
            ToastUtils.show("已将用户id复制到粘贴板");
        }
    }

    /**
     * setContentView must come before initView's lookups, and initView must come before
     * loadUserData, whose callbacks write into the bound view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_share_personal);
        initView();
        loadUserData();
    }
}
