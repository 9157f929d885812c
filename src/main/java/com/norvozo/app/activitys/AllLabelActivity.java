/*
 * Shows a two-section grid of skill labels and routes the user onward once a label is picked. The
 * skill list from the AllSkillList endpoint is split into a hot grid and a banner grid.
 * Separately, the user profile is fetched, and then the user's already-chosen labels. On a
 * real-name entry path, a background check of the saved skill template can raise a dialog to
 * resume editing. The Skill_type extra and the realNameAuth value together decide whether a click
 * returns the label to the caller, opens topic sending, or opens the evaluation screen.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.adapter.LabelGridAdapter;
import com.norvozo.app.beans.LabelsSetBean;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.SkillAuthCacheBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;
import com.tool.common.util.optional.OptionalCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllLabelActivity extends BaseActivity implements View.OnClickListener{


	/**
	 * Replaced on every successful load; hotLabels and bannerLabels are rebuilt from it and are
	 * the lists the two grids index into by position.
	 */
	private List<LableBean> allLabels = new ArrayList<>();
	private List<LableBean> bannerLabels= new ArrayList<>();
	private List<LableBean> hotLabels = new ArrayList<>();

	// 点击的标签
	private LableBean selectedLabel = new LableBean();
	// 已选的标签
	private List<String> selectedLabelName = new ArrayList<>();
	// 所有标签
	private GridView hotGrid,bannerGrid;
	private LabelGridAdapter bannerAdapter;
	private LabelGridAdapter hotAdapter;

	ImageView iv_hot,iv_banner;
	Animation rotate_in,rotate_out;
	public static AllLabelActivity instance;
	/**
	 * Filled only when the activity is started with the IsIden extra, so it stays null otherwise;
	 * an empty or null value sends a clicked label to EvaluateActivity instead of
	 * SendTopticActivity2.
	 */
	private String realNameAuth;

	// 技能类型
	private String skillType;

	/**
	 * Profile values copied from the last successful user-info response; a later response
	 * overwrites them.
	 */
	private String photo;
	private String nickname;
	private String sex;
	private String birth;
	private String senten;
	private String introduce;
	private String contact;
	private String nativecity;
	private String industry;
	private String job;


	private UserInfoBean userInfo;
	/**
	 * Checked by showEditDialog because the cache message or a delayed callback can arrive after
	 * the activity is gone.
	 */
	private boolean isDestroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_alllabel);
		instance = this;
		this.setTitleText(R.string.total_categories);
		getLeft().setOnClickListener(this);
		hideRight();
		initView();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroyed = true;
	}

	/**
	 * Reads the launch extras first, then starts the profile request, binds both grids, and
	 * finally requests the skill list, which fills the grids when it returns.
	 */
	public void initView(){
	    // 跳转过来的带有值
		if(getIntent() != null){
			// 实名认证过来的
			if(getIntent().hasExtra("IsIden")){
				// Falls back to an empty string when there is no cached user info, which leads
				// clicks to the evaluation path.
				String authStr = OptionalCompat.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2()).map(UserInfoBean::getRealNameAuth).orElse("");
				realNameAuth = authStr;

				// 读取模板缓存
				checkSkillCache();
			}

			// skillType is read after the cache thread starts, but the thread's message is handled
			// on the main thread only after onCreate returns, so the handler always sees this
			// value.
			if(getIntent().hasExtra("Skill_type")){
				skillType = getIntent().getStringExtra("Skill_type");
			}


		}
		loadUserInfo();

		bannerGrid = (GridView)findViewById(R.id.gridview_banner);
		bannerGrid.setVisibility(View.VISIBLE);
		iv_hot = (ImageView)findViewById(R.id.iv_hot);
		iv_banner  = (ImageView)findViewById(R.id.iv_banner);

		bannerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position indexes bannerLabels directly, matching the list handed to
				// bannerAdapter.
				selectedLabel = bannerLabels.get(position);
				// With Skill_type "1" the label goes back to the caller with result code 110; any
				// other non-null Skill_type makes the click do nothing.
				if(skillType!=null) {
					if (skillType.equals("1")) {
						intent.putExtra("labelBean", selectedLabel);
						AllLabelActivity.this.setResult(110, intent);
						finish();
					}
				}else {
					if (!TextUtils.isEmpty(realNameAuth)) {
						// Swallows a repeated quick tap so the send screen is not opened twice.
						if(AppUtils.isFastClick()){
							ToastUtils.show(AllLabelActivity.this, getString(R.string.not_click_again));
							return;
						}
						Intent intent = new Intent(AllLabelActivity.this, SendTopticActivity2.class);
						intent.putExtra("labelBean", selectedLabel);
						startActivity(intent);
					} else {
						EvaluateActivity.launch(AllLabelActivity.this, selectedLabel, 0);
						finish();
					}
				}

			}
		});
		hotGrid = (GridView)findViewById(R.id.gridview_hot);
		hotGrid.setVisibility(View.VISIBLE);
		hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Same routing as the banner grid but indexed into hotLabels.
				selectedLabel = hotLabels.get(position);
				if(skillType!=null){
					if(skillType.equals("1")){
						intent.putExtra("labelBean", selectedLabel);
						AllLabelActivity.this.setResult(110, intent);
						finish();
					}
				}else {
					if(!TextUtils.isEmpty(realNameAuth)){
						Intent intent = new Intent(AllLabelActivity.this, SendTopticActivity2.class);
						intent.putExtra("labelBean", selectedLabel);
						startActivity(intent);
					}else{
						EvaluateActivity.launch(AllLabelActivity.this,selectedLabel, 0);
						finish();
					}
				}
			}
		});

		rotate_in = AnimationUtils.loadAnimation(this, R.anim.rotate_in);
		rotate_out = AnimationUtils.loadAnimation(this, R.anim.rotate_out);

		findViewById(R.id.rl_banner).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping a section header collapses or expands its grid and plays the matching
				// rotation on that header's arrow icon.
				if(bannerGrid.getVisibility()==View.VISIBLE){
					bannerGrid.setVisibility(View.GONE);
					iv_banner.startAnimation(rotate_in);
					
				}else{
					bannerGrid.setVisibility(View.VISIBLE);
					iv_banner.startAnimation(rotate_out);
				}
			}
		});
		
		findViewById(R.id.rl_hot).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(hotGrid.getVisibility()==View.VISIBLE){
					hotGrid.setVisibility(View.GONE);
					iv_hot.startAnimation(rotate_in);
					
				}else{
					hotGrid.setVisibility(View.VISIBLE);
					iv_hot.startAnimation(rotate_out);
				}
			}
		});

	    loadAllSkills();
	}

	/**
	 * Shows a loading indicator that both callbacks dismiss, so it never stays up after the
	 * request finishes.
	 */
	private void loadAllSkills() {
		AppUtils.showLoading(this);
		HashMap params = new HashMap<>();
		params.put("UserId", AppUtils.getUserId());
		HttpClient.getInstance(this).post(ApiUrls.BASE_URL + "AllSkillList", params, new JsonCallback() {

			@Override
			public void failed() {
				AppUtils.dismissLoading();
			}

			@Override
			public void success(JSONObject json) {
				AppUtils.dismissLoading();
				try {
					hotLabels.clear();
					bannerLabels.clear();
					allLabels = JsonUtils.fromJson(json.getJSONArray("Data").toString(), new TypeToken<List<LableBean>>() {
					});
					for (int i = 0; i < allLabels.size(); i++) {
						LableBean labelbean = allLabels.get(i);
						// Type 0 marks a hot label; every other numeric type goes to the banner
						// section.
						if (Integer.parseInt(labelbean.getType()) == 0) {
							hotLabels.add(labelbean);
						} else {
							bannerLabels.add(labelbean);
						}
					}
					// Fresh adapters are created on each response rather than refreshing old ones,
					// so the grids always reflect the latest lists.
					bannerAdapter = new LabelGridAdapter(AllLabelActivity.this, bannerLabels);
					bannerGrid.setAdapter(bannerAdapter);
					hotAdapter = new LabelGridAdapter(AllLabelActivity.this, hotLabels);
					hotGrid.setAdapter(hotAdapter);
				} catch (JSONException e) {
					// Reached when the response lacks a Data array; the old grid contents stay
					// because no adapter is set.
					ToastUtils.show(AllLabelActivity.this, getString(R.string.data_error));
				}

			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the pair of request and result codes 611 triggers a profile reload.
		if (requestCode == 611 && resultCode == 611) {
			loadUserInfo();
		}
	}

	/**
	 * Reads the saved template off the main thread and only signals the handler (message 101) when
	 * it parses into a non-null bean; an empty string means no template.
	 */
	private void checkSkillCache() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 先读取模板缓存
				String cache = AppUtils.getSharedString(mContext,"User","skill_cache");
				if(!TextUtils.isEmpty(cache)){
					SkillAuthCacheBean skillAuthCacheBean = JsonUtils.fromJson(cache,new TypeToken<SkillAuthCacheBean>(){});
					if(skillAuthCacheBean != null){
						Message message = new Message();
						message.what = 101;
						handler.sendMessage(message);
					}
				}
			}
		}).start();
	}

	/**
	 * Runs on the main thread; the resume dialog is offered only when no Skill_type was passed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 101:
					if (skillType == null)
						showEditDialog();
					break;

				default:
					break;
			}
		}
	};

	/**
	 * On response code "1" the data object is parsed into userInfo, its fields are copied into
	 * this activity, and the selected-label query follows; network errors are ignored.
	 */
	private void loadUserInfo() {
		JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.USER_INFO, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {
				try {
					if (json != null) {
						if (json.getString("code").equals("1")) {
							Gson gson = new Gson();
							userInfo = gson.fromJson(json.getJSONObject("data").toString(), new TypeToken<UserInfoBean>() {
							}.getType());
							if (userInfo != null) {
								photo = userInfo.getPhoto();
								nickname = userInfo.getNickname();
								sex = userInfo.getSex();
								birth = userInfo.getBirth();
								senten = userInfo.getSenten();
								introduce = userInfo.getIntroduce();
								// Email wins over phone; if both are empty, contact keeps its
								// earlier value.
								if (!StringUtils.isEmpty(userInfo.getEmail())) {
									contact = userInfo.getEmail();
								} else if (!StringUtils.isEmpty(userInfo.getPhone())) {
									contact = userInfo.getPhone();
								}
								nativecity = userInfo.getNativecity();
								industry = userInfo.getIndustry();
								job = userInfo.getJob();
								// Chained here so labels are queried only after a valid profile
								// arrives.
								loadSelectedLabels();
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		}, RequestParams.buildUserParams(AppUtils.getUserId()));
		// 15-second timeout with zero retries, so a slow server fails once rather than resending.
		request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mRequestQueue.add(request);
	}

	// 查询已选的标签
	private void loadSelectedLabels() {
		// Each result map is keyed by group name; only the selected-labels group replaces
		// selectedLabelName, and other keys are skipped.
		UserApi.getUserLabels(this, AppUtils.getUserId(), new ResultCallback<List<Map<String, List<LabelsSetBean>>>>() {
			@Override
			public void onSuccess(List<Map<String, List<LabelsSetBean>>> result, String returnCode, String msg) {
				Map<String, List<LabelsSetBean>> skills = new HashMap<>();
				for (int i = 0; i < result.size(); i++) {
					Map<String, List<LabelsSetBean>> mapBean = result.get(i);
					for (String key : mapBean.keySet()) {
						List<LabelsSetBean> beanList = mapBean.get(key);
						// Builds a comma list with a trailing comma, e.g. labels A and B give
						// "A,B,", which split turns into [A, B] because trailing empty pieces are
						// dropped.
						String labels = "";
						for (int j = 0; j < beanList.size(); j++) {
							labels += beanList.get(j).Labels + ",";
						}
						switch (key) {
							case "已选标签":
								selectedLabelName.clear();
								// An empty group leaves selectedLabelName cleared instead of
								// holding one empty name.
								if (!labels.equals("")) {
									selectedLabelName.addAll(Arrays.asList(labels.split(",")));
								}
								break;
						}
					}
				}
			}

			@Override
			public void onFailure(Exception e, String returnCode, String msg) {
				ToastUtils.show(AllLabelActivity.this, msg + "");
			}
		});
	}

	private void showEditDialog() {
		// Avoids showing a dialog on an activity that has already been destroyed.
		if(isDestroyed){
			return;
		}
		DialogUtils.getInstance().showSendToOpticFinishDialog(this,
				getString(R.string.skill_edit),
				getString(R.string.skill_new),
				getString(R.string.skill_continue),
				false,
				new DialogUtils.ActionListener() {
					@Override
					public void onEnter() {
						if(AppUtils.isFastClick()){
							ToastUtils.show(AllLabelActivity.this, getString(R.string.not_click_again));
							return;
						}
						Intent sendToptic = new Intent(AllLabelActivity.this, SendTopticActivity2.class);
						// cacheEdit 1 asks the send screen to reopen the saved template; this
						// screen then closes.
						sendToptic.putExtra("cacheEdit", 1);
						startActivity(sendToptic);
						finish();
					}
				},
				new DialogUtils.CancelListener() {
					@Override
					public void onCancel() {
						// Blanking the cache means the next IsIden entry finds it empty and shows
						// no dialog.
						AppUtils.putSharedString(mContext,"User","skill_cache","");
					}
				});
	}

	@Override
	public void eventMessage2(MsgEvent2 event) {
		super.eventMessage2(event);
		// Event 57 reloads the profile after a 500 ms delay posted on the same handler.
		if(event.getMsg()==57){
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadUserInfo();
				}
			},500);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_tv:
				this.finish();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}
}
