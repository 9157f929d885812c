/*
 * Shows a member's photo album as a three-column grid and, when the viewer owns the album, lets
 * them add photos through a gallery or camera picker and delete selected ones. onCreate reads the
 * member and source extras and picks a read-only or editable layout; initView wires the views and
 * calls loadAlbums, which rebuilds the adapter and queues message 101 so handleMessage can attach
 * the tap handler. The upload token fetched at start is handed, with the picked paths, to
 * AlbumIntentService in onActivityResult. Deleting maps the adapter's checked positions to album
 * IDs, posts them, and reloads on success. The right title button's text doubles as the edit-mode
 * flag read by the click handlers.
 */
package com.norvozo.app.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.PhotoAlbumAdapter;
import com.norvozo.app.beans.AlbumListBean;
import com.norvozo.app.beans.IntentServiceAlbumBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.multiphoto.ImageItem;
import com.norvozo.app.service.AlbumIntentService;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageUtils2;
import com.norvozo.app.activitys.FullyGridLayoutManager;
import com.norvozo.app.widget.ItemClickListener;
import com.norvozo.app.widget.photoview.ImagePagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册
 *
 */
public class PhotoAlbum extends BaseActivity implements View.OnClickListener, Handler.Callback {

    //---------------ITEM间距设置相关----------------------//
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels, applied below every item and to the right of items that are not last in
         * their row.
         */
        private int spacing;//item之间的间隔

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        /**
         * 为每个item设置间距，设置间距的方式不多说，重写以下方法即可
         * 其中 outRect left 和 right 是一对，用来确定横向的间隔
         * top 和 bottom 是一对，用来确定纵向的间隔
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets bottom spacing; right spacing depends on the column, counted from 1
            // so that every third item is the row end: positions 0 and 1 get right spacing,
            // position 2 does not, matching the 3-column grid set in initView.
            outRect.bottom = spacing;
            int childAdapterPosition = (parent.getChildPosition(view) + 1);
            if ((childAdapterPosition) % 3 != 0) {//每行最后一个Item右侧不留间距
                outRect.right = spacing;
            }
        }
    }

    private Handler handler;
    private RecyclerView recyclerView;

    /**
     * Static, so shared by every instance of this activity; initView empties it on each start.
     */
    public static List<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Static list replaced by each successful loadAlbums and emptied in onDestroy; delete and the
     * edit toggle read it to map grid positions to albums and to size the adapter.
     */
    public static List<AlbumListBean> albumList = new ArrayList<AlbumListBean>();
    private PhotoAlbumAdapter photoAdapter;
    /**
     * Defaults to empty so the owner comparisons against the logged-in member ID work even without
     * the MemberId extra.
     */
    private String memberId = "";
    /**
     * Compared with "Other" when leaving to choose which event number is posted.
     */
    private String sourceFlag = "";
    /**
     * ID of the first album in the last loaded list, sent to the upload service; an empty list
     * leaves the previous value in place.
     */
    private String albumId;

    //--------------- 照片选择相关 ----------------
    private int pickerTheme;//图片选择器主题
    private static final int REQUEST_CODE_GALLERY = 188;

    //--------------- 照片选择结果 ----------------
    private List<LocalMedia> pickedMedia = new ArrayList<>();

