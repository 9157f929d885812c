/*
 * Shows a centred confirmation dialog for sharing an upcoming live session to a set of
 * conversations. The constructor inflates the layout. onCreate finds the views, sets up the
 * conversation list and binds the two buttons, and setData then fills the list, the title, the
 * session name and a picture. Because the adapter and views are only assigned during onCreate,
 * setData must run after the dialog has been created. Each button calls the optional listener and
 * then dismisses the dialog.
 */
package com.norvozo.app.im;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.im.adapter.PersonHeaderAdapter;
import com.norvozo.ui_base_module.dialog.CommonDialog;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tool.common.entity.LivePreviewShareModel;
import com.tool.common.ui.decoration.UltraSpaceItemDecoration;

import java.util.List;

public class LivePreviewShareToDialog extends CommonDialog {

    /**
     * Feeds the conversation list shown in recyclerView; it is only created in initViews.
     */
    private PersonHeaderAdapter adapter;
    private Context context;
    private TextView leftButton;
    private TextView rightButton;
    /**
     * May stay null, because both click handlers check it before use.
     */
    private LivePreviewShareToDialog.OnClickListener listener;
    private RecyclerView recyclerView;
    private TextView titleText;
    private TextView contentText;
    private ImageView videoFlag;

    private SimpleDraweeView picture;

    /**
     * onLeftClick has an empty default, so a listener only has to supply onRightClick.
     */
    public interface OnClickListener<T> {
        default void onLeftClick() {
        }

        void onRightClick();
    }

    public LivePreviewShareToDialog(Context context) {
        super(context, R.style.NoAnimDialog);
        this.context = context;
        setContentView(View.inflate(context, R.layout.dialog_im_share_live_preview, null));
    }

    @Override
    protected void initDialogAttrs(Context context2) {
        super.initDialogAttrs(context2);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Width is the screen width minus dip2px(60): if dip2px(60) returns 180 on a 1080px-wide
        // screen, the dialog is 900px wide.
        attributes.width = DisplayUtil.INSTANCE.getScreenWidth() - DisplayUtil.INSTANCE.dip2px(60.0f);
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before listeners are bound, since bindListeners uses the button
        // fields.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        this.rightButton.setOnClickListener(this::handleRightClick);
        this.leftButton.setOnClickListener(this::handleLeftClick);
    }

    private void handleRightClick(View view) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        LivePreviewShareToDialog.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            onClickListener.onRightClick();
        }
        // The dialog closes whether or not a listener was set.
        dismiss();
    }

    private void handleLeftClick(View view) {
        LivePreviewShareToDialog.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            onClickListener.onLeftClick();
        }
        dismiss();
    }

    private void initViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        this.picture = (SimpleDraweeView) findViewById(R.id.sdv_pic);
        this.rightButton = (TextView) findViewById(R.id.tvRight);
        this.leftButton = (TextView) findViewById(R.id.tvLeft);
        this.contentText = (TextView) findViewById(R.id.tv_content);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.videoFlag = (ImageView) findViewById(R.id.iv_video_flag);
        // Adds a spacing decoration between list items, using dip2px(10) as the divider width.
        this.recyclerView.addItemDecoration(new UltraSpaceItemDecoration.Builder().dividerWidth(DisplayUtil.INSTANCE.dip2px(10.0f), 0).build());
        PersonHeaderAdapter personHeaderAdapter = new PersonHeaderAdapter(this.context);
        this.adapter = personHeaderAdapter;
        this.recyclerView.setAdapter(personHeaderAdapter);
    }

    public void setData(LivePreviewShareModel model,List<V2TIMConversation> list) {
        // The conversations given to setData become the list items shown in the dialog.
        this.adapter.setNewInstance(list);
        // The title joins the organiser nickname, a fixed phrase and getStartTime() exactly as
        // returned, with no formatting here.
        this.titleText.setText(model.getOrgNickname()+"即将在"+model.getStartTime()+"开始直播");
        this.contentText.setText(model.getSessionName());
        // The avatar string is loaded into the picture view as an image URI.
        this.picture.setImageURI(model.getAvatar());
    }

    /**
     * This can be set before or after the dialog is shown, because the handlers read the field at
     * click time.
     */
    public void setOnEventClickListener(LivePreviewShareToDialog.OnClickListener listener) {
        this.listener = listener;
    }
}
