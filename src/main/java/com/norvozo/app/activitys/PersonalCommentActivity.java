/*
 * Screen for rating and reviewing one order, with optional photos and tag labels. The order
 * arrives either as JSON in the intent or, when only an order id is passed, from an order-detail
 * request that runs first; setupViews then picks the layout and wires the views. Each rating
 * change asks the server for matching tags, and Submit joins the tags, validates, signs and posts
 * message 104 to the handler. That message either starts NewCommentService, when the user is the
 * buyer and the part type is "1", or posts the comment directly. Results come back through handler
 * codes 100–103 and EventBus events 51–53, and several fields set in onClick are read later when
 * 104 is handled.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.PhotoGridAdapter;
import com.norvozo.app.beans.NewCommentServiceBean;
import com.norvozo.app.beans.OrderDetailBean;
import com.norvozo.app.beans.OrderListBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.personalcenter.CommentSuccessActivity;
import com.norvozo.app.service.NewCommentService;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.DialogItemList;
import com.norvozo.app.widget.DynamicTagFlowLayout;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the Handler.Callback for its own handler, so every what-code (100 finish, 101
 * toast error, 102 show tags, 103 success screen, 104 start submit) is handled in handleMessage on
 * the main thread.
 */
public class PersonalCommentActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {


    private TextView nameView;
    private RatingBar ratingBar;

    private DynamicTagFlowLayout tagLayout;
    /**
     * Starts empty and is handed to the tag layout in setupViews, so no tags show until a rating
     * triggers fetchFlag.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Comma-joined tags read from the tag layout when Submit is tapped, e.g. "A,B"; sent as Flag
     * on both submit paths.
     */
    private String flagValue = "";//flag的字符串集合
    /**
     * Whole-star count as a string; "0" means no star chosen, which onClick rejects.
     */
    private String scoreValue = "0";
    /**
     * Raw comma-separated tag text from the flags request, split into tags when message 102 is
     * handled.
     */
    private String tagTextValue = "";

    private TextView titleView;
    private TextView priceView;
    private ImageView titleImage;

    private EditText commentEdit;
    /**
     * Captured from the edit box on Submit; submitComment replaces an empty value with the
     * positive-comment text.
     */
    private String content;

    private ProgressBar loadingBar;
    /**
     * Created in setupViews, so the network and EventBus callbacks that send messages depend on
     * setupViews having run.
     */
    private Handler handler;


    private String userId;
    private String orderId;
    /**
     * Filled in setupViews from order.getCreateTime() and sent as PartId to the flags, sign and
     * submit calls.
     */
    private String partId;
    private String partType;

    private PhotoGridAdapter photoAdapter;

    /**
     * Rebuilt from selectedMedia each time message 104 is handled and passed to the service as the
     * photo list.
     */
    private List<String> imagePaths = new ArrayList<String>();
    /**
     * Sent to the service as ShowOrder: "1" by default, "0" when the checkbox is unchecked or the
     * baseCall extra is true.
     */
    private String showOrder = "1";

    private CheckBox newSkillCheckBox;
    private RecyclerView pictureRecycler;

    /**
     * Current picks, passed back to the picker so they come preselected, and replaced whole by
     * onActivityResult.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<LocalMedia>();

    /**
     * Set once per Submit and used in both the signature and the Spm value, so the two share one
     * timestamp.
     */
    private String timeStamp;
    private String ybSign;
    /**
     * Filled asynchronously by fetchUploadToken when the add-photo cell is tapped; it stays null
     * until that call succeeds and is sent in the service bean's bucket-name field.
     */
    private String uploadToken; //七牛上传token
    private String isGeek;
    /**
     * Only "1", together with an order part type of "1", selects the photo layout and the service
     * path; null, empty or any other value uses the plain layout and submitComment.
     */
    private String isBuyer;
    private OrderListBean order;

