/*
 * Lets the user build a skill post and then publish it or save it as a draft. The post holds a
 * description, a cover from the passed-in list, a nine-slot media grid whose first slot may hold
 * one video, up to three audio clips, and up to three credential images or one credential video.
 * publish waits out any running compression and uploads a new grid video to Qiniu; startUpload
 * then sends local audio through uploadAudios, and publishMediaTask hands the credential files to
 * a service or to credentialsTask. Message 125 or MsgEvent3 message 8 starts publishSkillTask,
 * which sends the cover and grid pictures, and submitSkill finally posts the skill bean as JSON.
 * Worker threads and upload callbacks report through messageHandler codes and EventBus events, and
 * every stage reads and writes the activity's fields, including the static pickedImages and
 * imageBytes lists. uploadToken from requestUploadToken must be set before any upload, and
 * onCreate builds the views before initData fills them.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dalong.recordlib.RecordVideoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iceteck.silicompressorr.VideoCompressor;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.AudioListAdapter;
import com.norvozo.app.adapter.ImageThumbAdapter;
import com.norvozo.app.adapter.MediaGridAdapter;
import com.norvozo.app.beans.AddSkillResultBean;
import com.norvozo.app.beans.AudioSkillBean;
import com.norvozo.app.beans.BackSkillsAuthBean;
import com.norvozo.app.beans.NewSkillAuthBean;
import com.norvozo.app.beans.SimpleBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.WaterMarkBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.multiphoto.ImageBucketChooseActivity;
import com.norvozo.app.multiphoto.ImageItem;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.personalcenter.GeekAuthActivity;
import com.norvozo.app.progress.CircleTextProgressbar;
import com.norvozo.app.service.PublishIntentCredentialsService;
import com.norvozo.app.service.PublishIntentSkillService;
import com.norvozo.app.service.PublishIntentSkillVideoService;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.BitmapUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.FileBytesUtils;
import com.norvozo.app.utils.FileUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.LoadingDialogUtil;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.SpannableTextUtils;
import com.norvozo.app.utils.StationaryGridview;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.UriUtils;
import com.norvozo.app.video.VideoPlayer;
import com.norvozo.app.widget.MaxLengthFilter;
import com.norvozo.app.widget.photoview.ImagePagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tool.common.util.AppContext;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one skill post. editMode, read from the "IsUpdate" extra, picks the path after a
 * successful publish: "1" closes the posting screens and may open GeekAuthActivity, and "2"
 * reports the edited skill as MsgEvent2 message 54.
 */
