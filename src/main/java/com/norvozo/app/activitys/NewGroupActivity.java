/*
 * Builds and submits a new chat group from one screen: a cropped image, a name, a description, a
 * public or private type, a location, labels, a group-type tab and picked members. onCreate starts
 * location updates, wires the views, fetches the group types, the upload token and the creator's
 * member card, then simulates a tap on the public or private option. Tapping create runs the
 * checks in onClick, and submit then shows a progress dialog and uploads the image. When the
 * upload succeeds, createGroup posts the form, and its success handler sends a group text message
 * and opens ChatActivity. The steps share state in fields: coordinates from the location listener
 * or the map screen, memberIds and memberCount from the contact picker, selectedLabels from the
 * tag widget, groupTypeId from the tabs and photoFile from the picture result.
 */
package com.norvozo.app.activitys;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.EmUsersAdapter;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.beans.CreateGroupBean;
import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.beans.GroupTypeBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.HtmlTextUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.LocationHelper;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.CustomLinearLayoutManager;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.MutipleLabelLayout;
import com.norvozo.app.widget.TagGroupSelected;
import com.norvozo.app.widget.TypePromptPopup;
import com.norvozo.app.widget.dialog.DialogItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.utils.UrlSafeBase64;
import com.tool.common.util.optional.ObjectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The activity is its own click, touch and Handler callback. All form state lives in fields, and
 * the request codes below tell the results in onActivityResult apart.
 */
public class NewGroupActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        Handler.Callback {
    /**
     * Message code that handleMessage answers by sending the group text message.
     */
    protected static final int CREATE_NEW_GROUP = 1;
    /**
     * Request code for GroupLabelActivity, whose result carries the "mListTag" list.
     */
    protected static final int SetTag = 888;
    /**
     * Request code for SelectContactsListActivity, whose result carries the full "newMembers"
     * array.
     */
    protected static final int PICK_CONTANct = 777;
    /**
     * Request code for GaodeMapActivity, whose result may carry latitude, longitude and address
     * extras.
     */
    private static final int route = 666;
    /**
     * Request code shared by the gallery picker and the camera picker, so both results go through
     * one branch.
     */
    private static final int CAMERA = 188;
    private ImageView photoImage;
    private EditText nameEdit, descEdit;
    private RelativeLayout addressLayout;
    private TextView addressText, numText;
    private LocationHelper locator;
    /**
     * A value of 0.0 means no position yet. It is set by the location listener, by the stored
     * fallback when location fails, or by the map screen result, and onClick and createGroup test
     * it.
     */
    private double latitude;
    private double longitude;
    /**
     * Labels returned by GroupLabelActivity and drawn into labelLayout.
     */
    private List<String> tagList = new ArrayList<String>();
    private TextView addLabelText;
    private MutipleLabelLayout labelLayout;
    private LinearLayout checkLayout;
    private View lineView;
    /**
     * Labels joined with commas. It is rebuilt from tagList on a label result, and rebuilt again
     * from selectedLabels in createGroup for public groups.
     */
    private String labelText = "";
    private CheckBox privateCheck, postDynamicCheck;
    private EMGroup group;
    private ProgressDialog progressDialog;
    private InputMethodManager inputMethodManager;
    private TextView countText;
    private UserInfoBean userInfo;
    /**
     * Cropped image from the last picture result. It stays null until a picture is chosen, and
     * onClick refuses to create a group while it is null or empty.
     */
    private File photoFile;
    /**
     * Picker theme, assigned only when the gallery option is chosen in the action sheet; the
     * camera picker uses whatever value it holds at that moment.
     */
    private int themeStyle;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Nicknames filled in createGroup's success handler from the adapter, in display order, and
     * read by sendGroupChatTxt.
     */
    private List<String> memberNicknames;
    /**
     * Passed to both pickers as the preselected media list.
     */
    private List<LocalMedia> pendingMedia = new ArrayList<>();
    private CheckBox agreeCheck;
    private TextView conventionText;
    private CheckBox openGroupCheck;
    private CheckBox privateGroupCheck;
    private LinearLayout openGroupLayout;
    private LinearLayout privateGroupLayout;
    private RelativeLayout typePromptLayout;
    private ImageView typePromptImage;
    private TextView groupCountText;
    private EmUsersAdapter memberAdapter;
    private RecyclerView memberRecycler;
    /**
     * Chat IDs picked in the contact screen, not counting the creator. initView sets it to an
     * empty array before any pick.
     */
    private String[] memberIds;
    /**
     * Number of picked members, kept equal to memberIds.length after each contact result; the
     * creator is added only when the count is sent.
     */
    private int memberCount;

