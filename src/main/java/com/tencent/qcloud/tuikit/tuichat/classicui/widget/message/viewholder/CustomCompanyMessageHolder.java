/*
 * Renders a company card message in the classic chat list. layoutVariableViews takes the
 * CustomCompanyMessage from the bean and fills the name, the attributes and a rounded logo. It
 * then sets click handling that depends on multi-select mode. In multi-select mode a tap is
 * forwarded to the shared onItemClickListener. Otherwise a tap opens HomeEventPlanActivity with
 * the company URL and name, and a long press goes to the listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCompanyMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCompanyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener;
import com.tool.common.fresco.util.LoadPicUtils;

public class CustomCompanyMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomCompanyMessageHolder";

    private LinearLayout llRoot;
    private TextView tvCompanyName;
    private TextView tvAttribs;
    private ImageView ivCompanyLogo;

    /**
     * Views are looked up once per holder and reused for every message bound later, so
     * layoutVariableViews must overwrite or clear each one.
     */
    public CustomCompanyMessageHolder(View itemView) {
        super(itemView);

        tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
        tvAttribs = itemView.findViewById(R.id.tvAttribs);
        ivCompanyLogo = itemView.findViewById(R.id.ivCompanyLogo);
        llRoot = itemView.findViewById(R.id.llRoot);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_company_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // Stays null for a bean that is not a CustomCompanyMessageBean or carries no data, which
        // sends binding to the clearing branch below.
        CustomCompanyMessage data = null;

        if (msg instanceof CustomCompanyMessageBean) {
            CustomCompanyMessageBean todayMessageBean = (CustomCompanyMessageBean) msg;
            data = todayMessageBean.getData();
        }

        if (data != null) {
            tvCompanyName.setText(data.company_name);
            tvAttribs.setText(data.company_attribs);

            // The logo is drawn at 42dp square with 4dp corners, converted to pixels for the
            // current screen. An empty company_logo is replaced by the literal "-1" so Glide still
            // receives a model. The placeholder built from company id and name at size 20 fills
            // the view while loading.
            int imageSize = DisplayUtil.INSTANCE.dip2px(42);
            int imageRadius = DisplayUtil.INSTANCE.dip2px(4);
            Glide.with(itemView.getContext())
                    .load(TextUtils.isEmpty(data.company_logo) ? "-1" : data.company_logo)
                    .apply(new RequestOptions().fitCenter().transform(new RoundedCorners(imageRadius)))
                    .override(imageSize, imageSize)
                    .placeholder(LoadPicUtils.Companion.getDrawable(data.company_id, data.company_name, imageRadius, 20))
                    .into(ivCompanyLogo);
        } else {
            // Clears the text, cancels any pending Glide load and drops the drawable, so a reused
            // holder shows nothing from its previous message.
            tvCompanyName.setText("");
            tvAttribs.setText("");
            Glide.with(itemView.getContext()).clear(ivCompanyLogo);
            ivCompanyLogo.setImageDrawable(null);
        }

        if (isMultiSelectMode) {
            llRoot.setOnClickListener(v -> {
                OnItemClickListener onItemClickListener = CustomCompanyMessageHolder.this.onItemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageClick(v, position, msg);
                }
            });
        } else {
            // Copied into a separate local because data is reassigned above and a lambda may only
            // capture an effectively final variable. The tap does nothing when it is null.
            CustomCompanyMessage finalData = data;
            llRoot.setOnClickListener(v -> {
                if (finalData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", finalData.company_url);
                    bundle.putString("Title", finalData.company_name);
                    TUICore.startActivity("HomeEventPlanActivity", bundle);
                }
            });
            llRoot.setOnLongClickListener(v -> {
                OnItemClickListener onItemClickListener = CustomCompanyMessageHolder.this.onItemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }

                // Returning true consumes the long press so no further long-click handling runs
                // for this view.
                return true;
            });
        }
    }
}
