/*
 * Lets the user pick one or more of their groups as targets for forwarding or sharing content, and
 * returns the chosen group ids to the caller. onCreate reads the launch extras, then getInfoList
 * fetches the groups and, only on success, creates the adapter, which starts in single-select
 * mode. Tapping a row, or confirming in multi-select mode, opens showDiglog. That dialog previews
 * the targets together with either the share extras or the EMMessage stored by eventMessage2.
 * Pressing send puts the selected ids under "newmembers" on the launching intent, sets RESULT_OK
 * and finishes.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easemob.chatuidemo.adapter.ForwardMessageGroupsAdapter;
import com.easemob.chatuidemo.utils.ImageCache;
import com.easemob.chatuidemo.utils.ImageUtils;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.ImageGridAdapter2;
import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.beans.GroupListBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 转发消息群组列表
 */
public class ForwardMessageGroupsActivity extends BaseActivity {

    private ListView listView;
    private List<EmUsersInfoBean> mEmUsersInfoList;
    private List<EMGroup> grouplist = new ArrayList<>();
    /**
     * Read from the "forward" extra. The dialog previews a message by type only when this is true
     * and a message has arrived through eventMessage2.
     */
    private boolean forward;
    /**
     * Text passed to gifLoc, which parses it as a 1-based position into its resource list; it
     * stays null when the extra is absent.
     */
    private String GIFid;
    /**
     * Rebuilt by each gifLoc call with 21 resource ids in a fixed order.
     */
    ArrayList<Integer> gifLoc;
    HashMap<String, GroupListBean.GroupBean> selectHashMap;
    /**
     * Null until the group request succeeds, so both title-bar listeners check it. showDiglog does
     * not check it, but it is only reached from the item click or after the right button's null
     * check.
     */
    private ForwardMessageGroupsAdapter adapter;
    /**
     * The share text and image are read from extras only when "shareTitlt" is present.
     * shareImagePath is read separately and, when set, replaces the message's own image in the
     * IMAGE preview.
     */
    private String shareTitlt;
    private String shareImage;
    private String shareImagePath;
    private String shareDec;
    /**
     * The message to forward, set only by eventMessage2; it stays null if no matching event
     * arrives before the dialog opens.
     */
    private EMMessage mEmmessage;
    private StringBuilder sBPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_forwardmessagegroups);
        // The extras are read before initData and showDiglog, which both use them.
        forward = getIntent().getBooleanExtra("forward", false);
        if (getIntent().hasExtra("GIFid")) {
            GIFid = getIntent().getStringExtra("GIFid");
        }
        // initView must run first, because the request callback started in initData sets the
        // adapter on listView. The click listeners can be attached after the request starts
        // because they tolerate a null adapter.
        initView();
        initData();
        initOnClickListener();
    }


    private void initView() {
        listView = (ListView) findViewById(R.id.list);
    }


    private void initData() {
        // 获取自己群组列表
        setTitleText(getString(R.string.select_groups));
        setRightColor(getResources().getColor(R.color.app_theme_blue));
        // The three share fields are read together, keyed on "shareTitlt". Without that extra they
        // stay null, and the dialog's title and description are set to null.
        if (getIntent().hasExtra("shareTitlt")) {
            shareTitlt = getIntent().getStringExtra("shareTitlt");
            shareImage = getIntent().getStringExtra("shareImage");
            shareDec = getIntent().getStringExtra("shareDec");
        }
        if (getIntent().hasExtra("shareImagePath")) {
            shareImagePath = getIntent().getStringExtra("shareImagePath");
        }
        getInfoList();
    }

    /**
     * Posts a single request with the token and a page argument built from (1, 200). No further
     * page is requested, so only what this one response returns is listed.
     */
    private void getInfoList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("Page", AppUtils.getPageParam(1, 200));
        HttpClient.getInstance(this)
                .request(ApiUrls.GROUP_LIST, map, new GroupListBean(), new HttpCallback() {
                    @Override
                    public void success(Object o) {
                        GroupListBean bean = (GroupListBean) o;
                        // The right action gets its "multiple" label only when at least one group
                        // came back.
                        if (bean.getData().size() > 0) {
                            setRightText(getString(R.string.multiple));
                        }
                        adapter = new ForwardMessageGroupsAdapter(ForwardMessageGroupsActivity.this, bean.getData());
                        // Starts in single-select mode; the title-bar buttons switch between
                        // single and multi-select.
                        adapter.setSingle(true);
                        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(Object data, int position) {
                                GroupListBean.GroupBean bean = (GroupListBean.GroupBean) data;
                                // In single-select mode a tap goes straight to the confirmation
                                // dialog, which reads its targets from adapter.getSelectList().
                                showDiglog();
                            }
                        });
                        listView.setAdapter(adapter);

                    }

                    // On failure nothing is shown and adapter stays null, so the left button
                    // finishes and the right button does nothing.
                    @Override
                    public void failed(Object o) {

                    }
                });
    }

    private void initOnClickListener() {
        getLeft().setTextColor(ContextCompat.getColor(getContext(), R.color.gray_font));
        // In multi-select mode the left button acts as cancel: it restores the back icon, clears
        // its label and returns to single-select with the right label reset. Otherwise, or before
        // data arrives, it closes the activity.
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (adapter.isSingle()) {
                        finish();
                    } else {
                        DrawableUtils2.getInstance(getActivity())
                                .setTextDrawables(getLeft(),
                                        R.drawable.back_bg_selector, 0, 0, 0);
                        getLeft().setText("");
                        adapter.setSingle(true);
                        adapter.notifyDataSetChanged();
                        setRightText(getString(R.string.multiple));
                    }
                } else {
                    finish();
                }
            }
        });
        // In single-select mode the right button switches to multi-select, relabels itself OK and
        // turns the left button into a text cancel. In multi-select mode it opens the dialog only
        // if at least one group is selected.
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (adapter.isSingle()) {
                        setRightText(getString(R.string.ok));
                        adapter.setSingle(false);
                        adapter.notifyDataSetChanged();
                        DrawableUtils2.getInstance(getActivity())
                                .setTextDrawables(getLeft(),
                                        0, 0, 0, 0);
                        getLeft().setText(getString(R.string.button_cancel));
                    } else {
                        if (adapter.getSelectList().size() > 0) {
                            showDiglog();
                        }

                    }
                }
            }
        });
    }


    /**
     * Sizes the preview ImageView into one of several fixed dp boxes, chosen by the image's longer
     * side and whether it exceeds the screen along that axis. On a 1080x1920 screen, a 2000x1000
     * image gives state 1 (180x100 dp) and an 800x600 image gives state 3 (150x100 dp). A 500x500
     * image gives state 4 (100x150 dp).
     */
    private void setImageLayoutParams(ImageView baseImg, int imgWidth, int imgHeight) {
        Context context = this;
        int screenWidth = AppUtils.getScreenWidth(context.getApplicationContext());//屏幕的宽度
        int screenHeight = AppUtils.getScreenHeight(context.getApplicationContext());
        int maxPx = Math.max(imgWidth, imgHeight);
        int state = 0;//原图状态 1宽为长边且大于屏幕宽，2高为长边且大于屏幕高，3宽为长边，4高为长边
        if (maxPx == imgWidth) {
            if (imgWidth > screenWidth) {
                state = 1;
            } else {
                state = 3;
            }
        }
        // Not an else branch: when width and height are equal, this check overrides the state set
        // above.
        if (maxPx == imgHeight) {
            if (imgHeight > screenHeight) {
                state = 2;
            } else {
                state = 4;
            }
        }
        // The view's parent must give it RelativeLayout.LayoutParams, or this cast fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseImg.getLayoutParams();
        switch (state) {
            case 0:
                layoutParams.width = AppUtils.dip2px(context.getApplicationContext(), 150f);
                layoutParams.height = AppUtils.dip2px(context.getApplicationContext(), 150f);
                break;
            case 1:
                layoutParams.width = AppUtils.dip2px(context.getApplicationContext(), 180f);
                layoutParams.height = AppUtils.dip2px(context.getApplicationContext(), 100f);
                break;
            case 2:
                layoutParams.width = AppUtils.dip2px(context.getApplicationContext(), 100f);
                layoutParams.height = AppUtils.dip2px(context.getApplicationContext(), 180f);
                break;
            case 3:
                layoutParams.width = AppUtils.dip2px(context.getApplicationContext(), 150f);
                layoutParams.height = AppUtils.dip2px(context.getApplicationContext(), 100f);
                break;
            case 4:
                layoutParams.width = AppUtils.dip2px(context.getApplicationContext(), 100f);
                layoutParams.height = AppUtils.dip2px(context.getApplicationContext(), 150f);
                break;
        }
        baseImg.setLayoutParams(layoutParams);

    }


    /**
     * Builds and shows the confirmation dialog from the current adapter selection and the share or
     * forward content. One selected group shows its image and name; several show all the group
     * images in a 6-column grid that does not scroll. The share fields are applied first. For a
     * forwarded message, the type-specific branch then overrides the description, hides the title
     * or swaps the text area for an image area.
     */
    public void showDiglog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_on_site_share, null);
        TextView tv_cancel = inflate.findViewById(com.luck.picture.lib.R.id.tv_cancel);
        TextView tv_send = inflate.findViewById(R.id.tv_send);
        TextView tv_nickname = inflate.findViewById(R.id.tv_nickname);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_dec = inflate.findViewById(R.id.tv_dec);
        ImageView iv_photo = inflate.findViewById(R.id.iv_photo);
        ImageView iv_photo1 = inflate.findViewById(R.id.iv_photo1);

        RelativeLayout rl_single = inflate.findViewById(R.id.rl_single);
        RecyclerView recycler = inflate.findViewById(R.id.recycler_more);

        // With an empty selection neither layout's visibility is changed here, so the layout
        // file's defaults remain.
        if (adapter.getSelectList().size() == 1) {
            rl_single.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            ImageLoader.loadImage(this, adapter.getSelectList().get(0).getGroupImage(), iv_photo);
            tv_nickname.setText(adapter.getSelectList().get(0).getGroupName());
        } else if (adapter.getSelectList().size() > 1) {
            rl_single.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < adapter.getSelectList().size(); i++) {
                strings.add(adapter.getSelectList().get(i).getGroupImage());
            }
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getApplicationContext(), 6);
            gridLayoutManager.setScrollEnabled(false);
            recycler.setLayoutManager(gridLayoutManager);
            BaseListAdapter myAdapter = new ImageGridAdapter2(getApplicationContext());
            myAdapter.addAll(strings);
            recycler.setAdapter(myAdapter);
        }
        if (!TextUtils.isEmpty(shareImage)) {
            ImageLoader.loadImage(this, shareImage, iv_photo1);

        }
        tv_title.setText(shareTitlt);
        tv_dec.setText(shareDec);

        // Runs only when both the forward flag and a stored message exist; otherwise the preview
        // shows just the share extras.
        if (forward && mEmmessage != null) {
            switch (mEmmessage.getType()) {
                case TXT:
                    tv_dec.setText(((EMTextMessageBody) mEmmessage.getBody()).getMessage());
                    tv_title.setVisibility(View.GONE);
                    // A text message may carry a GIF position; gifLoc loads the matching drawable
                    // into iv_photo1.
                    if (!TextUtils.isEmpty(GIFid)) {
                        gifLoc(GIFid, iv_photo1);
                    }
                    break;
                case IMAGE:
                    inflate.findViewById(R.id.rl_txt).setVisibility(View.GONE);
                    inflate.findViewById(R.id.rl_image).setVisibility(View.VISIBLE);

                    ImageView iv_msg = (ImageView) inflate.findViewById(R.id.iv_msg);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_msg.getLayoutParams();

                    EMFileMessageBody body = (EMImageMessageBody) mEmmessage.getBody();
                    // 分享图片
                    if (!TextUtils.isEmpty(shareImagePath)) {

                        // An explicit share path takes precedence: its file dimensions size the
                        // view, and the file itself is displayed.
                        int[] imageWH = ImageUtils.getImageWH(shareImagePath);
                        setImageLayoutParams(iv_msg, imageWH[0], imageWH[1]);
                        ImageLoader.loadImage(getApplicationContext(), shareImagePath, iv_msg);
                    } else {
                        // 接收方向的消息
                        if (mEmmessage.direct() == EMMessage.Direct.RECEIVE) {
                            // Received images are fetched from the remote URL as a Bitmap, so the
                            // real dimensions are known before sizing. The placeholder drawable
                            // covers both loading and failure.
                            final RequestOptions myOptions = new RequestOptions()
                                    .placeholder(R.drawable.active_img_temp)
                                    .error(R.drawable.active_img_temp)
                                    .dontAnimate();
                            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(getApplicationContext()).asBitmap();
                            bitmapRequestBuilder.load(body.getRemoteUrl());
                            bitmapRequestBuilder.apply(myOptions);
                            bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // 设置长宽适配
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    // Sizing happens in this callback, which may run after the
                                    // dialog is already showing.
                                    setImageLayoutParams(iv_msg, width, height);
                                    iv_msg.setImageBitmap(resource);
                                }
                            });
                        }
                        // 发送方向的消息
                        else {
                            // Sent images are sized from the local file, but only a thumbnail
                            // already held in ImageCache is shown; on a cache miss the view keeps
                            // no image.
                            String filePath = body.getLocalUrl();
                            // 适配长宽
                            int[] imageWH = ImageUtils.getImageWH(filePath);
                            setImageLayoutParams(iv_msg, imageWH[0], imageWH[1]);

                            Bitmap bitmap = ImageCache.getInstance().get(ImageUtils.getThumbnailImagePath(filePath));
                            if (bitmap != null) {
                                iv_msg.setImageBitmap(bitmap);
                            }
                        }

                    }
                    break;
                case VOICE:
                    // Voice messages show only a fixed label in the description.
                    tv_dec.setText(getString(R.string.forward_message_voice));
                    tv_title.setVisibility(View.GONE);
                    break;
                case VIDEO:
                    inflate.findViewById(R.id.rl_txt).setVisibility(View.GONE);
                    inflate.findViewById(R.id.rl_image).setVisibility(View.VISIBLE);

                    ImageView videoImageView = (ImageView) inflate.findViewById(R.id.iv_msg);
                    RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) videoImageView.getLayoutParams();
                    // Videos use a fixed 130x145 dp box rather than setImageLayoutParams. The
                    // thumbnail is shown only if ImageCache already holds the local thumbnail
                    // path.
                    laParams.width = AppUtils.dip2px(getApplicationContext(), 130f);
                    laParams.height = AppUtils.dip2px(getApplicationContext(), 145f);
                    videoImageView.setLayoutParams(laParams);
                    EMVideoMessageBody videoBody = (EMVideoMessageBody) mEmmessage.getBody();
                    String externalVideoThumb = videoBody.getLocalThumb();
                    Bitmap bitmap = ImageCache.getInstance().get(externalVideoThumb);
                    if (bitmap != null) {
                        videoImageView.setImageBitmap(bitmap);
                    }
                    // Marks the preview as a video.
                    inflate.findViewById(R.id.iv_video_logo).setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(inflate);
        // Touches outside the dialog are ignored, but the back key still cancels it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                List<String> newmembers = new ArrayList<>();
                // Collects the group id of each selected entry, in selection order.
                for (int i = 0; i < adapter.getSelectList().size(); i++) {
                    newmembers.add(adapter.getSelectList().get(i).getGroupId());
                }
                // The result goes back on this activity's own launching intent, so any extras it
                // was started with are returned alongside "newmembers".
                getIntent().putExtra("newmembers",
                        newmembers.toArray(new String[newmembers.size()]));
                setResult(RESULT_OK, getIntent());
                finish();

            }
        });
        alertDialog.show();
    }

    @Override
    public void eventMessage2(MsgEvent event) {
        super.eventMessage(event);
        if (event.getMsg() == 38 && event.getEmMessage() != null) {
            mEmmessage = event.getEmMessage();
        }
    }


    /**
     * Shows the GIF whose 1-based position is given by GIFid. The list holds ee_gif_91 to
     * ee_gif_111 in order, so "3" matches at i = 3 and loads index 2, ee_gif_93. The loop runs i
     * from 0 to 21 inclusive, so values above 21 or below zero match nothing and load nothing. A
     * non-numeric GIFid throws NumberFormatException on every pass; each is caught and printed,
     * and the view is left unchanged.
     */
    private void gifLoc(String GIFid, ImageView iv_photo1) {
        gifLoc = new ArrayList<>();
        gifLoc.clear();
        gifLoc.add(R.mipmap.ee_gif_91);
        gifLoc.add(R.mipmap.ee_gif_92);
        gifLoc.add(R.mipmap.ee_gif_93);
        gifLoc.add(R.mipmap.ee_gif_94);
        gifLoc.add(R.mipmap.ee_gif_95);
        gifLoc.add(R.mipmap.ee_gif_96);
        gifLoc.add(R.mipmap.ee_gif_97);
        gifLoc.add(R.mipmap.ee_gif_98);
        gifLoc.add(R.mipmap.ee_gif_99);
        gifLoc.add(R.mipmap.ee_gif_100);
        gifLoc.add(R.mipmap.ee_gif_101);
        gifLoc.add(R.mipmap.ee_gif_102);
        gifLoc.add(R.mipmap.ee_gif_103);
        gifLoc.add(R.mipmap.ee_gif_104);
        gifLoc.add(R.mipmap.ee_gif_105);
        gifLoc.add(R.mipmap.ee_gif_106);
        gifLoc.add(R.mipmap.ee_gif_107);
        gifLoc.add(R.mipmap.ee_gif_108);
        gifLoc.add(R.mipmap.ee_gif_109);
        gifLoc.add(R.mipmap.ee_gif_110);
        gifLoc.add(R.mipmap.ee_gif_111);
        for (int i = 0; i < gifLoc.size() + 1; i++) {
            try {

                if (i == Integer.valueOf(GIFid)) {
                    Glide.with(this).load(gifLoc.get(Integer.valueOf(GIFid) - 1)).into(iv_photo1);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


}
