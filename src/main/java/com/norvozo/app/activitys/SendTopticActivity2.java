/*
 * Activity screen where a user fills in a skill listing: cover image, title, description, up to
 * three tags, service modes, address and service range, service hours, and a list of pricing modes
 * held in a SkillModeAdapter. The toolbar's preview button builds a NewSkillAuthBean and opens
 * JobPageActivity. The draft button uploads a local cover through Qiniu first, then posts the bean
 * as JSON to the save endpoint and keeps the skill id it returns. The submit button runs a fixed
 * chain of field checks and passes the bean, with the image lists serialized to JSON, on to
 * NewSkillIden. Leaving through the quit dialog writes the form to the app cache from a worker
 * thread; an intent with "cacheEdit" reads it back on a worker thread and posts message 201 to the
 * main-thread handler, which restores the views. Picker, map, camera and label results arrive in
 * onActivityResult keyed by request code, and tag and media updates also arrive as EventBus
 * events.
 */
package com.norvozo.app.activitys;

import com.norvozo.app.hall.MainActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.iceteck.silicompressorr.VideoCompressor;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.NewTimePickerDialog.data.Type;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.MediaGridAdapter;
import com.norvozo.app.adapter.SkillModeAdapter;
import com.norvozo.app.adapter.SkillOptionAdapter;
import com.norvozo.app.beans.AddSkillResultBean;
import com.norvozo.app.beans.CitySelectBean;
import com.norvozo.app.beans.ImageViewBean;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.NewSkillAuthBean;
import com.norvozo.app.beans.SkillAuthCacheBean;
import com.norvozo.app.beans.SkillModeBean;
import com.norvozo.app.beans.UpdateTopticBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.Week;
import com.norvozo.app.datepicker.DatePickerDialog;
import com.norvozo.app.datepicker.listener.DatePickListener;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.multiphoto.ImageItem;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.BitmapUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.FileUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.LocationHelper;
import com.norvozo.app.utils.LoginManager;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.UriUtils;
import com.norvozo.app.widget.CustomLinearLayoutManager;
import com.norvozo.app.widget.DialogItemList;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.MutipleLabelLayout;
import com.norvozo.app.widget.OptionPopup;
import com.norvozo.app.widget.TagGroupSelected;
import com.norvozo.app.widget.TagGroupSkill;
import com.norvozo.app.widget.PickerView;
import com.norvozo.app.widget.picker.SinglePicker;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tool.common.util.AppContext;
import com.tool.common.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click, picker-item, touch, time-range and Handler callback, so most
 * widgets route to the single onClick switch by view id. Background work comes back to the UI
 * thread as Handler messages dispatched by what-code in handleMessage.
 */
public class SendTopticActivity2 extends BaseActivity implements View.OnClickListener, PickerView.OnItemClickListener, View.OnTouchListener, DatePickListener, Handler.Callback {
    /**
     * Assigned the current activity in onCreate; being public and static, other classes can reach
     * the screen through it.
     */
    public static SendTopticActivity2 instance; // 唯一实例
    public static Uri imageUri;
    /**
     * Public static list of grid media (camera photos and video thumbnails), so its contents
     * outlive one activity; onCreate clears it, and clearPref clears it again on destroy.
     */
    public static List<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Mirrors selectedImages with decoded bitmaps attached; items are inserted at the same
     * positions (index 0 for videos), so both lists keep the same order.
     */
    public static List<ImageItem> mediaItems = new ArrayList<>();
    /**
     * Camera folder under the external storage root; createPhotoFile builds a timestamped
     * "osc_yyyyMMddHHmmss.jpg" path inside it.
     */
    private static final String cameraDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
    /**
     * Request code for the camera branch of onActivityResult, which only accepts the photo while
     * selectedImages holds fewer than 9 items.
     */
    private static final int REQUEST_CAMERA_CODE = 0;

    private TextView tv_service;
    private CheckBox offlineModeCheck;
    private EditText unitInput;
    private CheckBox phoneModeCheck;
    private EditText experienceEdit;
    private CheckBox videoModeCheck;
    private LinearLayout experienceLayout;
    private LocationHelper locationHelper;
    private TextView serviceWayText;
    private PopupWindow dialogPopup;
    private RelativeLayout serviceWayLayout;
    private TextView addLabelText;
    private RelativeLayout addressRow;
    private LinearLayout arrowLayout;
    private EditText attentionEdit;
    /**
     * Skill state sent to the server by submitSkill; the toolbar draft button sets it to "2"
     * through publishSkill.
     */
    String skillState;
    private LinearLayout attentionLayout;
    private LinearLayout contentLayout;
    private EditText serviceRangeEdit;
    private String noticeTitle;
    private RelativeLayout serviceTimeLayout;
    /**
     * Output file of a successful compressVideo run; set only in the compressor's success
     * callback.
     */
    String compressedVideoPath;
    private TextView serviceTimeText;
    private ImageButton serviceTimeButton;
    /**
     * Duration read from the MediaStore DURATION column, in milliseconds, which handleVideoCursor
     * compares against its length limit.
     */
    long videoDuration;
    private LinearLayout serviceRangeLayout;
    /**
     * Wall-clock times, in milliseconds, recorded by the compressor callbacks and passed to
     * AppUtils.logTime.
     */
    private long compressStartTime;
    private EditText serviceTimeEdit;
    private long compressEndTime;
    private Button bu_accept, bu_busy, bu_hiding, bu_cancel, time, defined;
    /**
     * Set to 2 when video compression succeeds; nothing in this class sets it on failure.
     */
    int compressState;
    private LinearLayout timeLayout;
    private LinearLayout definedLayout;
    private TagGroupSelected selectedTagGroup;
    /**
     * Set to "1" by the category text and dropdown button before showPricingPopup runs; the popup
     * and its buttons compare it with equals, so it must be set before the popup opens.
     */
    private String pricingFlag;
    TextView tag_edit;
    /**
     * Shared Intent field, reused by the login-status branch and the title click.
     */
    private Intent intent;
    // This form shows no media grid (NewSkillIden does); the adapter only holds the media that
    // the handlers below pick, so their refreshes reach no view.
    private MediaGridAdapter grideImageAdapter = new MediaGridAdapter(this, null, null);
    private TextView categoryText;
    private ImageView Release_content_img;
    private EditText titleEdit;
    private String startTimeText;
    private EditText priceEdit;
    private String endTimeText;
    private EditText descriptionEdit;
    private TextView addressText;
    private TextView noticeText;
    private ImageView release2_image;
    /**
     * Bitmap from the "data" extra of request code 100; it stays at its previous value when that
     * extra is missing.
     */
    private Bitmap cropBitmap;
    private LinearLayout noticeLayout;
    private MutipleLabelLayout mLabelLayout;
    private TextView coverHintText;
    /**
     * Single-choice picker filled from the hero_name array; its item clicks come back through
     * onItemClick to setHeroName.
     */
    private SinglePicker picker;
    private TagGroupSkill mRelease_skill_rl;
    private ImageButton mBt_dropdown;
    private PopupDialog unitDialog;
    /**
     * Theme resource handed to the PictureSelector builders; both share-dialog paths set it before
     * selecting or shooting.
     */
    private int pictureStyle;
    private TextView tv_labelName;
    /**
     * Created in initView with this activity as its Callback, so messages posted from worker
     * threads are handled on the main thread in handleMessage. It must exist before loadSkillCache
     * posts to it.
     */
    private Handler handler;
    private RelativeLayout release_relativelayout;
    private SkillModeAdapter skillModeAdapter;
    private PopupWindow bottomPopup;
    /**
     * Pricing-mode row last acted on; showOptionPicker and showUnitDialog write their choice into
     * this bean and store it back at selectedModeIndex.
     */
    private SkillModeBean currentSkillMode;
    /**
     * Coordinates come from the location callback, from stored fallback strings when location
     * fails, or from the map screen result; submit refuses offline service while both are exactly
     * 0.
     */
    private double latitude;
    /**
     * Adapter position of the row being edited; hasServiceType skips this index so a row never
     * conflicts with itself.
     */
    private int selectedModeIndex;
    private double longitude;
    private CustomLinearLayoutManager layoutManager;

    /**
     * 封面图片
     */
    public List<com.norvozo.app.widget.imagepicker.ImageItem> imageItems = new ArrayList<>();
    /**
     * 技能的Id 修改用
     */
    public String skillId = "";
    /**
     * Category id from labelBean, the category screen or the cache; sent to the notice request and
     * used as the bean's first argument.
     */
    String typeId = "";
    /**
     * Comma-joined copy of tagList built after the tag screen returns; for tags ["a","b"] it
     * becomes "a,b".
     */
    String mListTag = "";
    /**
     * Tags in the skill tag group (mRelease_skill_rl); replaced by tag-screen results, message 103
     * and event 51.
     */
    public List<String> tagList = new ArrayList<>();
    /**
     * Names loaded once in initView from the hero_name string array and shown by the SinglePicker.
     */
    private List<String> heroNames = new ArrayList<>();
    /**
     * Current category; setTitleText shows its name, and EvaluateActivity receives it when tags
     * are added.
     */
    private LableBean labelBean = new LableBean();
    /**
     * Starts as "1", but onCreate sets it to "2" before the form is used; restoreSkillAuth
     * overwrites it from the cache.
     */
    private String serviceWay = "1";
    /**
     * Weekday labels joined with "、" by onDateRangeSelected; shown with the times in
     * serviceTimeText.
     */
    private String weekdaysText = "";
    /**
     * "HH:mm -- HH:mm" range built by onDateRangeSelected and sent in the bean alongside the typed
     * service time.
     */
    private String dateRangeText = "";
    /**
     * Hour-minute formatter used by formatTime; it formats in the device's default time zone.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private List<String> weekdayList = new ArrayList<>();
    /**
     * Paths appended from selectedImages when event 10 arrives.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Camera photo path checked by the REQUEST_CAMERA_CODE branch; an empty value skips that
     * branch.
     */
    private String cameraPhotoPath = "";
    /**
     * Server-side image names for the save request: the cover's uploaded name or trailing URL
     * segment, plus remote grid images; publishSkill resets it each time.
     */
    List<String> skillImageNames = new ArrayList<>();
    /**
     * Link from the notice response; opened when the notice bar is tapped.
     */
    private String noticeUrl = "";
    /**
     * File path resolved from the video picker URI; scanVideos matches MediaStore rows against it.
     */
    String videoPath = "";
    /**
     * Public Downloads folder where compressVideo writes its output.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Local path of a recorded or picked video, or the server URL after loadSkillDetail;
     * submitSkill sends only a URL's last path segment.
     */
    private String videoFilePath = "";
    /**
     * Video thumbnail, either a bitmap saved to external storage or the server URL from
     * loadSkillDetail.
     */
    private String thumbnailUrl = "";
    private String videoTime = "";
    /**
     * Tags chosen in the selected-tag group; submit requires one to three, and submitSkill sends
     * them comma-joined.
     */
    private List<String> labelNames = new ArrayList<>();