public class NewSkillIden extends BaseActivity implements View.OnClickListener {
    /**
     * Cover images decoded from the "mDataList" extra in initData. Because it is static, it
     * outlives this screen and other classes can read it. startUpload refuses to publish while it
     * is empty, and publishSkillTask sends only its first element, as the cover.
     */
    public static List<com.norvozo.app.widget.imagepicker.ImageItem> pickedImages = new ArrayList<>();
    /**
     * Static scratch list. initData clears it, onPause writes it as JSON to the "myApp"
     * preferences under "pref_temp_images", and onDestroy removes that key and empties it again.
     */
    public static List<ImageItem> tempImages;
    /**
     * Static byte arrays of credential images. loadSkillAuth adds a PNG copy of each server image
     * once it has loaded, the clip result (request 7) adds the clipped picture, and
     * publishMediaTask appends every file in pathList. Being static, it still holds the previous
     * screen's bytes, so initView clears it. credentialsTask and PublishIntentCredentialsService
     * read it.
     */
    private static List<byte[]> imageBytes;
    /**
     * Camera folder under external storage. The static block sets it and initPhotoUri places the
     * request-23 photo file in it.
     */
    private static final String CAMERA_DIR;
    private Button menuCameraButton;
    private Button menuPicButton;
    private Button menuCancelButton;
    private Button menuVideoButton;
    private Button selectVideoButton;
    /**
     * Audio entries as JSON, rebuilt by buildAudioArray. publishMediaTask and credentialsTask
     * create an empty array while it is still null, so its string form can be sent with no audio
     * chosen.
     */
    JSONArray audioArray;
    /**
     * Skill being created or edited, read from the "SkillAuthBean" extra. initData dereferences it
     * without a null check, so each launch must supply it. submitSkill fills in its ids, pictures,
     * labels and state before sending it.
     */
    private NewSkillAuthBean skillAuthBean;
    private String skillTitle;
    private String firstImageUrl;
    private String secondImageUrl;
    /**
     * File names (the text after the last slash) of grid pictures already on the server.
     * publishSkillTask gathers them so they are sent again without being uploaded again.
     */
    private List<String> uploadedNames;
    private String thirdImageUrl;
    private JSONObject authData;
    private ImageThumbAdapter credentialAdapter;
    private AudioListAdapter audioAdapter;
    /**
     * Number of credential items counted when stored credentials loaded or a credential video was
     * added. startUpload compares it with imagePaths.size().
     */
    private int imageCount;
    private Uri photoUri;
    private String inputState;
    long videoDuration;
    private ImageView deleteVideoView;
    private long compressStartTime;
    /**
     * Message text shown in the failure dialog for code 102.
     */
    private String errorMessage;
    private long compressEndTime;
    /**
     * Target for the next picked media: "1" for the media grid, set by the grid's add button, and
     * "2" for the credential grid, set by its add cell. onActivityResult, eventMessage,
     * handleVideo and MediaPickPopup all branch on it.
     */
    private String pickType;
    /**
     * Picture names sent as the skill's images, in order: names already on the server first, then
     * the names the upload returned.
     */
    private List<String> skillPictures;
    private CircleTextProgressbar progressBar;
    private EditText detailEdit;
    private ImageView skillImage1;
    private ImageView skillImage2;
    private ImageView skillImage3;
    private Button releaseButton;
    private TextView leftText;
    private FrameLayout imageLayout1;
    private StationaryGridview credentialGrid;
    private RecyclerView audioRecycler;
    private UserInfoBean userInfo;
    private CheckBox agreeCheckBox;
    private TextView webLinkText;
    private boolean showTemporary;
    /**
     * Value of the "editSkillState" extra. When editMode is "2" and this is "2", both
     * publishMediaTask and submitSkill send an empty authId.
     */
    private String editSkillState;
    TextView waterMarkText;
    RelativeLayout waterSetLayout;
    ImageView delWaterView;
    /**
     * Bytes of the most recently read or clipped image.
     */
    private byte[] currentImageBytes;
    private RecyclerView mediaRecycler;
    private MediaGridAdapter mediaGridAdapter;
    private ImageView screenshotView;
    private FrameLayout shortVideoLayout;
    private AlertDialog deleteVideoDialog;
    String videoSavePath;
    private PopupWindow popupWindow;
    /**
     * State passed to publish: "1" publishes and "2" saves a draft. A draft skips the credential
     * and audio steps in startUpload and takes its own branch in submitSkill's callbacks.
     */
    String skillState;
    private List<Map<Object, Object>> dataList = new ArrayList<>();
    /**
     * Backing list of mediaGridAdapter, with room for nine entries. A video is inserted at index 0
     * with mimeType "22", its screenshot in sourcePath and the video file in thumbnailPath.
     */
    private List<ImageItem> mediaItems = new ArrayList<>();
    /**
     * Bytes of the local pictures found by publishSkillTask. Only its size is used, to decide
     * whether a service upload is needed.
     */
    private List<byte[]> imageByteList = new ArrayList<>(10);
    /**
     * Credential paths or URLs shown in the credential grid, plus the video screenshot when a
     * credential video is chosen. Through getRemainingCredentialCount, its size limits the picks
     * to three.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Local credential files added on this screen. publishMediaTask reads each one into
     * imageBytes. Images loaded from the server in loadSkillAuth are not added here.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Source paths of the grid items restored from the "mDataLists" extra.
     */
    private List<String> sourcePaths = new ArrayList<>();
    /**
     * Set to 1 whenever the user picks or records something; onActivityResult sets it on every
     * result.
     */
    private int changeFlag = 0;
    /**
     * Credential video path or URL, empty when there is none. When it is non-empty,
     * publishMediaTask sends the credentials through PublishIntentSkillVideoService instead of the
     * image routes.
     */
    private String videoUri = "";
    /**
     * Screenshot path or URL for the credential video. It is cleared together with videoUri when
     * the video is deleted.
     */
    private String videoScreenshot = "";
    /**
     * Qiniu upload token from requestUploadToken, empty until that call succeeds. Every direct
     * upload here uses it, and the services receive it as the "Bucketname" extra.
     */
    String uploadToken = "";
    /**
     * File that takePhoto asked the camera to write; the result for request code 0 reads it back.
     */
    private String cameraFilePath = "";
    /**
     * Status field of the stored credentials, from loadSkillAuth. When it is non-empty, the stored
     * description and credential images are shown.
     */
    private String authStatus = "";
    private String editMode = "";
    /**
     * Labels joined with commas and sent by submitSkill. For the labels [" a", "b "], initData
     * builds "a,b,", then cuts the final comma to give "a,b".
     */
    private String labelStr = "";
    /**
     * Id of the credentials record. It comes first from the bean, then from the server in
     * loadSkillAuth, then from credentialsTask's reply or MsgEvent3 message 8. publishMediaTask
     * and submitSkill send it empty in the cases they check.
     */
    private String authId = "";
    private String skillId = "";
    /**
     * Set by MsgEvent message 210, which publishes without a tap. The success path then skips the
     * confirmation dialog, posts MsgEvent 211 and finishes at once.
     */
    boolean autoSubmit = false;
    /**
     * The message codes are 101 for a saved skill, 102 for a failed save, 124 for a failed
     * upload or credential step, and 125 for a saved credential step (the skill pictures
     * follow). Code 501 stops video compression and 1000 rebuilds the credential grid. It runs on
     * the main thread, so callbacks from worker threads report through it.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what == 101) {
                // publish succeeded
                if (editMode != null) {
                    // A null editMode skips this whole block, though the sticky events are still
                    // removed and the button re-enabled below. In mode "1" the "skill_cache" value
                    // is cleared, a sticky MsgEvent(1) is posted and the label screen is closed.
                    if (editMode.equals("1")) {
                        AppUtils.setSharedValue(mContext, "User", "skill_cache", "");
                        EventBus.getDefault().postSticky(new MsgEvent(1));
                        Activity labelActivity = AllLabelActivity.instance;
                        if (labelActivity != null) {
                            labelActivity.finish();
                        }
                        // A user whose skill-auth flag is "0" is marked "6", and the user info is
                        // saved again.
                        UserDataManager.Companion manager = UserDataManager.Companion;
                        userInfo = manager.getInstance().getUserInfo();
                        if (userInfo != null && userInfo.getIsSkiiAuth().equals("0")) {
                            userInfo.setIsSkiiAuth("6");
                        }
                        manager.getInstance().saveUserInfo(userInfo);
                        // A manual publish asks for confirmation first. With autoSubmit the
                        // posting screens close straight away and message 211 is also posted.
                        if (!autoSubmit) {
                            DialogUtils.getInstance().showConfirmDialog(NewSkillIden.this,
                                    NewSkillIden.this.getString(R.string.app_dialog_skill_title),
                                    NewSkillIden.this.getString(R.string.app_dialog_skill_msg), null,
                                    new DialogUtils.OnDialogListener() {
                                @Override
                                public void onEnter() {
                                    // Confirming closes the topic screen and this one, posts
                                    // MsgEvent 1, and opens GeekAuthActivity unless the user's
                                    // skill-auth flag is "1".
                                    Activity sendActivity = SendTopticActivity2.instance;
                                    if (sendActivity != null) {
                                        sendActivity.finish();
                                    }
                                    NewSkillIden.this.finish();
                                    MsgEvent event = new MsgEvent();
                                    event.setMsg(1);
                                    EventBus.getDefault().post(event);
                                    toGeekAuthActivity();
                                }

                                // Cancelling leaves the user on this screen with the post already
                                // saved.
                                @Override
                                public void onCancel() {}
                            });
                        } else {
                            Activity sendActivity = SendTopticActivity2.instance;
                            if (sendActivity != null) {
                                sendActivity.finish();
                            }
                            MsgEvent event = new MsgEvent();
                            event.setMsg(1);
                            EventBus.getDefault().post(event);
                            MsgEvent draftEvent = new MsgEvent();
                            draftEvent.setMsg(211);
                            EventBus.getDefault().post(draftEvent);
                            NewSkillIden.this.finish();
                        }
                    } else if (editMode.equals("2")) {
                        // In edit mode the changed bean, the cover list and the "Position" extra
                        // (0 when absent) go out as MsgEvent2 message 54, and the update screen is
                        // closed before any dialog.
                        MsgEvent2 event = new MsgEvent2();
                        event.setMsg(54);
                        event.setmDataList(pickedImages);
                        event.setNewSkillAuthBean(skillAuthBean);
                        event.setEventbeanStatus(NewSkillIden.this.getIntent().getIntExtra("Position", 0));
                        EventBus.getDefault().post(event);
                        Activity updateActivity = UpdateTopticActivity.instance;
                        if (updateActivity != null) {
                            updateActivity.finish();
                        }
                        if (!autoSubmit) {
                            DialogUtils.getInstance().showTipDialog(NewSkillIden.this,
                                    NewSkillIden.this.getActivity().getString(R.string.app_dialog_skill_title),
                                    NewSkillIden.this.getActivity().getString(R.string.app_dialog_skill_msg), null,
                                    new DialogUtils.OnDialogListener() {
                                @Override
                                public void onEnter() {
                                    Activity updateActivity = UpdateTopticActivity.instance;
                                    if (updateActivity != null) {
                                        updateActivity.finish();
                                    }
                                    toGeekAuthActivity();
                                    NewSkillIden.this.finish();
                                }

                                @Override
                                public void onCancel() {}
                            });
                        } else {
                            Activity currentUpdateActivity = UpdateTopticActivity.instance;
                            if (currentUpdateActivity != null) {
                                currentUpdateActivity.finish();
                            }
                            MsgEvent draftEvent = new MsgEvent();
                            draftEvent.setMsg(211);
                            EventBus.getDefault().post(draftEvent);
                            NewSkillIden.this.finish();
                        }
                    }
                }
                // Clears all stored sticky events, including the MsgEvent(1) posted above, so only
                // the subscribers registered at that moment received it.
                EventBus.getDefault().removeAllStickyEvents();
                // Re-enables the release button that startUpload disabled.
                releaseButton.setClickable(true);
            } else if (what == 102) {
                // publish failed
                if (editMode != null) {
                    // The failure title depends on the mode: publishing failure in mode "1",
                    // modify failure otherwise. Closing either dialog does nothing more.
                    if (editMode.equals("1")) {
                        DialogUtils.getInstance().showTipDialog(NewSkillIden.this,
                                NewSkillIden.this.getActivity().getString(R.string.publishing_failure),
                                errorMessage, null, new DialogUtils.OnDialogListener() {
                            @Override
                            public void onCancel() {}

                            @Override
                            public void onEnter() {}
                        });
                    } else {
                        DialogUtils.getInstance().showTipDialog(NewSkillIden.this,
                                NewSkillIden.this.getActivity().getString(R.string.modify_the_failure),
                                errorMessage, null, new DialogUtils.OnDialogListener() {
                            @Override
                            public void onCancel() {}

                            @Override
                            public void onEnter() {}
                        });
                    }
                }
                // Ends the loading dialog shown by publish and lets the user try again.
                LoadingDialogUtil.dismiss();
                releaseButton.setClickable(true);
            } else if (what == 124) {
                Toast.makeText(NewSkillIden.this, R.string.Upload_skill_failed, Toast.LENGTH_LONG).show();
                LoadingDialogUtil.dismiss();
                releaseButton.setClickable(true);
            } else if (what == 125) {
                releaseButton.setClickable(true);
                // The credential step is done, or skipped for a draft. The picture step runs on a
                // worker thread because publishSkillTask reads files from disk.
                new Thread(publishSkillTask).start();
            } else if (what == 501) {
                // Stops a running compression and hides its progress. The grid adapters also
                // receive this handler, so either of them can send this code.
                VideoCompressor.cancel();
                progressBar.setVisibility(View.GONE);
            } else if (what == 1000) {
                // Rebuilds the credential grid. sendRefreshMessage and the adapters send this
                // code.
                refreshCredentialGrid();
            }
        }
    };
    private boolean hasVideo = false;
    /**
     * Capacity of the media grid, passed to mediaGridAdapter.
     */
    private int maxSelectCount = 9;
    /**
     * Add button of the media grid. A blocked user gets nothing; otherwise playback stops, the
     * audio list is redrawn and the media popup opens for the grid.
     */
    private MediaGridAdapter.AddPicListener pickListener = new MediaGridAdapter.AddPicListener() {
        @Override
        @SuppressLint("NewApi")
        public void onAddPicClick() {
            if (AccessChecker.getInstance().isBlocked(NewSkillIden.this.getActivity())) {
                return;
            }
            pickType = "1";
            if (AudioPlayerManager.getInstance().isPlaying()) {
                AudioPlayerManager.getInstance().stop();
            }
            if (audioAdapter != null) {
                audioAdapter.updateList(selectedAudio);
                audioAdapter.notifyDataSetChanged();
                audioAdapter.stopPlaying();
            }
            new MediaPickPopup(NewSkillIden.this, mediaRecycler);
            // getCurrentFocus returns null when no view has focus; the catch absorbs that case and
            // any other failure to hide the keyboard.
            try {
                ((InputMethodManager) NewSkillIden.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(NewSkillIden.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {}
        }
    };
    /**
     * The audio list's add item opens the audio picker.
     */
    private AudioListAdapter.AudioClickListener audioClickListener = new AudioListAdapter.AudioClickListener() {
        @Override
        public void onAudioClick(View view) {
            selectAudio();
        }
    };
    /**
     * Chosen audio clips, held to three by the picker and the adapter limit. Paths containing
     * "http" are already on the server; all other paths are local files that uploadAudios sends to
     * Qiniu.
     */
    private List<LocalMedia> selectedAudio = new ArrayList<>();
    private List<LocalMedia> selectedImages = new ArrayList<>();
    /**
     * Count of successful audio uploads in the current publish; uploadAudios resets it.
     */
    int uploadedAudioCount = 0;
    /**
     * Audio entries for buildAudioArray: remote clips first, then local clips in the order their
     * uploads finish.
     */
    List<AudioSkillBean> audioBeans = new ArrayList<>();
    /**
     * Local audio files still to upload in this publish.
     */
    private List<String> pendingAudioPaths = new ArrayList<>();
    /**
     * Maps each upload key to its local path, so a completion can name its clip after the file.
     */
    HashMap<String, String> keyToPath = new HashMap<>();
    /**
     * Credential image URLs from the server, in server order. A list of one to three fills
     * firstImageUrl, secondImageUrl and thirdImageUrl.
     */
    List<String> authImageUrls = new ArrayList<>();
    JSONArray uploadedImagesArray = new JSONArray();
    /**
     * Picture step, run on a worker thread after message 125 or MsgEvent3 message 8. When a
     * description is present, it sends the cover and grid pictures: those already uploaded by
     * name, and local ones through PublishIntentSkillService. The service's result comes back as
     * MsgEvent3 message 10.
     */
    Runnable publishSkillTask = new Runnable() {
        @Override
        public void run() {
            if (skillAuthBean != null) {
                // An empty description ends the publish here, with no upload.
                boolean empty = skillAuthBean.getDescribe().isEmpty();
                if (empty) {
                    // A toast needs the main thread, which also ends the loading that publish showed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogUtil.dismiss();
                            Toast.makeText(NewSkillIden.this, R.string.publishing_content_cannot_be_empty, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
                } else {
                    // Upload order is the cover first, then each grid item except the video
                    // (mimeType "22"), which publish has already handled. Example: a local cover
                    // and a grid of [video, remote picture, local picture] give [cover, remote,
                    // local].
                    ArrayList<ImageItem> uploadList = new ArrayList<>();
                    // Only the cover's source path is copied, into a fresh picker ImageItem,
                    // because the cover list holds a different ImageItem type.
                    ImageItem cover = new ImageItem();
                    cover.sourcePath = pickedImages.get(0).sourcePath;
                    uploadList.add(cover);
                    for (ImageItem item : mediaGridAdapter.getItems()) {
                        if (!item.mimeType.equals("22")) {
                            uploadList.add(item);
                        }
                    }
                    uploadedNames = new ArrayList<>();
                    skillPictures = new ArrayList<>();
                    imageByteList.clear();
                    skillPictures.clear();
                    uploadedNames.clear();
                    if (uploadList.size() > 0) {
                        currentImageBytes = null;
                        for (int i = 0; i < uploadList.size(); i++) {
                            String sourcePath = uploadList.get(i).sourcePath;
                            // A path containing "http" counts as already uploaded, so its name is
                            // kept instead of its bytes.
                            if (!sourcePath.contains("http")) {
                                imageByteList.add(FileBytesUtils.readBytes(sourcePath));
                            } else {
                                sourcePath.substring(sourcePath.lastIndexOf("/"));
                                uploadedNames.add(sourcePath.substring(sourcePath.lastIndexOf("/") + 1));
                            }
                        }
                    }
                    // Zero entries means no local picture exists, so submitSkill runs directly on
                    // this worker thread with the names alone.
                    if (imageByteList.size() == 0) {
                        // every image is already on the server
                        skillPictures.addAll(uploadedNames);
                        submitSkill();
                    } else {
                        // The whole list goes to the service, remote items included. eventMessage3
                        // later joins uploadedNames with the names from message 10 and submits.
                        Intent intent = new Intent(NewSkillIden.this, PublishIntentSkillService.class);
                        intent.putExtra("Bucketname", uploadToken);
                        intent.putExtra("data", uploadList);
                        NewSkillIden.this.startService(intent);
                    }
                }
            }
        }
    };
    /**
     * Number of successful uploads of the grid video's two files in this publish.
     */
    private int uploadedCount = 0;
    /**
     * Keys of the finished video uploads, kept sorted so that index 0 holds the screenshot and
     * index 1 the video.
     */
    List<String> sortedUrls = new ArrayList<>();
    /**
     * The two local files to upload: the screenshot first, the video second.
     */
    List<String> pendingKeys = new ArrayList<>();
    /**
     * Server name of the grid video's screenshot. submitSkill stores it with setVedioImage when it
     * is non-empty.
     */
    String screenshotUrl = "";
    /**
     * Server name of the grid video file. submitSkill stores it with setVedioPath when it is
     * non-empty.
     */
    String thumbnailUrl = "";
    /**
     * Credential step, run on a worker thread after the audio step. It loads new credential files
     * into imageBytes and decides whether authId is kept. It then takes one of three routes: the
     * video service when a credential video exists, credentialsTask when there are no image bytes,
     * and the credentials image service otherwise.
     */
    Runnable publishMediaTask = new Runnable() {
        @Override
        public void run() {
            if (pathList != null && pathList.size() > 0) {
                currentImageBytes = null;
                // Each new credential file is appended after any bytes already loaded from the
                // server images.
                for (int i = 0; i < pathList.size(); i++) {
                    currentImageBytes = FileBytesUtils.readBytes(pathList.get(i));
                    imageBytes.add(currentImageBytes);
                }
            }
            // Editing mode "1", and mode "2" with editSkillState "2", send an empty authId instead
            // of the stored one.
            if (editMode.equals("1")) {
                authId = "";
            } else if (editMode.equals("2") && editSkillState.equals("2")) {
                authId = "";
            }
            if (audioArray == null) {
                audioArray = new JSONArray();
            }
            if (!TextUtils.isEmpty(videoUri)) {
                // The video service gets a fresh bean that carries only the fields the credentials
                // need, plus the trimmed description and the audio JSON as extras.
                NewSkillAuthBean authBean = new NewSkillAuthBean();
                authBean.setVideoUri(videoUri);
                authBean.setVideoScreenshot(videoScreenshot);
                authBean.setBucketname(uploadToken);
                authBean.setUserId(AppUtils.getUserId());
                authBean.setTypeId(skillAuthBean.getTypeId());
                authBean.setTitle(skillAuthBean.getTitle());
                authBean.setAuthId(authId);
                authBean.setUpdata(editMode);
                authBean.setBucketname(uploadToken);
                Intent intent = new Intent(NewSkillIden.this, PublishIntentSkillVideoService.class);
                intent.putExtra("title", detailEdit.getText().toString().trim());
                intent.putExtra("audioArray", audioArray.toString());
                intent.putExtra("data", authBean);
                NewSkillIden.this.startService(intent);
            } else if (imageBytes.size() == 0) {
                // No image bytes to send, so the credentials form is posted directly.
                new Thread(credentialsTask).start();
            } else {
                Intent intent = new Intent(NewSkillIden.this, PublishIntentCredentialsService.class);
                // The byte list reaches the service through a static setter rather than the
                // Intent; only the token travels as an extra.
                PublishIntentCredentialsService.setPendingImages(imageBytes);
                intent.putExtra("Bucketname", uploadToken);
                NewSkillIden.this.startService(intent);
            }
        }
    };
    /**
     * Posts the credentials form to "SkillsAuthSec" on a worker thread, sending the image bytes,
     * user, trimmed description, type, authId, audio JSON and credentialsPicture. It runs from
     * publishMediaTask when there are no bytes, or from MsgEvent3 message 9.
     */
    Runnable credentialsTask = new Runnable() {
        @Override
        public void run() {
            if (audioArray == null) {
                audioArray = new JSONArray();
            }
            String resultJson = AppUtils.submitSkillAuthForm(imageBytes, ApiUrls.BASE_URL + "SkillsAuthSec",
                    AppUtils.getUserId(), detailEdit.getText().toString().trim(), NewSkillIden.this,
                    skillAuthBean.getTypeId(), authId, audioArray.toString(), credentialsPicture);
            if (!TextUtils.isEmpty(resultJson)) {
                try {
                    SimpleBean bean = new Gson().fromJson(resultJson, SimpleBean.class);
                    // Code "1" stores the returned AuthId and sends 125 to go on with the
                    // pictures. Any other code sends 124, and so does an empty reply.
                    if ("1".equals(bean.getCode())) {
                        authId = bean.Data.AuthId;
                        messageHandler.sendEmptyMessage(125);
                    } else {
                        messageHandler.sendEmptyMessage(124);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                messageHandler.sendEmptyMessage(124);
            }
        }
    };
    /**
     * Current selection passed to the video picker.
     */
    private List<LocalMedia> videoSelection = new ArrayList<>();
    private List<LocalMedia> videoResult = new ArrayList<>();
    /**
     * Set to "video" before a picked video is handled; handleVideo and the 3333 result check it.
     */
    String mediaType = "";
    /**
     * File path resolved from a picked video's Uri and matched against MediaStore in
     * findVideoInMediaStore.
     */
    String pickedFilePath = "";
    /**
     * Public Downloads folder, where compressVideo writes its output.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();
    // 1 while a video is being compressed, 2 once it is ready
    int compressState = 0;
    /**
     * Credential picture value from MsgEvent3 message 9, sent with the credentials form.
     */
    private String credentialsPicture = "";

    static {
        new ArrayList<>();
        // The static lists are created once per process; initData and initView empty them for each
        // new screen.
        tempImages = new ArrayList<>();
        // The capacity of 3 is only the initial size; the list can grow past it.
        imageBytes = new ArrayList<>(3);
        // Camera folder: the external storage root followed by /DCIM/Camera.
        CAMERA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
    }

    /**
     * Sends local audio to Qiniu, then runs buildAudioArray and publishMediaTask on a new thread
     * once every local upload has succeeded. Remote clips are added at once, named after the text
     * past their last slash and titled with the picked file name. Counters and maps are reset
     * first, so a retry starts from an empty state.
     */
    private void uploadAudios() {
        audioBeans.clear();
        keyToPath.clear();
        pendingAudioPaths.clear();
        uploadedAudioCount = 0;
        for (int i = 0; i < selectedAudio.size(); i++) {
            if (!selectedAudio.get(i).getPath().contains("http")) {
                pendingAudioPaths.add(selectedAudio.get(i).getPath());
            } else {
                AudioSkillBean bean = new AudioSkillBean();
                bean.setAudioUrl(selectedAudio.get(i).getPath()
                        .substring(selectedAudio.get(i).getPath().lastIndexOf("/") + 1));
                bean.setAudioTitle(selectedAudio.get(i).getFileName());
                audioBeans.add(bean);
            }
        }
        if (pendingAudioPaths.size() != 0) {
            for (int i = 0; i < pendingAudioPaths.size(); i++) {
                // The key is "android_" + timestamp + index + "0". For timestamp T the second clip
                // gets "android_T10", and the index keeps keys apart within one call.
                String key = "android_" + AppUtils.getTimeStamp() + i + "0";
                String path = pendingAudioPaths.get(i).toString();
                keyToPath.put(key, path);
                QiniuUploader.getInstance().getUploadManager().put(path, key, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String uploadedKey, ResponseInfo info, JSONObject response) {
                        if (info != null && info.isOK()) {
                            uploadedAudioCount++;
                            AudioSkillBean bean = new AudioSkillBean();
                            bean.setAudioUrl(uploadedKey);
                            // The title is the local file name; for example, "/sdcard/rec/a.mp3"
                            // gives "a.mp3".
                            bean.setAudioTitle(keyToPath.get(uploadedKey)
                                    .substring(keyToPath.get(uploadedKey).lastIndexOf("/") + 1));
                            audioBeans.add(bean);
                        } else {
                            messageHandler.sendEmptyMessage(124);
                        }
                        // This check runs on every completion, successful or not, but the count
                        // only rises on success. One failed audio upload therefore keeps
                        // buildAudioArray and publishMediaTask from running, and ends the publish
                        // through message 124.
                        if (pendingAudioPaths.size() == uploadedAudioCount) {
                            buildAudioArray();
                            new Thread(publishMediaTask).start();
                        }
                    }
                }, null);
            }
        } else {
            // No local audio, so the JSON is built from the remote clips alone and the credential
            // step starts at once.
            buildAudioArray();
            new Thread(publishMediaTask).start();
        }
    }

    /**
     * Entry point for both buttons: state "1" comes from the release button or MsgEvent 210, and
     * "2" from the draft button. It refuses while a video is compressing, shows the loading
     * dialog, and uploads a new grid video before moving on to startUpload.
     */
    private void publish(String state) {
        this.skillState = state;
        // Publishing stops and releases the audio player first; a draft leaves it as it is.
        if (state.equals("1")) {
            AudioListAdapter adapter = audioAdapter;
            if (adapter != null) {
                adapter.stopPlaying();
            }
            audioAdapter.releasePlayer();
            audioAdapter.notifyDataSetChanged();
        }
        int compressing = compressState;
        // The test holds only when compressState is 1, that is, while compression is running.
        if (compressing == 1 && compressing != 2) {
            ToastUtils.showToast(this, R.string.video_compressed);
            return;
        }
        // The dialog is dismissed by the submitSkill callbacks, by messages 102 and 124, by
        // startUpload when no cover exists, and by publishSkillTask for an empty description.
        LoadingDialogUtil.show(this);
        // A grid video exists when the first grid item has mimeType "22".
        if (mediaGridAdapter.getItems().size() > 0
                && mediaGridAdapter.getItems().get(0).mimeType.equals("22")) {
            ImageItem videoItem = mediaGridAdapter.getItems().get(0);
            // When both paths are URLs, the video came with the existing skill, so the stored
            // server names are reused and nothing is uploaded.
            if (videoItem.sourcePath.contains("http") && videoItem.thumbnailPath.contains("http")) {
                screenshotUrl = skillAuthBean.getVideoScreenshot()
                        .substring(videoItem.sourcePath.lastIndexOf("/") + 1);
                thumbnailUrl = skillAuthBean.getVideoUri().substring(videoItem.thumbnailPath.lastIndexOf("/") + 1);
                startUpload();
            } else {
                uploadVideoFiles(videoItem.sourcePath, videoItem.thumbnailPath, uploadToken);
            }
        } else {
            // With no grid video, blank names stop submitSkill from setting the video fields.
            screenshotUrl = "";
            thumbnailUrl = "";
            startUpload();
        }
    }

    /**
     * Encodes a bitmap as PNG; because PNG is lossless, the quality value of 100 has no effect.
     * Closing a ByteArrayOutputStream keeps its buffer, so toByteArray still returns the data.
     */
    private static byte[] BitmaptoBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        try {
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream.toByteArray();
    }

    /**
     * Uploads the grid video's screenshot and video file to Qiniu. Once both succeed it calls
     * startUpload, with their keys in screenshotUrl and thumbnailUrl. Completions can arrive in
     * either order, so the keys are sorted before use.
     */
    private void uploadVideoFiles(String screenshotPath, String videoPath, String token) {
        uploadedCount = 0;
        sortedUrls.clear();
        mRequestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();
        pendingKeys.clear();
        pendingKeys.add(screenshotPath);
        pendingKeys.add(videoPath);
        for (int i = 0; i < pendingKeys.size(); i++) {
            // The key is timestamp + index + "0". With timestamp T the screenshot gets "T00" and
            // the video "T10", so sorting puts the screenshot first. A later timestamp of the same
            // length for the video also sorts after it.
            String key = AppUtils.getTimeStamp() + i + "0";
            String path = pendingKeys.get(i);
            QiniuUploader.getInstance().getUploadManager().put(path.toString(), key, token, new UpCompletionHandler() {
                @Override
                public void complete(String uploadedKey, ResponseInfo info, JSONObject response) {
                    try {
                        if (info != null && info.isOK()) {
                            uploadedCount++;
                            sortedUrls.add(uploadedKey);
                            Collections.sort(sortedUrls);
                        } else {
                            messageHandler.sendEmptyMessage(124);
                        }
                        // Only successful uploads are counted. If either file fails, uploadedCount
                        // never reaches pendingKeys.size() and startUpload is not reached from
                        // here; message 124 ends the publish instead.
                        if (pendingKeys.size() == uploadedCount) {
                            screenshotUrl = sortedUrls.get(0);
                            thumbnailUrl = sortedUrls.get(1);
                            startUpload();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null);
        }
    }

    /**
     * Posts code 1000, so messageHandler rebuilds the credential grid on the main thread.
     */
    private void sendRefreshMessage() {
        Message message = new Message();
        message.what = 1000;
        messageHandler.sendMessage(message);
    }

    /**
     * Opens JobPageActivity's preview with the current bean, grid items, audio, credential media
     * and description, without uploading anything.
     */
    private void preview() {
        List<com.norvozo.app.widget.imagepicker.ImageItem> covers = NewSkillIden.pickedImages;
        if (covers != null && covers.size() > 0) {
            // The first cover becomes the bean's cover so the preview shows it.
            skillAuthBean.setSkillCover(NewSkillIden.pickedImages.get(0).sourcePath);
        }
        List<String> list = new ArrayList<>();
        String screenshot;
        String video;
        // The video pair is shown when the credential video frame is visible; otherwise the
        // credential grid's paths are shown, if that grid is visible.
        if (findViewById(R.id.im_short_video).getVisibility() == View.VISIBLE) {
            screenshot = videoScreenshot;
            video = videoUri;
        } else {
            if (credentialGrid.getVisibility() == View.VISIBLE) {
                list.addAll(credentialAdapter.getPaths());
            }
            screenshot = "";
            video = "";
        }
        // Playback stops and the player is released before the screen is left.
        AudioListAdapter adapter = audioAdapter;
        if (adapter != null) {
            adapter.stopPlaying();
            audioAdapter.releasePlayer();
            audioAdapter.notifyDataSetChanged();
        }
        JobPageActivity.startPreviewWithMedia(getActivity(), skillAuthBean, "2", mediaGridAdapter.getItems(), selectedAudio,
                screenshot, video, list, detailEdit.getText().toString());
    }

    /**
     * videoPath is the video picked for the credentials or for the grid. The output goes to the
     * public Downloads folder as "bang_" + timestamp + ".mp4". Only onSuccess records the output
     * in videoSavePath. onFail hides the progress and tells the user, and marks the video ready as
     * it was picked, as one under 200 MB is.
     */
    private void compressVideo(String videoPath) {
        String outputPath = downloadDir + File.separator + "bang_" + AppUtils.getTimeStamp() + ".mp4";
        VideoCompressor.compress("1", videoPath, outputPath, new VideoCompressor.CompressListener() {
            @Override
            public void onFail() {
                compressState = 2;
                compressEndTime = System.currentTimeMillis();
                AppUtils.logTime(compressEndTime, NewSkillIden.this.getString(R.string.Failure_time));
                progressBar.setVisibility(View.GONE);
                Toast.makeText(NewSkillIden.this, "Video compression failed", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(float progress) {
                // Shows the whole percentage only: 42.7 is displayed as "42%".
                progressBar.setText((int) progress + "%");
                String progressText = String.valueOf(progress) + "%";
            }

            @Override
            public void onStart() {
                compressStartTime = System.currentTimeMillis();
                String sizeText = "\u538b\u7f29\u524d\u5927\u5c0f = " + FileUtils.getFileSizeText(outputPath);
                AppUtils.logTime(compressStartTime, NewSkillIden.this.getString(R.string.Starting_time));
                progressBar.setVisibility(View.VISIBLE);
                Toast.makeText(NewSkillIden.this, R.string.the_compression_time_is_a_little_long, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess() {
                // Marks the video ready, which lets publish go on.
                compressState = 2;
                videoSavePath = outputPath;
                compressEndTime = System.currentTimeMillis();
                AppUtils.logTime(compressEndTime, NewSkillIden.this.getString(R.string.finished_time_mark));
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds audioArray from audioBeans, one object per clip with audioTitle, audioUrl and a
     * fixed audioTime of "00:00". When a field throws JSONException, the partly filled object is
     * still appended.
     */
    private void buildAudioArray() {
        audioArray = new JSONArray();
        for (int i = 0; i < audioBeans.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("audioTitle", audioBeans.get(i).getAudioTitle());
                object.put("audioUrl", audioBeans.get(i).getAudioUrl());
                object.put("audioTime", "00:00");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            audioArray.put(object);
        }
    }

    /**
     * Fetches member settings, sending the user id as the token, and caches the watermark list
     * through AppUtils. Any entry of setting type "2" hides the watermark row. Failed requests and
     * malformed replies are ignored.
     */
    private void getMemberSettingInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getUserId());
        HttpClient.getInstance(this).get(ApiUrls.MEMBER_SETTING, map, new JsonCallback() {
            @Override
            public void success(JSONObject object) {
                try {
                    if (object.getString("code").equals("1")) {
                        List<WaterMarkBean> list = new Gson()
                                .fromJson(object.getJSONObject("data").getJSONArray("logoSettingList").toString(),
                                new TypeToken<List<WaterMarkBean>>() {}.getType());
                        AppUtils.saveWaterMarkList(mContext, list);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getSettingType().equals("2")) {
                                if (list.get(i).getSettingVal().equals("1")) {
                                    waterSetLayout.setVisibility(View.GONE);
                                } else {
                                    waterSetLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {}
            }

            @Override
            public void failed() {}
        });
    }

    /**
     * Credential slots left out of three, never below zero: two paths give 1 and four give 0.
     */
    private int getRemainingCredentialCount() {
        int remaining = 3 - imagePaths.size();
        if (remaining >= 0) {
            return remaining;
        }
        return 0;
    }

    /**
     * Grid slots left out of nine, never below zero: a video and three pictures give 5.
     */
    private int getRemainingMediaCount() {
        int remaining = 9 - mediaItems.size();
        if (remaining >= 0) {
            return remaining;
        }
        return 0;
    }

    /**
     * Reads the launch extras, starts loadSkillAuth, and sets up the credential and audio lists.
     * It must run after initView, since it uses credentialGrid, audioRecycler and the media
     * adapter.
     */
    private void initData() {
        if (getIntent() != null) {
            // IsUpdate selects the path taken in messageHandler and in the authId checks; "1" and
            // "2" are the values the code handles.
            editMode = getIntent().getStringExtra("IsUpdate");
            skillAuthBean = (NewSkillAuthBean) getIntent().getSerializableExtra("SkillAuthBean");
            sourcePaths.clear();
            pickedImages = JsonUtils.toList(getIntent().getStringExtra("mDataList"),
                    new TypeToken<ArrayList<com.norvozo.app.widget.imagepicker.ImageItem>>() {}.getType());
            // Each label is trimmed and followed by a comma, and the last comma is then cut off.
            if (skillAuthBean.getLabelStr() != null && skillAuthBean.getLabelStr().size() > 0) {
                for (int i = 0; i < skillAuthBean.getLabelStr().size(); i++) {
                    labelStr = labelStr + skillAuthBean.getLabelStr().get(i).trim() + ",";
                }
                String labels = labelStr;
                labelStr = labels.substring(0, labels.length() - 1);
            }
            authId = skillAuthBean.getAuthId();
            if (getIntent().hasExtra("SkillId")) {
                skillId = getIntent().getStringExtra("SkillId");
            }
            // Restores the grid items from "mDataLists" one second later on the main thread,
            // adding them after whatever mediaItems already holds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NewSkillIden.this.getIntent().hasExtra("mDataLists")) {
                        List list = JsonUtils.toList(NewSkillIden.this.getIntent().getStringExtra("mDataLists"),
                                new TypeToken<ArrayList<ImageItem>>() {}.getType());
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                sourcePaths.add(((ImageItem) list.get(i)).sourcePath);
                                mediaItems.add((ImageItem) list.get(i));
                            }
                        }
                        mediaGridAdapter.setList(mediaItems);
                        mediaGridAdapter.notifyDataSetChanged();
                    }
                }
            }, 1000L);
        }
        // Empties the static list left from an earlier screen.
        tempImages.clear();
        loadSkillAuth();
        // Starts with an adapter built without lists; refreshCredentialGrid replaces it once paths
        // exist.
        ImageThumbAdapter thumbAdapter = credentialAdapter = new ImageThumbAdapter(this);
        credentialGrid.setAdapter(thumbAdapter);
        credentialGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell after the last path is the add cell, so its position equals the number
                // of paths: with two paths, position 2 adds.
                if (position == NewSkillIden.getListSize(imagePaths)) {
                    if (AccessChecker.getInstance().isBlocked(NewSkillIden.this.getActivity())) {
                        return;
                    }
                    // Marks the next pick for the credential grid, hides the keyboard, and asks
                    // for media permission before opening the popup.
                    pickType = "2";
                    ((InputMethodManager) NewSkillIden.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(detailEdit.getWindowToken(), 0);
                    PermissionRequest request = PermissionRequest.with(NewSkillIden.this);
                    request.permission(PermissionConstants.Group.MEDIA);
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial opens the app settings; an ordinary denial does
                            // nothing.
                            if (never) {
                                PermissionRequest.openSettings(NewSkillIden.this.getActivity());
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                if (AudioPlayerManager.getInstance().isPlaying()) {
                                    AudioPlayerManager.getInstance().stop();
                                }
                                if (audioAdapter != null) {
                                    audioAdapter.updateList(selectedAudio);
                                    audioAdapter.notifyDataSetChanged();
                                    audioAdapter.stopPlaying();
                                }
                                new MediaPickPopup(NewSkillIden.this, mediaRecycler);
                            }
                        }
                    });
                }
            }
        });
        // The audio list is one column wide and holds up to three clips.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, 1, false);
        audioRecycler.setLayoutManager(manager);
        (audioAdapter = new AudioListAdapter(this, audioClickListener, selectedAudio)).setSelectMax(3);
        audioRecycler.setAdapter(audioAdapter);
    }

    /**
     * Finds the views, decides whether the watermark row is shown, clears the static and
     * per-screen credential lists, and builds the media grid. The row is hidden when the
     * "WaterMarkSwitch" preference is "1". Otherwise the cached watermark list decides, or
     * getMemberSettingInfo fetches it when nothing is cached.
     */
    private void initView() {
        waterSetLayout = (RelativeLayout) findViewById(R.id.rl_water_set);
        delWaterView = (ImageView) findViewById(R.id.img_del_water);
        waterMarkText = (TextView) findViewById(R.id.tv_water_mark);
        delWaterView.setOnClickListener(this);
        if (!TextUtils.isEmpty(AppUtils.getSharedValue(this, "osinfo", "WaterMarkSwitch"))
                && AppUtils.getSharedValue(this, "osinfo", "WaterMarkSwitch").equals("1")) {
            waterSetLayout.setVisibility(View.GONE);
        } else {
            List<WaterMarkBean> list = AppUtils.getWaterMarkList(this);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSettingType().equals("2")) {
                        if (list.get(i).getSettingVal().equals("1")) {
                            waterSetLayout.setVisibility(View.GONE);
                        } else {
                            waterSetLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                getMemberSettingInfo();
            }
        }
        waterMarkText.setText(SpannableTextUtils.buildWaterMarkText(this, getString(R.string.water_mark_set),
                getString(R.string.add_water_mark), waterMarkText));
        // imageBytes is static and may still hold the previous screen's bytes, so it is emptied
        // here.
        imageBytes.clear();
        pathList.clear();
        dataList.clear();
        // A request queue is created only when none exists yet; loadSkillAuth adds its request to
        // it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        shortVideoLayout = (FrameLayout) findViewById(R.id.im_short_video);
        (screenshotView = (ImageView) findViewById(R.id.iv_video_screenshot)).setOnClickListener(this);
        leftText = (TextView) findViewById(R.id.left_tv);
        deleteVideoView = (ImageView) findViewById(R.id.del_video);
        detailEdit = (EditText) findViewById(R.id.edit_detail);
        skillImage1 = (ImageView) findViewById(R.id.newskill_img1);
        skillImage2 = (ImageView) findViewById(R.id.newskill_img2);
        skillImage3 = (ImageView) findViewById(R.id.newskill_img3);
        releaseButton = (Button) findViewById(R.id.btn_release_skill);
        imageLayout1 = (FrameLayout) findViewById(R.id.fl_img1);
        credentialGrid = (StationaryGridview) findViewById(R.id.grid_newskill);
        audioRecycler = (RecyclerView) findViewById(R.id.recycler_view_audio);
        agreeCheckBox = (CheckBox) findViewById(R.id.newskill_checkbox);
        webLinkText = (TextView) findViewById(R.id.web_youbangdaren);
        (progressBar = (CircleTextProgressbar) findViewById(R.id.tv_red_progress_text1))
                .setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        progressBar.setVisibility(View.GONE);
        // The media grid is built here so that initData, which runs afterwards, can fill it.
        initMediaRecycler();
    }

    /**
     * Asks the server for the stored credentials and audio of this user, type and skill, then
     * fills the screen. It shows the audio list, the credential video when both its URL and
     * screenshot exist, and, when a status is present, the description and up to three credential
     * images. Error responses and any exception while reading the reply are ignored.
     */
    private void loadSkillAuth() {
        HashMap map = new HashMap<>();
        map.put("UserId", AppUtils.getUserId());
        NewSkillAuthBean bean = skillAuthBean;
        if (bean != null) {
            map.put("TypeId", bean.getTypeId());
        }
        // SkillId is empty unless the "SkillId" extra was given.
        map.put("SkillId", skillId);
        Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.SKILL_AUTH_INFO,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    if (object != null && object.getString("Code").equals("1")) {
                        BackSkillsAuthBean result = JsonUtils.fromJson(object.toString(),
                                new TypeToken<BackSkillsAuthBean>() {});
                        // Each stored clip becomes a LocalMedia whose path is its URL, so
                        // uploadAudios later treats it as already uploaded.
                        for (int i = 0; i < result.getData().getAudioArray().size(); i++) {
                            BackSkillsAuthBean.AudioArray audio =
                                    result.getData().getAudioArray().get(i);
                            LocalMedia media = new LocalMedia();
                            media.setPath(audio.getAudioUrl());
                            media.setChooseModel(3);
                            media.setFileName(audio.getAudioTitle());
                            media.setMimeType("audio/quicktime");
                            selectedAudio.add(media);
                        }
                        // A new adapter replaces the one from initData so that it includes the
                        // added clips.
                        audioAdapter = new AudioListAdapter(NewSkillIden.this, audioClickListener, selectedAudio);
                        audioAdapter.setSelectMax(3);
                        audioRecycler.setAdapter(audioAdapter);
                        authData = object.getJSONObject("Data");
                        if (authData != null && !authData.equals("")) {
                            videoUri = result.getData().getVideoUrl();
                            videoScreenshot = authData.getString("VideoImage");
                            // When both values are non-empty, the video frame replaces the
                            // credential grid and its screenshot counts as the one credential
                            // item.
                            if (!videoUri.equals("") && !videoScreenshot.equals("")) {
                                Glide.with(NewSkillIden.this).load(videoScreenshot).into(screenshotView);
                                credentialGrid.setVisibility(View.GONE);
                                shortVideoLayout.setVisibility(View.VISIBLE);
                                imagePaths.add(videoScreenshot);
                                imageCount = 1;
                                hasVideo = true;
                            }
                            videoUri = authData.getString("VideoUrl");
                            authStatus = authData.getString("Status");
                            uploadedImagesArray = authData.getJSONArray("skillAuthImages");
                            for (int i = 0; i < uploadedImagesArray.length(); i++) {
                                authImageUrls.add(uploadedImagesArray.get(i).toString());
                            }
                            if (uploadedImagesArray.length() > 0) {
                                // Only lists of one, two or three images fill the fields.
                                if (authImageUrls.size() == 1) {
                                    firstImageUrl = authImageUrls.get(0).toString();
                                }
                                if (authImageUrls.size() == 2) {
                                    firstImageUrl = authImageUrls.get(0).toString();
                                    secondImageUrl = authImageUrls.get(1).toString();
                                }
                                if (authImageUrls.size() == 3) {
                                    firstImageUrl = authImageUrls.get(0).toString();
                                    secondImageUrl = authImageUrls.get(1).toString();
                                    thirdImageUrl = authImageUrls.get(2).toString();
                                }
                            }
                            skillTitle = authData.getString("Tiitle");
                            authId = authData.getString("AuthId");
                            authData.getString("TypeId");
                            authData.getString("TypeName");
                            // When a status is present, the stored description fills the text
                            // field, the cursor moves to its end and the keyboard is hidden.
                            if (!TextUtils.isEmpty(authStatus)) {
                                detailEdit.setText(skillTitle);
                                detailEdit.setSelection(skillTitle.length());
                                ((InputMethodManager) NewSkillIden.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                                        .hideSoftInputFromWindow(detailEdit.getWindowToken(), 0);
                                // Each shown image is added to imagePaths and sets imageCount to
                                // its position. Once it has loaded, its PNG bytes are added to
                                // imageBytes, so the credentials can be sent again without the
                                // user picking them again.
                                if (!firstImageUrl.equals("")) {
                                    imageLayout1.setVisibility(View.GONE);
                                    imagePaths.add(firstImageUrl);
                                    imageCount = 1;
                                    ImageLoader.getInstance().displayImage(firstImageUrl, skillImage1,
                                            ImageOptions.DisplayOptions.getDefaultOptions(), new ImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                            byte[] bytes = NewSkillIden.BitmaptoBytes(bitmap);
                                            NewSkillIden.imageBytes.add(bytes);
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view, FailReason reason) {}

                                        @Override
                                        public void onLoadingStarted(String imageUri, View view) {}

                                        @Override
                                        public void onLoadingCancelled(String imageUri, View view) {}
                                    });
                                    // The grid is rebuilt through the handler, after this response
                                    // has been processed.
                                    sendRefreshMessage();
                                }
                                if (!secondImageUrl.equals("")) {
                                    imagePaths.add(secondImageUrl);
                                    imageCount = 2;
                                    ImageLoader.getInstance().displayImage(secondImageUrl, skillImage2,
                                            ImageOptions.DisplayOptions.getDefaultOptions(), new ImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                            byte[] bytes = NewSkillIden.BitmaptoBytes(bitmap);
                                            NewSkillIden.imageBytes.add(bytes);
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view, FailReason reason) {}

                                        @Override
                                        public void onLoadingStarted(String imageUri, View view) {}

                                        @Override
                                        public void onLoadingCancelled(String imageUri, View view) {}
                                    });
                                    sendRefreshMessage();
                                }
                                if (!thirdImageUrl.equals("")) {
                                    imagePaths.add(thirdImageUrl);
                                    imageCount = 3;
                                    ImageLoader.getInstance().displayImage(thirdImageUrl, skillImage3,
                                            ImageOptions.DisplayOptions.getDefaultOptions(), new ImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                            byte[] bytes = NewSkillIden.BitmaptoBytes(bitmap);
                                            NewSkillIden.imageBytes.add(bytes);
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view, FailReason reason) {}

                                        @Override
                                        public void onLoadingStarted(String imageUri, View view) {}

                                        @Override
                                        public void onLoadingCancelled(String imageUri, View view) {}
                                    });
                                    sendRefreshMessage();
                                }
                                // Every status, and each case below, leaves the text field
                                // editable, with inputState "2".
                                if (authStatus.equals("0")) {
                                    detailEdit.setClickable(true);
                                    detailEdit.setFocusable(true);
                                    inputState = "2";
                                } else if (authStatus.equals("1")) {
                                    detailEdit.setClickable(true);
                                    detailEdit.setFocusable(true);
                                    inputState = "2";
                                } else if (authStatus.equals("2")) {
                                    detailEdit.setClickable(true);
                                    detailEdit.setFocusable(true);
                                    inputState = "2";
                                }
                            } else {
                                detailEdit.setClickable(true);
                                detailEdit.setFocusable(true);
                                inputState = "2";
                            }
                        } else {
                            detailEdit.setClickable(true);
                            detailEdit.setFocusable(true);
                            inputState = "2";
                        }
                    }
                } catch (Exception e) {}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {}
        }, map);
        // A 15-second timeout, no retries, and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        mRequestQueue.add(request);
    }

    /**
     * Returns 0 for a null list.
     */
    public static int getListSize(List<String> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Asks before removing the credential video; the dialog is built once and reused. Confirming
     * restores the credential grid, stops compression and clears the video fields, imagePaths and
     * hasVideo, so a new video or new images can be chosen. The dialog can only be closed by one
     * of its buttons, and Cancel changes nothing.
     */
    private void showDeleteVideoDialog() {
        Dialog dialog = this.deleteVideoDialog;
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_title));
            builder.setMessage(getString(R.string.delete_video_tip));
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    credentialGrid.setVisibility(View.VISIBLE);
                    credentialAdapter.notifyDataSetChanged();
                    shortVideoLayout.setVisibility(View.GONE);
                    VideoCompressor.cancel();
                    compressState = 0;
                    videoUri = "";
                    videoScreenshot = "";
                    imageCount = 0;
                    imagePaths.clear();
                    progressBar.setVisibility(View.GONE);
                    hasVideo = false;
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.setCancelable(false);
            this.deleteVideoDialog = builder.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Opens the image pager on a single image; an empty url opens it with an empty list.
     */
    private void previewImage(String url) {
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    /**
     * Sets up the four-column media grid over mediaItems, limited to maxSelectCount.
     */
    private void initMediaRecycler() {
        mediaRecycler = (RecyclerView) findViewById(R.id.recycler);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        mediaRecycler.setLayoutManager(manager);
        (mediaGridAdapter = new MediaGridAdapter(this, pickListener, messageHandler)).setList(mediaItems);
        mediaGridAdapter.setSelectMax(maxSelectCount);
        mediaRecycler.setAdapter(mediaGridAdapter);
        mediaGridAdapter.setOnItemClickListener(new MediaGridAdapter.OnItemClickListener() {
            @Override
            @RequiresApi
            public void onItemClick(int position, Object data, int type) {
                ImageItem item = (ImageItem) data;
                if (audioAdapter != null) {
                    audioAdapter.updateList(selectedAudio);
                    audioAdapter.notifyDataSetChanged();
                    audioAdapter.stopPlaying();
                }
                // Type 0 plays the video file kept in thumbnailPath; any other type previews the
                // picture in sourcePath.
                if (type == 0) {
                    if (!TextUtils.isEmpty(item.thumbnailPath)) {
                        VideoPlayer.play(NewSkillIden.this, item.thumbnailPath, "", "");
                    }
                } else if (!TextUtils.isEmpty(item.sourcePath)) {
                    previewImage(item.sourcePath);
                }
            }
        });
    }

    /**
     * Builds a popup with record-video, select-video, camera, gallery and cancel buttons, all
     * routed to onClick. It fills the screen's width and closes on an outside touch.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_popupwindow, null);
        (popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)).setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_gray_bg));
        (menuVideoButton = (Button) view.findViewById(R.id.menu_video_btn)).setVisibility(View.VISIBLE);
        menuVideoButton.setOnClickListener(this);
        (selectVideoButton = (Button) view.findViewById(R.id.item_popupwindows_select_video))
                .setVisibility(View.VISIBLE);
        selectVideoButton.setOnClickListener(this);
        menuVideoButton.setOnClickListener(this);
        (menuCameraButton = (Button) view.findViewById(R.id.menu_camera_btn)).setOnClickListener(this);
        (menuPicButton = (Button) view.findViewById(R.id.menu_pic_btn)).setOnClickListener(this);
        (menuCancelButton = (Button) view.findViewById(R.id.menu_btn_cancel)).setOnClickListener(this);
    }

    /**
     * Prepares the file for a full-size camera photo: CAMERA_DIR/osc_ followed by the current time
     * as yyyyMMddHHmmss and ".jpg". The request-23 result reads photoUri.
     */
    private void initPhotoUri() {
        try {
            String fileName = "osc_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            photoUri = Uri.fromFile(new File(CAMERA_DIR, fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when a clip with exactly the same path is already selected, so picks are not
     * duplicated.
     */
    private boolean containsAudio(LocalMedia media) {
        for (LocalMedia selected : selectedAudio) {
            if (selected.getPath().equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Completes the bean and posts it as JSON under "ValidSkill" to SAVE_SKILL. A publish reports
     * back through messageHandler as 101 or 102. A draft shows the server's message and, when it
     * succeeds, keeps the returned skill id.
     */
    private void submitSkill() {
        String url = ApiUrls.SAVE_SKILL;
        HashMap<String, String> map = new HashMap<>();
        // Video names are set only when non-empty, so the bean keeps its earlier values when no
        // grid video was uploaded.
        if (!StringUtils.isEmpty(screenshotUrl)) {
            skillAuthBean.setVedioImage(screenshotUrl);
        }
        if (!StringUtils.isEmpty(thumbnailUrl)) {
            skillAuthBean.setVedioPath(thumbnailUrl);
        }
        skillAuthBean.setSkillId(skillId);
        skillAuthBean.setSkillImages(skillPictures);
        skillAuthBean.setLabelStr(labelStr);
        // authId is sent empty for mode "1" saved as a draft and for mode "2" with editSkillState
        // "2"; otherwise the stored value is sent.
        if (editMode.equals("1") && skillState.equals("2")) {
            skillAuthBean.setAuthId("");
        } else if (editMode.equals("2") && editSkillState.equals("2")) {
            skillAuthBean.setAuthId("");
        } else {
            skillAuthBean.setAuthId(authId);
        }
        skillAuthBean.setUserId(AppUtils.getUserId());
        skillAuthBean.setSkillState(skillState);
        map.put("ValidSkill", JsonUtils.toJson(skillAuthBean, new TypeToken<NewSkillAuthBean>() {}));
        HttpClient.getInstance(mContext)
                .post(url, map, new AddSkillResultBean(), new HttpCallback3() {
            @Override
            public void failed(String message) {
                // A failed draft only shows the server's message; a failed publish opens the
                // failure dialog through code 102.
                if (skillState.equals("2")) {
                    ToastUtils.showMessage(NewSkillIden.this.getContext(), message);
                } else {
                    messageHandler.sendEmptyMessage(102);
                }
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void success(Object data) {
                AddSkillResultBean bean = (AddSkillResultBean) data;
                if (skillState.equals("2")) {
                    // Keeping the returned id makes the next draft save or publish target the same
                    // skill. MsgEvent 212 carries the id to other screens.
                    skillId = bean.getData().getSkillId();
                    ToastUtils.showMessage(NewSkillIden.this.getContext(), bean.getmsg());
                    MsgEvent event = new MsgEvent();
                    event.setMsg(212);
                    event.setSkillId(skillId);
                    EventBus.getDefault().post(event);
                } else {
                    messageHandler.sendEmptyMessage(101);
                }
                // The loading dialog from publish ends on both outcomes.
                LoadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Stops playback and opens the audio picker for up to three clips at once, with the current
     * selection preselected. The result comes back as request 188, where only clips not already
     * chosen are added.
     */
    private void selectAudio() {
        AudioListAdapter adapter = audioAdapter;
        if (adapter != null) {
            adapter.stopPlaying();
        }
        PictureSelector.create(this).openGallery(SelectMimeType.ofAudio())
                .theme(R.style.picture_white_style).maxSelectNum(3).imageSpanCount(4)
                .isArtwork_Master(true).isDynamic_Master(true).selectionMode(2).previewImage(false).previewVideo(false)
                .enablePreviewAudio(true).isCamera(false).isZoomAnim(true).enableCrop(false).compress(true)
                .synOrAsy(true).glideOverride(160, 160).hideBottomControls(false).isGif(false)
                .freeStyleCropEnabled(false).circleDimmedLayer(false).showCropFrame(false).showCropGrid(false)
                .openClickSound(false).selectionMedia(selectedAudio).minimumCompressSize(100).forResult(188);
    }

    /**
     * Wires the click handlers, limits the description to 5000 characters with a warning, and ties
     * the release button to the agreement checkbox.
     */
    private void setListener() {
        leftText.setOnClickListener(this);
        detailEdit.setOnClickListener(this);
        releaseButton.setOnClickListener(this);
        webLinkText.setOnClickListener(this);
        deleteVideoView.setOnClickListener(this);
        detailEdit.setFilters(new InputFilter[]{new MaxLengthFilter(5000, getContext(),
                getResources().getString(R.string.number_exceed))});
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Unchecking disables the release button and switches it to the second background;
                // checking restores both.
                if (checked) {
                    releaseButton.setClickable(true);
                    releaseButton.setBackgroundResource(R.drawable.btn_blue_gray_h40_select);
                } else {
                    releaseButton.setClickable(false);
                    releaseButton.setBackgroundResource(R.drawable.btn_blue_gray_h40_select2);
                }
            }
        });
    }

    /**
     * Opens GeekAuthActivity after a successful publish unless the user's skill-auth flag is
     * already "1". The flags start it in a new task and clear any activities above an existing
     * instance.
     */
    private void toGeekAuthActivity() {
        UserInfoBean bean = UserDataManager.Companion.getInstance().getUserInfo();
        userInfo = bean;
        if (bean != null && !TextUtils.equals(bean.getIsSkiiAuth(), "1")) {
            (this.intent = new Intent(getActivity(), GeekAuthActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.intent.putExtra("postSuccess", "1");
            startActivity(this.intent);
        }
    }

    /**
     * Requests the Qiniu upload token for the skill bucket. When the request fails, uploadToken
     * keeps its previous value.
     */
    private void requestUploadToken() {
        PublicAPIUtils.getInstance(getContext())
                .getUploadToken(QiNiuBucketNameEnum.Bucket_Name_skill.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object data) {
                UploadTokenBean bean = (UploadTokenBean) data;
                uploadToken = bean.getData().getUploadToken();
            }

            @Override
            public void failed(String message) {}
        });
    }

    /**
     * Removes the saved list from the preferences, empties it, and redraws the credential grid;
     * commit writes synchronously.
     */
    private void clearTempImages() {
        getSharedPreferences("myApp", Context.MODE_PRIVATE).edit().remove("pref_temp_images").commit();
        tempImages.clear();
        credentialAdapter.notifyDataSetChanged();
    }

    /**
     * Saves tempImages as JSON, using fastjson, under the same preference key that clearTempImages
     * removes.
     */
    private void saveTempImages() {
        SharedPreferences sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE);
        String json = JSON.toJSONString(tempImages);
        sharedPreferences.edit().putString("pref_temp_images", json).commit();
    }

    /**
     * Opens the image picker for one to maxCount images after clearing the previous selection. The
     * result arrives as request 101, where pickType decides which grid receives it.
     */
    private void selectImages(int maxCount) {
        selectedImages.clear();
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .theme(R.style.picture_white_style).maxSelectNum(maxCount).minSelectNum(1).imageSpanCount(4)
                .isArtwork_Master(true).isDynamic_Master(true).selectionMode(2).previewImage(true).previewVideo(true)
                .enablePreviewAudio(true).isZoomAnim(true).enableCrop(false).compress(true).synOrAsy(true)
                .glideOverride(160, 160).hideBottomControls(false).isGif(true).freeStyleCropEnabled(false)
                .circleDimmedLayer(false).showCropFrame(false).showCropGrid(false).openClickSound(false)
                .selectionMedia(selectedImages).minimumCompressSize(100).forResult(101);
    }

    /**
     * Applies a video found in MediaStore to the credential frame (pickType "2") or to the grid's
     * first slot (pickType "1"). The cursor must sit on that video's row, because its duration
     * column is read. Files over 200 MB are compressed; smaller ones are ready at once.
     */
    private void handleVideo(Cursor cursor, String videoPath) {
        // Videos whose duration is 601111 or more, in MediaStore's milliseconds, are refused with
        // a toast.
        if ((videoDuration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"))) < 601111L) {
            if (!TextUtils.isEmpty(mediaType) && mediaType.contains("video") && !TextUtils.isEmpty(videoPath)) {
                if (pickType.equals("2")) {
                    videoUri = videoPath;
                    Bitmap bitmap = AppUtils.getVideoThumbnail(videoPath);
                    // The screenshot is saved under the external storage root and named by the
                    // timestamp.
                    videoScreenshot = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(), bitmap,
                            AppUtils.getTimeStamp());
                    shortVideoLayout = (FrameLayout) findViewById(R.id.im_short_video);
                    credentialGrid.setVisibility(View.GONE);
                    shortVideoLayout.setVisibility(View.VISIBLE);
                    (screenshotView = (ImageView) findViewById(R.id.iv_video_screenshot)).setOnClickListener(this);
                    Bitmap screenshot = BitmapFactory.decodeFile(videoScreenshot);
                    screenshotView.setImageBitmap(screenshot);
                    imagePaths.add(videoScreenshot);
                    imageCount = 1;
                    // State 1 blocks publish until compressVideo's callback sets it to 2.
                    compressState = 1;
                    hasVideo = true;
                    if (FileUtils.getFileSizeMb(videoUri) > 200.0) {
                        compressVideo(videoUri);
                    } else {
                        compressState = 2;
                    }
                } else if (pickType.equals("1")) {
                    Bitmap bitmap = AppUtils.getVideoThumbnail(videoPath);
                    String screenshotPath = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(),
                            bitmap, String.valueOf(System.currentTimeMillis()));
                    Bitmap screenshot = BitmapFactory.decodeFile(screenshotPath);
                    ImageItem item = new ImageItem();
                    item.sourcePath = screenshotPath;
                    item.thumbnailPath = videoPath;
                    item.mimeType = "22";
                    item.mMap = screenshot;
                    item.duration = videoDuration;
                    // Index 0 keeps the video first, where publish and the popup look for it.
                    mediaItems.add(0, item);
                    mediaGridAdapter.setFlag("isFlag");
                    mediaGridAdapter.notifyDataSetChanged();
                    skillAuthBean.setVideoUri(videoPath);
                    skillAuthBean.setVideoScreenshot(screenshotPath);
                    compressState = 1;
                    if (FileUtils.getFileSizeMb(videoPath) > 200.0) {
                        compressVideo(videoPath);
                    } else {
                        compressState = 2;
                    }
                }
            }
        } else {
            Toast.makeText(this, R.string.video_greater_than_20_seconds_cannot_be_selected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Disables the release button and starts the upload chain. Without a cover picture the publish
     * ends with a toast. A draft skips credentials and audio and goes straight to message 125.
     */
    private void startUpload() {
        releaseButton.setClickable(false);
        if (pickedImages.size() > 0) {
            if (skillState.equals("2")) {
                messageHandler.sendEmptyMessage(125);
                return;
            }
            // Whatever authData, authStatus, imageCount and changeFlag hold, each branch below
            // ends the same way: uploadAudios when audio is selected, otherwise publishMediaTask
            // on a new thread.
            JSONObject object = authData;
            if (object != null) {
                if (!object.equals("")) {
                    if (!TextUtils.isEmpty(authStatus)) {
                        if (imagePaths.size() != imageCount) {
                            if (selectedAudio.size() > 0) {
                                uploadAudios();
                            } else {
                                new Thread(publishMediaTask).start();
                            }
                        } else {
                            if (changeFlag == 1) {
                                if (selectedAudio.size() > 0) {
                                    uploadAudios();
                                } else {
                                    new Thread(publishMediaTask).start();
                                }
                                return;
                            }
                            if (selectedAudio.size() > 0) {
                                uploadAudios();
                            } else {
                                new Thread(publishMediaTask).start();
                            }
                        }
                    } else if (selectedAudio.size() > 0) {
                        uploadAudios();
                    } else {
                        new Thread(publishMediaTask).start();
                    }
                } else if (selectedAudio.size() > 0) {
                    uploadAudios();
                } else {
                    new Thread(publishMediaTask).start();
                }
            } else if (selectedAudio.size() > 0) {
                uploadAudios();
            } else {
                new Thread(publishMediaTask).start();
            }
        } else {
            LoadingDialogUtil.dismiss();
            releaseButton.setClickable(true);
            Toast.makeText(this, R.string.picture_of_Posting_skill_cannot_be_empty, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the video picker for exactly one video lasting 1 to 600 seconds; the result comes back
     * as request 3333.
     */
    private void selectVideo() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
                .theme(R.style.picture_white_style).maxSelectNum(1).minSelectNum(1).imageSpanCount(4)
                .selectionMode(1).previewImage(true).previewVideo(true).enablePreviewAudio(true).isCamera(false)
                .isZoomAnim(true).enableCrop(false).compress(true).synOrAsy(true).glideOverride(160, 160)
                .hideBottomControls(false).isGif(true).freeStyleCropEnabled(false).circleDimmedLayer(false)
                .showCropFrame(false).showCropGrid(false).openClickSound(false).selectionMedia(videoSelection)
                .videoMaxSecond(600).videoMinSecond(1).minimumCompressSize(100).forResult(3333);
    }

    /**
     * Starts the camera with an output file in the myimage folder of external storage, named by
     * the current time in milliseconds, and records the path in cameraFilePath. Without an SD card
     * nothing is started. The result arrives as request code 0.
     */
    public void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(Environment.getExternalStorageDirectory() + "/myimage/",
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        // The folder is created for a new file; an existing file with that name is deleted so the
        // camera writes a fresh one.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        if (AppUtils.hasSdcard()) {
            // From Android N a file Uri cannot be shared with another app, so a FileProvider
            // content Uri is passed instead; older versions get the file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraFilePath = file.getPath();
                intent.putExtra("output", FileProvider.getUriForFile(this, "com.norvozo.app.fileProvider", file));
                startActivityForResult(intent, 0);
            } else {
                cameraFilePath = file.getPath();
                intent.putExtra("output", Uri.fromFile(file));
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * Message 41 delivers chosen images. For the credential grid they join imagePaths and
     * pathList, SendTopticActivity2's selection is emptied and the grid is rebuilt. For the media
     * grid each image becomes a new item. Message 210 publishes without user action.
     */
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        if (event.getMsg() == 41) {
            if (pickType.equals("2")) {
                SendTopticActivity2.selectedImages.clear();
                if (event.getImageItems() != null && event.getImageItems().size() > 0) {
                    for (ImageItem item : event.getImageItems()) {
                        imagePaths.add(item.sourcePath);
                        pathList.add(item.sourcePath);
                    }
                    changeFlag = 1;
                    refreshCredentialGrid();
                }
            } else if (pickType.equals("1") && event.getImageItems() != null && event.getImageItems().size() > 0) {
                for (ImageItem item : event.getImageItems()) {
                    BitmapFactory.decodeFile(item.sourcePath);
                    ImageItem newItem = new ImageItem();
                    newItem.sourcePath = item.sourcePath;
                    mediaItems.add(newItem);
                }
                mediaGridAdapter.notifyDataSetChanged();
            }
        } else if (event.getMsg() == 210) {
            autoSubmit = true;
            publish("1");
        }
    }

    @Override
    public void eventMessage2(MsgEvent2 event) {
        super.eventMessage2(event);
    }

    /**
     * Service results arrive here. Message 8 stores a new authId and starts publishSkillTask, 9
     * stores the credential pictures and posts the form, 10 completes the skill pictures and
     * submits, and 15 ends loading with a success toast.
     */
    @Override
    public void eventMessage3(MsgEvent3 event) {
        super.eventMessage3(event);
        // Messages 8 and 9 are ignored when their value is null or empty.
        if (event.getMsg() == 8 && event.getAuthId() != null && !event.getAuthId().equals("")) {
            authId = event.getAuthId();
            releaseButton.setClickable(true);
            new Thread(publishSkillTask).start();
        }
        if (event.getMsg() == 9 && event.getAllCredentialsPicture() != null
                && !event.getAllCredentialsPicture().equals("")) {
            credentialsPicture = event.getAllCredentialsPicture();
            new Thread(credentialsTask).start();
        }
        if (event.getMsg() == 10) {
            // Remote names from publishSkillTask come first, then the uploaded ones: ["a.jpg"]
            // followed by ["b.jpg"] gives ["a.jpg", "b.jpg"].
            skillPictures.addAll(uploadedNames);
            skillPictures.addAll(event.getSkillPictures());
            submitSkill();
        }
        if (event.getMsg() == 15) {
            LoadingDialogUtil.dismiss();
            Toast.makeText(this, R.string.uploaded_successfully, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scans every MediaStore video, ordered by title, for rows whose _data path equals
     * pickedFilePath, and hands each match to handleVideo with the cursor on that row. Errors are
     * printed, and the cursor is closed in the finally block.
     */
    public void findVideoInMediaStore() {
        Cursor cursor = getApplicationContext().getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "title");
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String lowerCasePath = "";
                // A "download" segment in the picked path also matches MediaStore's "Download": a
                // picked "/storage/emulated/0/download/v.mp4" matches a stored
                // "/storage/emulated/0/Download/v.mp4".
                if (pickedFilePath.contains("download") && path.contains("Download")) {
                    lowerCasePath = path.replace("Download", "download");
                }
                if (!TextUtils.isEmpty(lowerCasePath) && lowerCasePath.equals(pickedFilePath)) {
                    handleVideo(cursor, path);
                } else if (path.equals(pickedFilePath)) {
                    handleVideo(cursor, path);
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
     * Routes each returned result by request code: 53231 watermark settings, 188 audio, 101
     * images, 17, 7 and 23 gallery, crop and full camera photo, 0 camera photo from takePhoto, 200
     * recorded video, and 3333 picked video. changeFlag is set to 1 at the end for any result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 53231) {
            // The watermark settings may have changed, so the watermark row is checked again.
            List<WaterMarkBean> list = AppUtils.getWaterMarkList(this);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSettingType().equals("2")) {
                        if (list.get(i).getSettingVal().equals("1")) {
                            waterSetLayout.setVisibility(View.GONE);
                        } else {
                            waterSetLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Adds picked clips that are not already chosen, keeping the earlier ones.
        if (requestCode == 188 && PictureSelector.obtainMultipleResult(data).size() != 0) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (!containsAudio(media)) {
                    selectedAudio.add(media);
                }
            }
            audioAdapter.updateList(selectedAudio);
            audioAdapter.notifyDataSetChanged();
            changeFlag = 1;
        }
        // Images from selectImages go to the credential grid or, for pickType "1", to the end of
        // the media grid.
        if (requestCode == 101) {
            selectedImages = PictureSelector.obtainMultipleResult(data);
            if (pickType.equals("2")) {
                SendTopticActivity2.selectedImages.clear();
                if (PictureSelector.obtainMultipleResult(data).size() != 0) {
                    selectedImages = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedImages) {
                        imagePaths.add(media.getPath());
                        pathList.add(media.getPath());
                    }
                    changeFlag = 1;
                    refreshCredentialGrid();
                }
            } else if (pickType.equals("1") && PictureSelector.obtainMultipleResult(data).size() != 0) {
                for (LocalMedia media : selectedImages) {
                    ImageItem item = new ImageItem();
                    item.sourcePath = media.getPath();
                    mediaItems.add(item);
                }
                mediaGridAdapter.notifyDataSetChanged();
            }
        }
        // Gallery result: the file path is looked up through the _data column when the Uri has an
        // authority, or taken from the Uri itself otherwise, and is then sent to
        // ClipPictureActivity as request 7.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (data != null) {
                Uri uri = data.getData();
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                    if (cursor == null) {
                        Toast.makeText(this, R.string.error_not_find_picture, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    cursor.moveToFirst();
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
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
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            // The clipped image's path and PNG bytes join the credential lists.
            if (data != null) {
                String path = data.getStringExtra("path");
                if (path != null) {
                    imagePaths.add(path);
                    byte[] bytes = currentImageBytes = BitmaptoBytes(BitmapFactory.decodeFile(path));
                    imageBytes.add(bytes);
                    Message message = new Message();
                    message.what = 999;
                    messageHandler.sendMessage(message);
                }
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            Intent clipIntent = new Intent(this, ClipPictureActivity.class);
            clipIntent.putExtra("path", photoUri.getPath());
            startActivityForResult(clipIntent, 7);
        } else if (requestCode == 0) {
            // A camera photo joins the credential grid only while fewer than three credentials
            // exist, and the media grid only while it holds fewer than nine items.
            if (pickType.equals("2")) {
                if (imagePaths.size() < 3 && resultCode == RESULT_OK && !TextUtils.isEmpty(cameraFilePath)) {
                    imagePaths.add(cameraFilePath);
                    pathList.add(cameraFilePath);
                    sendRefreshMessage();
                }
            } else if (pickType.equals("1") && mediaItems.size() < 9 && resultCode == RESULT_OK
                    && !TextUtils.isEmpty(cameraFilePath)) {
                Bitmap bitmap = BitmapUtils.decodeBitmap(cameraFilePath);
                ImageItem item = new ImageItem();
                item.sourcePath = cameraFilePath;
                item.mMap = bitmap;
                mediaItems.add(item);
                mediaGridAdapter.setFlag("");
                mediaGridAdapter.notifyDataSetChanged();
            }
        }
        // Request 200 is accepted only with result code 1000, and the file path is read from
        // "TAKE_VIDEO_PATH", so data must not be null here.
        if (requestCode == 200 && resultCode == 1000) {
            if (pickType.equals("2")) {
                // A recorded credential video replaces all credential images: the bytes, the new
                // paths and the shown paths are cleared before the video frame appears.
                imageBytes.clear();
                pathList.clear();
                imagePaths.clear();
                sendRefreshMessage();
                shortVideoLayout = (FrameLayout) findViewById(R.id.im_short_video);
                credentialGrid.setVisibility(View.GONE);
                shortVideoLayout.setVisibility(View.VISIBLE);
                releaseButton.setClickable(true);
                videoUri = data.getStringExtra("TAKE_VIDEO_PATH");
                Bitmap bitmap = AppUtils.getVideoThumbnail(videoUri);
                videoScreenshot = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(), bitmap,
                        "99999");
                Bitmap screenshot = BitmapFactory.decodeFile(videoScreenshot);
                screenshotView.setImageBitmap(screenshot);
                imagePaths.add(videoScreenshot);
                hasVideo = true;
                imageCount = 1;
            } else if (pickType.equals("1")) {
                // A recorded grid video goes into slot 0 with mimeType "22" and is not compressed.
                String videoPath = data.getStringExtra("TAKE_VIDEO_PATH");
                Bitmap bitmap = AppUtils.getVideoThumbnail(videoPath);
                String screenshotPath = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(),
                        bitmap, String.valueOf(System.currentTimeMillis()));
                Bitmap screenshot = BitmapFactory.decodeFile(screenshotPath);
                ImageItem item = new ImageItem();
                item.sourcePath = screenshotPath;
                item.thumbnailPath = videoPath;
                item.mMap = screenshot;
                item.mimeType = "22";
                mediaItems.add(0, item);
                skillAuthBean.setVideoUri(videoPath);
                skillAuthBean.setVideoScreenshot(screenshotPath);
                mediaGridAdapter.setFlag("isFlag");
                mediaGridAdapter.notifyDataSetChanged();
            }
        }
        // Picked video from selectVideo: it is handled as in handleVideo, but without the duration
        // check, which the picker already applies.
        if (requestCode == 3333) {
            mediaType = "video";
            videoResult.clear();
            if ((videoResult = PictureSelector.obtainMultipleResult(data)).size() == 0) {
                return;
            }
            String path = videoResult.get(0).getPath();
            if (!TextUtils.isEmpty(mediaType) && mediaType.contains("video") && !TextUtils.isEmpty(path)) {
                if (pickType.equals("2")) {
                    videoUri = path;
                    Bitmap bitmap = AppUtils.getVideoThumbnail(path);
                    videoScreenshot = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(), bitmap,
                            AppUtils.getTimeStamp());
                    shortVideoLayout = (FrameLayout) findViewById(R.id.im_short_video);
                    credentialGrid.setVisibility(View.GONE);
                    shortVideoLayout.setVisibility(View.VISIBLE);
                    (screenshotView = (ImageView) findViewById(R.id.iv_video_screenshot)).setOnClickListener(this);
                    Bitmap screenshot = BitmapFactory.decodeFile(videoScreenshot);
                    screenshotView.setImageBitmap(screenshot);
                    imagePaths.add(videoScreenshot);
                    imageCount = 1;
                    compressState = 1;
                    hasVideo = true;
                    if (FileUtils.getFileSizeMb(videoUri) > 200.0) {
                        compressVideo(videoUri);
                    } else {
                        compressState = 2;
                    }
                } else if (pickType.equals("1")) {
                    Bitmap bitmap = AppUtils.getVideoThumbnail(path);
                    String screenshotPath = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(),
                            bitmap, String.valueOf(System.currentTimeMillis()));
                    Bitmap screenshot = BitmapFactory.decodeFile(screenshotPath);
                    ImageItem item = new ImageItem();
                    item.sourcePath = screenshotPath;
                    item.thumbnailPath = path;
                    item.mimeType = "22";
                    item.mMap = screenshot;
                    item.duration = videoDuration;
                    mediaItems.add(0, item);
                    mediaGridAdapter.setFlag("isFlag");
                    mediaGridAdapter.notifyDataSetChanged();
                    skillAuthBean.setVideoUri(path);
                    skillAuthBean.setVideoScreenshot(screenshotPath);
                    compressState = 1;
                    if (FileUtils.getFileSizeMb(path) > 200.0) {
                        compressVideo(path);
                    } else {
                        compressState = 2;
                    }
                }
            }
            // When the result also carries a Uri, its file path is resolved and looked up in
            // MediaStore. A failure to resolve shows a toast, and an empty path stops here.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri uri = data.getData();
                try {
                    pickedFilePath = UriUtils.getPath(this, uri);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "\u6587\u4ef6\u9009\u62e9\u51fa\u9519\u5566\uff0c\u8bf7\u9009\u62e9\u5176\u5b83\u8def\u5f84\u6216\u8005\u66f4\u6362\u6587\u4ef6\u7ba1\u7406\u5668\u9009\u62e9",
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                mediaType = "video";
                if (TextUtils.isEmpty(pickedFilePath)) {
                    return;
                }
                findVideoInMediaStore();
            }
        }
        changeFlag = 1;
    }

    @Override
    @RequiresApi
    public void onClick(View view) {
        switch (view.getId()) {
            // Release button: publish in state "1".
            case R.id.btn_release_skill:
                publish("1");
                break;
            case R.id.del_video:
                showDeleteVideoDialog();
                break;
            case R.id.img_del_water:
                // Hides the watermark row and stores "1" under "WaterMarkSwitch", so initView
                // keeps the row hidden next time.
                waterSetLayout.setVisibility(View.GONE);
                AppUtils.putSharedValue(this, "osinfo", "WaterMarkSwitch", "1");
                break;
            case R.id.item_popupwindows_select_video:
                {
                    // System picker for a single video, requested with code 2222.
                    Intent intent = new Intent("android.intent.action.PICK",
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("video/*");
                    startActivityForResult(intent, 2222);
                    popupWindow.dismiss();
                    break;
                }
            case R.id.iv_video_screenshot:
                if (videoUri.contains("oq1jd6kvh") && videoScreenshot.equals("oq1jd6kvh")) {
                    VideoPlayer.play(this, videoUri, "", "");
                    break;
                }
                VideoPlayer.play(this, videoUri, "", "");
                break;
            case R.id.left_tv:
                {
                    AudioListAdapter adapter = audioAdapter;
                    if (adapter != null) {
                        adapter.stopPlaying();
                    }
                    finish();
                    break;
                }
            case R.id.menu_btn_cancel:
                popupWindow.dismiss();
                break;
            case R.id.menu_camera_btn:
                takePhoto();
                popupWindow.dismiss();
                break;
            case R.id.menu_pic_btn:
                {
                    Intent intent = new Intent(this, ImageBucketChooseActivity.class);
                    // The image chooser is told how many credential slots remain.
                    intent.putExtra("can_add_image_size", getRemainingCredentialCount());
                    startActivity(intent);
                    popupWindow.dismiss();
                    break;
                }
            case R.id.menu_video_btn:
                {
                    // Recording target: a file in the dalong folder of external storage, named by
                    // the current milliseconds. RecordVideoActivity answers with request code 200.
                    File file = new File(Environment.getExternalStorageDirectory(), "dalong");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    videoSavePath = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
                    (this.intent = new Intent(getActivity(), RecordVideoActivity.class))
                            .putExtra("video_path", videoSavePath);
                    startActivityForResult(this.intent, 200);
                    popupWindow.dismiss();
                    break;
                }
            case R.id.web_youbangdaren:
                HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_11.getWebType());
                break;
            default:
                break;
        }
    }

    /**
     * Builds the views before setListener and initData, which both use them. The upload token is
     * requested early and arrives asynchronously.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_newskill);
        initView();
        setListener();
        requestUploadToken();
        initData();
        initPopupWindow();
        initPhotoUri();
        TextView previewText = (TextView) findViewById(R.id.right_tv);
        TextView draftText = (TextView) findViewById(R.id.right_tv1);
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preview();
            }
        });
        draftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish("2");
            }
        });
        // The draft button is shown only when the "showTemporary" extra is true. editSkillState is
        // read here and used later by publishMediaTask and submitSkill.
        showTemporary = getIntent().getBooleanExtra("showTemporary", false);
        editSkillState = getIntent().getStringExtra("editSkillState");
        if (showTemporary) {
            draftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends loading, drops the saved temp images and stops any compression when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialogUtil.dismiss();
        clearTempImages();
        VideoCompressor.cancel();
    }

    /**
     * Back re-enables the release button and stops playback, then the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            releaseButton.setClickable(true);
            AudioListAdapter adapter = audioAdapter;
            if (adapter != null) {
                adapter.stopPlaying();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves tempImages each time the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveTempImages();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the credential adapter with one built over imagePaths, imageBytes, messageHandler
     * and pathList, so the grid shows the current lists.
     */
    public void refreshCredentialGrid() {
        ImageThumbAdapter thumbAdapter = credentialAdapter = new ImageThumbAdapter(this, imagePaths, imageBytes,
                messageHandler, pathList);
        credentialGrid.setAdapter(thumbAdapter);
        credentialAdapter.notifyDataSetChanged();
    }

    /**
     * Full-screen popup, shown at the bottom of parent as soon as it is built, offering record
     * video, select video, camera, gallery and cancel for the target in pickType. Each action
     * except cancel asks for media permission, and the popup closes right after the request,
     * before the answer arrives.
     */
    public class MediaPickPopup extends PopupWindow {
        public MediaPickPopup(Context context, View parent) {
            View contentView = View.inflate(context, R.layout.item_popupwindow, null);
            contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            ((LinearLayout) contentView.findViewById(R.id.ll_popup))
                    .startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
            setAnimationStyle(R.style.popupAnimation);
            setBackgroundDrawable(NewSkillIden.this.getResources().getDrawable(R.mipmap.pop_gray_bg));
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, for both width and height.
            setWidth(-1);
            setHeight(-1);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(contentView);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            Button cameraButton = (Button) contentView.findViewById(R.id.item_popupwindows_camera);
            Button photoButton = (Button) contentView.findViewById(R.id.item_popupwindows_Photo);
            Button cancelButton = (Button) contentView.findViewById(R.id.item_popupwindows_cancel);
            LinearLayout videoLayout = (LinearLayout) contentView.findViewById(R.id.ly_video);
            ((LinearLayout) contentView.findViewById(R.id.ly_video_select)).setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);
            Button selectVideoBtn = (Button) contentView.findViewById(R.id.item_popupwindows_select_video);
            ((Button) contentView.findViewById(R.id.item_popupwindows_video))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One video per target: the credential side checks hasVideo, and the grid
                    // checks whether its first item is a video.
                    if (pickType.equals("2") && hasVideo) {
                        Toast.makeText(NewSkillIden.this, R.string.choose_one_video, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (pickType.equals("1") && mediaGridAdapter.getItems().size() > 0
                            && mediaGridAdapter.getItems().get(0).mimeType.equals("22")) {
                        Toast.makeText(NewSkillIden.this, R.string.choose_one_video, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PermissionRequest request = PermissionRequest.with(NewSkillIden.this);
                    request.permission(PermissionConstants.Group.MEDIA);
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                PermissionRequest.openSettings(NewSkillIden.this.getActivity());
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                File file = new File(Environment.getExternalStorageDirectory(), "dalong");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // Recording target named by the current milliseconds in the dalong
                                // folder. takePicture is passed as false and the result returns as
                                // request 200.
                                videoSavePath = file.getAbsolutePath() + File.separator
                                        + System.currentTimeMillis() + ".mp4";
                                NewSkillIden.this.intent = new Intent(NewSkillIden.this.getActivity(),
                                        RecordVideoActivity.class);
                                NewSkillIden.this.intent.putExtra("video_path", videoSavePath);
                                NewSkillIden.this.intent.putExtra("takePicture", false);
                                NewSkillIden.this.startActivityForResult(NewSkillIden.this.intent, 200);
                            }
                        }
                    });
                    MediaPickPopup.this.dismiss();
                }
            });
            selectVideoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pickType.equals("2") && hasVideo) {
                        Toast.makeText(NewSkillIden.this, R.string.choose_one_video, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (pickType.equals("1") && mediaGridAdapter.getItems().size() > 0
                            && mediaGridAdapter.getItems().get(0).mimeType.equals("22")) {
                        Toast.makeText(NewSkillIden.this, R.string.choose_one_video, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PermissionRequest request = PermissionRequest.with(NewSkillIden.this);
                    request.permission(PermissionConstants.Group.MEDIA);
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                PermissionRequest.openSettings(NewSkillIden.this.getActivity());
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                selectVideo();
                            }
                        }
                    });
                    MediaPickPopup.this.dismiss();
                }
            });
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionRequest request = PermissionRequest.with(NewSkillIden.this);
                    request.permission(PermissionConstants.Group.MEDIA);
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                PermissionRequest.openSettings(NewSkillIden.this.getActivity());
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                takePhoto();
                            }
                        }
                    });
                    MediaPickPopup.this.dismiss();
                }
            });
            photoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionRequest request = PermissionRequest.with(NewSkillIden.this);
                    request.permission(PermissionConstants.Group.MEDIA);
                    request.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                PermissionRequest.openSettings(NewSkillIden.this.getActivity());
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                new Intent(NewSkillIden.this, ImageBucketChooseActivity.class);
                                // The gallery limit is the target's free slots: nine minus the
                                // grid items, or three minus the credential paths.
                                if (pickType.equals("1")) {
                                    selectImages(getRemainingMediaCount());
                                } else if (pickType.equals("2")) {
                                    selectImages(getRemainingCredentialCount());
                                }
                            }
                        }
                    });
                    MediaPickPopup.this.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MediaPickPopup.this.dismiss();
                }
            });
        }
    }
}
