/*
 * Provides a manual test screen whose buttons open the district picker in single and multiple
 * selection modes with varied arguments, and exercise instant-messaging calls through IMTools.
 * initViews binds every view field and registers the activity as the click listener on the back
 * icon and each button, so onClick dispatches by comparing the clicked view against those fields.
 * Picker results come back through onActivityResult, which turns the returned district list into a
 * toast. Other buttons send one-to-one, group, system-notice and job-card messages to ids typed
 * into the input fields, query the nearest city for fixed coordinates, or delete the stored
 * district data. Friend-application helpers define a listener that refetches the application list
 * on each change event.
 */
package com.norvozo.app.dict;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvozo.app.R;
import com.norvozo.app.im.IMTools;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.popupcard.PopupInputCard;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemNoticeMessage;
import com.tool.common.base.BaseActivity;
import com.tool.common.db.DistrictDao;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.ui.DistrictActivity;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 用来进行测试
 */
public class SelectDistrictTestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException before the intent is started.
     */
    public static void openPage(Context context) {
        Intent intent = new Intent(context, SelectDistrictTestActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Views are bound in initViews; they stay null until onCreate has set the layout and called
     * it, so onClick relies on that order.
     */
    ImageView backButton;
    Button multiplePageButton;
    Button singlePageButton;
    Button searchSingleButton;
    Button searchSingleCheckedButton;
    Button searchSingleNoCodeButton;
    Button globalSingleButton;
    Button presetSingleButton;
    Button multipleRandomButton;
    Button multipleRandomLevel3Button;
    Button multipleRandomGlobalButton;
    Button multiplePresetButton;
    Button multipleChinaButton;
    Button nearestCityButton;
    Button chatButton;
    Button createGroupButton;
    Button chatGroupButton;
    Button systemMsgButton;
    Button jobButton;
    /**
     * Target id for the system-notice message; toImId1Input below holds the target for the
     * job-card message instead.
     */
    EditText toImIdInput;
    EditText toImId1Input;
    Button deleteButton;
    /**
     * Peer id for the one-to-one chat test; groupIdInput below holds the group id for the group
     * chat test.
     */
    EditText imIdInput;
    EditText groupIdInput;

    /**
     * Must run after setContentView, because each findViewById searches the inflated layout. The
     * input fields get no listener because they are only read when a button is clicked.
     */
    void initViews() {
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        multiplePageButton = findViewById(R.id.btn1);
        multiplePageButton.setOnClickListener(this);
        singlePageButton = findViewById(R.id.btn2);
        singlePageButton.setOnClickListener(this);
        searchSingleButton = findViewById(R.id.btn3);
        searchSingleButton.setOnClickListener(this);
        searchSingleCheckedButton = findViewById(R.id.btn4);
        searchSingleCheckedButton.setOnClickListener(this);
        searchSingleNoCodeButton = findViewById(R.id.btn5);
        searchSingleNoCodeButton.setOnClickListener(this);
        globalSingleButton = findViewById(R.id.btn6);
        globalSingleButton.setOnClickListener(this);
        presetSingleButton = findViewById(R.id.btn7);
        presetSingleButton.setOnClickListener(this);
        multipleRandomButton = findViewById(R.id.btn8);
        multipleRandomButton.setOnClickListener(this);
        multipleRandomLevel3Button = findViewById(R.id.btn9);
        multipleRandomLevel3Button.setOnClickListener(this);
        multipleRandomGlobalButton = findViewById(R.id.btn10);
        multipleRandomGlobalButton.setOnClickListener(this);
        multiplePresetButton = findViewById(R.id.btn11);
        multiplePresetButton.setOnClickListener(this);
        multipleChinaButton = findViewById(R.id.btn12);
        multipleChinaButton.setOnClickListener(this);
        nearestCityButton = findViewById(R.id.btn13);
        nearestCityButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.btnDel);
        deleteButton.setOnClickListener(this);
        imIdInput = findViewById(R.id.tvIMID);
        chatButton = findViewById(R.id.btnChat);
        chatButton.setOnClickListener(this);
        createGroupButton = findViewById(R.id.btnCreateGroup);
        createGroupButton.setOnClickListener(this);
        groupIdInput = findViewById(R.id.tvGroupIMID);
        chatGroupButton = findViewById(R.id.btnChatGroup);
        chatGroupButton.setOnClickListener(this);
        toImIdInput = findViewById(R.id.tvToIMID);
        systemMsgButton = findViewById(R.id.btnSystemMsg);
        systemMsgButton.setOnClickListener(this);
        toImId1Input = findViewById(R.id.tvToIMID1);
        jobButton = findViewById(R.id.btnJob);
        jobButton.setOnClickListener(this);

    }

    /**
     * nextInt(7) yields 0 to 6, so the count ranges from 2 to 8 inclusive; it is passed as the
     * first numeric argument of each multiple-selection picker call.
     */
    int randomCount() {
        Random ra = new Random();
        return 2 + ra.nextInt(7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result carrying request code 20000 is handled; cancelled results and
        // other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20000) {
                // The selection arrives as a serializable extra under the key district_list; the
                // unchecked cast assumes the list holds DistrictBean items.
                List<DistrictBean> beans = (List<DistrictBean>) data.getSerializableExtra("district_list");

                String txt = "";
                if (beans != null && beans.size() > 0) {
                    // Each bean adds one line made of its full label, three spaces and its value,
                    // so two selected beans give a two-line toast.
                    for (DistrictBean bean : beans) {
                        txt += bean.full_label
                                + "   " + bean.value
                        ;
                        txt += "\n";
                    }
                }
                // A null or empty list leaves txt empty, so the fallback message is shown instead
                // of the list.
                ToastUtils.show(TextUtils.isEmpty(txt) ? "您没有选任何地区" : txt);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The back icon and the messaging buttons are matched by identity, while the picker
        // buttons are matched by view id.
        if (view == backButton) {
            finish();
        } else if (view.getId() == multiplePageButton.getId()) {
            DistrictActivity.openMultiplePage(this);
        } else if (view.getId() == singlePageButton.getId()) {
            DistrictActivity.openSinglePage(this);
        } else if (view.getId() == searchSingleButton.getId()) {
            // Each picker variant passes the button's own label as the first string and the same
            // label with a fixed prefix as the second, so the picker page is labelled by the
            // button that opened it. The variants differ only in the boolean flags, the numeric
            // argument, the code list and the final string.
            DistrictActivity.openSinglePage(this, ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), false, true, 4, null, "");
        } else if (view.getId() == searchSingleCheckedButton.getId()) {
            DistrictActivity.openSinglePage(this, ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), true, false, 4, null, "");
        } else if (view.getId() == searchSingleNoCodeButton.getId()) {
            DistrictActivity.openSinglePage(this, ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), false, false, 3, null, "");
        } else if (view.getId() == globalSingleButton.getId()) {
            DistrictActivity.openSinglePage(this, ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), false, false, 2, null, "global");
        } else if (view.getId() == presetSingleButton.getId()) {
            // A one-element code list is passed as the default selection codes for the
            // single-selection picker.
            ArrayList<String> defaultSelectCodes = new ArrayList<>();
            defaultSelectCodes.add("310100");
            DistrictActivity.openSinglePage(this, ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), false, true, 4, defaultSelectCodes, "");
        } else if (view.getId() == multipleRandomButton.getId()) {
            // Each multiple-selection variant draws a fresh count from randomCount, so repeated
            // taps can open the picker with different counts between 2 and 8.
            DistrictActivity.openMultiplePage(this, randomCount(), ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), true, false, 4, null, "");
        } else if (view.getId() == multipleRandomLevel3Button.getId()) {
            DistrictActivity.openMultiplePage(this, randomCount(), ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), true, false, 3, null, "");
        } else if (view.getId() == multipleRandomGlobalButton.getId()) {
            DistrictActivity.openMultiplePage(this, randomCount(), ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), true, false, 2, null, "global");
        } else if (view.getId() == multiplePresetButton.getId()) {
            // Three codes are passed as the default selection codes, in this order.
            ArrayList<String> defaultSelectCodes = new ArrayList<>();
            defaultSelectCodes.add("000000");
            defaultSelectCodes.add("310100");
            defaultSelectCodes.add("110100");
            DistrictActivity.openMultiplePage(this, randomCount(), ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), true, true, 4, defaultSelectCodes, "");
        } else if (view.getId() == multipleChinaButton.getId()) {
            DistrictActivity.openMultiplePage(this, randomCount(), ((TextView) view).getText().toString(),
                    "搜索" + ((TextView) view).getText().toString(), true, true, 4, null, "china");
        } else if (view == chatButton) {
            // Ids are trimmed so stray spaces typed into the field do not change the target id.
            IMTools.sendC2CChat(imIdInput.getText().toString().trim(), "testtest", true);
        } else if (view == chatGroupButton) {
            IMTools.sendGroupChat(groupIdInput.getText().toString().trim(), "test", true);
        } else if (view == createGroupButton) {
            // The group name is collected first; only the positive action calls
            // createGroupWithName, passing it the entered text.
            PopupInputCard popupInputCard = new PopupInputCard(this);
            popupInputCard.setContent("");
            popupInputCard.setTitle("创建群");
            popupInputCard.setDescription("输入群名称");
            popupInputCard.setOnPositive((text) -> {
                createGroupWithName(text);
            });
            // The card is anchored at the bottom of the activity's root content view.
            popupInputCard.show(findViewById(android.R.id.content), Gravity.BOTTOM);
        } else if (view == systemMsgButton) {
            // The notice is serialized to JSON with Gson and sent as the custom message body; both
            // callbacks are empty, so neither outcome is shown.
            Gson gson = new Gson();
            CustomSystemNoticeMessage message = new CustomSystemNoticeMessage();
            message.text = "您的简历已通过审核，点击查看！";
            message.url = "http://www.jobsite.example";
            message.version = TUIChatConstants.version;
            String data = gson.toJson(message);
            IMTools.sendC2CCustomMessage(toImIdInput.getText().toString().trim(), data, "", false, new GPCallbackData() {
                @Override
                public void onSuccess(Object o) {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } else if (view == jobButton) {
            String sxhId = "419";
            String title = "示例学院2023届毕业生线上双选会";
            String imageUrl = "https://oss.jobsite.example/data/upload/20210111/302b5b5838047c86c059315cdaff466c.jpg";
            // The id is appended as the interchoiceId query value, so id 419 gives a URL ending in
            // interchoiceId=419.
            String sxhUrl = "https://sx.jobsite.example/detail/companyList?interchoiceId=" + sxhId;
            // IMTools packs the id, title, image and link into the JSON payload sent below.
            String data = IMTools.sxhToImJsonString(sxhId, title, imageUrl, sxhUrl);

            // Unlike the system notice, this send reports its outcome: a toast reading OK on
            // success, or the error message on failure.
            IMTools.sendC2CCustomMessage(toImId1Input.getText().toString().trim(), data, "", true, new GPCallbackData() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtils.show("OK");
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtils.show(errorMsg);
                }
            });
        } else if (view == nearestCityButton) {
            // Looks up the nearest city for fixed coordinates; the result is only logged, and only
            // when it is a DistrictBean.
            DistrictDao.getInstance().getNearestCity(27.668522, 111.511161, 4, new GPCallbackData() {
                @Override
                public void onSuccess(Object o) {
                    if (o instanceof DistrictBean) {
                        DistrictBean districtBean = (DistrictBean) o;
                        Log.v("===test===", districtBean.full_label);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
        } else if (view == deleteButton) {
            // The boolean returned by delete decides which toast is shown.
            if (DistrictDao.getInstance().delete()) {
                ToastUtils.show("删除地区数据成功");
            } else {
                ToastUtils.show("删除失败");
            }
        }
    }

    private V2TIMConversationListener conversationListener;

    /**
     * Starts IM initialization through IMTools; both callbacks are empty, so neither success nor
     * failure is reported on this screen.
     */
    private void initIm() {
        IMTools.imInit(new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Pairs the given name with a newly generated group id from IMTools; both callbacks are empty,
     * so the outcome is not shown.
     */
    private void createGroupWithName(String name) {
        IMTools.createGroup(name, IMTools.generateGroupId(), new GPCallbackData() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Fetches the friend-application list; on success, runOnUiThread moves the handling of the
     * result onto the main thread, where any view work must run.
     */
    private void refreshFriendApplications() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        result.getUnreadCount();
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Adds the listener first and then refreshes once, so the list is fetched even if no change
     * event arrives afterwards.
     */
    private void registerFriendshipListener() {
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipListener);
        refreshFriendApplications();
    }

    /**
     * Each of the three change events triggers a full refetch instead of applying the list it
     * receives.
     */
    private final V2TIMFriendshipListener friendshipListener = new V2TIMFriendshipListener() {
        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
            refreshFriendApplications();
        }

        @Override
        public void onFriendApplicationListDeleted(List<String> userIDList) {
            refreshFriendApplications();
        }

        @Override
        public void onFriendApplicationListRead() {
            refreshFriendApplications();
        }
    };

    private String randomImageUrl() {
        String url[] = new String[]{
                "",
                "https://img1.baidu.com/it/u=1940282216,214792712&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500",
                "https://pics6.baidu.com/feed/32fa828ba61ea8d3939a91a5fa913742241f587a.jpeg",
                "https://pics4.baidu.com/feed/a6efce1b9d16fdfaaf6b21706c1b695f95ee7b4d.jpeg"
        };
        // Math.random returns a value in [0, 1), so multiplying by the length 4 and truncating
        // gives an index from 0 to 3; for example 0.6 gives 2.4 and index 2.
        return url[(int) (Math.random() * url.length)];
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews; otherwise each findViewById returns null and
        // the first setOnClickListener throws.
        setContentView(R.layout.activity_district_test);

        initViews();

    }
}