    /**
     * Direct post path. A response with Code "1" sends 100, which closes the screen, and any other
     * code sends 101, which toasts the server's Msg. A network error only hides the loading
     * dialog, with no toast.
     */
    private void submitComment() {
        AppUtils.showLoading(PersonalCommentActivity.this);
        // onClick already demands text when the score is 3 or less, so the default text is only
        // used for 4 or 5 stars left blank.
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.positive_comments);
        }
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("UserId", userId);
        params.put("PartType", partType);
        params.put("PartId", partId);
        params.put("Orderid", orderId);

        params.put("Content", content);
        params.put("Flag", flagValue);
        params.put("Score", scoreValue);
        params.put("YBSign", ybSign);
        // Built from the same timeStamp that went into ybSign in onClick.
        params.put("Spm", AppUtils.buildSpm(timeStamp, 5));


        Request request = new JsonObjectPostRequest(ApiUrls.SUBMIT_COMMENT, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject arg0) {
                try {
                    Message msg = new Message();


                    if (arg0.getString("Code").equals("1")) {
                        if (!TextUtils.isEmpty(isBuyer)) {
                            if (isBuyer.equals("1")) {
                            }
                        }
                        msg.what = 100;
                        msg.obj = arg0.getString("Msg");
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 101;
                        msg.obj = arg0.getString("Msg");
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so a JSONException still clears the loading dialog,
                // but no message is sent and the screen stays open.
                AppUtils.dismissLoading();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                AppUtils.dismissLoading();
            }
        }, params);
        // 15 second timeout with zero retries, so Volley sends the submit only once even if it is
        // slow.
        request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * Must run after order and isBuyer are set: onCreate calls it directly, or loadOrderDetail
     * calls it once the order arrives. When isBuyer is "1", order is dereferenced here to pick the
     * layout.
     */
    @SuppressLint("HandlerLeak")
    private void setupViews() {
        if (!TextUtils.isEmpty(isBuyer)) {
            if (isBuyer.equals("1")) {
                // Part type "1" for a buyer uses the layout that has the photo grid and the share
                // checkbox; every other case uses the plain comment layout.
                if (order.getPartType().equals("1")) {
                    setContentLayout(R.layout.activity_new_comment);
                } else {
                    setContentLayout(R.layout.activity_comment);
                }
            } else {
                setContentLayout(R.layout.activity_comment);
            }
        } else {
            setContentLayout(R.layout.activity_comment);
        }
        // Handler(Callback) binds to the current looper, here the main thread, so handleMessage
        // can touch views.
        handler = new Handler(this);
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        hideRight();
        loadingBar = (ProgressBar) this.findViewById(R.id.flag_loading);

        titleView = (TextView) findViewById(R.id.tv_title);
        priceView = (TextView) findViewById(R.id.tv_price);
        titleImage = (ImageView) findViewById(R.id.mIv_title);
        commentEdit = (EditText) findViewById(R.id.mEdit);
        ratingBar = (RatingBar) this.findViewById(R.id.rating);
        nameView = (TextView) findViewById(R.id.name);

        userId = AppUtils.getUserId();

        tagLayout = findViewById(R.id.tag_custom);
        // Empty at this point; fetchFlag and message 102 replace the tags later.
        tagLayout.setTags(tags);// 设置标签文字


        findViewById(R.id.submit_button).setOnClickListener(this);


        ratingBar.setNumStars(5); //设置星级总数为5

        // Caps the comment at 1000 characters through MaxLengthInputFilter, which is given the
        // number_exceed text.
        commentEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(1000, getContext(), getResources().getString(R.string.number_exceed))});
        // When the intent JSON failed to parse, order is null, so the header stays blank and
        // orderId, partType and partId stay null.
        if (order != null) {
            ImageLoader.getInstance().displayImage(order.getImageUrl(), titleImage, ImageOptions.DisplayOptions.getDefaultOptions());
            titleView.setText(order.getTitle());
            setTitleText(R.string.evaluate);

            String priceStr = order.getPayPrice();
            priceView.setText(priceStr);

            orderId = order.getOrderId();
            partType = order.getPartType();
            // PartId comes from the order's creation time, not from a part-id getter.
            partId = order.getCreateTime();
            nameView.setText(order.getStatusName());
        }

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // Ratings above 3 fetch flag type "1" and the rest fetch "0"; e.g. 4.0 gives "1"
                // and 3.0 gives "0".
                if (rating > 3F) {
                    fetchFlag("1", partId, partType);
                } else {
                    fetchFlag("0", partId, partType);
                }

                try {
                    // Keeps only the integer part of the float's text, e.g. 3.5 gives "3" and 5.0
                    // gives "5"; any parse trouble falls back to "0".
                    scoreValue = String.valueOf(rating).split("\\.")[0];
                } catch (Exception e) {
                    scoreValue = "0";
                }
            }
        });

        // Same condition as the layout choice, because the checkbox, grid and dynamic row exist
        // only in the photo layout.
        if (!TextUtils.isEmpty(isBuyer)) {
            if (isBuyer.equals("1")) {
                if (order.getPartType().equals("1")) {
                    newSkillCheckBox = (CheckBox) findViewById(R.id.newskill_checkbox);
                    pictureRecycler = (RecyclerView) findViewById(R.id.sendtoptic_recycler);

                    // Four columns with 4dp gaps; the spacing decoration stays in use after the
                    // layout manager is swapped below.
                    pictureRecycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 4), false));
                    pictureRecycler.setLayoutManager(new GridLayoutManager(this, 4));

                    // Replaces the GridLayoutManager set two lines above, so only this manager is
                    // in effect.
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(PersonalCommentActivity.this, 4, GridLayoutManager.VERTICAL, false);

                    pictureRecycler.setLayoutManager(manager);

                    photoAdapter = new PhotoGridAdapter(PersonalCommentActivity.this, addPicListener, "");
                    // Nine matches maxSelectNum(9) in selectPhoto.
                    photoAdapter.setMaxCount(9);
                    pictureRecycler.setAdapter(photoAdapter);

                    // The listener is attached only afterwards, so this setChecked does not fire
                    // it; showOrder is therefore set to "0" by hand.
                    if (getIntent().hasExtra("baseCall")) {
                        if (getIntent().getBooleanExtra("baseCall", false)) {
                            newSkillCheckBox.setChecked(false);
                            showOrder = "0";
                        }
                    }

                    newSkillCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                showOrder = "1";
                            } else {
                                showOrder = "0";
                            }
                        }
                    });

                    // IsGeek "0" hides the row holding the show-in-dynamic option.
                    if (getIntent().hasExtra("IsGeek")) {
                        isGeek = getIntent().getStringExtra("IsGeek");
                        if (isGeek.equals("0")) {
                            findViewById(R.id.ly_isShowDynamic).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the spinner and hides the tags while the request runs. A response with Code "1" stores
     * the Flage text and sends 102, which shows and fills the tags. Any other code clears
     * tagTextValue and leaves the tag layout hidden. The spinner is hidden on every outcome.
     */
    private void fetchFlag(String flagType, String partId, String partType) {

        loadingBar.setVisibility(View.VISIBLE);
        tagLayout.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("UserId", userId);
        params.put("Flagtype", flagType);
        params.put("PartId", partId);
        params.put("PartType", partType);

        Request request = new JsonObjectPostRequest(ApiUrls.COMMENT_FLAGS,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            if (arg0.getString("Code").equals("1")) {
                                JSONObject data = arg0.getJSONObject("Data");
                                tagTextValue = data.getString("Flage");
                                handler.sendEmptyMessage(102);
                            } else {
                                tagTextValue = "";
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        loadingBar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                loadingBar.setVisibility(View.GONE);
            }
        }, params);
        // Same single-attempt, 15 second policy as the submit request.
        request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * Used when the intent carries only an order id. PartType is always sent as "1". Only a Code
     * "1" response builds the order and calls setupViews, so on failure no layout is ever set.
     */
    private void loadOrderDetail(String orderId) {
        AppUtils.showLoading(PersonalCommentActivity.this);
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("UserId", AppUtils.getUserId());
        requestMap.put("PartType", "1");
        requestMap.put("OrderId", orderId);

        HttpClient.getInstance(this).post(ApiUrls.ORDER_DETAIL, requestMap, new JsonCallback() {
            @Override
            public void failed() {
                AppUtils.dismissLoading();
            }

            @Override
            public void success(JSONObject response) {
                AppUtils.dismissLoading();
                try {
                    if (response.getString("Code").equals("1")) {
                        JSONObject object = response.getJSONObject("Data");
                        OrderDetailBean orderDetailBean = new Gson().fromJson(object.toString(), new TypeToken<OrderDetailBean>() {
                        }.getType());
                        // Positional constructor: the argument order must match OrderListBean's
                        // parameter order, since several values are plain strings.
                        order = new OrderListBean(orderDetailBean.getOrderId(), orderDetailBean.getPartType(), orderDetailBean.getImageUrl(), orderDetailBean.getTitle(), orderDetailBean.getPriceStr(), orderDetailBean.getOrderStatus(), orderDetailBean.getPartId(), orderDetailBean.getAuthorsName(), orderDetailBean.getPayPrice());
                        isBuyer = orderDetailBean.getIsBuyer();
                        setupViews();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two entry modes: an orderId extra loads the order from the server, otherwise the order
        // arrives as JSON in "result" along with the IsBuyer extra.
        if (getIntent().hasExtra("orderId")) {
            loadOrderDetail(getIntent().getStringExtra("orderId"));
        } else {
            isBuyer = getIntent().getStringExtra("IsBuyer");
            String item = getIntent().getStringExtra("result");
            try {
                // Gson errors are caught, leaving order null.
                order = new Gson().fromJson(item, OrderListBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            setupViews();
        }


    }

    //获取七牛token
    private void fetchUploadToken() {
        // Asynchronous and not awaited: the photo dialog opens at once, and a failed call leaves
        // uploadToken as it was.
        PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_dynamic.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object object) {
                UploadTokenBean resultBean = (UploadTokenBean) object;
                uploadToken = resultBean.getData().getUploadToken();
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    private void selectPhoto() {
        // The picker limit is the full total of 9, since the preselected photos count toward it.
        // Passing the current selection back preselects it, and the result arrives under request
        // code 188.
        PictureSelector.create(PersonalCommentActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(SelectModeConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Camera capture of one image. It uses the same request code 188 as the gallery, so
     * onActivityResult replaces selectedMedia with the returned list.
     */
    private void shootPhoto() {
        PictureSelector.create(PersonalCommentActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(SelectModeConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Action sheet with camera, gallery and cancel buttons, matched by button view id. Camera and
     * gallery each request the PHOTO permission group and open the picker only when every
     * permission is granted; a permanent denial opens the app settings instead.
     */
    private void showShareDialog() {
        ActionSheetDialog.show(PersonalCommentActivity.this, "", getString(R.string.take_photo), getString(R.string.select_from_local), new DialogItemList.ItemClickListener<String>() {
            @Override
            public void onItemClick(Dialog dialog, View button, String item, int position) {
                switch (button.getId()) {
                    case R.id.person_cancel: // 相册

                        PermissionRequest permissionRequest = PermissionRequest.with(PersonalCommentActivity.this);
                        permissionRequest.permission(PermissionConstants.Group.PHOTO);
                        permissionRequest.request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    PermissionRequest.openSettings(getActivity());
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    selectPhoto();
                                }
                            }
                        });
                        // The dialog is dismissed right after the request is issued; the
                        // permission callback runs later.
                        dialog.dismiss();
                        break;
                    case R.id.person_cancel1: // 取消
                        dialog.dismiss();
                        break;
                    case R.id.person_hiding: // 拍照
                        PermissionRequest permissionRequest2 = PermissionRequest.with(PersonalCommentActivity.this);
                        permissionRequest2.permission(PermissionConstants.Group.PHOTO);
                        permissionRequest2.request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    PermissionRequest.openSettings(getActivity());
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    shootPhoto();
                                }
                            }
                        });
                        dialog.dismiss();
                        break;
                }

            }

        });

    }

    //调用相机拍照
    public void takePhoto() {
        // Asks the system camera to write a timestamped JPEG under "myimage" on external storage
        // and waits for a result under request code 0.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileDir = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
        // A missing file gets its parent folders created; an existing file with the same
        // millisecond name is deleted first.
        if (!fileDir.exists()) {
            fileDir.getParentFile().mkdirs();
        } else {
            if (fileDir.exists()) {
                fileDir.delete();
            }
        }
        // Nothing is launched when AppUtils reports no SD card.
        if (AppUtils.hasSdCard()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uriForFile = FileProvider.getUriForFile(PersonalCommentActivity.this,
                        getApplication().getPackageName() + ".fileProvider", fileDir);
                fileDir.getPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                startActivityForResult(intent, 0);
            } else {
                fileDir.getPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileDir));
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * Receives status events from the comment service. Event 51 with Is_Ok "1" becomes message 103
     * (success screen), and with "0" becomes 101 (error toast); other Is_Ok values do nothing.
     * Event 52 shows the loading dialog, and 53 hides it and toasts a failure.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void eventMessage2(MsgEvent2 event) {
        super.eventMessage2(event);
        if (event.getMsg() == 51) {
            Message myMsg = new Message();
            if (event.getIs_Ok().equals("1")) {
                myMsg.what = 103;
                myMsg.obj = event.getMessage();
                handler.sendMessage(myMsg);
            } else if (event.getIs_Ok().equals("0")) {
                myMsg.what = 101;
                myMsg.obj = event.getMessage();
                handler.sendMessage(myMsg);
            }
        }

        if (event.getMsg() == 52) {    //提交中
            AppUtils.showLoading(PersonalCommentActivity.this);
        }
        if (event.getMsg() == 53) {    //提交失败
            AppUtils.dismissLoading();
            Toast.makeText(this, R.string.submit_failure, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns false, so Handler's own handleMessage also runs after each case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Direct-post success closes the screen without opening the success screen used by
            // 103.
            case 100:
                finish();
                break;
            case 101:
                AppUtils.dismissLoading();
                Toast.makeText(PersonalCommentActivity.this, msg.obj.toString(),
                        Toast.LENGTH_SHORT).show();
                break;
            case 102:
                tagLayout.setVisibility(View.VISIBLE);
                // Splits the server text into tags, e.g. "Fast,Friendly" gives two tags and "Fast"
                // gives one. An empty value shows the layout but keeps its previous tags.
                if (tagTextValue != null && !tagTextValue.equals("")) {
                    List<String> mStrings = new ArrayList<String>();
                    if (tagTextValue.contains(",")) {
                        String[] texts = tagTextValue.split(",");
                        for (String text : texts) {
                            mStrings.add(text);
                        }
                    } else {
                        mStrings.add(tagTextValue);
                    }
                    tagLayout.setTags(mStrings);// 设置标签文字
                }
                break;
            case 103: //提交评论信息成功
                AppUtils.dismissLoading();
                Intent intent = new Intent(PersonalCommentActivity.this, CommentSuccessActivity.class);
                // Passes the order id and, when present, the list position on to the success
                // screen.
                intent.putExtra("orderId", orderId);
                if (getIntent().hasExtra("position")) {
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                }
                startActivity(intent);

                finish();
                break;
            case 104: //开始提交评论信息
                // Cleared first so a second submit does not append the same paths twice.
                imagePaths.clear();
                if (selectedMedia != null && selectedMedia.size() > 0) {
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        imagePaths.add(selectedMedia.get(i).getPath());
                    }
                }


                // Same buyer and part-type "1" test as in setupViews; only that case uploads
                // photos through NewCommentService, which reports back through EventBus 51–53.
                if (!TextUtils.isEmpty(isBuyer)) {
                    if (isBuyer.equals("1")) {
                        if (order.getPartType().equals("1")) {
                            NewCommentServiceBean dataBean = new NewCommentServiceBean();
                            dataBean.setLon(AppUtils.getLongitude(PersonalCommentActivity.this));
                            dataBean.setLat(AppUtils.getLatitude(PersonalCommentActivity.this));
                            dataBean.setBucketname(uploadToken);
                            dataBean.setContent(content);
                            dataBean.setFlag(flagValue);
                            dataBean.setOrderid(orderId);
                            dataBean.setPartId(partId);
                            dataBean.setPartType(partType);
                            dataBean.setScore(scoreValue);
                            dataBean.setList(imagePaths);
                            dataBean.setUserId(userId);
                            dataBean.setShowOrder(showOrder);
                            dataBean.setYBSign(ybSign);
                            dataBean.setSpm(AppUtils.buildSpm(timeStamp, 5));
                            dataBean.setAddress(AppUtils.getPreferenceString(PersonalCommentActivity.this, "AppInfo", "location_build_name"));

                            Intent i = new Intent(PersonalCommentActivity.this, NewCommentService.class);
                            i.putExtra("data", dataBean);
                            startService(i);
                        } else {
                            submitComment();
                        }
                    } else {
                        submitComment();
                    }
                } else {
                    submitComment();
                }


                break;
        }
        return false;
    }

    /**
     * Only request code 188 is handled. A non-empty result replaces the selection and refreshes
     * the grid, and an empty result (e.g. a cancelled picker) keeps the previous selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            // 图片选择结果回调
            if (PictureSelector.obtainMultipleResult(data).size() > 0) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                photoAdapter.setMediaList(selectedMedia);

                photoAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Left button: posts MsgEvent2 56 with the intent's position (default 0), then finishes.
     * Submit: joins the tags, validates, signs the request, then sends 104.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                MsgEvent2 event2 = new MsgEvent2();
                event2.setMsg(56);
                event2.setPosition(getIntent().getIntExtra("position", 0));
                EventBus.getDefault().post(event2);
                finish();
                break;
            case R.id.submit_button:
                content = commentEdit.getText().toString();
                String[] arry = tagLayout.getTags();
                StringBuilder builder = new StringBuilder();
                // Joins with commas and no trailing comma, e.g. ["A","B","C"] gives "A,B,C"; an
                // empty array gives "".
                for (int i = 0; i < arry.length; i++) {
                    String v1 = arry[i];
                    if (i != arry.length - 1) {
                        builder.append(v1).append(",");
                    } else {
                        builder.append(v1);
                    }
                }
                flagValue = builder.toString();
                // A score of 3 or less needs at least one star and non-empty text, while 4 or 5
                // stars may leave the text empty. At least one tag is required at any score.
                if (Integer.parseInt(scoreValue) <= 3) {
                    if (scoreValue.equals("0")) {
                        Toast.makeText(this, R.string.choose_at_least_one_star, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (content.equals("")) {
                        Toast.makeText(this, getString(R.string.fill_in_the_evaluation_content), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (tagLayout.getTags().length == 0) {
                    Toast.makeText(this, getString(R.string.please_choose_tag), Toast.LENGTH_SHORT).show();
                    return;
                }

                timeStamp = AppUtils.getTimeStamp();

                // TreeMap keeps keys sorted (Orderid, PartId, PartType, TimeStamp, UserId), so
                // createSign always gets them in the same order.
                SortedMap<Object, Object> parmap = new TreeMap<>();
                parmap.put("Orderid", orderId);
                parmap.put("PartId", partId);
                parmap.put("PartType", partType);
                parmap.put("TimeStamp", timeStamp);
                parmap.put("UserId", userId);
                ybSign = AppUtils.createSign(parmap);

                // Submission runs later, when the handler processes 104, using the fields set
                // above.
                Message msg = new Message();
                msg.what = 104;
                handler.sendMessage(msg);
        }
    }

    /**
     * The back key posts the same 56 event as the left button and finishes before passing the key
     * on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MsgEvent2 event2 = new MsgEvent2();
            event2.setMsg(56);
            event2.setPosition(getIntent().getIntExtra("position", 0));
            EventBus.getDefault().post(event2);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads grantResults[0] and [3], so a request under code 1 must have asked for at least four
     * permissions; both of those must be granted before takePhoto runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults[3] == PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.authorization_successful, Toast.LENGTH_SHORT).show();
                takePhoto();
            } else {
                Toast.makeText(this, R.string.authorization_failure, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs when the grid's add cell is tapped: it starts the token fetch, hides the keyboard from
     * the comment box, then opens the camera or gallery sheet.
     */
    private PhotoGridAdapter.OnAddPicClickListener addPicListener = new PhotoGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            fetchUploadToken();
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);             //隐藏键盘
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
            showShareDialog();
        }
    };
}