    /**
     * Tag clicks on mRelease_skill_rl are accepted and ignored.
     */
    private TagGroupSkill.OnTagClickListener onTagClickListener = new TagGroupSkill.OnTagClickListener() {
        @Override
        public void onTagClick(String tag) {

        }
    };
    /**
     * Built by the city picker from the chosen first- and second-level names.
     */
    private String selectedCityName = "";
    /**
     * First level of the city picker, parsed from the area-json.json asset by loadCityData.
     */
    private ArrayList<CitySelectBean> cityList = new ArrayList<CitySelectBean>();
    /**
     * Second-level names, one list per cityList entry at the same index, so picker index options1
     * selects the matching list.
     */
    private ArrayList<ArrayList<String>> districtList = new ArrayList<ArrayList<String>>();
    /**
     * Third-level names per second-level entry, built alongside districtList in loadCityData.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Set to "video" by the video-pick result; handleVideoCursor only adds the video when this
     * contains "video".
     */
    String videoMimeType = "";
    /**
     * Camera target path from createPhotoFile; request code 23 sends it to the crop screen.
     */
    private String photoPath = "";
    /**
     * Picker result kept so the next selectPhoto or shootPhoto call opens with it preselected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Stops location updates and any running compression, then drops the temporary-image
     * preference and the static image list so the next screen starts empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationHelper.stopLocation();
        VideoCompressor.cancel();
        clearPref();
    }

    /**
     * Order matters: initView creates the handler and the adapters that loadSkillCache and restore
     * rely on, so the intent extras are read only after it. The static lists are cleared after
     * initView because they keep contents from earlier instances.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_release2_layout);
        instance = this;
        locationHelper = new LocationHelper(this);
        // Either callback fills the coordinates, but the address text comes from the stored
        // "location_build_name" preference in both cases, not from the fix itself.
        locationHelper.setOnLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                String city = AppUtils.getPreferenceString(getContext(), "AppInfo", "location_build_name");
                addressText.setText(city);
            }

            @Override
            public void onLocationFailed(AMapLocation aMapLocation) {
                // Fallback to stored coordinates; both stored strings must parse as doubles, or
                // parseDouble throws.
                longitude = Double.parseDouble(AppUtils.getLongitude(SendTopticActivity2.this));
                latitude = Double.parseDouble(AppUtils.getLatitude(SendTopticActivity2.this));
                String city = AppUtils.getPreferenceString(getContext(), "AppInfo", "location_build_name");
                addressText.setText(city);
            }
        });
        locationHelper.startLocation();
        int p = android.os.Build.VERSION.SDK_INT;
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Prepares photoPath before any camera result can arrive.
        createPhotoFile();
        // Both toolbar buttons start gray; the title watcher turns them blue once a title is
        // typed.
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
        getRight1().setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
        showRight();
        showRight1();
        getRight1().setText(getString(R.string.temporary_skill));
        getRight().setText(getString(R.string.preview_title));
        // Preview needs only a title; the full checks belong to the submit button.
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(titleEdit.getText().toString())) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_input_pricing_title, Toast.LENGTH_SHORT).show();
                    return;
                }
                previewSkill();
            }
        });
        // The draft save also needs only a title, then uploads and saves with state "2".
        getRight1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(titleEdit.getText().toString())) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_input_pricing_title, Toast.LENGTH_SHORT).show();
                    return;
                }
                publishSkill("2");
            }
        });
        initView();
        // The static lists survive from earlier instances, so they are emptied before any restore
        // or event can fill them.
        selectedPaths.clear();
        selectedImages.clear();
        mediaItems.clear();
        // A labelBean extra wins over "cacheEdit"; only without it is the cached draft restored.
        if (getIntent().hasExtra("labelBean")) {
            labelBean = (LableBean) getIntent().getSerializableExtra("labelBean");
            typeId = labelBean.getTypeId();
            setTitleText(labelBean.getName());
        } else if (getIntent().hasExtra("cacheEdit")) {
            // Runs asynchronously; the restore happens later when message 201 reaches
            // handleMessage.
            loadSkillCache();
        }
        // initView hid the address and range rows; they are shown again and serviceWay is fixed at
        // "2", though the checkbox listeners can hide the rows later.
        addressRow.setVisibility(View.VISIBLE);
        serviceRangeLayout.setVisibility(View.VISIBLE);
        serviceWay = "2";
        addressRow.setVisibility(View.VISIBLE);
        serviceRangeLayout.setVisibility(View.VISIBLE);
        // An empty argument loads the notice without opening it. In the cacheEdit path the cached
        // typeId arrives later through message 201, so this request carries typeId as it stands
        // now.
        requestNotice("");
    }

    /**
     * Dispatches by what-code: 101 routes by login and real-name status, 501 cancels compression,
     * 201 restores a cached draft, 102 shows a publish-failure toast, 103 replaces the skill tags.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // Null when there is no user info or it has no real-name status; map and orElse
                // avoid a null dereference.
                String status = ObjectUtils.NullableWrapper.of(UserDataManager.Companion.getInstance().getUserInfo())
                        .map(UserInfoBean::getRealNameAuth).orElse(null);

                /**
                 * 判断用户登陆状态
                 */
                if (LoginManager.isLoggedIn()) {
                    // With a status, each value "0" to "3" starts a different screen and finishes
                    // this one; values are trimmed first, and any other value does nothing.
                    if (null != status) {
                        if ("0".equals(status.trim())) {
                            startActivity(new Intent(SendTopticActivity2.this, Skill_Authentication_Blank_Activity.class));
                            finish();
                        }
                        if ("1".equals(status.trim())) {
                            Intent homeIntent = new Intent(this, MainActivity.class);
                            homeIntent.putExtra("mTilte", "1");
                            startActivity(homeIntent);
                            finish();
                        }
                        if ("2".equals(status.trim())) {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                        if ("3".equals(status.trim())) {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                    } else {
                        // Without a status the intent is only prepared and not started, so the
                        // screen stays open.
                        intent = new Intent(this, MainActivity.class);
                        intent.putExtra("mTilte", "1");
                    }

                } else {
                    /**
                     * 未登陆，，登陆页面
                     */
                    intent = new Intent(this, LoginActivity.class);
                    // Not logged in: go to the login screen and close this form.
                    startActivity(intent);
                    finish();
                }
                break;
            // Stops a compression started by compressVideo.
            case 501:
                VideoCompressor.cancel();
                break;
            // Posted by loadSkillCache from its worker thread; restoring here keeps view updates
            // on the main thread.
            case 201:
                SkillAuthCacheBean authCache = (SkillAuthCacheBean) msg.obj;
                restoreSkillAuth(authCache);
                break;
            case 102:
                Toast.makeText(SendTopticActivity2.this, R.string.publishing_failure, Toast.LENGTH_SHORT).show();
                break;
            // The list is copied into tagList rather than assigned, so other holders of tagList
            // still see the new tags.
            case 103: //多标签
                tagList.clear();
                tagList.addAll((List<String>) msg.obj);
                if (tagList != null && tagList.size() > 0) {
                    mRelease_skill_rl.setTags(tagList);
                }
                break;
        }
        // Returning false also lets the Handler's own handleMessage run; with only a callback
        // supplied, that adds nothing.
        return false;
    }

    /**
     * Event 22 replaces the cover list with the event's images. The get(0) call throws on an empty
     * list, so the event must carry at least one image.
     */
    @Override
    public void eventMessage(MsgEvent2 event2) {
        super.eventMessage(event2);
        if (event2.getMsg() == 22) {
            imageItems = event2.getmDataList();
            imageItems.get(0);
        }
    }

    @Override
    public void onItemClick(int item) {
        setHeroName(item);
    }

    /**
     * A cancelled result returns before any branch, whatever the request code. The branches below
     * are mostly separate ifs keyed by distinct request codes, so at most one normally runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * 点击后退键不返回
         */
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Tag screen result: takes the category id, tags and category, redraws the label layout
        // and rebuilds mListTag.
        if (requestCode == 101 && resultCode == 999) {
            if (data.hasExtra("TypeId")) {
                typeId = data.getStringExtra("TypeId");
                tagList = data.getStringArrayListExtra("mListTag");
                labelBean = (LableBean) data.getSerializableExtra("labelBean");

                mRelease_skill_rl.setTags(tagList);
                mListTag = "";
                if (labelBean != null) {
                    tv_labelName.setText(labelBean.getName());
                }
                mLabelLayout.removeAllViews();
                // Label width is the screen width minus the name and service text widths and 80dp,
                // measured before those views are hidden below.
                mLabelLayout.setLabels(tagList, R.drawable.my_circle_btn_bg, 30, AppUtils.getScreenWidth(SendTopticActivity2.this) - tv_labelName.getWidth() - tv_service.getWidth() - dp2px(SendTopticActivity2.this, 80));
                if (tagList != null && tagList.size() > 0) {
                    // Joins with a trailing comma and then cuts the last character: ["a","b"]
                    // gives "a,b," and then "a,b".
                    for (int i = 0; i < tagList.size(); i++) {
                        mListTag += tagList.get(i) + ",";
                    }
                    mListTag = mListTag.substring(0, mListTag.length() - 1);
                    tag_edit.setVisibility(View.GONE);
                    tv_labelName.setVisibility(View.GONE);
                } else {
                    mListTag = "";
                    tag_edit.setVisibility(View.GONE);
                    tv_labelName.setVisibility(View.GONE);
                }
            }
        }


        // 拍照回来
        else if (requestCode == REQUEST_CAMERA_CODE && selectedImages.size() < 9) {
            // Decodes the camera photo and adds it to both static lists; the grid flag is cleared
            // for plain photos.
            if (resultCode == RESULT_OK && !TextUtils.isEmpty(cameraPhotoPath)) {
                Bitmap bm = BitmapUtils.getBitmap(cameraPhotoPath);
                ImageItem photo = new ImageItem();
                photo.sourcePath = cameraPhotoPath;
                photo.mMap = bm;
                selectedImages.add(photo);
                mediaItems.add(photo);
                grideImageAdapter.setFlag("");
                grideImageAdapter.notifyDataSetChanged();
            }
        }

