/*
 * Lets a user rearrange which skill channels or labels sit in their own list. The upper drag grid
 * holds the user's picks and the lower grid holds the rest. initView reads the intent extras, and
 * isClass picks one of two loaders. The loader fetches both lists over HTTP and posts message 1 to
 * uiHandler, which builds both adapters. In edit mode a tap moves an item to the other grid: the
 * item is added to the target adapter, a bitmap snapshot is animated, then the item is removed
 * from the source. When change is set, close or back uploads the user grid's ids in order, then
 * finishes with result code 116 and a position.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.norvozo.app.R;
import com.norvozo.app.adapter.OtherChannelAdapter;
import com.norvozo.app.adapter.DragGridAdapter;
import com.norvozo.app.beans.GetLabelByTypeBean;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.DragGridView;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ToastUtils2;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技能打标签
 */
public class DragActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Created only when uiHandler handles message 1, so it stays null until a loader succeeds; the
	 * edit button and the close button check for that.
	 */
	private DragGridAdapter userAdapter;
	private OtherChannelAdapter otherAdapter;

	private DragGridView userChannelGrid;
	private MyGridView otherChannelGrid;
	/**
	 * The skill loader replaces this list object rather than refilling it, which is why message 1
	 * builds new adapters instead of notifying old ones.
	 */
	private List<LableBean> userLabels = new ArrayList<LableBean>();
	private List<LableBean> otherLabels = new ArrayList<LableBean>();
	/**
	 * Ids of the user grid in display order, rebuilt just before every save; its toString() form,
	 * such as [-1, -3, 5], is the value sent to the server.
	 */
	private List<String> list_id = new ArrayList<String>();
	private TextView channel_edit;
	private TextView close;
	/**
	 * In edit mode, taps on the user grid move items out; otherwise a tap picks that item and
	 * saves.
	 */
	private boolean editing = false;//编辑状态中
	/**
	 * Index of the highlighted item in the user grid, adjusted when earlier items are removed and
	 * returned to the caller on save.
	 */
	private int tag_position = 0;
	/**
	 * Close and back upload only when this is true; every move, the event with code 64 and a
	 * non-edit tap set it.
	 */
	private boolean change = false;
    //固定多少个行业
	private int isFixed = 0;
    //true:关注关注标签所属
	private boolean isClass = false;

	private TextView my_category_tip,more_category_text ,add_channel,drag_click_channel_tv;

	/**
	 * Sent as type or labelType by the label requests; it stays 0 if the intent has no mType
	 * extra.
	 */
	private int mType;


	@Override
	public void eventMessage2(MsgEvent2 msgEvent2) {
		// Event 63 switches on edit and drag mode as the edit button does, and uses userAdapter,
		// so it has to arrive after the lists load; event 64 records a new selected position and
		// marks the screen as changed.
		super.eventMessage2(msgEvent2);
		if (msgEvent2!=null){
			if (msgEvent2.getMsg() == 63){
				editing = true;
				userAdapter.setEditing(true);
				channel_edit.setText(getResources().getString(R.string.finish));
				drag_click_channel_tv.setText(R.string.str_drg);
				userAdapter.setDragMode(true);
				userAdapter.notifyDataSetChanged();
			}
			if (msgEvent2.getMsg() == 64){
				tag_position = msgEvent2.getPosition();
				change=true;
			}
		}
	}

	/**
	 * Reads tag_position, isClass and mType before choosing a loader, because loadLabelsByType
	 * sends mType in its request.
	 */
	public void initView() {
		userChannelGrid = (DragGridView) findViewById(R.id.userGridView);
		otherChannelGrid = (MyGridView) findViewById(R.id.otherGridView);
		channel_edit = (TextView)findViewById(R.id.tvChannel);
		close = (TextView)findViewById(R.id.close);



		if (getIntent().hasExtra("tag_position")){
			tag_position = getIntent().getIntExtra("tag_position",0);
		}
		if (getIntent().hasExtra("isClass")){
			isClass = getIntent().getBooleanExtra("isClass",false);
		}
		if (getIntent().hasExtra("mType")){
			mType = getIntent().getIntExtra("mType",-1);
		}

		my_category_tip = (TextView) findViewById(R.id.my_category_tip_text);
		more_category_text = (TextView) findViewById(R.id.more_category_text);
		add_channel = (TextView) findViewById(R.id.add_channel);
		drag_click_channel_tv = (TextView) findViewById(R.id.drag_click_channel);

		userChannelGrid.setOnItemClickListener(this);
		otherChannelGrid.setOnItemClickListener(this);
		channel_edit.setOnClickListener(this);
		close.setOnClickListener(this);

		// Both branches lock the first three positions: onItemClick only moves items whose
		// position is greater than isFixed (2). In the skill branch these are the All, Recommended
		// and Follow entries that loadSkillChannels inserts.
		if (isClass){
			my_category_tip.setText(R.string.str_my_sort);
			more_category_text.setText(R.string.platform_sort);
			add_channel.setText(R.string.add_to_my_sort);
			userChannelGrid.setClickposition(2);
			isFixed = 2;
			loadLabelsByType();
		}else {
			my_category_tip.setText(getString(R.string.dynamic_drag_my_channel));
			more_category_text.setText(getString(R.string.dynamic_drag_channel_recommendation));
			add_channel.setText(getString(R.string.dynamic_drag_click_to_add_channel));
			userChannelGrid.setClickposition(2);
			isFixed = 2; //点击的位置大于这个值才会有反应
			loadSkillChannels();
		}

	}

	/**
	 * Data.skillMemberList becomes the user grid after three fixed entries with type ids -1, -3
	 * and -2 are inserted at indexes 0, 1 and 2. Data.skillList becomes the other grid. For
	 * example, a member list [A, B] becomes [All, Recommended, Follow, A, B].
	 */
	private void loadSkillChannels() {
		HashMap<String,String> map=new HashMap<>();
		map.put("UserId",AppUtils.getToken());
		HttpClient.getInstance(getActivity()).postForJson(ApiUrls.SKILL_CHANNELS, map, new JsonCallback(){

			@Override
			public void success(JSONObject response) {
				try {
					userLabels.clear();
					List<LableBean> skillMemberList = JSON.parseArray(response.getJSONObject("Data").getJSONArray("skillMemberList").toString(), LableBean.class);
					userLabels = skillMemberList;
					LableBean allLabel = new LableBean();
					allLabel.setName(getResources().getString(R.string.dynamic_indicator_item_all));
					allLabel.setTypeId("-1");
					userLabels.add(0, allLabel);

					LableBean recommendLabel = new LableBean();
					recommendLabel.setName(getResources().getString(R.string.dynamic_indicator_item_recommendation));
					recommendLabel.setTypeId("-3");
					userLabels.add(1, recommendLabel);

					LableBean followLabel = new LableBean();
					followLabel.setName(getResources().getString(R.string.live_follow));
					followLabel.setTypeId("-2");    // 关注
					userLabels.add(2, followLabel);
					List<LableBean> skillList = JSON.parseArray(response.getJSONObject("Data").getJSONArray("skillList").toString(), LableBean.class);
					otherLabels= skillList;

					// Adapter building is handed to uiHandler, which runs on the looper of the
					// thread that constructed the activity.
					uiHandler.sendEmptyMessage(1);
				} catch (JSONException e) {
				}
			}

			@Override
			public void failed() {
			}
		});
	}

	/**
	 * The label variant copies both the type's labels and the member's chosen labels into
	 * LableBeans whose typeId holds the label id, so saving uses the same list_id path; no fixed
	 * entries are inserted here.
	 */
	private void loadLabelsByType() {
    	HashMap<String,String> map = new HashMap<>();
    	map.put("token",AppUtils.getToken());
    	map.put("type",mType+"");
    	HttpCallback3 callback3 = new HttpCallback3() {
			@Override
			public void success(Object result) {
					GetLabelByTypeBean o = (GetLabelByTypeBean) result;
					// A null result leaves the current lists and adapters untouched.
					if (o==null){
						return;
					}
					userLabels.clear();
					otherLabels.clear();
					for (int i = 0; i < o.getData().getLabels().size(); i++) {
						LableBean lableBean = new LableBean();
						lableBean.setName(o.getData().getLabels().get(i).getLabelName());
						lableBean.setTypeId(o.getData().getLabels().get(i).getLabelId());
						otherLabels.add(lableBean);
					}
					for (int i = 0; i < o.getData().getMemberLabels().size(); i++) {
						LableBean lableBean = new LableBean();
						lableBean.setName(o.getData().getMemberLabels().get(i).getLabelName());
						lableBean.setTypeId(o.getData().getMemberLabels().get(i).getLabelId());
						userLabels.add(lableBean);
					}

					uiHandler.sendEmptyMessage(1);
			}

			@Override
			public void failed(String e) {

			}
		};
    	HttpClient.getInstance(getContext()).postForBean(ApiUrls.LABELS_BY_TYPE,map,new GetLabelByTypeBean(), callback3);
	}

	/**
	 *使用一个 layout 为 参照容器，一个子view放在它的一个位置上。
	 * @param container
	 * @param view
	 * @param location
	 * @return
	 */
	private View addViewAtPosition(ViewGroup container, View view, int[] location){
		// The location becomes the left and top margins inside a full-screen LinearLayout, so
		// window coordinates {120, 340} place the view 120 px from the left and 340 px from the
		// top.
		int x = location[0];
		int y = location[1];
		container.addView(view);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * 创建一个新的试图层 并返回其层对象
	 * @return
	 */
	private ViewGroup createOverlayLayer(){
		// 创建一个新的布局参数 覆盖之前的参数
		ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView(); //activity 的最外层View
		// Adding the overlay straight to the decor view lets the moving copy draw above both
		// grids; animateItemMove removes it again.
		LinearLayout overlay = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		overlay.setLayoutParams(lp);
		decorView.addView(overlay);
		return overlay;
	}

	/**
	 * 将item 生成view。
	 * @param item
	 * @return
	 */
	private ImageView snapshotView(View item){
		// Destroying the old cache forces a fresh capture of the item's current look, and the
		// bitmap is copied before caching is switched off, because switching it off discards the
		// cached bitmap.
		item.destroyDrawingCache();
		item.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());
		item.setDrawingCacheEnabled(false);
		ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(bitmap);
		return imageView;
	}
	/**
	 * Callers must refresh list_id first. The activity returns code 116 with the position and
	 * closes only after a successful save; on failure it stays open and shows the server's
	 * message.
	 */
	private void saveSkillsAndFinish(final int position){
		AppUtils.showLoading(this);
		final HashMap<String, String> map = new HashMap<>();
		map.put("UserId", AppUtils.getToken());
		map.put("SkillTypes", list_id.toString());
		HttpClient.getInstance(this).postForResult(ApiUrls.SAVE_SKILLS,map,new ParentBean(),new ResponseCallback() {
			@Override
			public void failed(String s, String e, Object o) {
				AppUtils.dismissLoading();
				ToastUtils2.getInstance().show(DragActivity.this,e);
			}

			@Override
			public void success(Object o) {
				AppUtils.dismissLoading();
				change =true;
				Intent dataIntent = new Intent();
				dataIntent.putExtra("Drag_positon",position);
				setResult(116, dataIntent);
				finish();
			}
		});
	}
	/**
	 * Same flow for the label variant, sending mType as labelType and list_id as labelIds.
	 */
	private void saveLabelsAndFinish(final int position){
		AppUtils.showLoading(this);
		final HashMap<String, String> map = new HashMap<>();
		map.put("token", AppUtils.getToken());
		map.put("token", AppUtils.getToken());
		map.put("labelType", mType+"");
		map.put("labelIds", list_id.toString());
		HttpClient.getInstance(this).postForResult(ApiUrls.SAVE_LABELS,map,new ParentBean(),new ResponseCallback() {
					@Override
					public void failed(String s, String e, Object o) {
						AppUtils.dismissLoading();
						ToastUtils2.getInstance().show(DragActivity.this,e);
					}
					@Override
					public void success(Object o) {
						AppUtils.dismissLoading();
						change =true;
						Intent dataIntent = new Intent();
						dataIntent.putExtra("Drag_positon",position);
						setResult(116, dataIntent);
						finish();
					}
		});
	}


	/**
	 * 拖转到另一个Grid 动画
	 * @param view
	 * @param startLocation
	 * @param endLocation
	 * @param moveLable
	 * @param clickGridView
	 */
	private void animateItemMove(final View view, int[] startLocation , int[] endLocation, final LableBean moveLable, final GridView clickGridView, final boolean isUser){
		// The snapshot is placed at its own window position inside a new overlay, then translated
		// from startLocation to endLocation.
		int[] initLocation = new int[2];
		view.getLocationInWindow(initLocation);

		final ViewGroup moveContainer = createOverlayLayer();
		View moveView = addViewAtPosition(moveContainer, view, initLocation);

		TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0], endLocation[0],
				startLocation[1], endLocation[1]);
		// With a zero duration the animation ends at once, so onAnimationEnd performs the grid
		// update almost immediately.
		moveAnimation.setDuration(0L);
		AnimationSet moveAnimationSet = new AnimationSet(true);
		moveAnimationSet.setFillAfter(false);
		moveAnimationSet.addAnimation(moveAnimation);
		moveView.startAnimation(moveAnimationSet);
		moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The view leaves the overlay at once, but the overlay's removal from the decor
				// view is posted so that it runs outside this animation callback.
				moveContainer.removeView(view);
				final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
				decorView.post(new Runnable() {
					@Override
					public void run() {
						decorView.removeView(moveContainer);
					}
				});
				// isUser true means the item left the user grid, so the hidden copy already
				// appended to otherAdapter is shown and userAdapter drops its marked item; false
				// does the reverse.
				if(isUser== true){
					otherAdapter.setLastItemVisible(true);
					otherAdapter.notifyDataSetChanged();
					userAdapter.removeMarkedItem();
				}else{
					userAdapter.setLastItemVisible(true);
					userAdapter.notifyDataSetChanged();
					otherAdapter.removeMarkedItem();
				}
			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	private Handler uiHandler = new Handler ()
	{
		// Message 1 is the only message acted on: it builds fresh adapters over the current lists,
		// restores the highlight from tag_position and attaches both adapters.
		public void handleMessage (Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			    case 1:
					userAdapter = new DragGridAdapter(mContext, userLabels , true, isClass);
					otherAdapter = new OtherChannelAdapter(mContext, otherLabels , false,isClass);
					userChannelGrid.setAdapter(userAdapter);
					userAdapter.setItemClicked(false);
					userAdapter.setSelectedPosition(tag_position);
					userAdapter.notifyDataSetChanged();
					otherChannelGrid.setAdapter(otherAdapter);
					break;
				default:
					break;
			}
		}
	};


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// With a login token and pending changes, the user grid's ids are gathered in order
			// and saved through the variant isClass selects, returning tag_position; finishing
			// waits for that save to succeed. Otherwise the screen simply closes.
			case R.id.close:
				if(!TextUtils.isEmpty(AppUtils.getToken())){
						if(change==true){
							if(userAdapter!=null) {
								list_id.clear();
								for (int i=0;i<userAdapter.getChannelList().size();i++){
									list_id.add(userAdapter.getChannelList().get(i).getTypeId());
								}
								if (isClass){
									saveLabelsAndFinish(tag_position);
								}else {
									saveSkillsAndFinish(tag_position);
								}
							}
						}else{
							finish();
						}
				}else{
					finish();
				}
				break;
			// Toggles edit mode, which requires loaded data and a login token; with no token, only
			// a login prompt appears.
			case R.id.tvChannel:
				if (userAdapter == null) {
					return;
				}
				if(!TextUtils.isEmpty(AppUtils.getToken())){
					if (!editing) {
						editing = true;
						userAdapter.setEditing(true);
						channel_edit.setText(getResources().getString(R.string.finish));
						drag_click_channel_tv.setText(R.string.str_drg);
					} else {
						editing = false;
						userAdapter.setEditing(false);
						channel_edit.setText(getResources().getString(R.string.str_edit));
						drag_click_channel_tv.setText(getString(R.string.dynamic_drag_click_to_enter_channel));
					}

				    userAdapter.notifyDataSetChanged();
				}else{
					Toast.makeText(getActivity(),R.string.please_login_first,Toast.LENGTH_LONG).show();

				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView runs its findViewById calls.
		setContentView(R.layout.tag_popuwindow);
		initView();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		switch (parent.getId()){
			case R.id.userGridView:

				//判断是否登录
				if(!TextUtils.isEmpty(AppUtils.getToken())){


                if (editing){
					// With isFixed at 2, positions 0 to 2 never move to the other grid.
					if (position > isFixed) {
					final ImageView moveImageView = snapshotView(view);
					if (moveImageView != null) {
						TextView clickTextView = (TextView) view.findViewById(R.id.text_item);
						final int[] initLocation = new int[2];
						clickTextView.getLocationInWindow(initLocation);
						DragGridAdapter adapter = (DragGridAdapter) parent.getAdapter();
						final LableBean moveLable = adapter.getItem(position);
							// The item is added to the other grid first but kept hidden, so that
							// grid lays out a new last cell; 50 ms later that cell's window
							// position gives the end point of the animation.
							otherAdapter.setLastItemVisible(false);
							otherAdapter.addItem(moveLable);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								try {
									int[] endLocation = new int[2];
									otherChannelGrid.getChildAt(otherChannelGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
									animateItemMove(moveImageView, initLocation, endLocation, moveLable, userChannelGrid ,true);
									userAdapter.setRemovePosition(position);
								// Keeps tag_position on the same item after a removal. Removing
								// the selected item resets tag_position to 0 and clears the
								// highlight. Removing an earlier item shifts the selection down;
								// for example, with the selection at 5, removing 3 moves it to 4.
								if (position == tag_position){
									tag_position = 0;
									userAdapter.setSelectedPosition(-1);
								} else if (position < tag_position){
									tag_position--;
									userAdapter.setSelectedPosition(tag_position);
								}
								} catch (Exception localException) {}
							}
						}, 50L);
						change =true;
						}
					}
				}else{
					// A tap outside edit mode chooses that item: the whole current order is saved
					// and the tapped position is returned once the save succeeds.
					userAdapter.setItemClicked(true);
					userAdapter.notifyDataSetChanged();
					list_id.clear();
					for (int i=0;i<userAdapter.getChannelList().size();i++){
						list_id.add(userAdapter.getChannelList().get(i).getTypeId());
					}
					change =true;
					if (isClass){
						saveLabelsAndFinish(position);
					}else {
						saveSkillsAndFinish(position);
					}
				}
			}else{
				// Without a login the tap returns its position with code 116 and closes, saving
				// nothing.
				Intent dataIntent = new Intent();
				dataIntent.putExtra("Drag_positon",position);
				setResult(116, dataIntent);
				finish();
			}
						break;
			// Once logged in, moving an item from the lower grid to the user grid works whether or
			// not edit mode is on, and no positions are locked.
			case R.id.otherGridView:
				if(!TextUtils.isEmpty(AppUtils.getToken())){
					final ImageView moveImageView = snapshotView(view);
					if (moveImageView != null) {

						TextView clickTextView = (TextView) view.findViewById(R.id.text_item);
						final int[] initLocation = new int[2];
						clickTextView.getLocationInWindow(initLocation);
	
						OtherChannelAdapter adapter = (OtherChannelAdapter) parent.getAdapter();
						final LableBean moveChannel = adapter.getItem(position);

						// The same add-hidden, wait-50-ms, measure-last-cell sequence as the
						// opposite move, this time targeting the user grid.
						userAdapter.setLastItemVisible(false);
						userAdapter.addItem(moveChannel);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								try {
									int[] endLocation = new int[2];
									userChannelGrid.getChildAt(userChannelGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
									animateItemMove(moveImageView, initLocation, endLocation, moveChannel, otherChannelGrid, false);
									otherAdapter.setRemovePosition(position);
								} catch (Exception localException) {}
							}
						}, 50L);
						change =true;
					}
				}else{
					Toast.makeText(getActivity(),R.string.please_login_first,Toast.LENGTH_LONG).show();
				}
					
				break;
		}
	}

	/**
	 * 点击返回按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the close button, saving and returning tag_position when changes are
		// pending. The event is always consumed, so the activity finishes only through these
		// branches or after a successful save.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if(!TextUtils.isEmpty(AppUtils.getToken())){
				if(change==true){
					list_id.clear();
					if (userAdapter!=null&&userAdapter.getChannelList() != null)
					for (int i=0;i<userAdapter.getChannelList().size();i++){
						list_id.add(userAdapter.getChannelList().get(i).getTypeId());
					}
					if (isClass){
						saveLabelsAndFinish(tag_position);
					}else {
						saveSkillsAndFinish(tag_position);
					}
				}else{
					finish();
				}

			}else{
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
