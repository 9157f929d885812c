/*
 * Builds a form for publishing a priced request: content, price, currency, end time, category
 * labels, address, visibility and up to nine images, either as a new post (postType "0") or by
 * editing one loaded from the server. onCreate starts location, binds the views in initView, then
 * reads the intent in readIntentExtras, which may load an existing post and, inside a group, add a
 * linked-demand tab. The submit click validates the fields and calls publish. publish calls
 * submitPost directly when no local image paths are selected. Otherwise it starts
 * PublishIntentDemandService, and a later MsgEvent3 with message 11 merges the image names and
 * calls submitPost. selectedMedia holds both images loaded from the server (custom data only) and
 * images picked on the device (path set), and most image steps tell the two apart by which field
 * is filled.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.norvozo.app.R;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.adapter.PhotoGridAdapter;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.SimpleBean;
import com.norvozo.app.beans.SkillDetailBean;
import com.norvozo.app.beans.SkillDetailNewBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.fragment.GroupLinkedFragment;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.service.PublishIntentDemandService;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DateUtils2;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.FileBytesUtils;
import com.norvozo.app.utils.KeyboardUtils2;
import com.norvozo.app.utils.LocationHelper;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.MutipleLabelLayout;
import com.norvozo.app.widget.PopupHelper;
import com.norvozo.app.widget.ItemClickListener;
import com.norvozo.app.widget.imagepicker.ImageItem;
import com.norvozo.app.widget.popup.LabelPopupContract;
import com.norvozo.app.widget.popup.LabelPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener: the click listener for every view wired in initView, the label popup's
 * selection listener (onItemClick), the Handler callback (handleMessage) and the editor-action
 * listener of the content and price fields.
 */