    /**
     * Returns the raw HMAC-SHA1 of value's UTF-8 bytes, keyed by the UTF-8 bytes of encryptKey.
     * The thrown Exception covers encoding lookup, algorithm lookup and key setup failures.
     */
    public static byte[] hmacSha1(String value, String encryptKey)
            throws Exception {
        byte[] rawHmac = null;
        byte[] keyBytes = encryptKey.getBytes("UTF-8");
        SecretKeySpec signingKey = new SecretKeySpec(
                keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawBytes = value.getBytes("UTF-8");
        rawHmac = mac.doFinal(rawBytes);
        return rawHmac;
    }

    /**
     * Returns the entries of newMembers that do not appear in oldMembers, kept in newMembers
     * order. For example, old [a, b] and new [b, c, d] give [c, d]. Duplicates in newMembers are
     * kept, and each lookup is a linear scan of the old list.
     */
    private List<String> diffMembers(String[] oldMembers, String[] newMembers) {
        List<String> oldList = Arrays.asList(oldMembers);
        List<String> diffList = new ArrayList<>();
        for (String member : newMembers) {
            if (!oldList.contains(member)) {
                diffList.add(member);
            }
        }
        return diffList;
    }

    /**
     * Posts the group form to CREATE_GROUP. It is called from the upload completion handler, with
     * the key of the uploaded image as groupImage.
     */
    private void createGroup(String groupName, String groupDesc, String groupImage) {
        // A private group sends an empty address and keeps labelText as it is. A public group
        // sends the shown address and rebuilds labelText from selectedLabels.
        boolean isChecked = privateGroupCheck.isChecked();
        String isPrivate;
        String address = "";
        if (isChecked) {
            isPrivate = "1";
            address = "";
        } else {
            isPrivate = "0";
            address = addressText.getText().toString();
            labelText = "";
            // The join leaves a trailing comma that the substring removes, so ["a", "b"] becomes
            // "a,b," and then "a,b". It requires a non-empty selectedLabels, which onClick
            // enforces before a public group reaches this point.
            for (int i = 0; i < selectedLabels.size(); i++) {
                labelText += selectedLabels.get(i) + ",";
            }
            labelText = labelText.substring(0, labelText.length() - 1);
        }
        String mLongitude;
        String mLatitude;
        // Live coordinates are used only when both are non-zero. Each is turned into a string and
        // cut to 11 characters, so 31.230416123456 is sent as "31.23041612". Otherwise the
        // coordinates stored by AppUtils are sent.
        if (latitude != 0.0 && longitude != 0.0) {
            mLongitude = longitude + "";
            mLatitude = latitude + "";
            if (mLatitude.length() > 11) {
                mLatitude = mLatitude.substring(0, 11);
            }
            if (mLongitude.length() > 11) {
                mLongitude = mLongitude.substring(0, 11);
            }
        } else {
            mLongitude = AppUtils.getLongitude(this);
            mLatitude = AppUtils.getLatitude(this);
        }

        // The picked IDs come first and the current user's chat ID is appended last, so memberIds
        // [u1, u2] become [u1, u2, me] before JSON encoding.
        String[] members = new String[memberIds.length + 1];
        for (int i = 0; i < memberIds.length; i++) {
            members[i] = memberIds[i];
        }
        members[memberIds.length] = HXSDKHelper.getInstance().getHXId();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("groupName", groupName);
        map.put("groupDesc", groupDesc);
        map.put("groupLon", mLongitude);
        map.put("groupLat", mLatitude);
        map.put("address", address);
        map.put("groupTypeId", groupTypeId);
        map.put("labels", labelText);
        map.put("isprivate", isPrivate);
        map.put("groupImage", groupImage);
        map.put("groupMembers", JsonUtils.toJson(members));
        // 群成员数加群主
        map.put("personCount", memberCount + 1 + "");
        // postDynamic is set from the checkbox here, just before it is sent, so the field only
        // holds a current value after a create attempt.
        if (postDynamicCheck.isChecked()) {
            postDynamic = "1";
        } else {
            postDynamic = "0";
        }
        map.put("postDynamic", postDynamic);

        HttpClient.getInstance(this).requestBean(ApiUrls.CREATE_GROUP, map, new CreateGroupBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
                CreateGroupBean createGroupBean = (CreateGroupBean) o;

                memberNicknames = new ArrayList<>();
                List<EmUsersInfoBean> list = memberAdapter.getData();
                for (EmUsersInfoBean emUsersInfoBean : list) {
                    memberNicknames.add(emUsersInfoBean.getNickname());
                }
                sendGroupChatTxt(createGroupBean.getData().getGroupId());
                // 进入群聊
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("groupId", createGroupBean.getData().getGroupId());
                intent.putExtra("chatType", 2);
                startActivity(intent);
                setResult(RESULT_OK);
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void failed(Object o) {
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Fetches member cards for the given chat IDs as one comma-separated string. When the adapter
     * is still empty, which is the onCreate call with null, the creator's ID goes first, so that
     * call asks for only "me," and a later first pick of [c, d] would ask for "me,c,d". Empty IDs
     * are skipped.
     */
    private void loadMemberInfo(List<String> memberList) {
        StringBuilder sb = new StringBuilder();

        if (memberAdapter.getData().size() == 0) {
            sb.append(HXSDKHelper.getInstance().getHXId());
            sb.append(",");
        }
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                if (!TextUtils.isEmpty(memberList.get(i))) {
                    if (i == memberList.size() - 1) {
                        sb.append(memberList.get(i));
                    } else {
                        sb.append(memberList.get(i));
                        sb.append(",");
                    }
                }
            }
        }
        // No request is made when there is nothing to ask for or when the current chat ID is
        // empty.
        if (TextUtils.isEmpty(sb) || TextUtils.isEmpty(HXSDKHelper.getInstance().getHXId())
                || sb.equals(",")) {
            return;
        }
        UserApi.getUsersInfo(getActivity(), sb.toString(), new ResultCallback<List<EmUsersInfoBean>>() {
            @Override
            public void onSuccess(List<EmUsersInfoBean> emUsersInfoBeans, String message, String
                    jsonResult) {
                // New cards are appended after the existing ones. requestLayout is needed because
                // the recycler's custom layout manager has scrolling turned off.
                memberAdapter.addAll(emUsersInfoBeans);
                memberAdapter.notifyItemRangeChanged(memberAdapter.getItemCount() - 1,
                        emUsersInfoBeans.size());
                memberRecycler.requestLayout();
            }

            @Override
            public void onFailure(Exception e, String message, String jsonResult) {

            }
        });
    }

    /**
     * Empty until loadUploadToken succeeds; uploadGroupImage passes it to the upload manager as
     * the upload token.
     */
    private String uploadToken = "";

    private void loadUploadToken() {
        // The token is fetched at start-up for the group bucket, and again after an upload fails
        // while it is still empty. On failure it stays empty.
        PublicAPIUtils.getInstance(this).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_group.getBucketName(),
                new HttpCallback3() {
                    @Override
                    public void success(Object o) {
                        // Each successful fetch overwrites the stored token.
                        UploadTokenBean bean = (UploadTokenBean) o;
                        uploadToken = bean.getData().getUploadToken();
                    }

                    @Override
                    public void failed(String message) {

                    }
                });
    }

    /**
     * 组装提醒文本加粗效果
     */
    private void applyNoteSpans() {
        // Finds each of the three title strings in the note with indexOf and bolds its first
        // occurrence; a title found at index 5 with length 4 is bolded over [5, 9). Each title
        // must appear in the note text for setSpan to accept the range.
        TextView noteText = findViewById(R.id.tv_note);
        String str_note = getString(R.string.str_creatgroup_note);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(str_note);

        int firstStart = str_note.indexOf(getString(R.string.create_group_title1));
        int firstEnd = firstStart + getString(R.string.create_group_title1).length();
        int secondStart = str_note.indexOf(getString(R.string.create_group_title2));
        int secondEnd = secondStart + getString(R.string.create_group_title2).length();
        int thirdStart = str_note.indexOf(getString(R.string.create_group_title3));
        int thirdEnd = thirdStart + getString(R.string.create_group_title3).length();

        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), thirdStart, thirdEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        noteText.setText(spannableBuilder);
    }