        // Gallery result: find the file path, then open the crop screen with request code 7.
        if (requestCode == 17 && resultCode == RESULT_OK && data != null) {
            // 直接从相册选择图片返回，进入裁剪页面
            Uri uri = data.getData();
            // A content URI has an authority and is resolved through the MediaStore DATA column; a
            // URI without one is treated as a file URI and its path used directly.
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (null == cursor) {
                    Toast.makeText(getApplicationContext(), R.string.error_not_find_picture, Toast.LENGTH_SHORT).show();
                    return;
                }
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                cursor.close();
                Intent clipIntent = new Intent(this, ClipPictureActivity.class);
                clipIntent.putExtra("path", path);
                startActivityForResult(clipIntent, 7);
            } else {
                Intent clipIntent = new Intent(this, ClipPictureActivity.class);
                clipIntent.putExtra("path", uri.getPath());
                startActivityForResult(clipIntent, 7);
            }
        }
        // 拍照回来
        if (requestCode == 23 && resultCode == RESULT_OK) {
            Intent clipIntent = new Intent(this, ClipPictureActivity.class);
            clipIntent.putExtra("path", photoPath);
            startActivityForResult(clipIntent, 7);
        } else if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            Bitmap bm = BitmapFactory.decodeFile(path);
            com.norvozo.app.widget.imagepicker.ImageItem photo = new com.norvozo.app.widget.imagepicker.ImageItem();
            photo.sourcePath = path;
            imageItems.add(photo);
            Release_content_img.setImageBitmap(bm);
        }
        /**
         * 多选图片
         */
        if (requestCode == 103 && resultCode == 998) {
            List<String> newImageItems = new ArrayList<>();
            if (imageItems.size() != 0) {
                Release_content_img.setImageBitmap(imageItems.get(0).mMap);
                coverHintText.setVisibility(View.GONE);
            } else {
                Release_content_img.setImageBitmap(null);
                coverHintText.setVisibility(View.VISIBLE);
            }

        }
        // Reads the bitmap from the "data" extra; if the extra is missing the view gets the
        // previous cropBitmap.
        if (requestCode == 100) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                //获取到裁剪后的头像
                cropBitmap = extras.getParcelable("data");
            }

            Release_content_img.setImageBitmap(cropBitmap);
        }
        /**
         * 地图搜索回调
         */
        if (requestCode == 666 && resultCode == RESULT_OK) {
            if (data.hasExtra("latitude")) {
                latitude = data.getDoubleExtra("latitude", 0);
            }
            if (data.hasExtra("longitude")) {
                longitude = data.getDoubleExtra("longitude", 0);
            }
            if (data.hasExtra("address")) {
                addressText.setText(data.getStringExtra("address"));
            }
            if (data.hasExtra("cityName")) {
                String cityName = data.getStringExtra("cityName");
                serviceRangeEdit.setText(cityName);
            }

        }
        // Category change: new typeId and title, and the old tags are cleared because they
        // belonged to the previous category.
        if (requestCode == 110 && resultCode == 110) {
            if (data.hasExtra("labelBean")) {
                labelBean = (LableBean) data.getSerializableExtra("labelBean");
                typeId = labelBean.getTypeId();
                setTitleText(labelBean.getName());
                tagList.clear();
                mRelease_skill_rl.setVisibility(View.GONE);
                addLabelText.setVisibility(View.VISIBLE);
            }
        }
        // Video picker: converts the URI to a file path, then scanVideos finds its MediaStore row
        // to read the duration.
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                videoPath = UriUtils.getPath(this, uri);
                videoMimeType = "video";
                scanVideos();
            }
        }
        // Inserts the saved thumbnail at the front of both lists; mimeType "22" marks the item as
        // video, and the "isFlag" flag tells the adapter a video is present.
        if (requestCode == 1111 && resultCode == 333) {

            Bitmap bm = BitmapFactory.decodeFile(thumbnailUrl);
            ImageItem photo = new ImageItem();
            photo.sourcePath = thumbnailUrl;
            photo.mMap = bm;
            photo.mimeType = "22";
            selectedImages.add(0, photo);
            mediaItems.add(0, photo);
            grideImageAdapter.setFlag("isFlag");
            grideImageAdapter.notifyDataSetChanged();
        }
        /**
         * 视频录制回调
         */
        if (requestCode == 200) {

            // Recorded video: a thumbnail is saved to the external storage root under a timestamp
            // name, and the item goes first in both lists with mimeType "22" and the video path in
            // thumbnailPath.
            if (resultCode == 1000) {
                videoFilePath = data.getStringExtra("TAKE_VIDEO_PATH");
                Bitmap thumbnail = AppUtils.getVideoThumbnail(
                        videoFilePath);
                // 保存图片到sd卡中
                thumbnailUrl = AppUtils.saveBitmap(
                        Environment.getExternalStorageDirectory()
                                .getPath(), thumbnail,
                        String.valueOf(System.currentTimeMillis()));

                Bitmap bm = BitmapFactory.decodeFile(thumbnailUrl);
                ImageItem photo = new ImageItem();
                photo.sourcePath = thumbnailUrl;
                photo.thumbnailPath = videoFilePath;
                photo.mMap = bm;
                photo.mimeType = "22";
                selectedImages.add(0, photo);
                mediaItems.add(0, photo);
                grideImageAdapter.setFlag("isFlag");
                grideImageAdapter.notifyDataSetChanged();
            } else if (resultCode == 1001) {
                data.getStringExtra("TAKE_PHOTO_PATH");
            }
        }
        /**
         * 多选图片回调
         */
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {

            // The picker result replaces the cover: names, covers and the previous selection are
            // cleared first.
            skillImageNames.clear();
            imageItems.clear();
            selectedMedia.clear();
            // Taken from the picker's result intent; the next picker call preselects these items.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectedMedia) {
                String url = "";
                // Prefers the cropped file when cropping produced one; both pickers enable
                // cropping.
                if (TextUtils.isEmpty(media.getCutPath())) {
                    url = media.getPath();
                } else {
                    url = media.getCutPath();
                }
                Bitmap bm = BitmapFactory.decodeFile(url);
                com.norvozo.app.widget.imagepicker.ImageItem photo = new com.norvozo.app.widget.imagepicker.ImageItem();
                photo.sourcePath = url;
                imageItems.add(photo);
                // Both pickers allow one image, so this loop shows that single cover.
                Release_content_img.setImageBitmap(bm);
            }
        }
    }

    /**
     * Bottom popup for choosing a price unit: the window dims to 50% alpha while it is open and
     * returns to full alpha on dismiss. Its buttons are routed to onClick by id.
     */
    private void showPricingPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.personal_popwindow, null);
        contentView.setFocusable(true); // 这个很重要
        contentView.setFocusableInTouchMode(true);

        // The final true makes the popup focusable, which together with outside-touchable and a
        // background lets a tap outside dismiss it.
        bottomPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bottomPopup.setOutsideTouchable(true);
        bottomPopup.setFocusable(true);
        bottomPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The same attributes object is captured by the dismiss listener, so dismissal restores
        // exactly what was dimmed here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        bottomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        bottomPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        bu_accept = (Button) contentView.findViewById(R.id.person_accept);
        bu_accept.setOnClickListener(this);
        bu_busy = (Button) contentView.findViewById(R.id.person_busy);
        bu_busy.setOnClickListener(this);
        bu_hiding = (Button) contentView.findViewById(R.id.person_hiding);
        bu_hiding.setOnClickListener(this);
        bu_cancel = (Button) contentView.findViewById(R.id.person_cancel);
        bu_cancel.setOnClickListener(this);

        time = (Button) contentView.findViewById(R.id.time);
        time.setOnClickListener(this);

        timeLayout = (LinearLayout) contentView.findViewById(R.id.ll_time);
        timeLayout.setOnClickListener(this);

        definedLayout = (LinearLayout) contentView.findViewById(R.id.ll_defined);
        definedLayout.setOnClickListener(this);
        defined = (Button) contentView.findViewById(R.id.defined);
        defined.setOnClickListener(this);

        bu_accept.setTextColor(Color.parseColor("#666666"));
        bu_busy.setTextColor(Color.parseColor("#666666"));
        bu_hiding.setTextColor(Color.parseColor("#666666"));
        bu_cancel.setTextColor(Color.parseColor("#666666"));
        time.setTextColor(Color.parseColor("#666666"));
        defined.setTextColor(Color.parseColor("#666666"));
        // With pricingFlag "1" the four main buttons are relabeled as time, hour, day and month
        // units, and the time and custom rows are shown.
        if (pricingFlag.equals("1")) {
            timeLayout.setVisibility(View.VISIBLE);
            definedLayout.setVisibility(View.VISIBLE);
            bu_accept.setText(R.string.unit_time);
            bu_busy.setText(R.string.unit_hours);
            bu_hiding.setText(R.string.unit_days);
            time.setText(R.string.unit_month);
        }
    }

    /**
     * Builds the parallel picker lists from the asset file. Each cityList entry adds exactly one
     * list to districtList and areaList, even an empty one, so picker indices stay aligned.
     */
    private void loadCityData() {
        AppUtils appUtils = new AppUtils();
        String city = appUtils.readAssetFile(this, "area-json.json");

        cityList = parseCityJson(city);

        for (int i = 0; i < cityList.size(); i++) {
            ArrayList<String> district = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList1 = new ArrayList<>();

            if (cityList.get(i).getChildren() != null && cityList.get(i).getChildren().size() != 0) {
                for (int j = 0; j < cityList.get(i).getChildren().size(); j++) {

                    String cityName = cityList.get(i).getChildren().get(j).getName();

                    // For these listed municipality and special-region names, the second level
                    // shows their own children (districts) instead of the city name; a childless
                    // one adds a single empty entry.
                    if (cityName.equals("北京市") || cityName.equals("天津市") || cityName.equals("重庆市")
                            || cityName.equals("上海市") || cityName.equals("澳门") || cityName.equals("香港")) {

                        if (cityList.get(i).getChildren().get(j).getChildren() == null
                                || cityList.get(i).getChildren().get(j).getChildren().size() == 0) {

                            district.add("");
                        } else {
                            for (int z = 0; z < cityList.get(i).getChildren().get(j).getChildren().size(); z++) {
                                String areaName = cityList.get(i).getChildren().get(j).getChildren().get(z).getName();

                                district.add(areaName);
                            }
                        }
                    } else {
                        // Any other child is listed by its own name: a province with cities X and
                        // Y gives ["X","Y"].
                        district.add(cityName);
                    }

                    /**
                     * 遍历区或者县
                     */

                    ArrayList<String> areaList2 = new ArrayList<>();
                    // Third level for this child; a child without children gets a list holding one
                    // empty string so every position has a list.
                    if (cityList.get(i).getChildren().get(j).getChildren() == null
                            || cityList.get(i).getChildren().get(j).getChildren().size() == 0) {

                        areaList2.add("");

                    } else {
                        for (int x = 0; x < cityList.get(i).getChildren().get(j).getChildren().size(); x++) {

                            String areaName = cityList.get(i).getChildren().get(j).getChildren().get(x).getName();

                            areaList2.add(areaName);
                        }
                    }

                    areaList1.add(areaList2);

                }
            }

            // Added even when the entry had no children, which keeps districtList.get(options1)
            // valid for every first-level index.
            districtList.add(district);// 该城市的所有地区列表
            areaList.add(areaList1);
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 before the int cast to round: 15dp at density 1.5
     * gives 22.5 + 0.5 = 23 pixels.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * commit writes the removal synchronously before the static list is cleared.
     */
    private void clearPref() {
        SharedPreferences prefs = getSharedPreferences("myApp", MODE_PRIVATE);
        prefs.edit().remove("pref_temp_images").commit();
        selectedImages.clear();
    }

    /**
     * Preview uses the local path of the first cover image, so it can show an image that was not
     * uploaded yet; "1" is passed to the preview screen as its mode.
     */
    private void previewSkill() {
        NewSkillAuthBean skillAuthBean = buildSkillAuthBean();
        if (imageItems != null && imageItems.size() > 0) {
            skillAuthBean.setSkillCover(imageItems.get(0).sourcePath);
        }
        JobPageActivity.startPreview(getActivity(), skillAuthBean, "1");
    }

    private void publishSkill(String state) {
        skillState = state;
        skillImageNames = new ArrayList<>();
        // The loading dialog stays up until submitSkill's callbacks or an upload failure dismiss
        // it.
        AppUtils.showLoading(getActivity());
        if (imageItems.size() > 0 && skillImageNames.size() == 0) {
            if (!imageItems.get(0).sourcePath.contains("http")) {
                uploadCover(imageItems.get(0).sourcePath);
            } else {
                imageItems.get(0).sourcePath.substring(imageItems.get(0).sourcePath.lastIndexOf("/"));
                skillImageNames.add(imageItems.get(0).sourcePath.substring(imageItems.get(0).sourcePath.lastIndexOf("/") + 1));
                submitSkill();
            }
        } else {
            submitSkill();
        }
    }

    /**
     * Writes the whole form as JSON under "skill_cache" in the "User" cache from a new thread.
     * Video fields are stored empty, and only each image's sourcePath is copied, so bitmaps are
     * not serialized.
     */
    private void cacheSkillAuth() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NewSkillAuthBean skillAuthBean = new NewSkillAuthBean("" + typeId, titleEdit.getText().toString(), priceEdit.getText().toString(), categoryText.getText().toString(), descriptionEdit.getText().toString(), labelNames, addressText.getText().toString(), "" + latitude, "" + longitude,
                        "2", experienceEdit.getText().toString(), serviceWay, buildServiceWayJson(), attentionEdit.getText().toString(),
                        serviceRangeEdit.getText().toString(), serviceTimeEdit.getText().toString(), dateRangeText, "", "", "", "", skillModeAdapter.getData());
                // The category name is not a constructor argument, so it is set separately;
                // restoreSkillAuth rebuilds labelBean from it.
                skillAuthBean.setLabelTitle(labelBean.getName());
                SkillAuthCacheBean skillAuthCacheBean = new SkillAuthCacheBean();
                skillAuthCacheBean.setSkillAuthBean(skillAuthBean);
                if (imageItems.size() > 0) {
                    List<com.norvozo.app.widget.imagepicker.ImageItem> cacheImages = new ArrayList<>();
                    for (com.norvozo.app.widget.imagepicker.ImageItem imageItem : imageItems) {
                        com.norvozo.app.widget.imagepicker.ImageItem item = new com.norvozo.app.widget.imagepicker.ImageItem();
                        item.sourcePath = imageItem.sourcePath;
                        cacheImages.add(item);
                    }
                    skillAuthCacheBean.setmDataList(cacheImages);
                }
                String cacheJson = JsonUtils.toJsonString(skillAuthCacheBean, new TypeToken<SkillAuthCacheBean>() {
                });
                AppUtils.putCacheString(mContext, "User", "skill_cache", cacheJson);
            }
        }).start();
    }

    /**
     * Reverse of cacheSkillAuth; runs on the main thread from message 201. A null cache leaves the
     * form as initView built it.
     */
    private void restoreSkillAuth(SkillAuthCacheBean skillAuthCacheBean) {
        if (skillAuthCacheBean == null) {
            return;
        }
        NewSkillAuthBean skillAuthBean = skillAuthCacheBean.getSkillAuthBean();
        if (skillAuthBean != null) {
            typeId = skillAuthBean.getTypeId();
            labelBean = new LableBean();
            labelBean.setName(skillAuthBean.getLabelTitle());
            labelBean.setTypeId(typeId);
            setTitleText(labelBean.getName());
            titleEdit.setText(skillAuthBean.getTitle());
            descriptionEdit.setText(skillAuthBean.getDescribe());
            labelNames.clear();
            labelNames.addAll(skillAuthBean.getLabelStr());
            // With three or more cached tags the add button is hidden, matching the three-tag
            // limit.
            if (labelNames.size() >= 3) {
                addLabelText.setVisibility(View.GONE);
            }
            selectedTagGroup.setTags(labelNames);
            priceEdit.setText(skillAuthBean.getPrice());
            categoryText.setText(skillAuthBean.getUnit());
            experienceEdit.setText(skillAuthBean.getServexp());
            // The saved way list uses the same codes as buildServiceWayJson: "1" phone, "2"
            // offline, "3" video. Checking each box fires its listener, which updates the address
            // and range rows.
            serviceWay = skillAuthBean.getServway();
            List<String> serviceWayLst = JsonUtils.fromJson(skillAuthBean.getServwayList(), new TypeToken<ArrayList<String>>() {
            });
            for (String way : serviceWayLst) {
                if (way.equals("1")) {
                    phoneModeCheck.setChecked(true);
                } else if (way.equals("2")) {
                    offlineModeCheck.setChecked(true);
                } else if (way.equals("3")) {
                    videoModeCheck.setChecked(true);
                }
            }
            serviceTimeEdit.setText(skillAuthBean.getSertime1());
            attentionEdit.setText(skillAuthBean.getAttention());
            // Pricing modes are replaced only when the cache has some; otherwise the default row
            // from initView stays.
            if (skillAuthBean.getSkillJson() != null && skillAuthBean.getSkillJson().size() > 0) {
                skillModeAdapter.clear();
                skillModeAdapter.addAll(skillAuthBean.getSkillJson());
                skillModeAdapter.notifyDataSetChanged();
            }
        }
        // The cover is restored only if its file still exists, and only the first cached image is
        // taken.
        if (skillAuthCacheBean.getmDataList() != null && skillAuthCacheBean.getmDataList().size() > 0) {
            File imageFile = new File(skillAuthCacheBean.getmDataList().get(0).sourcePath);
            if (imageFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(skillAuthCacheBean.getmDataList().get(0).sourcePath);
                Release_content_img.setImageBitmap(bitmap);
                coverHintText.setVisibility(View.GONE);
                imageItems.add(skillAuthCacheBean.getmDataList().get(0));
            }
        }
    }

    /**
     * A new row defaults to service type 1, price type 0, fixed price, the "time" unit and coin
     * type 1 (¥), which showOptionPicker treats as the yuan entry.
     */
    private void addSkillMode() {
        SkillModeBean bean = new SkillModeBean();
        bean.setPriceType("0");
        bean.setServiceUnit(getString(R.string.unit_time));
        bean.setServiceType("1");
        bean.setIsSurePrice("1");

        bean.setCoinType("1");
        skillModeAdapter.add(bean);
        // The bean was already appended, so the last index is size minus 1.
        skillModeAdapter.notifyItemChanged(skillModeAdapter.getData().size() - 1);
    }

    /**
     * Reads the cache off the main thread and hands the parsed bean to the handler as message 201;
     * an empty string means nothing was cached.
     */
    private void loadSkillCache() {
        Thread requestThread = (new Thread(new Runnable() {
            @Override
            public void run() {
                String skillJson = AppUtils.getCacheString(mContext, "User", "skill_cache");
                if (!skillJson.equals("")) {
                    SkillAuthCacheBean authCache = JsonUtils.fromJson(skillJson, new TypeToken<SkillAuthCacheBean>() {
                    });
                    if (authCache != null) {
                        Message msg = new Message();
                        msg.what = 201;
                        msg.obj = authCache;
                        handler.sendMessage(msg);
                    }
                }
            }
        }));
        requestThread.start();
    }

    /**
     * Adds the matched video and its thumbnail to the front of both static lists. The limit of
     * 601111 milliseconds is about 10 minutes 1 second; longer videos only get a toast.
     */
    private void handleVideoCursor(Cursor cursor, String mediaUri) {
        videoDuration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        if (videoDuration < 601111) {
            // Only the video-pick path sets videoMimeType, so the video is added only when this
            // runs for that result.
            if (!TextUtils.isEmpty(videoMimeType) && videoMimeType.contains("video")) {
                if (!TextUtils.isEmpty(mediaUri)) {
                    videoFilePath = mediaUri;
                    Bitmap thumbnail = AppUtils.getVideoThumbnail(videoFilePath);
                    //保存到sdk卡
                    thumbnailUrl = AppUtils.saveBitmap(
                            Environment.getExternalStorageDirectory()
                                    .getPath(), thumbnail,
                            String.valueOf(System.currentTimeMillis()));
                    // mimeType "22" marks the item as video; thumbnailPath holds the video file
                    // and sourcePath the saved thumbnail.
                    ImageItem photo = new ImageItem();
                    photo.sourcePath = thumbnailUrl;
                    photo.thumbnailPath = videoFilePath;
                    photo.mimeType = "22";
                    photo.duration = videoDuration;
                    selectedImages.add(0, photo);
                    mediaItems.add(0, photo);
                    grideImageAdapter.setFlag("isFlag");
                    grideImageAdapter.notifyDataSetChanged();
                    // Large files are compressed after being listed; the threshold is in whatever
                    // unit FileUtils.getFileSize returns.
                    if (FileUtils.getFileSize(videoFilePath) > 200.0) {
                        compressVideo();
                    }
                }
            }
        } else {
            Toast.makeText(SendTopticActivity2.this, R.string.The_video_greater_than_10_minutes_cannot_be_selected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Event 10 resyncs the grid with the static list, 51 delivers tags from the tag screen, and
     * 212 loads an existing skill by id.
     */
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        if (event.getMsg() == 10) {
            grideImageAdapter.setList(selectedImages);
            grideImageAdapter.setFlag("");
            grideImageAdapter.notifyDataSetChanged();

            if (event.getImageItems() != null) {
                if (event.getImageItems().size() > 0) {
                    mediaItems.clear();
                    // mediaItems is rebuilt from selectedImages, not from the event's own items,
                    // with each bitmap decoded again from its path.
                    for (ImageItem item : selectedImages) {
                        selectedPaths.add(item.sourcePath);
                        Bitmap bm = BitmapFactory.decodeFile(item.sourcePath);
                        ImageItem photo = new ImageItem();
                        photo.sourcePath = item.sourcePath;
                        photo.mMap = bm;
                        mediaItems.add(photo);
                    }
                }
            }
        } else if (event.getMsg() == 51) {
            // The tag bundle replaces tagList and is copied into labelNames, the list that submit
            // checks and submitSkill sends.
            mRelease_skill_rl.setVisibility(View.GONE);
            Bundle mBundle = (Bundle) event.getObject();
            tagList = mBundle.getStringArrayList("mListTag");
            mRelease_skill_rl.setTags(tagList);
            if (tagList.size() >= 3) {
                addLabelText.setVisibility(View.GONE);
            }
            selectedTagGroup.setTags(tagList);
            labelNames.clear();
            labelNames.addAll(tagList);

        } else if (event.getMsg() == 212) {
            // Loads the server copy of the skill; its id stays in skillId for the next save.
            skillId = event.getSkillId();
            loadSkillDetail();
        }
    }

    /**
     * Finds and wires every view, builds the pricing-mode list with one default row, creates the
     * handler and schedules loading the city data.
     */
    private void initView() {
        selectedTagGroup = (TagGroupSelected) findViewById(R.id.tagGroupSelected);
        selectedTagGroup.setmDefaultTagSize(3);
        selectedTagGroup.removeAllViews();
        // When called from onCreate labelNames is still empty, so the listener is attached.
        if (labelNames.size() > 3) {
            Toast.makeText(SendTopticActivity2.this, getString(R.string.tag_labels_add), Toast.LENGTH_SHORT).show();
        } else {
            selectedTagGroup.setOnTagChangeListener(new TagGroupSelected.OnTagChangeListener() {
                @Override
                public void onTagDeleted(TagGroupSelected tagGroup, String tag) {
                    // Removing a tag brings the add button back while three or fewer remain.
                    labelNames.remove(tag);
                    if (labelNames.size() <= 3) {
                        addLabelText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTagAdded(TagGroupSelected tagGroup, String tag) {
                    // verificationLabe is inherited; the tag is stored after that check returns.
                    verificationLabe(tag);
                    labelNames.add(tag);
                }

                @Override
                public void onTagLimitReached() {
                    ToastUtils.show(SendTopticActivity2.this, getString(R.string.tag_labels_add));
                }

            });
        }
        tagList.clear();
        // Created here, so initView must run before any message is posted to the handler.
        handler = new Handler(this);
        // The city asset is parsed one second later on the main thread; until then the picker
        // reads empty lists.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCityData();
            }
        }, 1000);
        noticeLayout = (LinearLayout) findViewById(R.id.rl_notice);
        noticeText = (TextView) findViewById(R.id.tv_notice);
        noticeLayout.setOnClickListener(this);
        // Time picker set to hours and minutes, with this activity as the listener for
        // onDateRangeSelected.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder();
        builder.setType(Type.HOURS_MINS);
        builder.setOnDateSelectedListener(this);
        builder.setThemeColor(getResources().getColor(R.color.white));
        builder.build();
        // The back arrow shares onClick's left_tv case, the same quit dialog as the hardware back
        // key.
        getLeft().setOnClickListener(this);
        // 标题栏点击事件
        getmTv_title().setOnClickListener(this);
        getResources().getDrawable(R.mipmap.img_closebg).setBounds(0, 0, dp2px(this, 15), dp2px(this, 15));
        setTitleDrawableRight(R.mipmap.combined_dyna);
        tag_edit = (TextView) findViewById(R.id.release_Tag_edit);
        tag_edit.setOnClickListener(this);
        mLabelLayout = (MutipleLabelLayout) findViewById(R.id.personal_tags);
        mLabelLayout.setLabels(tagList, R.color.white, 30, AppUtils.getScreenWidth(this));
        if (tagList == null) {
            mLabelLayout.setVisibility(View.GONE);
        }
        mLabelLayout.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        Release_content_img = (ImageView) findViewById(R.id.release_content_img);
        Release_content_img.setOnClickListener(this);
        coverHintText = (TextView) findViewById(R.id.tv_sc);
        release_relativelayout = (RelativeLayout) findViewById(R.id.release_relativelayout);
        release_relativelayout.setOnClickListener(this);
        titleEdit = (EditText) findViewById(R.id.release_Doing_edit);
        // Colors the preview and draft buttons blue only while the title is non-empty, matching
        // the title check both buttons make.
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                    getRight1().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                } else {
                    getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
                    getRight1().setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
                }
            }
        });
        // MaxLengthInputFilter caps the title at 30, using the number_exceed string as its
        // message.
        titleEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(30, getContext(),
                getResources().getString(R.string.number_exceed))});
        priceEdit = (EditText) findViewById(R.id.release_Money_edit);
        addressText = (TextView) findViewById(R.id.release_Address_edit);
        release2_image = (ImageView) findViewById(R.id.release2_image);

        // The location icon is shown only when a stored address exists; the same value fills the
        // address text.
        String city = AppUtils.getPreferenceString(getContext(), "AppInfo", "location_build_name");
        if (!TextUtils.isEmpty(city)) {
            release2_image.setVisibility(View.VISIBLE);
        } else {
            release2_image.setVisibility(View.GONE);
        }
        addressText.setText("" + city);
        categoryText = (TextView) findViewById(R.id.encylopedia_sp);
        categoryText.setOnClickListener(this);
        descriptionEdit = (EditText) findViewById(R.id.release_content_edit);
        descriptionEdit.setOnTouchListener(this);
        descriptionEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(10000, getContext(),
                getResources().getString(R.string.number_exceed))});
        // Array entries are copied in order, so picker index i names heroNames.get(i).
        String[] stringArray = getResources().getStringArray(R.array.hero_name);
        for (int i = 0; i < stringArray.length; i++) {
            heroNames.add(stringArray[i]);
        }
        picker = new SinglePicker(this);
        picker.setItems(heroNames, 0);
        picker.setOnItemClickListener(this);
        mBt_dropdown = (ImageButton) findViewById(R.id.bt_dropdown);
        mBt_dropdown.setOnClickListener(this);
        tv_labelName = (TextView) findViewById(R.id.tv_labelName);
        tv_service = (TextView) findViewById(R.id.release_service_tv);
        addressRow = (RelativeLayout) findViewById(R.id.release2_rl);
        addressRow.setOnClickListener(this);
        addressRow.setVisibility(View.GONE);
        mRelease_skill_rl = (TagGroupSkill) findViewById(R.id.release_skill_rl);
        mRelease_skill_rl.setOnTagClickListener(onTagClickListener);
        mRelease_skill_rl.removeAllViews();
        experienceEdit = (EditText) findViewById(R.id.servicexp_edit);
        experienceLayout = (LinearLayout) findViewById(R.id.ll_servicexp);
        serviceWayText = (TextView) findViewById(R.id.tv_servway);
        serviceWayLayout = (RelativeLayout) findViewById(R.id.ll_servway);
        attentionEdit = (EditText) findViewById(R.id.attention_edit);
        attentionLayout = (LinearLayout) findViewById(R.id.ll_attention);
        contentLayout = (LinearLayout) findViewById(R.id.ll_release_content);
        serviceRangeLayout = (LinearLayout) findViewById(R.id.ll_servrange);
        serviceRangeEdit = (EditText) findViewById(R.id.servrange_edit);
        serviceTimeButton = (ImageButton) findViewById(R.id.servtime_button);
        serviceTimeLayout = (RelativeLayout) findViewById(R.id.ll_servtime);
        serviceTimeText = (TextView) findViewById(R.id.tv_servtime);
        serviceTimeEdit = (EditText) findViewById(R.id.servtime_edit);
        addLabelText = (TextView) findViewById(R.id.tv_add);
        arrowLayout = (LinearLayout) findViewById(R.id.iv_jiantou);
        addLabelText.setOnClickListener(this);
        serviceRangeEdit.setOnClickListener(this);
        arrowLayout.setOnClickListener(this);
        // rb_1 is offline, rb_2 phone, rb_3 video, as buildServiceWayJson encodes them. Offline
        // needs the address row; offline or video needs the range row; the city-picker arrow is
        // shown only for video without offline.
        offlineModeCheck = (CheckBox) findViewById(R.id.rb_1);
        phoneModeCheck = (CheckBox) findViewById(R.id.rb_2);
        videoModeCheck = (CheckBox) findViewById(R.id.rb_3);
        // Reads the layout's initial checked state; a pre-checked offline box gets the stored
        // "City" preference as its range.
        if (offlineModeCheck.isChecked()) {
            String city1 = AppUtils.getPreferenceString(getContext(), "AppInfo", "City");
            serviceRangeEdit.setText(city1);
            arrowLayout.setVisibility(View.GONE);
        }
        offlineModeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking offline shows the address and a range row that can't be tapped, because
                // the map result fills the range.
                if (b) {
                    addressRow.setVisibility(View.VISIBLE);
                    serviceRangeLayout.setVisibility(View.VISIBLE);
                    serviceRangeLayout.setClickable(false);
                    arrowLayout.setVisibility(View.GONE);
                } else {
                    // Unchecking offline keeps the range row only if video is still checked, and
                    // then makes it tappable with the arrow.
                    if (!videoModeCheck.isChecked()) {
                        addressRow.setVisibility(View.GONE);
                        serviceRangeLayout.setVisibility(View.GONE);
                    } else {
                        addressRow.setVisibility(View.GONE);
                        serviceRangeLayout.setClickable(true);
                        arrowLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        phoneModeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only checking phone while offline is unchecked changes layout; unchecking phone
                // leaves the rows as they are.
                if (b && !offlineModeCheck.isChecked()) {
                    if (videoModeCheck.isChecked()) {
                        addressRow.setVisibility(View.GONE);
                        serviceRangeLayout.setClickable(true);
                        arrowLayout.setVisibility(View.VISIBLE);
                    } else {
                        serviceRangeLayout.setVisibility(View.GONE);
                        addressRow.setVisibility(View.GONE);
                    }
                }
            }
        });
        videoModeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Video alone shows a tappable range row; while offline is checked its rows are
                // left as they are.
                if (b) {
                    if (!offlineModeCheck.isChecked()) {
                        addressRow.setVisibility(View.GONE);
                        serviceRangeLayout.setVisibility(View.VISIBLE);
                        serviceRangeLayout.setClickable(true);
                        arrowLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!offlineModeCheck.isChecked()) {
                        addressRow.setVisibility(View.GONE);
                        serviceRangeLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        serviceRangeEdit.setOnClickListener(this);
        serviceTimeLayout.setOnClickListener(this);
        serviceTimeButton.setOnClickListener(this);
        serviceTimeText.setOnClickListener(this);
        serviceRangeLayout.setOnClickListener(this);
        experienceEdit.setOnClickListener(this);
        experienceLayout.setOnClickListener(this);
        serviceWayText.setOnClickListener(this);
        serviceWayLayout.setOnClickListener(this);
        attentionEdit.setOnClickListener(this);
        attentionLayout.setOnClickListener(this);
        // onTouch returns false, so these touch listeners do not block normal editing.
        experienceEdit.setOnTouchListener(this);
        attentionEdit.setOnTouchListener(this);
        serviceTimeEdit.setOnTouchListener(this);
        contentLayout.setOnClickListener(this);
        // Limits the price field to two decimals and no leading zeros.
        initPriceWatcher(priceEdit);
        // Hidden here, but onCreate shows these rows again after initView returns.
        addressRow.setVisibility(View.GONE);
        serviceRangeLayout.setVisibility(View.GONE);
        // The add button inside the skill tag group opens the tag screen with the current tags and
        // mode 4.
        mRelease_skill_rl.setOnAddTagClickListener(new TagGroupSkill.OnAddTagClickListener() {
            @Override
            public void onAddTagClick() {
                EvaluateActivity.launchWithTags(SendTopticActivity2.this, labelBean, 4, tagList);
            }
        });
        mRelease_skill_rl.setOnTagChangeListener(new TagGroupSkill.OnTagChangeListener() {
            @Override
            public void onTagDeleted(TagGroupSkill tagGroup, String tag) {

                tagList.remove(tag);
                // The add button returns once fewer than three tags remain.
                if (tagList.size() < 3 && addLabelText.getVisibility() == View.GONE) {
                    addLabelText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTagAdded(TagGroupSkill tagGroup, String tag) {
                tagList.add(tag);
                verificationLabe(tag);
            }
        });
        // Experience and attention get the same 10000 limit as the description.
        experienceEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(10000, getContext(),
                getResources().getString(R.string.number_exceed))});
        attentionEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(10000, getContext(),
                getResources().getString(R.string.number_exceed))});
        RecyclerView rv_mode = (RecyclerView) findViewById(R.id.recycler_mode);
        TextView tv_add_mode = (TextView) findViewById(R.id.tv_add_mode);
        tv_add_mode.setOnClickListener(this);
        layoutManager = new CustomLinearLayoutManager(mContext);
        layoutManager.setScrollEnabled(false);
        // Nested scrolling is off so the mode list scrolls with the page.
        rv_mode.setLayoutManager(new LinearLayoutManager(mContext));
        rv_mode.setNestedScrollingEnabled(false);
        rv_mode.setAdapter(skillModeAdapter = new SkillModeAdapter(this));
        // Row actions: 1 deletes the row, 2 opens the price-mode list, 3 the unit list, 4 the
        // content-type list, 5 the currency list, and 6 toggles a tip popup. The row's bean and
        // position are kept first for the picker callbacks.
        skillModeAdapter.setOnItemActionListener(new SkillModeAdapter.OnItemActionListener<SkillModeBean>() {
            @Override
            public void onAction(SkillModeBean bean2, int position, int action, View itemView, EditText editText) {
                currentSkillMode = bean2;
                selectedModeIndex = position;
                if (action == 1) {
                    // After a removal the rest of the range is rebound so rows below get their new
                    // positions.
                    skillModeAdapter.getData().remove(position);
                    skillModeAdapter.notifyItemRemoved(position);
                    skillModeAdapter.notifyItemRangeChanged(position, skillModeAdapter.getData().size());
                } else if (action == 2) {
                    showOptionPicker("1", itemView, editText);
                } else if (action == 3) {
                    // Service type 1 uses the general unit list ("2"); types 2 and 3 use the
                    // second unit list ("4").
                    if (bean2.getServiceType().equals("1")) {
                        showOptionPicker("2", itemView, editText);
                    } else if (bean2.getServiceType().equals("2") || bean2.getServiceType().equals("3")) {
                        showOptionPicker("4", itemView, editText);
                    }
                } else if (action == 4) {
                    showOptionPicker("3", itemView, editText);
                } else if (action == 5) {
                    showOptionPicker("5", itemView, editText);
                } else if (action == 6) {
                    if (dialogPopup != null && dialogPopup.isShowing()) {
                        dialogPopup.dismiss();
                    } else {
                        dialogPopup = DialogUtils.getInstance().showTipPopup(getActivity(), itemView);
                    }
                }
            }
        });
        // Changing a row's type: each of types 2 and 3 may appear in only one row. A repeat shows
        // a toast and leaves the row unchanged.
        skillModeAdapter.setOnServiceTypeChangeListener(new SkillModeAdapter.OnServiceTypeChangeListener() {
            @Override
            public void onServiceTypeChanged(SkillModeBean bean, int position, String type) {
                selectedModeIndex = position;
                if (type.equals("2") || type.equals("3")) {
                    boolean flag = hasServiceType(type);
                    if (flag) {
                        if (type.equals("2")) {
                            Toast.makeText(mContext, R.string.added_repeatedly, Toast.LENGTH_SHORT).show();
                        } else if (type.equals("3")) {
                            Toast.makeText(mContext, R.string.Video_added_repeatedly, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }

                // Types 2 and 3 are billed by the minute at a fixed price (price type 0); any
                // other type falls back to the "time" unit.
                bean.setServiceType(type);
                if (type.equals("2") || type.equals("3")) {
                    bean.setServiceUnit(getString(R.string.unit_minute));
                    bean.setIsSurePrice("1");
                    bean.setPriceType("0");
                } else {
                    bean.setServiceUnit(getString(R.string.unit_time));
                }
                skillModeAdapter.getData().set(position, bean);
                // Every row is rebound with the "update" payload, since one row's change can
                // affect how others show.
                for (int i = 0; i < skillModeAdapter.getData().size(); i++) {
                    skillModeAdapter.notifyItemChanged(i, "update");
                }
            }
        });
        addSkillMode();
    }

    /**
     * 除当前编辑项外，是否已有该服务类型
     */
    private boolean hasServiceType(String type) {
        // Linear scan that skips selectedModeIndex, so that index must be set first: with types
        // ["1","2","1"] and index 2 being edited, checking "2" finds index 1 and returns true.
        boolean flag = false;
        for (int i = 0; i < skillModeAdapter.getData().size(); i++) {
            SkillModeBean bean = skillModeAdapter.getData().get(i);
            if (selectedModeIndex == i) {
                continue;
            }
            if (bean.getServiceType().equals(type)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Shows a list popup under a pricing row; type picks the string array ("1" price mode, "2"
     * units, "3" content type, "4" minute units, "5" currency). Each click writes into
     * currentSkillMode at selectedModeIndex, redraws that row and puts focus back in its EditText.
     */
    private void showOptionPicker(String type, View itemView, EditText editText) {
        OptionPopup tPopup = new OptionPopup(mContext);
        View contentView = tPopup.getContentView();

        RecyclerView menuList = contentView.findViewById(R.id.recycler_item);
        LinearLayout parent = contentView.findViewById(R.id.ll_parent);

        //创建对象
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
        //设置为：是否可滑动
        customLinearLayoutManager.setScrollEnabled(false);

        menuList.setLayoutManager(customLinearLayoutManager);
        // Scrolling is disabled on the popup's layout manager, so the whole list is laid out at
        // once.
        BaseListAdapter adapter = new SkillOptionAdapter(mContext);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(String t, int position) {
                tPopup.dismiss();
                if (type.equals("1")) {
                    currentSkillMode.setPriceType("" + position);
                    // The position becomes the price type; position 1 switches to a fixed price
                    // with no unit, and any other position restores the "time" unit.
                    if (position == 1) {
                        currentSkillMode.setIsSurePrice("1");
                        currentSkillMode.setServiceUnit("");
                    } else {
                        currentSkillMode.setServiceUnit(getString(R.string.unit_time));
                    }
                    skillModeAdapter.getData().set(selectedModeIndex, currentSkillMode);
                    skillModeAdapter.notifyItemChanged(selectedModeIndex);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                } else if (type.equals("2")) {
                    // The custom entry opens the unit dialog instead of storing its label.
                    if (t.equals(getString(R.string.unit_custom))) {
                        showUnitDialog(editText);
                    } else {
                        currentSkillMode.setServiceUnit(t);
                        skillModeAdapter.getData().set(selectedModeIndex, currentSkillMode);
                        skillModeAdapter.notifyItemChanged(selectedModeIndex);
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                    }
                } else if (type.equals("3")) {
                    // Content type is the 1-based position: the third entry gives "3". Types 2 and
                    // 3 go through the same duplicate check as onServiceTypeChanged.
                    String selectType = "" + (position + 1);
                    if (selectType.equals("2") || selectType.equals("3")) {
                        boolean flag = hasServiceType(selectType);
                        if (flag) {
                            if (selectType.equals("2")) {
                                Toast.makeText(mContext, R.string.added_repeatedly, Toast.LENGTH_SHORT).show();
                            } else if (selectType.equals("3")) {
                                Toast.makeText(mContext, R.string.Video_added_repeatedly, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }

                    currentSkillMode.setServiceType(selectType);
                    currentSkillMode.setPriceType("0");
                    if (selectType.equals("2") || selectType.equals("3")) {
                        currentSkillMode.setServiceUnit(getString(R.string.unit_minute));
                        currentSkillMode.setServiceContent(t);
                    }
                    skillModeAdapter.getData().set(selectedModeIndex, currentSkillMode);
                    skillModeAdapter.notifyItemChanged(selectedModeIndex);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                } else if (type.equals("4")) {
                    currentSkillMode.setServiceUnit(t);
                    skillModeAdapter.getData().set(selectedModeIndex, currentSkillMode);
                    skillModeAdapter.notifyItemChanged(selectedModeIndex);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                } else if (type.equals("5")) {
                    // The "¥" entry is coin type 1; every other entry is coin type 2. The label
                    // itself is stored too.
                    if (t.equals("¥")) {
                        currentSkillMode.setCoinType("1");
                    } else {
                        currentSkillMode.setCoinType("2");
                    }
                    currentSkillMode.setDollarYuan(t);
                    skillModeAdapter.getData().set(selectedModeIndex, currentSkillMode);
                    skillModeAdapter.notifyItemChanged(selectedModeIndex);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                }

            }
        });
        menuList.setAdapter(adapter);
        // An unknown type leaves the array empty, so the popup shows no entries.
        String[] stringArray = {};
        if (type.equals("1")) {
            stringArray = getResources().getStringArray(R.array.skill_price_mode);
        } else if (type.equals("2")) {
            stringArray = getResources().getStringArray(R.array.skill_unit);
        } else if (type.equals("3")) {
            stringArray = getResources().getStringArray(R.array.skill_content_type);
        } else if (type.equals("4")) {
            stringArray = getResources().getStringArray(R.array.skill_unit1);
        } else if (type.equals("5")) {
            stringArray = getResources().getStringArray(R.array.skill_yuan_dollar_mode);
        }
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            dataList.add(stringArray[i]);
        }
        adapter.clear();
        adapter.addAll(dataList);
        menuList.setAdapter(adapter);
        // The currency list is shown in the small popup; the others use the normal size.
        if (type.equals("5")) {
            tPopup.showSmall(itemView);
        } else {
            tPopup.show(itemView);
        }
    }

    /**
     * Dialog for typing a custom unit into the current row. Blank input just closes it; editText
     * may be null, as from the pricing popup, and then no focus is moved.
     */
    private void showUnitDialog(final EditText editText) {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.dialog_skill_unit, null);
        unitDialog = new PopupDialog(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, popupWindowView, R.style.MyAlertDialog);
        unitInput = (EditText) popupWindowView.findViewById(R.id.affirm_txt);
        popupWindowView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(unitInput.getText().toString().trim())) {
                    currentSkillMode.setServiceUnit(unitInput.getText().toString().trim());
                    skillModeAdapter.getData().set(selectedModeIndex, currentSkillMode);
                    skillModeAdapter.notifyDataSetChanged();
                    if (editText != null) {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                    }
                }
                unitDialog.dismiss();
            }
        });
        popupWindowView.findViewById(com.luck.picture.lib.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog.dismiss();
            }
        });
        unitDialog.show();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Not consuming the event keeps the default scroll and cursor handling of the text fields.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow asks before leaving, like the hardware back key.
            case R.id.left_tv:
                showDiglog();
                break;
            // Category list; the result comes back with request code and result code 110.
            case R.id.title_tv:
                intent = new Intent(SendTopticActivity2.this, AllLabelActivity.class);
                intent.putExtra("Skill_type", "1");
                startActivityForResult(intent, 110);
                break;
            // Checks run in a fixed order and the first failure shows its toast and stops. Passing
            // all of them builds the bean and hands it, with both image lists as JSON, to
            // NewSkillIden; nothing is uploaded here.
            case R.id.submit:

                if (imageItems.size() == 0) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_upload_cover_picture, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(titleEdit.getText().toString())) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_input_pricing_title, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!offlineModeCheck.isChecked() && !phoneModeCheck.isChecked() && !videoModeCheck.isChecked()) {
                    ToastUtils.show(getContext(), getString(R.string.select_service_mode));
                    return;
                }
                // Offline service needs a non-blank address and coordinates other than exactly (0,
                // 0).
                if (offlineModeCheck.isChecked()) {
                    if (StringUtils.isBlank(addressText.getText().toString().trim())) {
                        Toast.makeText(SendTopticActivity2.this, R.string.please_input_your_address_again, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (latitude == 0 && longitude == 0) {
                        Toast.makeText(SendTopticActivity2.this, R.string.please_input_your_address_again, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Offline or video service needs a service range; phone alone does not.
                if ((offlineModeCheck.isChecked() || videoModeCheck.isChecked())) {
                    if (TextUtils.isEmpty(serviceRangeEdit.getText().toString().trim())) {
                        Toast.makeText(SendTopticActivity2.this, R.string.please_input_service_scope, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!validateSkillModes()) {
                    return;
                }
                if (descriptionEdit.getText().toString().equals("")) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_input_description, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Between one and three tags in labelNames.
                if (labelNames == null || labelNames.size() == 0) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_choose_tag, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (labelNames.size() > 3) {
                    Toast.makeText(SendTopticActivity2.this, R.string.no_more_than_3_labels, Toast.LENGTH_SHORT).show();
                    return;
                }
                // verificationLabeList is inherited; a true result stops the submit.
                if (verificationLabeList(tagList)) {
                    return;
                }
                if (experienceEdit.getText().toString().equals("")) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_input_service_experience, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (serviceTimeEdit.getText().toString().equals("")) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_input_service_time, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (attentionEdit.getText().toString().equals("")) {
                    Toast.makeText(SendTopticActivity2.this, R.string.please_input_dos_and_not, Toast.LENGTH_SHORT).show();
                    return;
                }
                NewSkillAuthBean bean = new NewSkillAuthBean("" + typeId, titleEdit.getText().toString(), priceEdit.getText().toString(), categoryText.getText().toString(), descriptionEdit.getText().toString(), labelNames, addressText.getText().toString(), "" + latitude, "" + longitude,
                        "2", experienceEdit.getText().toString(), serviceWay, buildServiceWayJson(), attentionEdit.getText().toString(),
                        serviceRangeEdit.getText().toString(), serviceTimeEdit.getText().toString(), dateRangeText, "", videoFilePath, thumbnailUrl, videoTime, skillModeAdapter.getData());
                Intent skillIntent = new Intent(this, NewSkillIden.class);
                // A subclass of this screen is sent as an update ("2"); this class itself is a new
                // skill ("1").
                skillIntent.putExtra("IsUpdate", this instanceof UpdateTopticActivity ? "2" : "1");
                skillIntent.putExtra("SkillAuthBean", bean);
                skillIntent.putExtra("SkillId", skillId);
                skillIntent.putExtra("showTemporary", true);
                skillIntent.putExtra("mDataList", JsonUtils.toJson(imageItems, new TypeToken<List<com.norvozo.app.widget.imagepicker.ImageItem>>() {
                }));
                skillIntent.putExtra("mDataLists", JsonUtils.toJson(selectedImages, new TypeToken<List<ImageItem>>() {
                }));
                startActivity(skillIntent);

                break;
            // Both controls open the unit popup in price-unit mode.
            case R.id.encylopedia_sp:
            case R.id.bt_dropdown:
                pricingFlag = "1";
                showPricingPopup();
                break;
            // The custom entry has no row EditText, so the unit dialog gets null.
            case R.id.defined:
                showUnitDialog(null);
                bottomPopup.dismiss();
                break;
            // Besides setting the unit label, this button hides the address and range rows while
            // person_busy shows them; person_hiding changes only the label.
            case R.id.person_accept:
                addressRow.setVisibility(View.GONE);
                serviceRangeLayout.setVisibility(View.GONE);
                if (pricingFlag.equals("1")) {
                    categoryText.setText(bu_accept.getText().toString());
                }
                bottomPopup.dismiss();

                break;
            case R.id.person_busy:
                addressRow.setVisibility(View.VISIBLE);
                serviceRangeLayout.setVisibility(View.VISIBLE);
                if (pricingFlag.equals("1")) {
                    categoryText.setText(bu_busy.getText().toString());
                }
                bottomPopup.dismiss();
                break;
            case R.id.person_cancel:
                bottomPopup.dismiss();
                break;
            case R.id.person_hiding:

                if (pricingFlag.equals("1")) {
                    categoryText.setText(bu_hiding.getText().toString());
                }
                bottomPopup.dismiss();

                break;
            // The cover image and its frame both open the camera-or-album sheet.
            case R.id.release_content_img:
            case R.id.release_relativelayout:
                showShareDialog();
                break;
            // Requests the notice again; the response handler opens its link because of the
            // "onClick" argument.
            case R.id.rl_notice:
                requestNotice("onClick");
                break;
            // Map search, returned under request code 666 with coordinates, address and city.
            case R.id.release2_rl:
                Intent intent1 = new Intent();
                intent1.setClass(this, GaodeMapActivity.class);
                intent1.putExtra("publishactivity", "gaode");
                startActivityForResult(intent1, 666);
                break;
            // A fourth tag is refused here before the tag screen opens.
            case R.id.tv_add:
                if (labelNames.size() >= 3) {
                    Toast.makeText(SendTopticActivity2.this, R.string.no_more_than_3_labels, Toast.LENGTH_LONG).show();
                    return;
                }
                EvaluateActivity.launchWithTags(this, labelBean, 4, labelNames);
                break;
            case R.id.tv_add_mode:
                addSkillMode();
                break;
            // The keyboard is hidden first so it does not cover the city picker.
            case R.id.iv_jiantou:
                KeyboardUtils.getInstance().hideKeyboard(this, titleEdit);
                ShowPickerView();
                break;
            case R.id.ll_servicexp:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(experienceEdit, 0);
                break;
            case R.id.ll_attention:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(attentionEdit, 0);
                break;
            // Uses the month label set by showPricingPopup.
            case R.id.time:
                categoryText.setText(time.getText().toString());
                bottomPopup.dismiss();
                break;
            case R.id.ll_release_content:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(descriptionEdit, 0);
                break;
        }
    }

    /**
     * Two-level city picker for the service range; the text is the first-level name followed by
     * the second-level name with no separator: "A" and "B" give "AB".
     */
    private void ShowPickerView() {// 弹出条件选择器
        OptionsPickerView.Builder pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // 返回的分别是三个级别的选中位置
                        String tx = cityList.get(options1).getPickerViewText();
                        String tx1 = "";

                        // A first level with no second-level names leaves tx1 empty.
                        if (districtList.get(options1).size() > 0) {
                            tx1 = districtList.get(options1).get(option2);
                        }
                        selectedCityName = cityList.get(options1).getPickerViewText();
                        // The "all cities" entry keeps only the first-level name.
                        if (getString(R.string.city_all).equals(tx1)) {
                            tx1 = "";
                        }
                        selectedCityName += tx1;
                        serviceRangeEdit.setText(selectedCityName);

                    }
                });
        pvOptions.setTitleText(getString(R.string.city_choice));
        pvOptions.setDividerColor(0xFF000000);
        pvOptions.setTextColorCenter(0xFF000000);
        pvOptions.setContentTextSize(20);
        OptionsPickerView pickerView = pvOptions.build();
        // Only two levels are passed, so areaList is not offered here.
        pickerView.setPicker(cityList, districtList);
        pickerView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a timestamped camera path and stores it in photoPath for request code 23. A missing
     * folder is created; an existing file with that name is deleted. Any exception is printed and
     * photoPath keeps its old value.
     */
    private void createPhotoFile() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String fileName = "osc_" + format.format(new Date()) + ".jpg";
            File dir = new File(cameraDir);
            File file = new File(dir, fileName);
            if (!file.exists()) {
                // 如果目标文件所在的目录不存在，则创建父目录
                file.getParentFile().mkdirs();
            } else {
                if (file.exists()) {
                    file.delete();
                }
            }
            // photoPath is set only when external storage is available.
            if (AppUtils.hasSdCard()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoPath = file.getPath();
                    FileProvider.getUriForFile(this, "com.norvozo.app.fileProvider", file);
                } else {
                    photoPath = file.getPath();
                    Uri.fromFile(new File(cameraDir, fileName));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and only the quit dialog can close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiglog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Puts the chosen name into the category text, after checking the position against the list
     * bounds.
     */
    private void setHeroName(int postion) {
        if (postion >= 0 && postion <= heroNames.size()) {
            final String getHostName = heroNames.get(postion);
            categoryText.setText(getHostName);
        }

    }

    EditText unitInputHolder;

    /**
     * Posts typeId to the notice endpoint with a 15-second timeout and no retries. On Code "1" and
     * IsShow "1" it shows the notice bar and keeps its title and link; with "onClick" it then
     * opens the link. Request errors are ignored and parse errors only printed.
     */
    private void requestNotice(String onClick) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("typeId", typeId);
        final RequestQueue requestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();
        final JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.SKILL_NOTICE, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String code = response.getString("Code");
                    if (code.equals("1")) {
                        JSONObject info = response.getJSONObject("Data");
                        ImageViewBean bean = (ImageViewBean) new Gson().fromJson(info.toString(), new TypeToken<ImageViewBean>() {
                        }.getType());
                        if (bean.getIsShow().equals("1")) {
                            noticeLayout.setVisibility(View.VISIBLE);
                            noticeTitle = bean.getTitle();
                            noticeText.setText(bean.getTitle());
                            noticeUrl = bean.getUrl();
                        }
                        // The link opens after any Code "1" response, even when IsShow is not "1",
                        // so the noticeUrl already stored is used.
                        if (onClick.equals("onClick")) {
                            HomeEventPlanActivity.startWithUrl(getContext(), noticeUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, map);
        // DefaultRetryPolicy(timeout ms, max retries, backoff multiplier): one 15000 ms try.
        jsonObjectPostRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        requestQueue.add(jsonObjectPostRequest);
    }

    /**
     * Confirming stops location, caches the draft, posts MsgEvent2 code 57 and finishes; cancel
     * does nothing.
     */
    private void showDiglog() {

        DialogUtils.getInstance().showSendToOpticFinishDialog(this, getString(R.string.whether_to_quit_editing), null, null, false, new DialogUtils.ActionListener() {
            @Override
            public void onEnter() {
                locationHelper.stopLocation();
                // The cache write runs on its own thread, so finish does not wait for it.
                cacheSkillAuth();
                MsgEvent2 event2 = new MsgEvent2();
                event2.setMsg(57);
                EventBus.getDefault().post(event2);
                finish();
            }
        }, new DialogUtils.CancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Turns the picked range and weekdays into text: times as HH:mm, weekday labels sorted by
     * Week's ordering, duplicates removed, joined with "、". Labels Mon, Wed, Mon at 09:00–18:00
     * show "Mon、Wed  09:00 -- 18:00".
     */
    @Override
    public void onDateRangeSelected(DatePickerDialog dialog, long startTimes, long endTimes, List<String> dateRangeText1, List<Integer> selectDate1) {
        startTimeText = formatTime(startTimes);
        endTimeText = formatTime(endTimes);
        weekdaysText = "";
        weekdayList.clear();
        // The TreeMap has no comparator, so Week must be Comparable; its order sorts the labels.
        // dateRangeText1 and selectDate1 are read by the same index, so they must have equal
        // length.
        Map<Week, String> treeMap = new TreeMap<>();
        for (int i = 0; i < dateRangeText1.size(); i++) {
            treeMap.put(new Week(dateRangeText1.get(i), selectDate1.get(i)), dateRangeText1.get(i));
        }
        for (Map.Entry<Week, String> entry : treeMap.entrySet()) {
            String value = entry.getValue();
            weekdayList.add(value);
        }

        // 去掉重复的星期
        for (int i = 0; i < weekdayList.size(); i++) {

            // Walks backward from the end removing later copies of label i, so the first
            // occurrence and the sorted order remain.
            for (int j = weekdayList.size() - 1; j > i; j--) {
                if (TextUtils.equals(weekdayList.get(i), weekdayList.get(j))) {
                    weekdayList.remove(j);
                }
            }
        }
        for (int i = 0; i < weekdayList.size(); i++) {
            if (i == weekdayList.size() - 1) {
                weekdaysText += weekdayList.get(i);
            } else {
                weekdaysText += weekdayList.get(i) + "、";
            }
        }
        // Only the time range goes into dateRangeText; the weekdays appear only in the shown text.
        dateRangeText = startTimeText + " -- " + endTimeText;
        serviceTimeText.setText(weekdaysText + "  " + startTimeText + " -- " + endTimeText);
    }

    /**
     * Action sheet for the cover: one button opens the album and another the camera. Each clears
     * imageItems and asks for photo permissions first.
     */
    private void showShareDialog() {

        ActionSheetDialog.show(this, "", getString(R.string.photos), getString(R.string.choose_from_album), new DialogItemList.ItemClickListener<String>() {
            @Override
            public void onItemClick(Dialog dialog, View v, String item, int p) {
                switch (v.getId()) {
                    // Album path: the picker opens only when every requested permission is
                    // granted; a permanent denial opens the app settings.
                    case R.id.person_cancel: {
                        pictureStyle = R.style.picture_white_style;
                        // The cover list is emptied before the permission result, so a denial
                        // leaves the screen with no cover.
                        imageItems.clear();
                        PermissionRequest request = PermissionRequest.with(SendTopticActivity2.this);
                        request.permission(PermissionConstants.Group.PHOTO);
                        request.request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    PermissionRequest.openSettings(getActivity());
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    pictureStyle = R.style.picture_white_style;
                                    selectPhoto();
                                }
                            }
                        });
                        dialog.dismiss();
                        break;
                    }
                    case R.id.person_cancel1:
                        dialog.dismiss();
                        break;
                    // Camera path, behind the same permission flow plus the AccessChecker block
                    // above.
                    case R.id.person_hiding: {
                        //选择拍照
                        if (AccessChecker.getInstance().isBlocked(getActivity())) return;
                        pictureStyle = R.style.picture_white_style;
                        imageItems.clear();
                        PermissionRequest request = PermissionRequest.with(SendTopticActivity2.this);
                        request.permission(PermissionConstants.Group.PHOTO);
                        request.request(new PermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    PermissionRequest.openSettings(getActivity());
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    pictureStyle = R.style.picture_white_style;
                                    shootPhoto();
                                }
                            }
                        });
                        dialog.dismiss();
                        break;
                    }
                    default:
                        break;
                }
            }

        });
    }

    /**
     * Camera capture of one image with a forced 16:9 crop and compression; the result comes back
     * as CHOOSE_REQUEST and replaces the cover.
     */
    private void shootPhoto() {
        PictureSelectionModel openCameras = PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .theme(pictureStyle)//设置样式
                .maxSelectNum(1)// int
                .minSelectNum(1)// int
                .imageSpanCount(4)// int
                .selectionMode(1)
                .previewImage(true)// true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// true or false
                .compress(true)// true or false
                .synOrAsy(true)//同步false 或异步 true
                .glideOverride(160, 160)//glide 加载宽高
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(true)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .showCropFrame(true)// 是否显示裁剪框
                .showCropGrid(false)// 是否显示裁剪框网格
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false);// 裁剪是否可放大缩小图片
        openCameras.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Album pick of one image with the same 16:9 crop; here the crop may be scaled, and the last
     * selection is preselected.
     */
    private void selectPhoto() {
        PictureSelectionModel pictureSelector = PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .theme(pictureStyle)//设置样式
                .maxSelectNum(1)// int
                .minSelectNum(1)// int
                .imageSpanCount(4)// int
                .selectionMode(1)
                .previewImage(true)// true or false
                .isCamera(false)//显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// true or false
                .compress(true)// true or false
                .synOrAsy(true)//同步false 或异步 true
                .glideOverride(160, 160)//glide 加载宽高
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)// 是否裁圆
                .showCropFrame(true)// 是否显示裁剪框
                .showCropGrid(false)// 是否显示裁剪框网格
                .openClickSound(false)//true or false
                .selectionMedia(selectedMedia)// 已选中集合数据
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true);// 裁剪是否可放大缩小图片
        pictureSelector.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Walks every external video row, sorted by title, looking for the one whose DATA path equals
     * videoPath; each match goes to handleVideoCursor. Exceptions are printed, and the cursor is
     * closed in finally.
     */
    public void scanVideos() {
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.TITLE);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                /**
                 * 视频播放的路径
                 */
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String path1 = "";
                // Handles a "download" versus "Download" folder spelling: the row path is
                // rewritten to lowercase "download" before comparing.
                if (videoPath.contains("download") && path.contains("Download")) {
                    path1 = path.replace("Download", "download");
                }
                // && binds tighter than ||, so this reads (path1 non-empty and equal) or the raw
                // path equal.
                if (!TextUtils.isEmpty(path1) && path1.equals(videoPath) || path.equals(videoPath)) {
                    handleVideoCursor(cursor, path);
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

    }

    /**
     * Compresses videoFilePath into a new timestamped "bang_" mp4 under Downloads; onDestroy and
     * message 501 can cancel it.
     */
    private void compressVideo() {
        final String outputPath = downloadDir + File.separator + "bang_" + AppUtils.getTimeStamp() + ".mp4";
        VideoCompressor.compress("1", videoFilePath, outputPath, new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {
                compressStartTime = System.currentTimeMillis();
                AppUtils.logTime(compressStartTime, getString(R.string.Starting_time));
                Toast.makeText(SendTopticActivity2.this, R.string.the_compression_time_is_a_little_long, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                // Only success records the output path and state 2; a failure just logs its time.
                compressState = 2;
                compressedVideoPath = outputPath;
                compressEndTime = System.currentTimeMillis();
                AppUtils.logTime(compressEndTime, getString(R.string.finished_time_mark));
            }

            @Override
            public void onFail() {
                compressEndTime = System.currentTimeMillis();
                AppUtils.logTime(compressEndTime, getString(R.string.Failure_time));
            }

            @Override
            public void onProgress(float percent) {
                String progressText = String.valueOf(percent) + "%";

            }
        });
    }

    /**
     * Loads a saved skill by user and skill id. On Code "1" the cover becomes the server's big
     * image, selectedImages is rebuilt from the image list, and a video entry goes first with
     * mimeType "22". The video fields then hold server URLs that submitSkill trims to file names.
     */
    private void loadSkillDetail() {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("UserId", AppUtils.getUserId());
        map.put("SkillId", skillId);
        HttpClient.getInstance(mContext).postJson(ApiUrls.SKILL_DETAIL, map, new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                try {
                    String code = response.getString("Code");
                    if (code.equals("1")) {
                        JSONObject data = response.getJSONObject("Data");
                        UpdateTopticBean bean = (UpdateTopticBean) new Gson().fromJson(data.toString(), new TypeToken<UpdateTopticBean>() {
                        }.getType());
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.getBigImage())) {
                                imageItems.clear();
                                com.norvozo.app.widget.imagepicker.ImageItem photo = new com.norvozo.app.widget.imagepicker.ImageItem();
                                photo.sourcePath = bean.getBigImage();
                                imageItems.add(photo);

                            }
                            // The static grid list is cleared even when the response has no
                            // images.
                            selectedImages.clear();
                            if (bean.getBigImages() != null) {
                                if (bean.getBigImages().size() > 0) {
                                    for (int i = 0; i < bean.getBigImages().size(); i++) {
                                        try {
                                            ImageItem photo1 = new ImageItem();
                                            photo1.sourcePath = bean.getBigImages().get(i).toString();
                                            selectedImages.add(photo1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(bean.getSkillVedioImage())) {
                                try {
                                    ImageItem photo1 = new ImageItem();
                                    photo1.sourcePath = bean.getSkillVedioImage();
                                    photo1.thumbnailPath = bean.getSkillVedioPath();
                                    photo1.mimeType = "22";
                                    selectedImages.add(0, photo1);
                                    // These keep the server URLs; submitSkill sends them as their
                                    // last path segment because they contain "http".
                                    videoFilePath = bean.getSkillVedioPath();
                                    thumbnailUrl = bean.getSkillVedioImage();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any parse or field error shows one data-error toast and stops filling.
                    ToastUtils.show(getContext(), R.string.data_error);
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Gets an upload token for the skill bucket, then uploads the cover as "android_<timestamp>0".
     * On success the returned name is added and the save continues; either failure dismisses the
     * loading dialog, and only a token failure shows a message.
     */
    private void uploadCover(final String filePath) {
        PublicAPIUtils.getInstance(this).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_skill.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object callBack) {
                UploadTokenBean bean = (UploadTokenBean) callBack;
                String imageName = "android_" + AppUtils.getTimeStamp() + "0";
                QiniuUploader.getInstance().upload(filePath, imageName, bean.getData().getUploadToken(), new QiniuUploader.UploadCallback() {
                    @Override
                    public void progress(String key, double percent) {
                    }

                    @Override
                    public void onSuccess(String fileName) {
                        // The upload callback continues the save, so uploads and saves run one
                        // after another.
                        skillImageNames.add(fileName);
                        submitSkill();
                    }

                    @Override
                    public void fail(String response) {
                        AppUtils.dismissLoading();
                    }
                });
            }

            @Override
            public void failed(String message) {
                AppUtils.dismissLoading();
                ToastUtils.show(getContext(), message);
            }
        });
    }

    /**
     * Saves the form to the server as one JSON string under the "ValidSkill" field. skillId is
     * empty for a new skill and set after the first save, so later saves send it again. Only URL
     * values are trimmed to file names; local video paths are not set here.
     */
    private void submitSkill() {
        HashMap<String, String> params = new HashMap<>();
        NewSkillAuthBean skillAuthBean = buildSkillAuthBean();
        skillAuthBean.setSkillId(skillId);
        if (!TextUtils.isEmpty(thumbnailUrl) && thumbnailUrl.contains("http")) {
            skillAuthBean.setVedioImage(thumbnailUrl.substring(thumbnailUrl.lastIndexOf("/") + 1));
        }
        if (!TextUtils.isEmpty(videoFilePath) && videoFilePath.contains("http")) {
            skillAuthBean.setVedioPath(videoFilePath.substring(videoFilePath.lastIndexOf("/") + 1));
        }
        for (ImageItem item : selectedImages) {
            // Only remote, non-video grid images are named here; a video item is marked by
            // mimeType "22".
            if (!TextUtils.isEmpty(item.sourcePath) && item.sourcePath.contains("http") && !item.mimeType.equals("22")) {
                skillImageNames.add(item.sourcePath.substring(item.sourcePath.lastIndexOf("/") + 1));
            }
        }
        skillAuthBean.setSkillImages(skillImageNames);
        // Joins with a trailing comma and then cuts the last character: ["a","b","c"] gives
        // "a,b,c".
        String skillLabel = "";
        if (labelNames != null && labelNames.size() > 0) {
            for (int i = 0; i < labelNames.size(); i++) {
                skillLabel += labelNames.get(i) + ",";
            }
            skillLabel = skillLabel.substring(0, skillLabel.length() - 1);
        }
        skillAuthBean.setLabelStr(skillLabel);
        skillAuthBean.setUserId(AppUtils.getUserId());
        skillAuthBean.setSkillState(skillState);
        String jsonSkill = JsonUtils.toJson(skillAuthBean, new TypeToken<NewSkillAuthBean>() {
        });
        params.put("ValidSkill", jsonSkill);
        HttpClient.getInstance(mContext).postBean(ApiUrls.SAVE_SKILL, params, new AddSkillResultBean(), new HttpCallback3() {
            @Override
            public void failed(String message) {
                AppUtils.dismissLoading();
                ToastUtils.show(getContext(), message);
            }

            @Override
            public void success(Object callBack) {
                AddSkillResultBean resultBean = (AddSkillResultBean) callBack;
                // Keeping the returned id makes the next draft save refer to the same skill.
                skillId = resultBean.getData().getSkillId();
                ToastUtils.show(getContext(), resultBean.getmsg());
                AppUtils.dismissLoading();
            }
        });
    }

    /**
     * Shared by preview and draft save; the arguments are positional, with "2" and "" fixed, and
     * must keep the order the NewSkillAuthBean constructor expects.
     */
    private NewSkillAuthBean buildSkillAuthBean() {
        return new NewSkillAuthBean("" + typeId, titleEdit.getText().toString(), priceEdit.getText().toString(), categoryText.getText().toString(), descriptionEdit.getText().toString(), labelNames, addressText.getText().toString(), "" + latitude, "" + longitude,
                "2", experienceEdit.getText().toString(), serviceWay, buildServiceWayJson(), attentionEdit.getText().toString(),
                serviceRangeEdit.getText().toString(), serviceTimeEdit.getText().toString(), dateRangeText, "", videoFilePath, thumbnailUrl, videoTime, skillModeAdapter.getData());
    }

    /**
     * Encodes the checked modes in the fixed order offline, phone, video: offline plus video gives
     * ["2","3"]; nothing checked gives [].
     */
    private String buildServiceWayJson() {
        JsonArray json = new JsonArray();
        if (offlineModeCheck.isChecked()) {
            json.add("2");
        }
        if (phoneModeCheck.isChecked()) {
            json.add("1");
        }
        if (videoModeCheck.isChecked()) {
            json.add("3");
        }
        return json.toString();
    }

    /**
     * Checks every pricing row and reports the first problem with its 1-based position. Every row
     * needs content and remarks. Price type "0" needs a price above 0. Price type "1" needs period
     * ratios summing to exactly 100, plus a positive price when the price is fixed. An empty list
     * passes.
     */
    private boolean validateSkillModes() {
        int pos = 0;
        for (SkillModeBean bean : skillModeAdapter.getData()) {
            pos = pos + 1;
            if (TextUtils.isEmpty(bean.getServiceContent())) {
                Toast.makeText(mContext, String.format(getString(R.string.skill_mode_title), pos + getString(R.string.title_not_entered)), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(bean.getRemarks())) {
                Toast.makeText(mContext, String.format(getString(R.string.no_remark_were_entered), "" + pos), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (bean.getPriceType().equals("0")) {
                if (TextUtils.isEmpty(bean.getServicePrice())) {
                    Toast.makeText(mContext, String.format(getString(R.string.skill_mode_title), pos + getString(R.string.service_price_not_entered)), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // A lone "." is rejected before parseDouble, which would throw on it.
                if (bean.getServicePrice().equals(".")) {
                    Toast.makeText(mContext, String.format(getString(R.string.skill_mode_title), pos + getString(R.string.price_must_be_higher_than_0)), Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (Double.parseDouble(bean.getServicePrice()) == 0) {
                    Toast.makeText(mContext, String.format(getString(R.string.skill_mode_title), pos + getString(R.string.price_must_be_higher_than_0)), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (bean.getPriceType().equals("1")) {
                // Ratios ["30","","70"] count the empty one as 0 and sum to 100, so they pass; a
                // sum of 99.5 fails.
                if (Double.parseDouble(sumValues(bean.getPeriodValue())) != 100.0) {
                    Toast.makeText(mContext, String.format(getString(R.string.ratio_of_pricing_is_incorrect), "" + pos), Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (bean.getIsSurePrice().equals("1")) {
                    if (TextUtils.isEmpty(bean.getServicePrice())) {
                        Toast.makeText(mContext, String.format(getString(R.string.skill_mode_title), pos + getString(R.string.service_price_not_entered)), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (bean.getServicePrice().equals(".")) {
                        Toast.makeText(mContext, String.format(getString(R.string.skill_mode_title), pos + getString(R.string.price_must_be_higher_than_0)), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (Double.parseDouble(bean.getServicePrice()) <= 0) {
                        Toast.makeText(mContext, String.format(getString(R.string.skill_mode_title), pos + getString(R.string.price_must_be_higher_than_0)), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Adds the values with AppUtils.addDecimal starting from "0"; an empty value counts as "0",
     * and an empty list returns "0".
     */
    public String sumValues(List<String> periodValues) {
        String total = "0";
        for (String value : periodValues) {
            if (TextUtils.isEmpty(value)) {
                value = "0";
            }
            total = AppUtils.addDecimal(total, value);
        }
        return total;
    }

    /**
     * Formats a millisecond timestamp as hour and minute in the default zone, e.g. a time at 09:05
     * local gives "09:05".
     */
    public String formatTime(long time) {
        Date dateTime = new Date(time);
        return timeFormat.format(dateTime);
    }

    /**
     * Parses each array element into a CitySelectBean with Gson. Any exception stops the loop and
     * returns the entries read so far, possibly none.
     */
    public ArrayList<CitySelectBean> parseCityJson(String param) {
        ArrayList<CitySelectBean> lstCity = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(param);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                String strJson = jsonArray.optJSONObject(i).toString();
                lstCity.add(gson.fromJson(strJson, CitySelectBean.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstCity;
    }

    /**
     * 价格输入限制：最多两位小数，不以多余的0开头
     */
    public void initPriceWatcher(final EditText editText) {
        // Setting text inside onTextChanged fires the watcher again; each rule rewrites only when
        // it matches, so the repeat stops once the text conforms.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than two digits after the point are cut: "12.345" becomes "12.34", with the
                // cursor at the end.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero not followed by a point is reduced to "0": typing "05" leaves
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }
}