public class SendTopticActivity4 extends BaseActivity implements View.OnClickListener,
		LabelPopupContract.OnLabelSelectedListener, Handler.Callback,
		TextView.OnEditorActionListener {
	/**
	 * activity
	 */
	public static Activity activity;
	/**
	 * rightText is handed to the linked-demand fragment and is shown only while the second group
	 * tab is selected.
	 */
	private TextView leftText, titleText, rightText;
	/**
	 * content edittext
	 */
	private EditText contentEdit, moneyEdit;

	/**
	 * Assigned on each call of hideSoftKeyboard.
	 */
	private InputMethodManager inputMethodManager;

	/**
	 * date text
	 */
	TextView dateText;

	/**
	 * tag hint text
	 */
	private TextView tagHintText, labelNameText, serviceText;

	/**
	 * labels
	 */
	private List<String> selectedLabels = new ArrayList<>();
	
	/**
	 * type text
	 */
	private TextView typeText, submitText;

	/**
	 * address text
	 */
	private TextView addressText;
	/**
	 * Filled from the hero_name string array in initView; feeds the label popup and showHeroName.
	 */
	private List<String> labelNames = new ArrayList<>();
	/**
	 * Static, so it outlives an instance; initView and onDestroy clear it. The three remove
	 * buttons delete from it by index and updateImagePreview redraws it.
	 */
	public static List<ImageItem> selectedImages = new ArrayList<>();
	private LabelPopupWindow labelPopup;
	/**
	 * Replaced by the bundle of a message-51 event, where it can become null.
	 */
	private LableBean labelBean = new LableBean();
	private ImageButton tagButton, dropdownButton, releaseImageButton;
	private MutipleLabelLayout labelLayout;
	private Bitmap bitmap;
	/**
	 * Kept as strings. initView fills them from preferences, and later the location callbacks, the
	 * map picker result or a loaded post overwrite them; submitPost sends them only when the
	 * address text is non-empty.
	 */
	private String latitude, longitude;
	/**
	 * Camera file path; the request-code-0 branch of onActivityResult acts only when it is
	 * non-empty.
	 */
	private String imagePath = "";

	/**
	 * Looked up only when a groupId extra is present and postType is "0", so it stays null in
	 * every other case; submitPost checks for that.
	 */
	private CheckBox groupPublishCheckBox, acceptCheckBox;

	private RelativeLayout groupPublishLayout;
	/**
	 * The request-code-0 camera branch adds to it only while it holds fewer than three paths.
	 */
	private ArrayList<String> cameraPaths = new ArrayList<>();

	private List<String> sourcePaths = new ArrayList<>();

	/**
	 * "1" selects yuan and "2" dollar, as set in bindCoinTypeViews; a loaded post overwrites it.
	 */
	private String coinType = "1";
	/**
	 * publish appends the path of each selected media item here.
	 */
	List<String> uploadedPaths = new ArrayList<>();

	/**
	 * "0" means a new post. Any other value loads an existing post by partId; "1" also keeps that
	 * post's SkillId for submission and reads the taskStatus extra.
	 */
	private String postType = "0";

	/**
	 * Sent as "partId" in submitPost; empty unless postType is "1" and the detail load succeeded.
	 */
	private String skillId = "";

	/**
	 * Id from the intent, sent as "SkillId" when loading the post to edit.
	 */
	private String partId = "";

	/**
	 * Limit passed to the gallery picker. Starts at 9 and drops by the number of images already on
	 * a loaded post, e.g. 3 remote images leave 6.
	 */
	private int maxSelectNum = 9;
	private LinearLayout publicLayout, privateLayout, directionLayout;
	private ViewGroup firstThumbContainer, secondThumbContainer, thirdThumbContainer;
	private TextView publicText, privateText, directionText, showStateText;
	private ImageView firstThumbView, secondThumbView, thirdThumbView;
	private ImageView addImageView, previewImageView, firstRemoveView, secondRemoveView, thirdRemoveView;
	private ImageView arrowImageView;

	/**
	 * Static; initView clears it. publish refuses to continue while any entry's bitmap is taller
	 * than 10000 px.
	 */
	public static List<ImageItem> pendingImages = new ArrayList<>();
	/**
	 * Static. Filled from the "image_list" extra, written to preferences in onPause and cleared in
	 * onDestroy.
	 */
	public static List<com.norvozo.app.multiphoto.ImageItem> tempImages = new ArrayList<>();
	/**
	 * Static, with an initial capacity of 9. publish adds the bytes of each selected item; it is
	 * cleared in initView, on submit success or failure, and on handler message 101.
	 */
	private static List<byte[]> imageBytes = new ArrayList<byte[]>(9);

	/**
	 * The most recent currency popup, kept so its own item click can dismiss it.
	 */
	private PopupHelper coinPopup;
	private TextView currencyText, webLinkText;
	/**
	 * A non-empty value means the post goes to that group: it changes the visibility texts, the
	 * success event number and the extra fields in submitPost.
	 */
	private String groupId;

	/**
	 * Shared list of the image grid. Entries built from a loaded post carry only custom data (the
	 * remote image URL); picked entries carry a local path.
	 */
	private List<LocalMedia> selectedMedia = new ArrayList<>();

	/**
	 * JSON array of image names sent as "skillImages"; stays "" when no images were ever
	 * collected.
	 */
	private String skillImagesJson = "";

	/**
	 * Visibility sent to the server: "0" public, "1" private, "2" direction, matching the texts
	 * set in onClick.
	 */
	private String taskStatus = "0";

	private byte[] lastImageBytes;

	/**
	 * Category id, set by a loaded post or a message-51 label event.
	 */
	String typeId = "";

	/**
	 * Selected labels joined with commas, e.g. "a,b".
	 */
	String labelStr = "";


	private LocationHelper locationHelper;

	private SkillDetailBean skillDetail;

	/**
	 * Sent as "acceptorType": "2" while the accept checkbox is checked, "1" when it is not. Starts
	 * at "2".
	 */
	private String skillDetailText = "2";

	private RecyclerView recyclerView;

	private PhotoGridAdapter imageAdapter;

	/**
	 * Created in initView with this activity as callback; handleMessage acts only on message 101.
	 */
	private Handler handler;

	/**
	 * Handles the grid's add button. It fetches the upload token first so it can be ready by
	 * publish time, hides the keyboard, then asks for photo permissions. The choice dialog appears
	 * only when all of them are granted; a denial marked "do not ask again" opens the permission
	 * screen through PermissionRequest.
	 */
	private PhotoGridAdapter.OnAddPicClickListener imageAddListener = new PhotoGridAdapter.OnAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			fetchUploadToken();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(contentEdit.getWindowToken(),0);
			PermissionRequest request = PermissionRequest.with(SendTopticActivity4.this);
			request.permission(PermissionConstants.Group.PHOTO);
			request.request(new PermissionCallback() {
				@Override
				public void onGranted(List<String> permission, boolean isAllPermissionGranted) {
					if (isAllPermissionGranted) {
						showShareDialog();
					}
				}

				@Override
				public void onDenied(List<String> permission, boolean doNotAskAgain) {
					if (doNotAskAgain) {
						PermissionRequest.startPermissionActivity(getActivity());
					}
				}
			});
		}
	};

	/**
	 * Shows the confirm dialog with no message and an empty confirm action; used for real-name
	 * state "2".
	 */
	private void showRealNameDialog() {
		DialogUtils.getInstance().showConfirmDialog(getActivity(), null, null, new DialogUtils.ActionListener() {
			@Override
			public void onEnter() {

			}
		});
	}


	/**
	 * Inflates a fresh currency popup on each call, marks the current coinType in red, and anchors
	 * it below the arrow. It is stored in coinPopup so the item click can dismiss it.
	 */
	private void showCoinTypePopup() {
		View coinTypeView = LayoutInflater.from(this).inflate(R.layout.popup_yuan_dollar_dialog,
				null);
		bindCoinTypeViews(coinTypeView);
		PopupHelper.Builder builder = new PopupHelper.Builder(this);
		builder.setContentView(coinTypeView);
		builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {}
		});
		PopupHelper coinTypePopup = builder.create();
		coinTypePopup.showAsDropDown(arrowImageView , 0, 0);
		coinPopup = coinTypePopup;
	}

	private void showLabelPopup() {
		// The popup is 2 px narrower than the type text and shifted 1 px right and 3 px up so it
		// lines up with that text's borders.
		labelPopup.setWidth(typeText.getWidth() - 2);
		labelPopup.showAsDropDown(typeText, 1, -3);
	}

	/**
	 * Final step of submission, reached from the submit click after validation.
	 */
	private void publish() {

		// Returns at once while AppUtils reports busy, so a second tap during loading does
		// nothing.
		if (AppUtils.isBusy()) {
			return;
		}

		// Any pending bitmap taller than 10000 px stops the whole publish with a toast.
		for (ImageItem imageItem : pendingImages) {
			int height = imageItem.mMap.getHeight();
			if (height > 10000) {
				Toast.makeText(activity, R.string.long_picture, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		// An untrimmed check; onClick has already rejected blank content after trimming.
		if(contentEdit.getText().toString().isEmpty()) {
			Toast.makeText(this, R.string.publishing_content_cannot_be_empty, Toast.LENGTH_SHORT).show();
			return;
		}

		// The loading indicator is dismissed in submitPost's success or failure callback.
		AppUtils.showLoading(this);

		// Remote-only entries have an empty path, yet they are still added here along with the
		// local ones.
		for(LocalMedia media: selectedMedia) {
			uploadedPaths.add(media.getPath());
			lastImageBytes = FileBytesUtils.readBytes(media.getPath());
			imageBytes.add(lastImageBytes);
		}

		// Taken when there are no images, or only remote ones. For example, editing a post with
		// images whose custom data is ".../x/a.jpg" and ".../x/b.jpg" and picking nothing new
		// sends ["a.jpg","b.jpg"].
		if (selectedMedia.size() == 0 || filterValidMedia(selectedMedia).size() == 0){

			// With no media at all, skillImagesJson keeps its current value, which is "" unless an
			// earlier attempt set it.
			if(selectedMedia.size() > 0) {
				List<String> sourcePaths = extractRemoteNames(selectedMedia);
				skillImagesJson = new Gson().toJsonTree(sourcePaths).toString();
			}
			submitPost();
		}else {
			// Local files go to the upload service together with the token under "Bucketname", and
			// only entries with a path are passed. Submission continues in eventMessage3 with
			// message 11.
			Intent publishIntentDemandIntent = new Intent(this, PublishIntentDemandService.class);
			publishIntentDemandIntent.putExtra("Bucketname", uploadToken);
			publishIntentDemandIntent.putExtra("data", (Serializable) filterValidMedia(selectedMedia));
			startService(publishIntentDemandIntent);
		}

	}


	/**
	 * Puts the first bitmap in the large preview and fills up to three thumbnail slots. With four
	 * or more images no case matches, so only the preview changes and the thumbnail visibility
	 * stays as it was.
	 */
	private void updateImagePreview(List<ImageItem> images) {
		if (images.size() != 0) {
			previewImageView.setImageBitmap(images.get(0).mMap);
			switch (images.size()) {
				case 1:
					firstThumbView.setImageBitmap(images.get(0).mMap);
					String event = "event: " + images.get(0).mMap;
					firstThumbContainer.setVisibility(View.VISIBLE);
					secondThumbContainer.setVisibility(View.GONE);
					thirdThumbContainer.setVisibility(View.GONE);
					break;
				case 2:
					firstThumbView.setImageBitmap(images.get(0).mMap);
					secondThumbView.setImageBitmap(images.get(1).mMap);
					firstThumbContainer.setVisibility(View.VISIBLE);
					secondThumbContainer.setVisibility(View.VISIBLE);
					thirdThumbContainer.setVisibility(View.GONE);
					break;
				case 3:
					firstThumbView.setImageBitmap(images.get(0).mMap);
					secondThumbView.setImageBitmap(images.get(1).mMap);
					thirdThumbView.setImageBitmap(images.get(2).mMap);
					firstThumbContainer.setVisibility(View.VISIBLE);
					secondThumbContainer.setVisibility(View.VISIBLE);
					thirdThumbContainer.setVisibility(View.VISIBLE);
					break;
			}
		} else {
			previewImageView.setImageBitmap(null);
			firstThumbContainer.setVisibility(View.GONE);
			secondThumbContainer.setVisibility(View.GONE);
			thirdThumbContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Asks the user to resubmit the identification.
	 */
	private void ModifyRemarkInfo1() {
		DialogUtils.getInstance().showConfirmDialog(getActivity(), getString(R.string.resubmit_message), null, new DialogUtils.ActionListener() {
			@Override
			public void onEnter() {
				Intent intent = new Intent(SendTopticActivity4.this, IdentificationActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Clears the static lists first, because they keep their contents across instances of this
	 * activity.
	 */
	private void initView() {
		imageBytes.clear();
		cameraPaths.clear();
		sourcePaths.clear();
		pendingImages.clear();
		hideRight();
		getLeft().setOnClickListener(this);

		// Uses the close icon, scaled to 15 dp square, as the left title button.
		Drawable drawable = getResources().getDrawable(R.mipmap.img_closebg);
		drawable.setBounds(0, 0, dpToPx(this, 15), dpToPx(this, 15));
		setLeftBg(drawable);
		activity = this;
		handler = new Handler(this);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		acceptCheckBox = findViewById(R.id.cb_accept1);
		firstThumbContainer = findViewById(R.id.vg_img1);
		firstThumbView = findViewById(R.id.iv_img1);
		firstRemoveView = findViewById(R.id.iv_img1_remove);
		firstRemoveView.setOnClickListener(this);
		firstThumbContainer.setVisibility(View.GONE);
		secondThumbContainer = findViewById(R.id.vg_img2);
		secondThumbView = findViewById(R.id.iv_img2);
		secondRemoveView = findViewById(R.id.iv_img2_remove);
		secondRemoveView.setOnClickListener(this);
		secondThumbContainer.setVisibility(View.GONE);
		thirdThumbContainer = findViewById(R.id.vg_img3);
		thirdThumbView = findViewById(R.id.iv_img3);
		thirdRemoveView = findViewById(R.id.iv_img3_remove);
		thirdRemoveView.setOnClickListener(this);
		thirdThumbContainer.setVisibility(View.GONE);
		addImageView = findViewById(R.id.iv_add_img);
		addImageView.setOnClickListener(this);
		// Thumbnails and the add button are square, a quarter of the screen wide, e.g. 270 px on a
		// 1080 px screen.
		int screenWidth = AppUtils.getScreenWidth(this);

		int width = screenWidth / 4;

		FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) firstThumbView.getLayoutParams();
		params1.height = width;
		params1.width = width;
		firstThumbView.setLayoutParams(params1);


		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) secondThumbView.getLayoutParams();
		params2.height = width;
		params2.width = width;
		secondThumbView.setLayoutParams(params2);


		FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) thirdThumbView.getLayoutParams();
		params3.height = width;
		params3.width = width;
		thirdThumbView.setLayoutParams(params3);


		// The add button sits in a LinearLayout, so its params are cast differently from the three
		// FrameLayout thumbnails.
		LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) addImageView.getLayoutParams();
		params4.height = width;
		params4.width = width;
		addImageView.setLayoutParams(params4);

		tagHintText = findViewById(R.id.release_Tag_edit);
		submitText = findViewById(R.id.submit);
		submitText.setOnClickListener(this);
		dateText = findViewById(R.id.release_Date_tv);
		dateText.setOnClickListener(this);
		EditText doingEdit = findViewById(R.id.release_Doing_edit);
		moneyEdit = findViewById(R.id.release_Money_edit);
		moneyEdit.setOnClickListener(this);
		moneyEdit.setOnEditorActionListener(this);

		typeText = findViewById(R.id.encylopedia_sp);

		typeText.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.release_content_edit);
		contentEdit.setOnEditorActionListener(this);
		TextView countTV = (TextView) findViewById(R.id.count_tv);
		publicLayout = (LinearLayout) findViewById(R.id.ly_public);
		privateLayout = (LinearLayout) findViewById(R.id.ly_private);
		directionLayout = (LinearLayout) findViewById(R.id.ly_direction);
		publicText = (TextView) findViewById(R.id.tv_public);
		privateText = (TextView) findViewById(R.id.tv_private);
		directionText = (TextView) findViewById(R.id.tv_direction);
		showStateText = (TextView) findViewById(R.id.tv_show_state);

		publicLayout.setOnClickListener(this);
		privateLayout.setOnClickListener(this);
		directionLayout.setOnClickListener(this);
		contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
		// limit the length of the content description
		contentEdit.setFilters(new InputFilter[] { new MaxLengthInputFilter(4000, getContext(),
				getResources().getString(R.string.number_exceed)) });

		// location
		addressText = (TextView) findViewById(R.id.release_address_edit);

		// Initial address and coordinates come from saved preferences until location, the map
		// picker or a loaded post replaces them.
		String addressStr = AppUtils.getPrefString(getContext(), "AppInfo", "location_build_name");

		addressText.setText("" + addressStr);
		latitude = AppUtils.getLatitude(getContext());
		longitude = AppUtils.getLongitude(getContext());
		labelLayout = (MutipleLabelLayout) findViewById(R.id.personal_tags);

		// set flow layout
		labelLayout.setOnSignLine(false);
		// selectedLabels is still empty here; loadSkillDetail or a message-51 event fills it and
		// lays the labels out again.
		labelLayout.setLabels(selectedLabels, R.color.white, 30, AppUtils.getScreenWidth(this));
		if (selectedLabels == null) {
			labelLayout.setVisibility(View.GONE);
		}
		labelLayout.setOnClickListener(this);
		tagButton = (ImageButton) findViewById(R.id.tag_button);
		tagButton.setOnClickListener(this);
		String[] newsTitle = getResources().getStringArray(R.array.hero_name);
		for (int i = 0; i < newsTitle.length; i++) {
			labelNames.add(newsTitle[i]);
		}
		releaseImageButton = (ImageButton) findViewById(R.id.release_image);
		releaseImageButton.setOnClickListener(this);
		labelPopup = new LabelPopupWindow(this);
		// Rotates the dropdown arrow back from -180 to 0 degrees over 300 ms, reversing the
		// rotation applied when the popup opens.
		labelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				dropdownButton.startAnimation(createRotateAnimation(-180, 0, 300));
			}
		});
		labelPopup.setItems(labelNames, 0);
		labelPopup.setOnLabelSelectedListener(this);
		dropdownButton = (ImageButton) findViewById(R.id.bt_dropdown);
		dropdownButton.setOnClickListener(this);
		labelNameText = (TextView) findViewById(R.id.tv_labelName);
		serviceText = (TextView) findViewById(R.id.release_service_tv);
		findViewById(R.id.release_rl).setOnClickListener(this);
		selectedImages.clear();
		findViewById(R.id.release_dynamic_rl).setOnClickListener(this);
		arrowImageView = findViewById(R.id.img_select_arrow);
		arrowImageView.setOnClickListener(this);
		currencyText = findViewById(R.id.tv_doller);
		currencyText.setOnClickListener(this);
		webLinkText = findViewById(R.id.web_youbangdaren);
		webLinkText.setOnClickListener(this);
		submitText.setBackgroundResource(R.drawable.btn_selector_red);

		// Keeps the price to a valid decimal form while typing; see addDecimalLimitWatcher.
		addDecimalLimitWatcher(moneyEdit);
		// Serialized image items passed in by the caller are appended to the static tempImages.
		List<com.norvozo.app.multiphoto.ImageItem> mTempList = (List<com.norvozo.app.multiphoto.ImageItem>) getIntent().getSerializableExtra("image_list");
		if(mTempList != null) {
			tempImages.addAll(mTempList);
		}

		recyclerView = findViewById(R.id.sendtoptic_recycler);
		// Four-column grid with 4 dp spacing; the adapter accepts at most nine images.
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 4),false));
		recyclerView.setLayoutManager(new GridLayoutManager(this, 4) );
		imageAdapter = new PhotoGridAdapter(this, imageAddListener,"");
		imageAdapter.setSelectMax(9);
		recyclerView.setAdapter(imageAdapter);


		acceptCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					skillDetailText = "2";
				} else {
					skillDetailText = "1";
				}
			}
		});

	}

	/**
	 * Rounds to the nearest pixel, e.g. 15 dp at density 3.0 gives 45.5, which truncates to 45.
	 */
	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Returns a new list of the entries that have a local path, i.e. files picked on the device,
	 * so callers can pass it to removeAll or the picker without touching selectedMedia.
	 */
	private List<LocalMedia> filterValidMedia(List<LocalMedia> mediaList) {
		List<LocalMedia> validMedia = new ArrayList<>();
		for (LocalMedia media : mediaList) {
			if (!TextUtils.isEmpty(media.getPath())) {
				validMedia.add(media);
			}
		}
		return validMedia;
	}

	/**
	 * Takes each entry's custom data (the remote URL) and keeps the part after the last "/", e.g.
	 * ".../skill/p1.jpg" becomes "p1.jpg". Entries with no custom data are skipped.
	 */
	private List<String> extractRemoteNames(List<LocalMedia> mediaList) {
		List<String> remoteNames = new ArrayList<>();
		for (LocalMedia media : mediaList) {
			if (!TextUtils.isEmpty(media.getCustomData())) {
				String[] parts = media.getCustomData().split("/");
				remoteNames.add(parts[parts.length - 1]);
			}
		}
		return remoteNames;
	}


	/**
	 * Creates a rotation animation around the view's center.
	 */
	public static Animation createRotateAnimation(float fromDegrees, float toDegrees,
                                                  int durationMillis) {
		// Pivots on the view's center; fillAfter keeps the final angle after the animation ends.
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(durationMillis);
		rotate.setFillAfter(true);
		return rotate;
	}

	/**
	 * Loads the post being edited by partId and fills the form with it. A failed request closes
	 * the activity.
	 */
	private void loadSkillDetail() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("UserId", AppUtils.getUserId());
		map.put("SkillId", partId);
		map.put("PartType", "2");

		HttpClient.getInstance(this).post("" + ApiUrls.BASE_URL + "SkillDetail", map, new SkillDetailNewBean(),
				new HttpCallback() {
					@Override
					public void failed(Object failedBean) {
						finish();
					}

					@Override
					public void success(Object successBean) {
						SkillDetailNewBean detailBean = (SkillDetailNewBean) successBean;
						skillDetail = detailBean.getData();

						// Only postType "1" keeps the loaded SkillId for submission; other
						// non-zero types submit an empty partId.
						if (postType.equals("1")) {
							skillId = skillDetail.SkillId;
						} else {
							skillId = "";
						}
						latitude = skillDetail.Lat;
						longitude = skillDetail.Lon;
						typeId = skillDetail.Typeid;
						coinType = skillDetail.coinType;
						contentEdit.setText(skillDetail.Describe);
						// Moves the cursor to the end of the loaded text.
						contentEdit.setSelection(skillDetail.Describe.length());
                        addressText.setText(skillDetail.Position);
						// Each remote image becomes a LocalMedia holding only its URL as custom
						// data, which is how later steps tell it apart from local picks.
						for (int i = 0; i < skillDetail.ImageList.size(); i++) {
							LocalMedia localMedia = new LocalMedia();
							localMedia.setCustomData(skillDetail.ImageList.get(i).BigImage);
							selectedMedia.add(localMedia);
						}
						// Leaves room in the picker for the remaining slots out of nine.
						maxSelectNum = maxSelectNum - skillDetail.ImageList.size();
						imageAdapter.setList(selectedMedia);
						imageAdapter.notifyDataSetChanged();

						moneyEdit.setText(skillDetail.Price);
						moneyEdit.setSelection(skillDetail.Price.length());
						tagHintText.setVisibility(View.GONE);
						labelNameText.setVisibility(View.VISIBLE);
						labelNameText.setText(skillDetail.SkillTypeName);
						labelLayout.removeAllViews();

						labelStr = skillDetail.Labels;
						// Splits the stored labels on commas and skips empty pieces, e.g. "a,,b"
						// yields a and b.
						String[] split = skillDetail.Labels.split(",");
						for (int i=0; i<split.length;i++) {
							String label = split[i];
							if (!"".equals(label))
								selectedLabels.add(label);
						}
						if (selectedLabels.size() > 0) {
							labelLayout.setVisibility(View.VISIBLE);
						}
						// Label width is the screen width minus both label texts and 80 dp.
						labelLayout.setLabels(selectedLabels, R.drawable.my_circle_btn_bg, 30,
								AppUtils.getScreenWidth(SendTopticActivity4.this)
								- labelNameText.getWidth() - serviceText.getWidth() - dpToPx(SendTopticActivity4.this, 80f));

						dateText.setText(skillDetail.Time);


						// Any acceptorType other than "1" or "2" leaves the checkbox and
						// skillDetailText unchanged.
						if (skillDetail.acceptorType.equals("1")) {
							skillDetailText = "1";
							acceptCheckBox.setChecked(false);
						} else if (skillDetail.acceptorType.equals("2")) {
							skillDetailText = "2";
							acceptCheckBox.setChecked(true);
						}


					}
				});
	}

	/**
	 * Must run after initView, because it writes to the views that initView looks up.
	 */
	private void readIntentExtras() {
		if (getIntent().hasExtra("postType")) {
			postType = getIntent().getStringExtra("postType");
		}
		if (getIntent().hasExtra("partId")) {
			partId = getIntent().getStringExtra("partId");
		}

		// loadSkillDetail is asynchronous, so the visibility colors below are applied before the
		// loaded post arrives.
		if (!postType.equals("0")) {
			loadSkillDetail();

			if (postType.equals("1")) {
				if (getIntent().hasExtra("taskStatus")) {
					taskStatus = getIntent().getStringExtra("taskStatus");
					if (taskStatus.equals("0")) {
						showStateText.setText(getString(R.string.state_public_set));
						publicText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
						privateText.setTextColor(getResources().getColor(R.color.colorFF999999));
						directionText.setTextColor(getResources().getColor(R.color.colorFF999999));
					} else if (taskStatus.equals("1")) {
						showStateText.setText(getString(R.string.state_private_set));
						publicText.setTextColor(getResources().getColor(R.color.colorFF999999));
						privateText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
						directionText.setTextColor(getResources().getColor(R.color.colorFF999999));
					} else if (taskStatus.equals("2")) {
						showStateText.setText(getString(R.string.state_direction_set));
						publicText.setTextColor(getResources().getColor(R.color.colorFF999999));
						privateText.setTextColor(getResources().getColor(R.color.colorFF999999));
						directionText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
					}
				}
			}
		}

		if (getIntent().hasExtra("groupId")) {
			groupId = getIntent().getStringExtra("groupId");

			if (TextUtils.isEmpty(groupId)) {
				showStateText.setText(getString(R.string.state_public_set));
			} else {
				showStateText.setText(getString(R.string.post_group_space));
			}

			// The tab bar and linked-demand fragment are set up only for new posts inside a group.
			if (postType.equals("0")) {
				GroupLinkedFragment linkedFragment = GroupLinkedFragment.newInstance("3", groupId);
				linkedFragment.setRightView(rightText);
				FragmentTransaction mTrans = getSupportFragmentManager().beginTransaction();
				mTrans.add(R.id.fl_linked_demand, linkedFragment, linkedFragment.getClass().getSimpleName());
				mTrans.commit();

				titleText.setVisibility(View.GONE);
				TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_title);
				groupPublishCheckBox = (CheckBox) findViewById(R.id.cb_group_publish);
				groupPublishLayout = (RelativeLayout)findViewById(R.id.rl_group_publish);
				groupPublishLayout.setVisibility(View.VISIBLE);
				tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
				tabLayout.setVisibility(View.VISIBLE);
				// Two tabs; the second shows the linked-demand container and the right text.
				String[] menuTitle = {getString(R.string.tv_demand_management_title_right), getString(R.string.group_linked_demand_title)};
				rightText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						linkedFragment.onRightClick();
					}
				});
				for (int i = 0; i < menuTitle.length; i++) {
					TabLayout.Tab tab = tabLayout.newTab();
					// With a non-null root, inflate attaches the layout to that new LinearLayout
					// and returns it, so the tab's custom view is that wrapper.
					View tabView = LayoutInflater.from(this).inflate(R.layout.item_group_tab_one_title, new LinearLayout(getContext()));
					TextView tabTitle = tabView.findViewById(R.id.tab_text);
					tabTitle.setText(menuTitle[i]);
					tab.setCustomView(tabView);
					tabLayout.addTab(tab);
				}
				tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						if (tab.getPosition() == 1) {
							findViewById(R.id.fl_linked_demand).setVisibility(View.VISIBLE);
							rightText.setVisibility(View.VISIBLE);
						} else {
							findViewById(R.id.fl_linked_demand).setVisibility(View.GONE);
							rightText.setVisibility(View.GONE);
						}

						View customView = tab.getCustomView();
						if (customView != null) {
							TextView titleTV = customView.findViewById(R.id.tab_text);
							titleTV.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
						}

					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {
						View customView = tab.getCustomView();
						if (customView != null) {
							TextView titleTV = customView.findViewById(R.id.tab_text);
							titleTV.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
						}
					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {
						View customView = tab.getCustomView();
						if (customView != null) {
							TextView titleTV = customView.findViewById(R.id.tab_text);
							titleTV.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
						}
					}
				});
			}
		}
	}


	/**
	 * Message 43 brings camera or album images and message 51 brings the category and label
	 * choice.
	 */
	@Override
	public void eventMessage(MsgEvent event) {
		super.eventMessage(event);
		if (event.getMsg() == 43) {
			// When the event carries any items, every entry of tempImages is decoded from its
			// source path and queued in pendingImages and both path lists.
			if (event.getImageItems() != null && event.getImageItems().size() > 0) {
				for (com.norvozo.app.multiphoto.ImageItem imageItem : tempImages) {
					cameraPaths.add(imageItem.sourcePath);
					bitmap = BitmapFactory.decodeFile(imageItem.sourcePath);
					ImageItem item = new ImageItem();
					item.mMap = bitmap;
					item.sourcePath = imageItem.sourcePath;
					pendingImages.add(item);
					sourcePaths.add(imageItem.sourcePath);
				}
				sendRefreshMessage();
			}
		} else if (event.getMsg() == 51) {
			tagHintText.setVisibility(View.GONE);
			Bundle bundle = (Bundle)event.getObject();
			typeId = bundle.getString("TypeId");
			// A missing list becomes an empty one so the checks below can read it.
			selectedLabels = bundle.getStringArrayList("mListTag");
			if (selectedLabels == null) {
				selectedLabels = new ArrayList<>();
			}
			labelBean = (LableBean) bundle.getSerializable("labelBean");
			// Reset before rebuilding, so labels from an earlier choice are dropped.
			labelStr = "";
			if (labelBean != null) {
				labelNameText.setText(labelBean.getName());
			}

			labelLayout.removeAllViews();
			// set flow layout
			labelLayout.setLabels(selectedLabels, R.drawable.my_circle_btn_bg, 30,
					AppUtils.getScreenWidth(this)
							- labelNameText.getWidth() - serviceText.getWidth() - dpToPx(this, 80f));
			// selectedLabels falls back to an empty list when the bundle has none. Its name is used
			// below only when the list is non-empty.
			String mListLabelStr = "mListLabelStr===" + selectedLabels.toString();
			if (selectedLabels != null && selectedLabels.size() > 0) {
				// Joins with a trailing comma and then drops it, e.g. [a, b] gives "a,b," and then
				// "a,b".
				for (int i = 0; i < selectedLabels.size(); i++) {
					labelStr += selectedLabels.get(i) + ",";
				}
				labelStr = labelStr.substring(0, labelStr.length() - 1);
				tagHintText.setVisibility(View.GONE);
				labelNameText.setVisibility(View.VISIBLE);
				labelNameText.setText(labelBean.getName());
			} else {
				labelStr = "";
				labelNameText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Message 11 arrives after local images are uploaded. Remote names come first, then the
	 * event's names, e.g. "a.jpg" plus ["k1"] gives ["a.jpg","k1"], and the post is submitted.
	 */
	@Override
	public void eventMessage3(MsgEvent3 event) {
		super.eventMessage3(event);
		if (event.getMsg() == 11) {
			if (event.getAllCredentialsPicture() != null && !event.getAllCredentialsPicture().equals("")) {
				List<String> sourcePaths = extractRemoteNames(selectedMedia);
				for (String s : event.getNums()) {
					sourcePaths.add(s);
				}
				skillImagesJson = new Gson().toJsonTree(sourcePaths).toString();
				submitPost();
			}
		}

	}

	/**
	 * Message 101 posts event 25, clears the cached bytes and closes the screen. Returning false
	 * lets the Handler's own handleMessage run as well.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 101) {
			MsgEvent msgEvent = new MsgEvent();
			msgEvent.setMsg(25);
			eventBus.post(msgEvent);
			imageBytes.clear();
			finish();
		}
		return false;
	}

	/**
	 * Turn off the input method
	 */
	void hideSoftKeyboard() {
		// Find the current focus
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Skips the call when the window is already set to start with the keyboard hidden, or when
		// nothing has focus.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// get current time
	@SuppressLint("SimpleDateFormat")
	public String currentTime() {
		// Minute precision, in the same pattern parseTime reads, so the two can be compared.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
	}

	@SuppressLint("SimpleDateFormat")
	public long parseTime(String time) {
		SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d = new Date();
		try {
			d = times.parse(time);
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return d.getTime();
	}


	/**
	 * The picker branch runs before the RESULT_CANCELED return; the other branches run only for
	 * non-cancelled results.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == PictureConfig.CHOOSE_REQUEST) {
			List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
			if (result.size() > 0) {
				// If the list already holds remote images, they are kept and the old local picks
				// are replaced by the new result, e.g. [R, L1] plus [L2, L3] gives [R, L2, L3].
				// Otherwise the result becomes the list.
				if (extractRemoteNames(selectedMedia).size() > 0) {
					if (filterValidMedia(selectedMedia).size() > 0) {
						selectedMedia.removeAll(filterValidMedia(selectedMedia));
					}
					selectedMedia.addAll(result);
				} else {
					selectedMedia = result;
				}
				imageAdapter.setList(selectedMedia);
				imageAdapter.notifyDataSetChanged();
			}
		}

		if (resultCode == RESULT_CANCELED) {
			return;
		}

		// Request 100 takes the thumbnail bitmap from the "data" extra.
		if (requestCode == 100) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				ImageItem item = new ImageItem();
				bitmap = extras.getParcelable("data");
				item.mMap = bitmap;
				item.sourcePath = imagePath;
				pendingImages.add(item);
			}
		}else if (requestCode == 666 && resultCode == RESULT_OK) {
			if (data.hasExtra("latitude")) {
				latitude = "" + data.getDoubleExtra("latitude", 0.0);
			}
			if (data.hasExtra("longitude")) {
				longitude = "" + data.getDoubleExtra("longitude", 0.0);
			}
			if (data.hasExtra("address")) {
				addressText.setText(data.getStringExtra("address"));
			}
		}

		// The login screen also returns with request code 0, so this branch acts only with a
		// non-empty imagePath and fewer than three camera paths.
		if (requestCode == 0 && cameraPaths.size() < 3 && resultCode == RESULT_OK ) {
			if (!TextUtils.isEmpty(imagePath)) {
				ImageItem item = new ImageItem();
				bitmap = BitmapFactory.decodeFile(imagePath);
				item.mMap = bitmap;
				item.sourcePath = imagePath;
				pendingImages.add(item);
				cameraPaths.add(imagePath);
				sendRefreshMessage();
			}
		}
	}

	/**
	 * Filled asynchronously by fetchUploadToken; publish passes whatever value it holds, "" if no
	 * fetch has succeeded.
	 */
	private String uploadToken = "";

	/**
	 * A failed request leaves the previous token in place.
	 */
	private void fetchUploadToken() {
		PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_skill.getBucketName(), new HttpCallback3() {
			@Override
			public void success(Object o) {
				UploadTokenBean bean = (UploadTokenBean) o;
				uploadToken = bean.getData().getUploadToken();
			}

			@Override
			public void failed(String msg) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.img_select_arrow:
				showCoinTypePopup();
				break;
			case R.id.left_tv:
				showDiglog();
				break;
			case R.id.release_rl:
				intent = new Intent();
				intent.setClass(this, GaodeMapActivity.class);
				intent.putExtra("publishactivity", "gaode");
				startActivityForResult(intent, 666);
				break;
			case R.id.release_dynamic_rl:
			case R.id.tag_button:
			case R.id.personal_tags:
			case R.id.release_ll:
				// demand label
				intent = new Intent(this, AllLabelActivity.class);
				startActivity(intent);
				break;
			case R.id.encylopedia_sp:
			case R.id.bt_dropdown:
				dropdownButton.startAnimation(createRotateAnimation(0, -180, 300));
				showLabelPopup();
				break;
			case R.id.submit:

				// The real-name check runs before the fast-click guard, so each tap can show its
				// prompt again.
				boolean b = checkRealNameAuth();
				if (!b) {
					return;
				}

				if (ClickUtils.isFastClick()) {
					return;
				}
				// Checks run in order: content, price, labels, price above zero, end date, end
				// date not past. The first failure shows its toast and stops.
				if (contentEdit.getText().toString().trim().equals("")) {
					ToastUtils.show(this, getString(R.string.please_input_content));
					return;
				} else if (moneyEdit.getText().toString().equals("")) {
					ToastUtils.show(this, getString(R.string.please_input_price));
					return;
				} else if (selectedLabels == null || selectedLabels.size() == 0) {
					ToastUtils.show(this, getString(R.string.please_choose_classification));
					return;
				}

				// the price must be greater than 0
				String moneyEditText = moneyEdit.getText().toString().trim();

				if (!TextUtils.isEmpty(moneyEditText)) {
					// The price watcher keeps the text to digits with at most one decimal point
					// and two decimals.
					double money = Double.parseDouble(moneyEditText);
					if (money <= 0) {
						ToastUtils.show(this, getString(R.string.price_must_be_higher_than));
						return;
					}
				}


				if (dateText.getText().toString().equals("")) {
					ToastUtils.show(this, getString(R.string.please_choose_end_data));
					return;
				} else if (parseTime(currentTime()) > parseTime(dateText.getText().toString())) {
					ToastUtils.show(this, getString(R.string.date_Expired));
					return;
				}

				publish();
				break;
			case R.id.iv_img1_remove:
				// The remove buttons delete from selectedImages by slot index and then redraw the
				// preview.
				if (selectedImages != null && selectedImages.size() > 0) {
					selectedImages.remove(0);
				}
				updateImagePreview(selectedImages);
				break;
			case R.id.iv_img2_remove:
				if (selectedImages != null && selectedImages.size() > 1) {
					selectedImages.remove(1);
				}
				updateImagePreview(selectedImages);
				break;
			case R.id.iv_img3_remove:
				if (selectedImages != null && selectedImages.size() > 2) {
					selectedImages.remove(2);
				}
				updateImagePreview(selectedImages);
				break;
			// Public visibility; inside a group it also shows the group checkbox and checks it.
			case R.id.ly_public:
				taskStatus = "0";
				publicText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
				privateText.setTextColor(getResources().getColor(R.color.colorFF999999));
				directionText.setTextColor(getResources().getColor(R.color.colorFF999999));
				if (!TextUtils.isEmpty(groupId)) {
					groupPublishLayout.setVisibility(View.VISIBLE);
					groupPublishCheckBox.setChecked(true);
					showStateText.setText(getString(R.string.post_group_space));
				} else {
					showStateText.setText(getString(R.string.state_public_set));
				}
				break;
			case R.id.ly_private:
				taskStatus = "1";
				showStateText.setText(getString(R.string.state_private_set));
				publicText.setTextColor(getResources().getColor(R.color.colorFF999999));
				privateText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
				directionText.setTextColor(getResources().getColor(R.color.colorFF999999));
				// Private and direction posts hide and uncheck the group checkbox, which makes
				// submitPost send "open" as "0".
				if (!TextUtils.isEmpty(groupId)) {
					groupPublishLayout.setVisibility(View.GONE);
					groupPublishCheckBox.setChecked(false);
				}
				break;
			case R.id.ly_direction:
				taskStatus = "2";
				showStateText.setText(getString(R.string.state_direction_set));
				publicText.setTextColor(getResources().getColor(R.color.colorFF999999));
				privateText.setTextColor(getResources().getColor(R.color.colorFF999999));
				directionText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
				if (!TextUtils.isEmpty(groupId)) {
					groupPublishLayout.setVisibility(View.GONE);
					groupPublishCheckBox.setChecked(false);
				}
				break;
			// Clearing the address makes submitPost leave out the address and coordinates.
			case R.id.release_image:
				addressText.setText("");
				break;
			case R.id.release_Date_tv:
				KeyboardUtils2.hideKeyboard(this, contentEdit);
				// A picked date before the current date is rejected with a toast and leaves the
				// text unchanged.
				ActionSheetDialog.showDatePicker(getActivity(), "", new boolean[] { true, true, true, true, true, false }, new ActionSheetDialog.DateSelectListener() {
					@Override
					public void onDateSelected(Date date) {
						if (date != null) {
							if (date.before(DateUtils2.getCurrentDate())) {
								Toast.makeText(getContext(), R.string.not_less_current_time, Toast.LENGTH_SHORT).show();
							} else {
								dateText.setText(DateUtils2.formatDate(date));
							}
						}
					}
				});
				break;
			case R.id.web_youbangdaren:
				HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_11.getWebType());
				break;
			default:
				break;
		}
	}

	/**
	 * Sends the form as a simple post. Address and coordinates are added only with a non-empty
	 * address. groupId and "open" are added only for a new post in a group, and "open" only when
	 * the checkbox exists.
	 */
	private void submitPost() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("UserId", AppUtils.getUserId());
		map.put("taskStatus", taskStatus);
		map.put("PartType", "2");
		map.put("Title", "");
		map.put("Price", moneyEdit.getText().toString());
		map.put("Unit", "");
		map.put("Describe", contentEdit.getText().toString());
		map.put("TypeId", typeId);
		map.put("LabelStr", "" + labelStr);
		map.put("Endtime", dateText.getText().toString());
		if (!TextUtils.isEmpty(addressText.getText().toString())) {
			map.put("Address", addressText.getText().toString());
			map.put("Lon", longitude);
			map.put("Lat", latitude);
		}

		map.put("skillImages", skillImagesJson);
		map.put("coinType", coinType);
		map.put("acceptorType", skillDetailText);

		map.put("partId", skillId);

		if (postType.equals("0")) {
			if (!TextUtils.isEmpty(groupId)) {
				map.put("groupId", groupId);
				if (groupPublishCheckBox != null) {
					if (groupPublishCheckBox.isChecked()) {
						map.put("open", "1");
					} else {
						map.put("open", "0");
					}
				}
			}
		}

		HttpClient.getInstance(this).postSimple(ApiUrls.SUBMIT_TASK_URL, map, new SimpleBean(),
				new HttpCallback3() {
					@Override
					public void success(Object successBean) {
						AppUtils.dismissLoading();
						// After the confirm dialog, event 25 is posted for a post outside a group
						// and 109 for a group post, then the screen closes.
						DialogUtils.getInstance().showConfirmDialog(SendTopticActivity4.this, getString(R.string.post_need_success), getString(R.string.confirm), new DialogUtils.ActionListener() {
							@Override
							public void onEnter() {
								MsgEvent msgEvent = new MsgEvent();

								if (TextUtils.isEmpty(groupId)) {
									msgEvent.setMsg(25);
								} else {
									msgEvent.setMsg(109);
								}

								eventBus.post(msgEvent);
								imageBytes.clear();
								finish();
							}
						});

					}

					// On failure the screen stays open. The cached bytes are cleared so that a
					// retry starts a fresh list.
					@Override
					public void failed(String msg) {
						AppUtils.dismissLoading();
						ToastUtils.show(SendTopticActivity4.this, msg);
						imageBytes.clear();
					}
				});
	}

	/**
	 * commit writes the removal synchronously before the static list is cleared.
	 */
	private void clearTempImages(){
		SharedPreferences sharedPrefs = getSharedPreferences("myApp", Context.MODE_PRIVATE);
		sharedPrefs.edit().remove("pref_temp_images").commit();
		tempImages.clear();
	}

	/**
	 * Serializes tempImages to JSON under "pref_temp_images"; onPause calls it.
	 */
	private void saveTempImages() {
		SharedPreferences sharedPrefs = getSharedPreferences("myApp", Context.MODE_PRIVATE);
		String listStr = JSON.toJSONString(tempImages);
		sharedPrefs.edit().putString("pref_temp_images", listStr).commit();
	}

	/**
	 * Posts message 1000 to the handler.
	 */
	private void sendRefreshMessage() {
		Message msg = new Message();
		msg.what = 1000;
		handler.sendMessage(msg);
	}

	/**
	 * Views are bound in initView before readIntentExtras and the real-name check, which both use
	 * them. Location is started first, and its callbacks overwrite the saved coordinates that
	 * initView loads.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_layout4);
		leftText = (TextView) findViewById(R.id.left_tv);
		rightText = (TextView) findViewById(R.id.right_tv);
		rightText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
		titleText = (TextView) findViewById(R.id.title_tv);
		leftText.setOnClickListener(this);
		titleText.setText(R.string.publish_need);
		startLocation();
		initView();
		readIntentExtras();
		checkRealNameAuth();

	}

	/**
	 * Returns true only when the user may publish. A user type of "1" passes at once. For auth "1"
	 * it also passes. "2", "0" and "3" each show their own prompt and block. Any other value
	 * blocks silently. No user or an empty auth opens login with request code 0.
	 */
	private boolean checkRealNameAuth() {

		UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
		// The user type is checked before the auth value, so type "1" passes even without an auth
		// value.
		if (userInfoBean != null && "1".equals(userInfoBean.getUserType())) {
			return true;
		}

		if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getRealNameAuth())) {
			if ("1".equals(userInfoBean.getRealNameAuth().trim())) {
				return true;
			}

			if ("2".equals(userInfoBean.getRealNameAuth().trim())) {
				showRealNameDialog();
				return false;
			}

			if ("0".equals(userInfoBean.getRealNameAuth().trim()) ) {
				Intent intent = new Intent(SendTopticActivity4.this, IdentificationActivity.class);
				startActivity(intent);
				return false;
			}

			if ("3".equals(userInfoBean.getRealNameAuth().trim())) {
				ModifyRemarkInfo1();
			}

		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 0);
		}
		return false;
	}



	/**
	 * On success the coordinates come from the location fix; on failure they fall back to the
	 * saved preference values.
	 */
	private void startLocation() {
		locationHelper = new LocationHelper(this);
		locationHelper.setLocationListener(new LocationHelper.LocationListener() {
			@Override
			public void onLocationSuccess(AMapLocation aMapLocation) {
				longitude = "" + aMapLocation.getLongitude();
				latitude = "" + aMapLocation.getLatitude();

			}

			@Override
			public void onLocationFailed(AMapLocation aMapLocation) {
				longitude = AppUtils.getLongitude(SendTopticActivity4.this);
				latitude = AppUtils.getLatitude(SendTopticActivity4.this);
			}
		});
		locationHelper.startLocation();
	}

	private int picturePickerTheme;

	// select pictures from the album
	private void selectPhoto() {
		// Lets the user pick from the album. Local picks are preselected and the limit shrinks by
		// the number of remote images; the result comes back as CHOOSE_REQUEST.
		PictureSelector.create(this)
				.openGallery(SelectMimeType.ofImage())
				.maxSelectNum(maxSelectNum)// maximum number of photos
				.minSelectNum(1)
				.imageSpanCount(4)
				.selectionMode(SelectModeConfig.MULTIPLE)
				.previewImage(true)
				.isCamera(false)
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
				.selectionMedia(filterValidMedia(selectedMedia))
				.minimumCompressSize(100)
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	// take a picture with the camera
	private void shootPhoto() {
		// Opens the camera for one image. The full selectedMedia list, remote entries included, is
		// passed as the current selection, and the result shares the album's request code.
		PictureSelector.create(this)
				.openCamera(SelectMimeType.ofImage())
				.maxSelectNum(1)
				.minSelectNum(1)
				.imageSpanCount(4)// number of columns per row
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
				.minimumCompressSize(100)// only images larger than this size (kb) are compressed
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	/**
	 * While editing, leaving asks for confirmation and stops location on confirm; a new post
	 * closes at once.
	 */
	private void showDiglog() {
		if (!postType.equals("0")) {
			DialogUtils.getInstance().showChoiceDialog(this, getString(R.string.whether_to_quit_editing), null,
					null, false,
					new DialogUtils.ActionListener() {
						@Override
						public void onEnter() {
							locationHelper.stopLocation();
							finish();
						}
					}, new DialogUtils.CancelListener() {
						@Override
						public void onCancel() {

						}
					});
		} else {
			finish();
		}

	}

	/**
	 * "person_hiding" opens the camera unless AccessChecker blocks it, "person_cancel" opens the
	 * album, and "person_cancel1" only closes the dialog.
	 */
	private void showShareDialog() {
		ActionSheetDialog.showItemDialog(this, "", getString(R.string.take_photo), getString(R.string.select_from_local), new ItemClickListener<String>() {
			@Override
			public void onItemClick(Dialog dialog, View v, String bean, int position) {
				switch (v.getId()) {
					case R.id.person_hiding:
						if (AccessChecker.getInstance().isBlocked(getActivity())) return;
						shootPhoto();
						dialog.dismiss();
						break;
					case R.id.person_cancel1:
						dialog.dismiss();
						break;
					case R.id.person_cancel:
						picturePickerTheme = R.style.picture_white_style;
						selectPhoto();
						dialog.dismiss();
						break;
				}
			}
		});
	}

	/**
	 * Marks the current currency in red and wires both rows to set coinType and the currency mark.
	 */
	private void bindCoinTypeViews(View view) {
		TextView yuanTextView = (TextView) view.findViewById(R.id.tv_yuan);
		TextView dollarTextView = (TextView) view.findViewById(R.id.tv_dollar);
		if (coinType.equals("1")) {
			yuanTextView.setTextColor(getResources().getColor(R.color.colorsF35A5A));
			dollarTextView.setTextColor(getResources().getColor(R.color.black));
		} else {
			dollarTextView.setTextColor(getResources().getColor(R.color.colorsF35A5A));
			yuanTextView.setTextColor(getResources().getColor(R.color.black));
		}

		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (coinPopup != null) {
					coinPopup.dismiss();
				}
				switch (view.getId()) {
					case R.id.ly_yuan:
						coinType = "1";
						currencyText.setText(getString(R.string.yuan_mark));
						break;
					case R.id.ly_dollar:
						coinType = "2";
						currencyText.setText(getString(R.string.dollar_mark));
						break;
				}
			}
		};
		view.findViewById(R.id.ly_yuan).setOnClickListener(listener);
		view.findViewById(R.id.ly_dollar).setOnClickListener(listener);

	}

	/**
	 * Shows the chosen label name in the type text; called when an item in the label popup is
	 * selected.
	 */
	private void showHeroName(int position) {
		if (position >= 0 && position <= labelNames.size()) {
			String modifyName = labelNames.get(position);
			typeText.setText(modifyName);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through the same exit path as the close button and is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDiglog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(int position) {
		showHeroName(position);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears static lists and saved temp images so the next instance starts empty.
		selectedImages.clear();
		clearTempImages();
	}

	/**
	 * Hides the keyboard on the editor action of the price field.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL is the action id reported for the enter key, so only enter on the price field
		// hides the keyboard.
		if (actionId == EditorInfo.IME_NULL &&
				v.getId() == R.id.release_Money_edit) {
			hideSoftKeyboard();
			return true;
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Saves tempImages each time the screen is paused; onDestroy removes them.
		saveTempImages();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Rewrites the price text while it is being typed. Each setText fires this watcher again on
	 * the new text, so repeated rewrites settle on a valid value.
	 */
	public void addDecimalLimitWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep at most two decimal places
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {


                    // Cuts to two decimals, e.g. "12.345" becomes "12.34".
                    s = s.toString().subSequence(0,s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
                // If the first character is a decimal point, a 0 is added before it
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // a leading 0 may only be followed by a decimal point
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero followed by anything other than a point is cut back to "0",
                    // e.g. "05" becomes "0".
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
