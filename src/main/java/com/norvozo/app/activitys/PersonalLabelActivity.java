/*
 * Loads the user's label groups from the server, shows them in an ExpandableListView through
 * LabelListAdapter, and saves the chosen labels back. loadLabels sorts the groups by type: type 0
 * holds labels already chosen, type 1 holds custom labels, and any other type fills labelIdDtos,
 * the lookup from label name to label ID. Two adapter listeners keep selectedLabels, customLabels
 * and labelDtos in step while the user edits. On save, names found in labelIdDtos are sent as
 * comma-joined IDs and all other names as comma-joined text, so the lookup must be loaded before
 * saving for known labels to go out as IDs.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.LabelListAdapter;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.beans.UserLablesSet;
import com.norvozo.app.beans.UserLablesSetData;
import com.norvozo.app.beans.UserLablesSetDataResultDtos;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 个人标签
 * */
public class PersonalLabelActivity extends BaseActivity {


	/** 用户选择到的标签*/
	public List<String> selectedLabels = new ArrayList<>();
	/** 用户选择到的自定义标签*/
	public List<String> customLabels = new ArrayList<>();
	/** 展开列表*/
	private ExpandableListView expand_list;
	/** 已选标签的标签Dtos*/
	private List<UserLablesSetDataResultDtos> labelDtos = new ArrayList<>();
	/** 类型为0的标签Dtos的副本*/
	private List<UserLablesSetDataResultDtos> defaultLabelDtos = new ArrayList<>();
	/** 用来按标签名称查找标签ID的标签Dtos*/
	private List<UserLablesSetDataResultDtos> labelIdDtos = new ArrayList<>();

	/**
	 * 保存用户个人标签
	 * */
	private void saveLabels(String Ids,String UserId,String Lables){
		// Ids and Lables arrive comma-joined from the save click handler, and either may be empty;
		// on failure the page stays open so the user can try again.
		UserApi.saveUserLabels(this, UserId, Ids, Lables, new ResultCallback<String>() {
			@Override
			public void onSuccess(String result, String Ids, String Lables) {
				ToastUtils.showResource(PersonalLabelActivity.this, R.string.save_succeeded);

				// 从编辑页进入时返回所选标签
				if(getIntent().hasExtra("personal")) {
					// A result is returned only when the caller passed the "personal" extra: code
					// 120 with the selected names under "result". The cast below holds because
					// selectedLabels is created as an ArrayList in this class.
					intent = new Intent();
					intent.putStringArrayListExtra("result", (ArrayList<String>) selectedLabels);
					setResult(120,intent);
				}
				finish();
			}

			@Override
			public void onFailure(Exception e, String errorCode, String msg) {
				// Concatenating with "" shows the text "null" rather than throwing when msg is
				// null.
				ToastUtils.showMessage(PersonalLabelActivity.this, ""+msg);
			}
		});
	}

