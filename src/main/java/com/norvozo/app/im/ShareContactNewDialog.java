/*
 * Shows a centered share dialog with a horizontal strip of conversation avatars, an editable
 * message, an optional company logo and two buttons. Views are bound in onCreate through
 * initViews. setContent fills the adapter, the message and the logo, so it must run after the
 * dialog is created. The right button dismisses the dialog and hands the listener the trimmed
 * message; the left one dismisses it and reports a cancel.
 */
package com.norvozo.app.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvozo.app.R;
import com.norvozo.app.im.adapter.ConversationLogoAdapter;
import com.norvozo.ui_base_module.dialog.CommonDialog;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tool.common.fresco.util.LoadPicUtils;

import java.util.List;

public class ShareContactNewDialog extends CommonDialog {
    TextView leftButton;
    TextView rightButton;
    EditText contentInput;
    List<V2TIMConversation> conversations;
    /**
     * Both buttons call this without a null check, so it must be set before either is clicked.
     */
    ShareContactNewDialog.OnClickListener listener;
    RecyclerView recyclerView;
    ConversationLogoAdapter adapter;

    ImageView logoView;

    public ShareContactNewDialog(Context context) {
        super(context, R.style.NoAnimDialog);
        setContentView(R.layout.dialog_im_share_new_contact);
    }

    public void OnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    void initViews() {
        adapter = new ConversationLogoAdapter();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        // A fixed size and no item animator keep the strip from resizing or animating when
        // setAllData replaces the list.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        logoView = findViewById(R.id.ivCompanyLogo);
        contentInput = findViewById(R.id.editContent);
        rightButton = findViewById(R.id.tvRight);
        leftButton = findViewById(R.id.tvLeft);

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Leading and trailing spaces are trimmed, so input made only of spaces arrives as
                // an empty string.
                listener.onRightClick(contentInput.getText().toString().trim());
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onLeftClick();
            }
        });
    }

    @Override
    protected void initDialogAttrs(Context context) {
        super.initDialogAttrs(context);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Same sizing as ShareContactDialog: the screen width less dip2px(60f), centered so the
        // gap is split evenly on both sides.
        layoutParams.width = DisplayUtil.INSTANCE.getScreenWidth() - DisplayUtil.INSTANCE.dip2px(60f);
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void setContent(String left, String right, List<V2TIMConversation> conversations,
                           String companyName, String interName, String logo, String content) {
        leftButton.setText(left);
        rightButton.setText(right);
        adapter.setAllData(conversations);
        contentInput.setText(content);
        // An empty or null company name hides the logo with GONE, so it takes no space.
        if (!TextUtils.isEmpty(companyName)) {
            logoView.setVisibility(View.VISIBLE);
            int width = DisplayUtil.INSTANCE.dip2px(60f);
            int radius = DisplayUtil.INSTANCE.dip2px(4f);
            // The image is fitted into a square of dip2px(60f) pixels and given corners of
            // dip2px(4f) pixels. The placeholder drawable built from companyName and interName
            // shows until the load finishes.
            RequestOptions options = new RequestOptions().fitCenter().transform(new RoundedCorners(radius));
            Glide.with(getContext()).load(TextUtils.isEmpty(logo) ? "-1" : logo).apply(options)
                    .override(width, width)
                    .placeholder(LoadPicUtils.Companion.getDrawable(companyName, interName, radius, 40f))
                    .into(logoView);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }

    public interface OnClickListener<T> {
        void onLeftClick();

        void onRightClick(String content);
    }
}