    //--------------- 七牛云图片上传相关 ----------------
    private String uploadToken;
    /**
     * Cleared before each picker launch and passed as the preselection, so every picker session
     * starts with nothing selected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();


    private TextView deleteButton;
    private TextView uploadButton;
    /**
     * When set, the next successful list load dismisses the loading indicator and shows the
     * add-success toast, then resets it.
     */
    private boolean showAddSuccess;
    CheckBox checkBox;
    /**
     * Large-image URLs in album order, so a grid position is also an index into this list and into
     * imageWidths.
     */
    private ArrayList<String> imageUrls;
    RelativeLayout saveBottomLayout;
    RelativeLayout delBottomLayout;
    /**
     * Positions are appended on each delete click and cleared after a delete response with
     * Code "1" or a failed delete request.
     */
    LinkedList<Integer> checkedPositions = new LinkedList();
    /**
     * Local paths of the last picked batch, rebuilt on every picker result.
     */
    List<String> selectPaths = new ArrayList<>();
    /**
     * Rebuilt on each delete click from the checked positions; its string form is the AlbumId
     * parameter.
     */
    JSONArray albumIdArray = new JSONArray();
    /**
     * Widths parallel to imageUrls, passed to the image pager with it.
     */
    ArrayList<String> imageWidths = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("MemberId")) {
            memberId = getIntent().getStringExtra("MemberId");
            sourceFlag = getIntent().getStringExtra("Other");
        }
        // Visitors get the photo_album1 layout and the owner gets photo_album; initView applies
        // the same check to hide the editing controls.
        if (!memberId.equals(AppUtils.getLoginMemberId(mContext))) {
            setContentLayout(R.layout.photo_album1);
        } else {
            setContentLayout(R.layout.photo_album);
        }

        // Creates the Volley queue only when none exists yet, since deleteAlbums adds its request
        // to it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        // initView overwrites this text with the edit label, and that label is the state that
        // means normal viewing mode.
        setRightText(getString(R.string.cancel));
        initView();
        // Runs after initView, so the token may arrive after the album list; it must be present
        // before a picker result is uploaded.
        fetchUploadToken();
    }

    /**
     * 请求相册列表
     */
    private void loadAlbums() {
        //请求相册列表集合接口
        HashMap<String, String> params = new HashMap<>();
        params.put("MemberId", memberId);
        // Asks for page 1 with 999 as the size argument, so the whole list is expected in a single
        // response.
        params.put("Page", AppUtils.buildPageParam(1, 999));

        HttpClient.getInstance(PhotoAlbum.this).request(ApiUrls.ALBUM_LIST, params,
                new JsonCallback() {
                    @Override
                    public void success(JSONObject response) {
                        try {
                            if (response.getString("Code").equals("1")) {
                                // Replaces the static list rather than appending, so a reload
                                // after delete shows only what the server returns.
                                albumList = new Gson().fromJson(response.getJSONArray("Data").toString(), new TypeToken<List<AlbumListBean>>() {
                                }.getType());

                                if (albumList.size() > 0) {
                                    albumId = String.valueOf(albumList.get(0).getAlbumId());
                                }
                                // sendEmptyMessage only queues message 101; handleMessage reads
                                // photoAdapter when it runs, so it relies on the adapter created
                                // below being assigned by then.
                                handler.sendEmptyMessage(101); // 获取数据成功

                                photoAdapter = new PhotoAlbumAdapter(PhotoAlbum.this, albumList, shareListener, memberId);
                                // The owner's adapter gets one item more than the album count
                                // while visitors get exactly the count; the edit toggle in onClick
                                // switches between these two counts.
                                if (!memberId.equals(AppUtils.getLoginMemberId(mContext)))
                                    photoAdapter.setItemCountAndState(albumList.size(), "");
                                else
                                    photoAdapter.setItemCountAndState(albumList.size() + 1, "");

                                recyclerView.setAdapter(photoAdapter);
                                photoAdapter.notifyDataSetChanged();
                                // 获取大图的内容
                                imageUrls = new ArrayList<String>();
                                // imageUrls is replaced with a new list while imageWidths is
                                // cleared in place; both are refilled in album order so their
                                // indices line up with grid positions.
                                imageWidths.clear();
                                for (int i = 0; i < albumList.size(); i++) {
                                    imageUrls.add(albumList.get(i).getBigImage());
                                    imageWidths.add(albumList.get(i).getWidth());
                                }

                                if (showAddSuccess) {
                                    AppUtils.dismissLoading();
                                    Toast.makeText(PhotoAlbum.this, getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                                    showAddSuccess = false;
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // A failed load leaves the grid, albumList and showAddSuccess unchanged.
                    @Override
                    public void failed() {

                    }
                });
    }


    /**
     * 获取七牛上传凭证
     */
    private void fetchUploadToken() {
        // Requests an upload token for the users bucket; the result is only stored here and
        // consumed later in onActivityResult.
        PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_users.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object object) {
                UploadTokenBean ubBean = (UploadTokenBean) object;
                // On failure this is never set, and the upload bean then carries whatever value
                // uploadToken already holds.
                uploadToken = ubBean.getData().getUploadToken();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    /**
     * 布局初始化
     */
    private void initView() {
        // The handler uses this activity as its callback, so messages sent from loadAlbums reach
        // handleMessage.
        handler = new Handler(this);

        selectedImages.clear();
        // Sets the edit label, which marks normal viewing mode for onClick and the item tap
        // handler.
        getRight().setText(getString(R.string.str_edit));
        getLeft().setOnClickListener(this);
        uploadButton = (TextView) findViewById(R.id.album_upload);
        deleteButton = (TextView) findViewById(R.id.album_del);
        // album_upload may be absent from the inflated layout, so it is wired only when found.
        if (uploadButton != null) {
            uploadButton.setOnClickListener(this);
        }
        deleteButton.setOnClickListener(this);
        saveBottomLayout = (RelativeLayout) findViewById(R.id.rl_save_bottom);
        delBottomLayout = (RelativeLayout) findViewById(R.id.rl_del_bottom);
        delBottomLayout.setOnClickListener(this);
        saveBottomLayout.setOnClickListener(this);
        // Visitors get no bottom bars, no right button and no blank margin; only the owner's right
        // button gets a click listener, so only the owner can enter edit mode.
        if (!memberId.equals(AppUtils.getLoginMemberId(mContext))) {
            setTitleText(getString(R.string.he_photos));
            saveBottomLayout.setVisibility(View.GONE);
            delBottomLayout.setVisibility(View.GONE);
            hideRight();
            findViewById(R.id.tv_blank_margin).setVisibility(View.GONE);
        } else {
            setTitleText(getString(R.string.my_photos));
            //整个编辑相册 判断逻辑的实现
            getRight().setOnClickListener(this);
        }
        //相册布局初始化  FullyGridLayoutManager＝ 自定义GridLayoutManager解决滑动冲突
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Three columns here must match the modulo 3 in SpacingItemDecoration, or the right gaps
        // land on the wrong items.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // item间距设置
        recyclerView.addItemDecoration(new SpacingItemDecoration(6));
        // Called last so recyclerView and the handler exist before the response arrives.
        loadAlbums();
    }

    /**
     * 图库选择图片
     */
    private void selectPhoto() {
        // Opens the gallery for 1 to 9 images, compressed, without the camera tile; the result
        // arrives in onActivityResult under REQUEST_CODE_GALLERY.
        PictureSelector.create(PhotoAlbum.this)
                .openGallery(SelectMimeType.ofImage())
                .theme(pickerTheme)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(SelectModeConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_CODE_GALLERY);
    }

    /**
     * 拍照
     */
    private void shootPhoto() {
        // Opens the camera for a single capture and uses the same request code as the gallery, so
        // onActivityResult uploads both kinds of result the same way.
        PictureSelector.create(PhotoAlbum.this)
                .openCamera(SelectMimeType.ofImage())
                .theme(pickerTheme)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(SelectModeConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                .videoMaxSecond(20)
                .videoMinSecond(1)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(20)
                .forResult(REQUEST_CODE_GALLERY);
    }


    /**
     * Given to the adapter, which calls onShareClick to open the add-photo dialog.
     */
    private PhotoAlbumAdapter.OnShareClickListener shareListener = new PhotoAlbumAdapter.OnShareClickListener() {
        @Override
        public void onShareClick(View v) {
            showShareDialog();
        }
    };


    /**
     * 上传照片时 对话框显示
     */
    private void showShareDialog() {
        // The dialog reports the tapped view: person_hiding opens the camera, person_cancel the
        // gallery, and person_cancel1 only dismisses; the picker is launched before the dialog
        // closes.
        ActionSheetDialog.show(this, "", getString(R.string.photos), getString(R.string.choose_from_album), new ItemClickListener<String>() {


            @Override
            public void onItemClick(Dialog dialog, View view, String item, int pos) {

                switch (view.getId()) {
                    case R.id.person_cancel1:
                        dialog.dismiss();
                        break;
                    case R.id.person_hiding:// 拍摄
                        pickerTheme = R.style.picture_white_style;
                        selectedMedia.clear();
                        shootPhoto();// 拍照后直接上传
                        dialog.dismiss();
                        break;
                    case R.id.person_cancel:// 图库选择
                        pickerTheme = R.style.picture_white_style;
                        selectedMedia.clear();
                        selectPhoto();
                        dialog.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });


    }

    /**
     * 删除多个相册
     *
     * @param AlbumId
     * @param api
     */
    private void deleteAlbums(String AlbumId, String api) {
        // AlbumId is the string form of a JSON array of album IDs built in onClick, so one request
        // can delete several albums.
        HashMap<String, String> params = new HashMap<>();

        params.put("UserId", AppUtils.getUserId());
        params.put("AlbumId", AlbumId);

        Request<JSONObject> myReq = new JsonObjectPostRequest(api,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String msg = response.getString("Msg");
                            String code = response.optString("Code");
                            // Only Code "1" returns to normal mode, clears checkedPositions and
                            // reloads the list; any other code leaves the edit mode and the
                            // collected positions as they are.
                            if (code.equals("1")) {
                                Toast.makeText(PhotoAlbum.this, getString(R.string.delete_successful), Toast.LENGTH_SHORT).show();
                                saveBottomLayout.setVisibility(View.VISIBLE);
                                delBottomLayout.setVisibility(View.GONE);
                                getRight().setText(getString(R.string.str_edit));
                                checkedPositions.clear();
                                loadAlbums();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request clears the collected positions so the next delete click starts
                // from the adapter's current selection.
                checkedPositions.clear();
            }

        }, params);
        // 15 second timeout with zero retries, so a slow delete is not sent twice.
        myReq.setRetryPolicy(new DefaultRetryPolicy(
                15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //将请求加入全局队列中
        mRequestQueue.add(myReq);
    }

    /**
     * position indexes both imageUrls and imageWidths, which loadAlbums fills in the same order.
     */
    protected void openImagePager(int position, ArrayList<String> imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        intent.putExtra("width", imageWidths);
        startActivity(intent);
    }

    // 事件接收类
    @Override
    public void eventMessage(MsgEvent event) {
        // Adds nothing to the base handling of events.
        super.eventMessage(event);
    }

    // 消息处理类
    @Override
    public boolean handleMessage(Message msg) {
        // Message 101 is sent after each successful list load, and a new adapter is built each
        // time, so the tap handler is attached again to every new adapter.
        switch (msg.what) {
            case 101: // 获取数据成功
                photoAdapter.setOnItemClickListener(new PhotoAlbumAdapter.OnPhotoClickListener() {

                    @Override
                    public void onItemClick(int position, View v) {
                        // With the edit label showing, a tap opens the pager at that position and
                        // the checkbox is made non-interactive; in edit mode a tap flips the
                        // checkbox and records the new state in the adapter's selectedMap under
                        // the tap position.
                        if (getRight().getText().toString().equals(getString(R.string.str_edit))) {
                            checkBox = (CheckBox) v.findViewById(R.id.checkbox);
                            checkBox.setFocusable(false);
                            checkBox.setClickable(false);
                            openImagePager(position, imageUrls);
                        } else {
                            checkBox = (CheckBox) v.findViewById(R.id.checkbox);

                            if (!checkBox.isChecked()) {
                                checkBox.setChecked(true);
                                photoAdapter.selectedMap.put(position, true);

                            } else {
                                checkBox.setChecked(false);
                                photoAdapter.selectedMap.put(position, false);
                            }
                        }


                    }
                });

                break;

        }
        // Returning false also lets the Handler's own handleMessage run, which does nothing for a
        // plain Handler.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; only the picker's request code is handled and every
        // other code goes straight to the base class.
        switch (requestCode) {

            // 图片选择
            case REQUEST_CODE_GALLERY:

                // Clears the previous batch before the new result replaces pickedMedia, and
                // empties the path list that is about to be refilled.
                pickedMedia.clear();
                selectPaths.clear();

                // 图片、视频、音频选择结果回调
                pickedMedia = PictureSelector.obtainMultipleResult(data);
                // An empty selection starts no upload.
                if (pickedMedia.size() == 0) {
                    break;
                }

                for (LocalMedia localMedia : pickedMedia) {
                    selectPaths.add(localMedia.getPath());

                    int[] imageWH = ImageUtils2.getImageSize(localMedia.getPath());
                    // Any picked image taller than 10000 pixels aborts the whole batch with a
                    // toast, before the service starts and without calling the base method; with
                    // three images where the second is 12000 tall, only the first path is
                    // collected and nothing is uploaded.
                    if (imageWH[1] > 10000) {
                        Toast.makeText(mContext, R.string.long_picture, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Bundles the paths, the upload token (in the bucket-name field), the first
                // album's ID and the user and member IDs for the service.
                IntentServiceAlbumBean s6Bean = new IntentServiceAlbumBean();
                s6Bean.setSelectPath(selectPaths);
                s6Bean.setBucketname(uploadToken);
                s6Bean.setAlbumId(albumId);
                s6Bean.setUserId(AppUtils.getUserId());
                s6Bean.setMemberId(memberId);

                // 调用后台继续上传操作
                Intent intent = new Intent(PhotoAlbum.this, AlbumIntentService.class);
                intent.putExtra("data", s6Bean);
                startService(intent);

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 按钮事件处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:// 编辑
                // The right button's text is the mode: edit label means switch into edit mode,
                // cancel label means leave it.
                if (getRight().getText().toString().equals(getString(R.string.str_edit))) {
                    saveBottomLayout.setVisibility(View.GONE);
                    delBottomLayout.setVisibility(View.VISIBLE);
                    getRight().setText(getString(R.string.cancel));
                    if (photoAdapter != null) {
                        // Edit mode uses exactly the album count with the cancel state, dropping
                        // the owner's extra item.
                        photoAdapter.setItemCountAndState(albumList.size(), getString(R.string.cancel));
                        photoAdapter.notifyDataSetChanged();
                    }

                } else if (getRight().getText().toString().equals(getString(R.string.cancel))) {
                    getRight().setText(getString(R.string.str_edit));
                    saveBottomLayout.setVisibility(View.VISIBLE);
                    delBottomLayout.setVisibility(View.GONE);

                    if (photoAdapter != null) {
                        // Leaving edit mode restores the owner's extra item and clears all checked
                        // states.
                        photoAdapter.setItemCountAndState(albumList.size() + 1, getString(R.string.str_edit));
                        photoAdapter.selectedMap.clear();
                        photoAdapter.notifyDataSetChanged();
                    }

                }


                break;

            case R.id.left_tv:
            case R.id.album_upload:
            case R.id.rl_save_bottom: // 返回
                // Leaving posts event 7 when the source flag is "Other" and 101 otherwise, but
                // only for the owner; a visitor just finishes.
                if (sourceFlag.equals("Other")) {
                    if (memberId.equals(AppUtils.getLoginMemberId(this))) {
                        MsgEvent event = new MsgEvent();
                        event.setMsg(7);
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    if (memberId.equals(AppUtils.getLoginMemberId(this))) {
                        MsgEvent event = new MsgEvent();
                        event.setMsg(101);
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        finish();
                    }
                }
                break;

            case R.id.album_del:
            case R.id.rl_del_bottom: // 遍历

                //遍历字典  取出状态都为True的pic
                if (photoAdapter == null) {
                    break;
                }
                // Appends every position whose checkbox state is true; positions unchecked again
                // are stored as false and skipped.
                for (Integer i : photoAdapter.selectedMap.keySet()) {
                    Boolean checked = photoAdapter.selectedMap.get(i);
                    System.out.println(i + "=" + checked);

                    if (checked) {
                        checkedPositions.add(i);
                    }
                }
                // 删除
                if (checkedPositions.size() > 0) {
                    // Each grid position is matched to the album at the same index, and positions
                    // with no such album are ignored; with albums A, B, C checked at positions 0
                    // and 2, the array becomes the IDs of A and C.
                    albumIdArray = new JSONArray();

                    if (albumList != null && albumList.size() > 0) {
                        for (int i = 0; i < checkedPositions.size(); i++) {
                            for (int j = 0; j < albumList.size(); j++) {
                                if (checkedPositions.get(i).toString().equals("" + j)) {
                                    albumIdArray.put(albumList.get(j).getAlbumId());
                                }
                            }
                        }
                    }

                    // A request is sent only when at least one position was collected.
                    deleteAlbums(albumIdArray.toString(), ApiUrls.DELETE_ALBUM);
                } else {// 提示
                    Toast.makeText(PhotoAlbum.this, getString(R.string.please_select_the_picture_first), Toast.LENGTH_SHORT).show();

                }


                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the static list so it does not keep this album's entries after the activity is
        // gone.
        albumList.clear();
    }


    /**
     * 按下键盘上返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key finishes the activity, the same way as the back button.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        // Applies the same event choice as leaving through the back button in onClick.
        if (sourceFlag.equals("Other")) {
            if (memberId.equals(AppUtils.getLoginMemberId(this))) {
                MsgEvent e = new MsgEvent();
                e.setMsg(7);
                EventBus.getDefault().post(e);
                finish();
            } else {
                finish();
            }
        } else {
            if (memberId.equals(AppUtils.getLoginMemberId(this))) {
                MsgEvent e = new MsgEvent();
                e.setMsg(101);
                EventBus.getDefault().post(e);
                finish();
            } else {
                finish();
            }
        }

        // The base key handling still runs after finish() has been called.
        return super.onKeyDown(keyCode, event);
    }

}