	/**
	 * Opens the page without the "personal" extra, so a save started from here finishes without
	 * setting a result.
	 */
	public static void start(Activity activity){
		Intent intent = new Intent();
		intent.setClass(activity, PersonalLabelActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 获取标签信息
	 * */
	private void loadLabels(){
		HashMap<String, String> parameters = new HashMap<String, String>();
		// 查询用户标签
		parameters.put("UserId", AppUtils.getUserId());

		HttpClient.getInstance(this).postRequest(ApiUrls.USER_LABELS_URL, parameters, new UserLablesSet(),
				new HttpCallback3() {
					@Override
					public void failed(String result) {
						ToastUtils.showMessage(PersonalLabelActivity.this, ""+result);
					}
					@Override
					public void success(Object t) {
						List<UserLablesSetData> temlist = ((UserLablesSet) t).getData();

						LabelListAdapter adapter = new LabelListAdapter(PersonalLabelActivity.this);


						// Names are gathered as "a,b," strings; split(",") drops the trailing
						// empty token, so "Music,Sport," becomes [Music, Sport].
						String tab="";
						String cusTab="";
						for (int i = 0; i < temlist.size(); i++) {
							// Type 0 items go into labelDtos, which the custom-label listener
							// later edits, and into defaultLabelDtos, which this class only
							// appends to.
							if(temlist.get(i).getTypeId()==0){
								labelDtos.addAll(temlist.get(i).getSerchResultDtos());
								defaultLabelDtos.addAll(temlist.get(i).getSerchResultDtos());
								for(int a = 0;a<temlist.get(i).getSerchResultDtos().size();a++){
									tab+=temlist.get(i).getSerchResultDtos().get(a).getLabelName()+",";
								}
							}else if(temlist.get(i).getTypeId()==1){
								for(int a=0; a<temlist.get(i).getSerchResultDtos().size(); a++){
									cusTab += temlist.get(i).getSerchResultDtos().get(a).getLabelName() + ",";
								}
							}else {
								// Every group whose type is neither 0 nor 1 becomes part of the
								// name-to-ID lookup used when saving.
								labelIdDtos.addAll(temlist.get(i).getSerchResultDtos());
							}
						}
						if(!StringUtils.isEmpty(tab))
							selectedLabels.addAll(Arrays.asList(tab.split(",")));

						if(!StringUtils.isEmpty(cusTab)) {
							selectedLabels.addAll(Arrays.asList(cusTab.split(",")));
							customLabels.addAll(Arrays.asList(cusTab.split(",")));
						}

						// Type 0 groups are removed so the adapter shows only the other groups;
						// i-- re-checks the index that the next group shifted into.
						for (int i = 0; i < temlist.size(); i++) {
							if(temlist.get(i).getTypeId()==0){
								temlist.remove(i);
								i--;
							}
						}
						adapter.setGroupData(temlist);
						adapter.setCustomLabels(customLabels);
						adapter.setSelectedDtos(labelDtos);
						// 标签总数 、计算选择列表里面的label标签个数
						LabelListAdapter.selectedCount= customLabels.size() + labelDtos.size();
						expand_list.setAdapter(adapter);
						// Every group is expanded, and returning true from the group click handler
						// consumes the click so the groups cannot be collapsed.
						for (int i = 0; i < adapter.getGroupCount(); i++) {
							expand_list.expandGroup(i);
						}
						expand_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

							@Override
							public boolean onGroupClick(ExpandableListView parent, View v,
														int groupPosition, long id) {
								return true;
							}
						});
						expand_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

							@Override
							public boolean onChildClick(ExpandableListView parent, View v,
														int groupPosition, int childPosition, long id) {
								// Returning false leaves child clicks to the list's default
								// handling.
								return false;
							}
						});

						// The iterator removes every custom label equal to the name, while
						// selectedLabels.remove(name) drops only its first occurrence.
						adapter.setTagSelectionListener(new LabelListAdapter.TagSelectionListener() {
							@Override
							public void onLabelAdded(String name) {
								customLabels.add(name);
								selectedLabels.add(name);
							}

							@Override
							public void onLabelRemoved(String name, int pos) {
								if (customLabels.size() > 0) {
									// 通过迭代器删除
									Iterator<String> it = customLabels.iterator();
									while (it.hasNext()){
										String label = it.next();
										if (label.equals(name)) {
											it.remove();
										}
									}
								}
								selectedLabels.remove(name);
							}
						});

						// 标签 选中和删除监听
						adapter.setCustomLabelListener(new LabelListAdapter.CustomLabelListener() {
							@Override
							public void onLabelRemoved(String name, int pos) {
								// Every labelDtos entry whose name matches is removed, then one
								// matching name is removed from selectedLabels.
								if (labelDtos.size() > 0) {
									// 通过迭代器删除
									Iterator<UserLablesSetDataResultDtos> it = labelDtos.iterator();
									while (it.hasNext()){
										UserLablesSetDataResultDtos dtos = it.next();
										if (dtos.getLabelName().equals(name)) {
											it.remove();
										}
									}
								}
								selectedLabels.remove(name);
							}

							@Override
							public void onLabelAdded(String name) {
								// The new entry carries only a name; its ID is found at save time
								// by matching the name in labelIdDtos.
								UserLablesSetDataResultDtos dt = new UserLablesSetDataResultDtos();
								dt.setLabelName(name);
								labelDtos.add(dt);
								selectedLabels.add(name);
							}
						});
					}
				});
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setContentLayout(R.layout.activity_personallabel);
		setTitleText(R.string.personal_tag_title);
		getRight().setText(R.string.save);
		expand_list = (ExpandableListView) findViewById(R.id.expand_list);
		expand_list.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void initListener() {
		super.initListener();
		getLeft().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getRight().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// More than 25 selected labels blocks the save; exactly 25 is allowed.
				if(selectedLabels.size() > 25 ){
					ToastUtils.showMessage(PersonalLabelActivity.this, getString(R.string.personal_tag_more) );
					return ;
				}
				// 个人标签违规检查
				if(verificationLabeList(selectedLabels)){
					// When the inherited verificationLabeList check returns true for the current
					// selection, nothing is saved.
					return;
				}

				String idStr = "";
				String labStr = "";
				if(selectedLabels.size() > 0){
					// 通过自定义标签和标签ListView的dtos
					List<String> temlist = new ArrayList<>();
					temlist.addAll(selectedLabels);

					// Each selected name matched in labelIdDtos adds its ID to tem and is removed
					// from temlist; names left in temlist are sent as text. Example: selection
					// [Music, Foo] with Music listed under ID 7 gives idStr "7" and labStr "Foo".
					String tem = "";
					for (int i = 0; i < selectedLabels.size(); i++) {
						for(int a = 0; a<labelIdDtos.size(); a++){
							if(TextUtils.equals(labelIdDtos.get(a).getLabelName(), selectedLabels.get(i))){
								tem +=labelIdDtos.get(a).getLabelId()+",";
								temlist.remove(selectedLabels.get(i));
							}
						}
					}

					for (int i = 0; i < temlist.size(); i++) {
						labStr += temlist.get(i).toString() + ",";
					}
					// Trailing commas are cut off; with no selection both strings stay "" and
					// saveLabels still runs with them.
					if(!tem.equals(""))
						idStr=tem.substring(0,tem.length()-1);
					if(!labStr.equals(""))
						labStr=labStr.substring(0, labStr.length()-1);
				}
				saveLabels(idStr,AppUtils.getUserId(),labStr);
			}
		});
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		loadLabels();
	}
}