    /**
     * 上传图片
     */
    private void uploadGroupImage(File imgFile) {

        long expires = System.currentTimeMillis() / 1000 + 3600;
        JSONObject returnContent = new JSONObject();
        try {
            returnContent.put("deadline", expires);
            returnContent.put("scope", "group");
            String returnContentEncoded = UrlSafeBase64.encodeToString(returnContent.toString().getBytes());
            byte[] sign = hmacSha1(returnContentEncoded, "YOUR_QINIU_SECRET_KEY");
            String encodedSign = UrlSafeBase64.encodeToString(sign);
            // The upload uses a key from AppUtils.createUploadKey and is authorized by the
            // uploadToken fetched from the server.
            String tok = AppUtils.createUploadKey();
            QiniuUploader.getInstance().getUploadManager().put(imgFile, tok, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // On success the key reported by the upload becomes groupImage. The name and
                    // description are read again, trimmed, at this moment.
                    if (info.isOK()) {
                        createGroup(nameEdit.getText().toString().trim(),
                                descEdit.getText().toString().trim(), key);
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(NewGroupActivity.this, getString(R.string.Failed_to_create_groups),
                                Toast.LENGTH_SHORT).show();
                        // After a failed upload the token is fetched again only if it is still
                        // empty, so a later tap on create can succeed once a token arrives.
                        if (TextUtils.isEmpty(uploadToken)) {
                            loadUploadToken();
                        }
                    }
                }
            }, null);
        } catch (Exception e) {
            // Any exception thrown while preparing or starting the upload closes the dialog and
            // shows the same failure toast as a failed upload.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.Failed_to_create_groups),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    private void hideKeyboard() {
        // The keyboard is hidden only when the window's soft input is not already set to hidden
        // and a view has focus, since the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Must run after initView, because every view it touches is looked up there. The group types
     * and the upload token load asynchronously, so the tab listener only has tabs to act on once
     * loadGroupTypes has added them.
     */
    private void initData() {
        addressText.setText(AppUtils.getPreferenceString(this, "AppInfo", "location_build_name"));
        try {
            labelLayout.setLabels(tagList, R.color.white, 30, AppUtils.getScreenWidth(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadGroupTypes();
        loadUploadToken();

        // Tab positions index groupTypes, typeTextViews and typeImageViews at once. They stay
        // aligned because loadGroupTypes adds one entry to each list per tab, in the same order. A
        // selected or reselected tab shows getImageUrl with red text and sets groupTypeId, and an
        // unselected tab goes back to getImageUrltwo with black text.
        typeTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ImageLoader.getInstance().displayImage(groupTypes.get(tab.getPosition()).getImageUrl(),
                        typeImageViews.get(tab.getPosition()));

                typeTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.colorsF35A5A));
                groupTypeId = groupTypes.get(tab.getPosition()).getGrouptypeId();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                typeTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.black));
                ImageLoader.getInstance().displayImage(groupTypes.get(tab.getPosition()).getImageUrltwo(),
                        typeImageViews.get(tab.getPosition()));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ImageLoader.getInstance().displayImage(groupTypes.get(tab.getPosition()).getImageUrl(),
                        typeImageViews.get(tab.getPosition()));

                typeTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.colorsF35A5A));
                groupTypeId = groupTypes.get(tab.getPosition()).getGrouptypeId();
            }
        });
        // Checking privateCheck hides the label, address and divider sections; unchecking it shows
        // them again.
        privateCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                } else {
                    checkLayout.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The name is capped at 30 and the description at 400 by MaxLengthInputFilter, which is
        // given the number_exceed message.
        nameEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(30, getContext(),
                getResources().getString(R.string.number_exceed))});

        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so " ab " is shown as "2/400".
                countText.setText(descEdit.getText().toString().trim().length() + "" + "/400");
            }
        });
        descEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(400, getContext(),
                getResources().getString(R.string.number_exceed))});

    }

    /**
     * Must run before initData and before loadMemberInfo, because both use views and the adapter
     * created here.
     */
    private void initView() {
        Handler handler = new Handler(this);

        // An empty array, not null, so the first contact result can be compared by diffMembers and
        // createGroup can copy it.
        memberIds = new String[0];
        tagGroupSelected = findViewById(R.id.tagGroupSelected);
        // The widget is limited to three tags. At this point selectedLabels is still the empty
        // list from its initializer, so the else branch installs the listener.
        tagGroupSelected.setmDefaultTagSize(3);
        if (selectedLabels.size() > 3) {
            Toast.makeText(this,
                    getString(R.string.tag_labels_add), Toast.LENGTH_SHORT).show();
        } else {
            tagGroupSelected.setOnTagChangeListener(new TagGroupSelected.OnTagChangeListener() {
                @Override
                public void onTagDeleted(TagGroupSelected tagGroup, String tag) {
                    selectedLabels.remove(tag);
                }

                @Override
                public void onTagAdded(TagGroupSelected tagGroup, String tag) {
                    // verificationLabe shows a warning for a blank or comma-containing tag, but
                    // the tag is still added; onClick later rejects such a list with
                    // verificationLabeList.
                    verificationLabe(tag);
                    selectedLabels.add(tag);
                }

                @Override
                public void onTagLimitReached() {
                    ToastUtils.show(NewGroupActivity.this, getString(R.string.tag_labels_add));
                }


            });
        }


        findViewById(R.id.nearbygroup_left).setOnClickListener(this);
        findViewById(R.id.rl_add_photo).setOnClickListener(this);
        photoImage = findViewById(R.id.img_neargroup_photo);
        photoImage.setOnClickListener(this);
        nameEdit = findViewById(R.id.edit_newgroup_name);
        descEdit = findViewById(R.id.edit_newgroup_desc);
        descEdit.setOnTouchListener(this);
        addressText = findViewById(R.id.tv_newgroup_address);
        findViewById(R.id.rl_newgroup_friend).setOnClickListener(this);
        numText = findViewById(R.id.tv_newgroup_num);
        typeTabLayout = findViewById(R.id.tabLayout_newgroup);
        typeTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        findViewById(R.id.rl_newgroup_label).setOnClickListener(this);
        addLabelText = findViewById(R.id.tv_newgroup_addlabel);
        addLabelText.setOnClickListener(this);
        labelLayout = findViewById(R.id.newgroup_label);
        labelLayout.setOnClickListener(this);
        checkLayout = findViewById(R.id.linear_check);
        privateCheck = findViewById(R.id.check_newgroup_private);
        findViewById(R.id.rl_create_group).setOnClickListener(this);
        countText = findViewById(R.id.tv_num);
        addressLayout = findViewById(R.id.rl_newgroup_address);
        addressLayout.setOnClickListener(this);
        lineView = findViewById(R.id.view_line);
        postDynamicCheck = findViewById(R.id.check_button);
        agreeCheck = findViewById(R.id.cb_agree);
        conventionText = findViewById(R.id.tv_convention);
        openGroupCheck = findViewById(R.id.open_group_cb);
        privateGroupCheck = findViewById(R.id.private_group_cb);
        openGroupLayout = findViewById(R.id.ly_open_group);
        privateGroupLayout = findViewById(R.id.ly_private_group);
        typePromptLayout = findViewById(R.id.rl_group_type_prompt);
        typePromptImage = findViewById(R.id.img_group_type_prompt);
        groupCountText = findViewById(R.id.tv_group_count);
        // Starts at 1/500 because the creator counts as a member before any pick.
        groupCountText.setText(getString(R.string.group_number) + "   (" + 1 + "/500)");
        typePromptLayout.setOnClickListener(this);

        openGroupLayout.setOnClickListener(this);
        privateGroupLayout.setOnClickListener(this);
        openGroupCheck.setOnClickListener(this);
        privateGroupCheck.setOnClickListener(this);
        applyNoteSpans();
        conventionText.setText(HtmlTextUtils.buildClickableText(this,
                getString(R.string.group_convention_agree), getString(R.string.group_convention),
                conventionText));

        // A horizontal row of member cards that does not scroll by itself.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setScrollEnabled(false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        memberRecycler = findViewById(R.id.recycler_group_member);
        memberRecycler.setLayoutManager(layoutManager);

        // 群成员

        memberAdapter = new EmUsersAdapter(getActivity());
        // Tapping a member card opens that user's home page.
        memberAdapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<EmUsersInfoBean>() {
            @Override
            public void onItemClick(EmUsersInfoBean bean, int position, int type) {
                AppUtils.openUserHomePage(NewGroupActivity.this, bean.getMemberId());
            }
        });


        memberRecycler.setAdapter(memberAdapter);
    }


    /**
     * 选择图片
     */
    private void selectPhoto() {
        // Opens the gallery for one image, cropped to a square and compressed. The result returns
        // to onActivityResult under CAMERA.
        PictureSelector.create(NewGroupActivity.this)
                .openGallery(SelectMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeStyle) // 主题样式设置
                .maxSelectNum(1) // 最大图片选择数量 int
                .minSelectNum(1) // 最小选择数量 int
                .imageSpanCount(4) // 每行显示个数 int
                .selectionMode(SelectModeConfig.SINGLE) // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true) // 是否可预览图片 true or false
                .isCamera(false) // 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(true) // 是否裁剪
                .compress(true) // 是否压缩 true or false
                .synOrAsy(true) // 同步/异步压缩
                .glideOverride(160, 160)
                // 相册，预览按钮是否显示底部控件
                .hideBottomControls(true)
                .freeStyleCropEnabled(false) // 裁剪框不可拖拽
                .circleDimmedLayer(false) // 是否圆裁剪 true or false
                .showCropFrame(true) // 是否显示裁剪边框 true or false
                .showCropGrid(false) // 是否显示裁剪矩阵网格 true or false
                .openClickSound(false) // 拍照是否开启点击声音 true or false
                .selectionMedia(pendingMedia) // 是否传入已选图片 默认 List
                .minimumCompressSize(100) // 小于100kb 的图片不压缩 int
                .scaleEnabled(true)
                .withAspectRatio(1, 1) // 裁剪比例为1:1
                .forResult(CAMERA);
    }

    /**
     * Sends a text message with an empty body to the new group and carries the details in
     * attributes.
     */
    private void sendGroupChatTxt(String
                                          groupId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // if message is for group chat
        message.setChatType(EMMessage.ChatType.GroupChat);
        // Send message to group chat
        message.setTo(groupId);
        // The nicknames are joined with "、" from index 1 onward, skipping the first entry, which
        // loadMemberInfo asked for under the creator's own ID. ["Me", "Ann", "Bo"] gives "Ann、Bo".
        // A single nickname gives an empty string, and then the sendAddGroupMessage attribute is
        // left out.
        String groupName = "";
        for (int i = 0; i < memberNicknames.size(); i++) {
            if (i != 0) {
                if (i == memberNicknames.size() - 1) {
                    groupName += memberNicknames.get(i);
                } else {
                    groupName += memberNicknames.get(i) + "、";
                }
            }
        }
        EMMessageBody emTextMessageBody = new EMTextMessageBody("");
        message.addBody(emTextMessageBody);


        message.setAttribute("GroupId", groupId);
        if (!TextUtils.isEmpty(groupName)) {
            message.setAttribute("sendAddGroupMessage", groupName);
        }
        // The sender attribute is the current user's nickname, or "" when userInfo is null.
        message.setAttribute("sender", ObjectUtils.ofNullable(userInfo).map(UserInfoBean::getNickname).orElse(""));
        EMClientUtils.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 照相
     */
    private void shootPhoto() {
        // Opens the camera for one photo, cropped to a square with no crop frame shown. Like the
        // gallery, it returns under CAMERA.
        PictureSelector.create(NewGroupActivity.this)
                .openCamera(SelectMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeStyle) // 主题样式设置 具体参考 values/styles
                .maxSelectNum(1) // 最大图片选择数量 int
                .minSelectNum(1) // 最小选择数量 int
                .imageSpanCount(4) // 每行显示个数 int
                .selectionMode(SelectModeConfig.SINGLE) // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true) // 是否可预览图片 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(true) // 是否裁剪
                .compress(true) // 是否压缩 true or false
                .synOrAsy(true) // 同步/异步压缩
                .glideOverride(160, 160) // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true) // 相册，预览按钮是否显示底部控件
                .freeStyleCropEnabled(false) // 裁剪框不可拖拽
                .circleDimmedLayer(false) // 是否圆裁剪 true or false
                .showCropFrame(false) // 是否显示裁剪边框 true or false
                .showCropGrid(false) // 是否显示裁剪矩阵网格 true or false
                .openClickSound(false) // 拍照是否开启点击声音 true or false
                .selectionMedia(pendingMedia) // 是否传入已选图片 默认 List
                .minimumCompressSize(100) // 小于100kb 的图片不压缩 int
                .withAspectRatio(1, 1) // 裁剪比例为1:1
                .forResult(CAMERA);
    }


    /**
     * The action sheet maps view IDs to actions: person_cancel1 only closes the sheet,
     * person_cancel sets the white theme and opens the gallery, and person_hiding opens the
     * camera.
     */
    private void showShareDialog() {
        ActionSheetDialog.show(NewGroupActivity.this, "", getString(R.string.take_photo),
                getString(R.string.select_from_local), new DialogItemClickListener<String>() {
                    @Override
                    public void onItemClick(Dialog dialog, View view, String item, int pos) {
                        switch (view.getId()) {
                            case R.id.person_cancel1:
                                dialog.dismiss();
                                break;
                            case R.id.person_cancel:
                                themeStyle = R.style.picture_white_style;
                                selectPhoto();
                                dialog.dismiss();
                                break;
                            case R.id.person_hiding:
                                shootPhoto();
                                dialog.dismiss();
                                break;
                        }
                    }
                });


    }

    /**
     * @param v
     * @Description: 控件的点击事件集合
     */
    @Override
    public void onClick(View v) {
        // Routes every registered click by view ID.
        int i = v.getId();
        if (i == R.id.nearbygroup_left) {
            // Back closes the screen and also stops location updates.
            finish();
            locator.stopLocation();
        } else if (i == R.id.tv_newgroup_addlabel || i == R.id.newgroup_label || i == R.id.rl_newgroup_label) {
            Intent setTag = new Intent();
            setTag.setClass(this, GroupLabelActivity.class);
            startActivityForResult(setTag, SetTag);
            //设置标签
        } else if (i == R.id.rl_create_group) {
            // The checks run in a fixed order: photo, name, description, then address, coordinates
            // and labels for public groups only, and finally the agreement box. The first failing
            // check shows its toast and returns.
            if (photoFile == null || photoFile.length() == 0) {
                Toast.makeText(this, getString(R.string.post_group_photo),
                        Toast.LENGTH_SHORT).show();
                return;
            } else if (nameEdit.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.input_group_nickname),
                        Toast.LENGTH_SHORT).show();
                return;
            } else if (descEdit.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.fill_in_the_description),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            numText.getText().toString().trim();
            if (addressText.getText().toString().equals("") && !privateGroupCheck.isChecked()) {
                Toast.makeText(this, getString(R.string.set_group_location),
                        Toast.LENGTH_SHORT).show();// 设置群位置
                return;
            }
            // Both coordinates at zero mean there is neither a location fix nor a map pick yet.
            if (latitude == 0 && longitude == 0 && !privateGroupCheck.isChecked()) {
                Toast.makeText(this, getString(R.string.set_group_location),
                        Toast.LENGTH_SHORT).show();// 设置群位置
                return;
            }

            // 判断标签个数
            if (!privateGroupCheck.isChecked()) {
                // A public group needs one to three labels, and none may be blank or contain a
                // comma.
                if (selectedLabels.size() == 0) {
                    Toast.makeText(this, getString(R.string.add_group_tag),
                            Toast.LENGTH_SHORT).show();// 添加群标签
                    return;
                } else {
                    if (selectedLabels.size() > 3) {
                        ToastUtils.show(this,
                                getString(R.string.no_more_than_3_labels));
                        return;
                    } else {
                        if (verificationLabeList(selectedLabels)) {
                            return;
                        }
                    }
                }
            }
            if (!agreeCheck.isChecked()) {
                ToastUtils.show(this, getString(R.string.group_convention_tips));
                return;
            }
            // Only reached once every check has passed.
            submit();

        } else if (i == R.id.rl_newgroup_address) {
            Intent intent = new Intent();
            intent.setClass(this, GaodeMapActivity.class);
            intent.putExtra("publishactivity", "gaode");
            startActivityForResult(intent, route);
        } else if (i == R.id.rl_newgroup_friend) {
            Intent intent = new Intent();
            ArrayList<String> memberList = new ArrayList<>();
            // The current IDs are sent as exitingMembers; the result brings back the full new
            // selection.
            if (memberIds != null && memberIds.length > 0) {
                for (int index = 0; index < memberIds.length; index++) {
                    memberList.add(memberIds[index]);
                }
            }
            intent.putStringArrayListExtra("exitingMembers", memberList);
            intent.setClass(this, SelectContactsListActivity.class);
            startActivityForResult(intent,
                    PICK_CONTANct);
        } else if (i == R.id.rl_add_photo || i == R.id.img_neargroup_photo) {
            //获取照片
            hideKeyboard();
            showShareDialog();
        } else if (i == R.id.ly_open_group || i == R.id.open_group_cb) {//公开群
            // A user type of "1" allows a public group at once. Otherwise a realNameAuth other
            // than "1" shows the verification dialog and unchecks the public box. A null userInfo
            // fails both tests and reaches the last branch, which allows a public group.
            if (userInfo != null
                    && "1".equals(userInfo.getUserType())) {
                checkLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                openGroupCheck.setChecked(true);
                privateGroupCheck.setChecked(false);
            } else if (userInfo != null
                    && !"1".equals(userInfo.getRealNameAuth())) {
                warnMessage = getString(R.string.complete_auth);
                openGroupCheck.setChecked(false);
                DialogUtils.getInstance()
                        .showAuthenticationDialogWithTitle(getActivity(),
                                getString(R.string.kindly_note), warnMessage, getString(R.string.ok),
                                new DialogUtils.ActionListener() {
                                    @Override
                                    public void onEnter() {

                                    }
                                });
            } else {
                checkLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                openGroupCheck.setChecked(true);
                privateGroupCheck.setChecked(false);
            }
        } else if (i == R.id.ly_private_group || i == R.id.private_group_cb) {//私密群
            // A private group hides the label, address and divider sections. These checkboxes are
            // set in code, not by the privateCheck listener.
            checkLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            openGroupCheck.setChecked(false);
            privateGroupCheck.setChecked(true);
        } else if (i == R.id.rl_group_type_prompt) {
            new TypePromptPopup(this).show(typePromptImage);
        }
    }

    /**
     * Kept parallel to groupTypes, one entry per tab, so tab positions index all three lists.
     */
    private List<TextView> typeTextViews = new ArrayList<>();
    private List<ImageView> typeImageViews = new ArrayList<>();

    /**
     * The order matters. Location starts first, so coordinates can arrive while the form is
     * filled. initView must come before initData and loadMemberInfo, which use its views and
     * adapter. The simulated tap at the end goes through onClick and picks public when the user
     * type or realNameAuth is "1", and private otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgroup);
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        int currapiVersion = android.os.Build.VERSION.SDK_INT;
        locator = new LocationHelper(this);
        locator.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Each fix overwrites the coordinates, including any picked on the map screen
                // earlier.
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
            }

            @Override
            public void onLocationFailed(AMapLocation aMapLocation) {
                // When location fails, the coordinates stored by AppUtils are parsed and used
                // instead.
                longitude = Double.parseDouble(AppUtils.getLongitude(NewGroupActivity.this));
                latitude = Double.parseDouble(AppUtils.getLatitude(NewGroupActivity.this));
            }
        });

        locator.startLocation();
        initView();
        initData();
        loadMemberInfo(null);

        if (userInfo != null
                && "1".equals(userInfo.getUserType())) {
            openGroupLayout.performClick();
        } else if (userInfo != null
                && "1".equals(userInfo.getRealNameAuth()))
            openGroupLayout.performClick();
        else
            privateGroupLayout.performClick();

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.edit_newgroup_desc:
                if (AppUtils.canScrollVertically(descEdit)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int
                                            requestCode, int
                                            resultCode, Intent
                                            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Any non-cancelled picker result replaces the photo. The cropped path is used, and with
        // single selection only one item comes back.
        if (requestCode == CAMERA) {
            selectedMedia.clear();

            selectedMedia = PictureSelector.obtainMultipleResult(data);

            for (LocalMedia media : selectedMedia) {
                photoFile = new File(media.getCutPath());
                Glide.with(this).load(media.getCutPath()).into(photoImage);

            }
        }
        // Each extra is applied only if it is present, so a result without an address keeps the
        // address already shown.
        if (requestCode == route && resultCode == RESULT_OK) {
            if (data.hasExtra("latitude")) {
                latitude = data.getDoubleExtra("latitude", 0);
            }
            if (data.hasExtra("longitude")) {
                longitude = data.getDoubleExtra("longitude", 0);
            }

            if (data.hasExtra("address")) {
                addressText.setText(data.getStringExtra("address"));
            }
        }

        if (resultCode == RESULT_OK && requestCode == PICK_CONTANct) {

            // newMembers is the whole selection, so only the IDs that were not picked before are
            // fetched. memberIds is then replaced, and the count adds the creator, so four picks
            // show (5/500).
            String[] newMembers = data.getStringArrayExtra("newMembers");

            List<String> diffMembers = diffMembers(memberIds, newMembers);

            loadMemberInfo(diffMembers);

            memberIds = newMembers;
            int count = newMembers.length + 1;
            groupCountText.setText(getString(R.string.group_number) + "   (" + count + "/500)");
            memberCount = memberIds.length;
        }
        if (resultCode == RESULT_OK && requestCode == SetTag) {
            // The returned list replaces tagList, is redrawn in labelLayout and is joined into
            // labelText; the add-label prompt is hidden while any label exists.
            tagList = data.getStringArrayListExtra("mListTag");
            labelText = "";
            labelLayout.removeAllViews();

            labelLayout.setLabelsWithColor(tagList, Color.parseColor("#daf0fc"),
                    Color.parseColor("#daf0fc"), Color.parseColor("#1fa3ff"), 30,
                    AppUtils.getScreenWidth(this)
                            - AppUtils.dp2px(this, 50f));
            if (tagList != null && tagList.size() > 0) {

                for (int i = 0; i < tagList.size(); i++) {
                    labelText += tagList.get(i) + ",";
                }
                labelText = labelText.substring(0, labelText.length() - 1);
                addLabelText.setVisibility(View.GONE);
            } else {
                labelText = "";
                addLabelText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // CREATE_NEW_GROUP sends the group text message using group's ID. Returning false reports
        // the message as not handled.
        switch (msg.what) {
            case CREATE_NEW_GROUP:
                sendGroupChatTxt(group.getGroupId());
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the activity is destroyed.
        locator.stopLocation();
        super.onDestroy();
    }

    private List<GroupTypeBean> groupTypes = new ArrayList<>();
    private List<String> selectedLabels = new ArrayList<>();
    /**
     * Defaults to "1" until the group types load or a tab is selected.
     */
    private String groupTypeId = "1";
    private TabLayout typeTabLayout;
    private TagGroupSelected tagGroupSelected;
    private String warnMessage;
    /**
     * Set to "1" or "0" from the checkbox in createGroup just before sending.
     */
    private String postDynamic = "0";

    /**
     * The progress dialog cannot be closed by tapping outside it. It is closed on each failure
     * path of the upload and of createGroup, and on success.
     */
    private void submit() {
        String st5 = getResources().getString(
                R.string.Is_to_create_a_group_chat);
        String st6 = getResources().getString(R.string.Failed_to_create_groups);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(st5);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        uploadGroupImage(photoFile);
    }

    /**
     * Sends the login token under the UserId key. A response with Code "1" replaces groupTypes
     * with the Data array and makes the first type the default groupTypeId. Each type gets a tab
     * showing its getImageUrltwo image and its name. On failure or any other code, no tabs are
     * added and groupTypeId stays "1".
     */
    private void loadGroupTypes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getToken());
        HttpClient.getInstance(this).requestJson(ApiUrls.GROUP_TYPE_LIST, params, new JsonCallback() {
            @Override
            public void success(JSONObject json) {
                if (json.optString("Code").equals("1")) {
                    groupTypes = new Gson().fromJson(json.optJSONArray(
                            "Data").toString(), new TypeToken<List<GroupTypeBean>>() {
                    }.getType());
                    if (groupTypes.size() != 0) {
                        groupTypeId = groupTypes.get(0).getGrouptypeId();
                        for (int i = 0; i < groupTypes.size(); i++) {
                            TabLayout.Tab tab = typeTabLayout.newTab();
                            View view = LayoutInflater.from(NewGroupActivity.this).inflate(R.layout.item_newgroup_tab, new LinearLayout(
                                    NewGroupActivity.this));
                            ImageView imageView = view.findViewById(R.id.tab_img);
                            ImageLoader.getInstance().displayImage(groupTypes.get(i).getImageUrltwo(), imageView);
                            TextView textView = view.findViewById(R.id.tab_text);
                            textView.setText(groupTypes.get(i).getGroupName());
                            typeTextViews.add(textView);
                            typeImageViews.add(imageView);
                            tab.setCustomView(view);
                            typeTabLayout.addTab(tab);
                        }
                    }
                }

            }

            @Override
            public void failed() {

            }
        });
    }


    @Override
    public boolean verificationLabe(String label) {
        if (label.trim().equals("") || label.contains(",") || label.contains("，")) {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.labe_warn),
                    Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public boolean verificationLabeList(List<String> list) {
        for (String label : list) {
            if (verificationLabe(label)) {
                return true;
            }
        }
        return false;
    }
}
