/*
 * Shows a group QR code in a full-width window docked to the bottom of the screen, with a title
 * that defaults to "群二维码" and an OK button that closes the page. onCreate sets the window
 * attributes, reads the "title" and "content" extras, then builds the views. initView encodes
 * content as an IM-group QR payload.
 */
package com.norvozo.app.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvozo.app.R;
import com.tool.common.base.BaseActivity;
import com.tool.common.util.QRCodeUtil;

public class GroupQrcodeActivity extends BaseActivity {
    TextView titleView;
    TextView okButton;
    ImageView qrCodeView;
    String content = "";
    String title = "";

    /**
     * 设置底部弹出
     */
    protected void initDialogAttrs(Context context) {
        // Width fills the parent and height wraps the content. setAttributes must be called again
        // so the window applies the edited values.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().y = 0;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(getWindow().getAttributes());
    }

    void initView() {
        titleView = findViewById(R.id.tvTitle);

        okButton = findViewById(R.id.tvOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        qrCodeView = findViewById(R.id.ivQrCode);
        titleView.setText(title);
        ViewGroup.LayoutParams lp = qrCodeView.getLayoutParams();
        // Nothing is drawn when content is missing or empty. The bitmap size comes from the layout
        // params' declared width and height, because in onCreate the view has not been measured
        // yet.
        if (TextUtils.isEmpty(content) == false) {
            String temp = QRCodeUtil.getQrCodeContent(content, QRCodeUtil.Type.IMGROUP);
            qrCodeView.setImageBitmap(QRCodeUtil.createQRCode(temp, lp.width, lp.height));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgroup_qrcode);
        initDialogAttrs(this);
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "群二维码";
        }
        content = getIntent().getStringExtra("content");

        initView();
    }
}
