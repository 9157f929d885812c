/*
 * Lists the current user's friends from the local friend database, sorted by the first letter of
 * each nickname's pinyin, and lets the user check some of them either as members of a new or
 * existing group or as recipients of a share or forward. On the group path, save turns the checked
 * rows into new member phones, a photo list, a title and a description. It then loads each photo
 * with Glide and tiles up to nine square thumbnails into one bitmap, using cell rectangles read
 * from a raw resource. Message 1000 on the handler then packs that bitmap as PNG bytes into the
 * result intent, sets RESULT_OK and finishes. On the share or forward path, the bottom button
 * switches between single and multiple check mode, and a pick opens a preview dialog whose send
 * button also calls save. The static isGroupPick flag is reset to false whenever a result is
 * returned.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easemob.chatuidemo.utils.ImageCache;
import com.easemob.chatuidemo.utils.ImageUtils;
import com.easemob.chatuidemo.widget.sortlistview.SideBar;
import com.easemob.chatuidemo.widget.sortlistview.SortAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.ImageGridAdapter2;
import com.norvozo.app.beans.BitmapBean;
import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.beans.MemberFriend;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.BitmapUtils;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.utils.FriendDbHelper;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.ResourceUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.CustomGridLayoutManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import me.keyword.indexablerv.PinyinUtil;

public class GroupPickContactsActivity extends BaseActivity  implements View.OnClickListener,Handler.Callback{

	private ListView listView;
	private SortAdapter adapter;
	private SideBar mSideBar;
	private TextView txtShowCurrentLetter;
	private TextView btn_group_pick_contacts;
	protected boolean isCreatingNewGroup;
	/**
	 * Phones already in the group. The adapter receives this list, and save skips checked rows
	 * whose phone appears here when collecting new members.
	 */
	private List<String> exitingMembers;
	private String[] mDate;
	/**
	 * Group title and description; save resets both to "" and rebuilds them from the checked
	 * nicknames on each call.
	 */
	private String mTitle;
	private String mDesc;
	private boolean forward;
	private EditText et_search;
	private LinearLayout empty_view;
	private String shareImage;
	private TextView tv_back;
	private String shareTitlt;
	private String shareDec;
	private ProgressBar loading_pb;
	private Handler handler;
	/**
	 * Tiled group avatar, written by the tiling code (a worker thread or Glide callbacks) and read
	 * by handleMessage once message 1000 arrives.
	 */
	private Bitmap combineBitmap;
	/**
	 * Result intent created by save; handleMessage adds the avatar bytes to it, so message 1000 is
	 * only sent after save has filled it.
	 */
	private Intent intentFinish;
	private List<BitmapBean> bitmapBeans1 = new ArrayList<>();
	private List<BitmapBean> bitmapBeans = new ArrayList<>();
	/**
	 * Static, so it outlives this screen. When true, save accepts a single checked friend instead
	 * of requiring at least two.
	 */
	public static boolean isGroupPick = false;
	private String shareImagePath;//转发图片消息
	/**
	 * Phone of a contact passed in the intent; "" means none was passed, and save compares against
	 * "" to choose the extra-contact path.
	 */
	private String phone = "";
	/**
	 * Contact info filled asynchronously by GetUsersInfo; save stops and requests it again while
	 * this is still null.
	 */
	private EmUsersInfoBean bean;
	/**
	 * Message being forwarded, set from event 38 and previewed by showDiglog when forward is true.
	 */
	private EMMessage mEmmessage;
	private String GIFid;
	List<MemberFriend> friendList = new ArrayList<>();
	/**
	 * Number of checked recipients for the preview dialog: set to 1 by a single-mode row tap, or
	 * counted by onClick in multiple mode.
	 */
	int select = 0;
	ArrayList<Integer> gifLoc;
	private List<EmUsersInfoBean> mList1 = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_pick_contacts);
		// Built on the main thread, so message 1000 is handled on the main looper even when it is
		// sent from the worker thread in getGroupPhotoImage.
		handler = new Handler(this::handleMessage);

		// With a contact phone, the contact's info is fetched early so it is likely ready at save
		// time. The phone is also seeded into exitingMembers so picking that contact in the list
		// does not add them twice.
		if(getIntent().hasExtra("phone")){
			phone = getIntent().getExtras().getString("phone");
			GetUsersInfo(phone);
			exitingMembers=new ArrayList<>();
			exitingMembers.add(phone);
		}
		if(getIntent().hasExtra("shareTitlt")){
			shareTitlt = getIntent().getStringExtra("shareTitlt");
			shareImage = getIntent().getStringExtra("shareImage");
			shareDec = getIntent().getStringExtra("shareDec");
		}
		if(getIntent().hasExtra("shareImagePath")){
			shareImagePath = getIntent().getStringExtra("shareImagePath");
		}

		// No groupId means a new group, and exitingMembers keeps whatever the phone branch set,
		// possibly null. Otherwise the members come from the intent extra or, failing that, from
		// the chat SDK's group.
		String groupId = getIntent().getStringExtra("groupId");
		if (groupId == null)
			isCreatingNewGroup = true;
		else if(getIntent().hasExtra("exitingMembers")){
			exitingMembers=getIntent().getStringArrayListExtra("exitingMembers");
		} else
			exitingMembers = EMClient.getInstance().groupManager().getGroup(groupId).getMembers();
		forward = getIntent().getBooleanExtra("forward", false);
		if (getIntent().hasExtra("GIFid")){
			GIFid = getIntent().getStringExtra("GIFid");
		}
		// initView must run first, because initFriendView writes to the list, empty view, button
		// and sidebar that it looks up.
		initView();

		getMemberFriendList();
	}


	/**
	 * Asynchronous lookup of a user's info. Success stores it in bean; failure only shows the
	 * error code, so bean stays null until a later call succeeds.
	 */
	private void GetUsersInfo(String phone1){
		UserApi.getUsersInfo(this, phone1, new ResultCallback<EmUsersInfoBean>() {
			@Override
			public void onSuccess(EmUsersInfoBean result, String msg, String ok) {
				bean = result;
			}

			@Override
			public void onFailure(Exception e, String msg, String errorCode) {
				ToastUtils.showToast(GroupPickContactsActivity.this, ""+errorCode);
			}
		});
	}

	/**
	 * Builds the tiled avatar from local file paths on a new thread. A single path uses the
	 * one-cell layout. Otherwise it uses min(size, 9) cells, and each thumbnail is cropped square
	 * to cell 0's width. A file that fails to decode is replaced by the default avatar, but only
	 * in the multi-path branch. The worker ends by sending message 1000.
	 */
	private void getGroupPhotoImage(List<String> urlList) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int maxCombineImageNum = 9;
				if (urlList.size() == 1) {
					bitmapBeans1 = getBitmapEntitys(1);
					Bitmap[] brr = new Bitmap[1];
					brr[0] = ThumbnailUtils.extractThumbnail(BitmapUtils.getBitmapFromPath(urlList.get(0), GroupPickContactsActivity.this),(int)bitmapBeans1.get(0).getWidth(),(int)bitmapBeans1.get(0).getWidth());
					combineBitmap = BitmapUtils.combineBitmaps(bitmapBeans1, GroupPickContactsActivity.this, brr);
					handler.sendEmptyMessage(1000);
				} else {
					// Caps the tile count at nine: 4 paths give 4 cells, 12 paths give 9 cells
					// filled from the first nine paths.
					if (urlList.size() <= maxCombineImageNum) {
						maxCombineImageNum = urlList.size();
					}else {
						maxCombineImageNum = 9;
					}
					bitmapBeans = getBitmapEntitys(maxCombineImageNum);
					Bitmap[] brr = new Bitmap[maxCombineImageNum];

					for (int i = 0; i < maxCombineImageNum; i++) {
						brr[i] = ThumbnailUtils.extractThumbnail(BitmapUtils.getBitmapFromPath(urlList.get(i), GroupPickContactsActivity.this),(int)bitmapBeans.get(0).getWidth(),(int)bitmapBeans.get(0).getWidth());
						if (brr[i] == null) {
							brr[i] = ThumbnailUtils.extractThumbnail(BitmapUtils.decodeResource(GroupPickContactsActivity.this.getResources(), com.norvozo.app.R.mipmap.personal_data),(int)bitmapBeans.get(0).getWidth(),(int)bitmapBeans.get(0).getWidth());
						}
					}
					combineBitmap = BitmapUtils.combineBitmaps(bitmapBeans, GroupPickContactsActivity.this, brr);
					handler.sendEmptyMessage(1000);
				}
			}
		}).start();
	}

	int index = 0;

	/**
	 * Async variant used by save. It loads up to nine URLs with Glide, and every callback, success
	 * or failure, adds one square thumbnail and counts up index. When index reaches num, the tiles
	 * are combined, message 1000 is sent and the loading dialog closes. Tiles are appended in the
	 * order the loads complete, not in URL order.
	 */
	private void getGroupPhotoImage1(List<String> urlList) {
		int num = 9;
		if (urlList.size() <= 9) {
			num = urlList.size();
		}
		bitmapBeans = getBitmapEntitys(num);
		List<Bitmap> bitmapList = new ArrayList<>();
		// index is a field shared with the callbacks, so it is zeroed before each batch of loads.
		index = 0;
		AppUtils.showLoadingDialog(this);
		for (int i = 0; i < num; i++) {
			String url = urlList.get(i);
			final int Size=num;
			Glide.with(this)
					.asBitmap()
					.load(url)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
							bitmapList.add(ThumbnailUtils.extractThumbnail(resource, (int)bitmapBeans.get(0).getWidth(),(int)bitmapBeans.get(0).getWidth()));
							LogUtils.log("Glide","onResourceReady"+index);
							index++;
							if (index == Size) {
								Bitmap[] bitmaps = bitmapList.toArray(new Bitmap[bitmapList.size()]);
								combineBitmap = BitmapUtils.combineBitmaps(bitmapBeans, GroupPickContactsActivity.this, bitmaps);
								handler.sendEmptyMessage(1000);
								AppUtils.dismissLoadingDialog();
							}
						}

						@Override
						public void onLoadFailed(@Nullable Drawable errorDrawable) {
							// A failed load still contributes a default-avatar tile, so the count
							// always reaches num and the result is still sent.
							bitmapList.add(ThumbnailUtils.extractThumbnail(BitmapUtils.decodeResource(GroupPickContactsActivity.this.getResources(), com.norvozo.app.R.mipmap.personal_data),(int)bitmapBeans.get(0).getWidth(),(int)bitmapBeans.get(0).getWidth()));
							LogUtils.log("Glide","onLoadFailed"+index);
							index++;
							if (index == Size) {
								Bitmap[] bitmaps = bitmapList.toArray(new Bitmap[bitmapList.size()]);
								combineBitmap = BitmapUtils.combineBitmaps(bitmapBeans, GroupPickContactsActivity.this, bitmaps);
								handler.sendEmptyMessage(1000);
								AppUtils.dismissLoadingDialog();
							}
						}
					});
		}

	}

	/**
	 * Reads the text for key String.valueOf(binNum) from R.raw.data and splits it on ';'. Each
	 * entry becomes one BitmapBean taken from its first four comma-separated numbers. Callers use
	 * cell 0's width as the thumbnail size and give combineBitmaps one bitmap per cell.
	 */
	private List<BitmapBean> getBitmapEntitys(int binNum){
		List<BitmapBean> returnList = new ArrayList<>();
		String[] arr = ResourceUtils.readRawText(GroupPickContactsActivity.this, String.valueOf(binNum),R.raw.data).split(";");
		for (String entry : arr) {//遍历 entry:"0,0,150,150"
			String[] brr = entry.split(",");
			BitmapBean entity = null;
			for (int i = 0; i < brr.length; i++) {//遍历brr:[0,0,150,150]
				entity = new BitmapBean();//定义全图每张图片的属性
				entity.setX(Float.valueOf(brr[0]));
				entity.setY(Float.valueOf(brr[1]));
				entity.setWidth((Float.valueOf(brr[2])));
				entity.setHeight(Float.valueOf(brr[3]));
			}
			returnList.add(entity);  //存放进集合
		}
		return returnList;
	}

	@Override
	public void eventMessage2(MsgEvent event) {
		super.eventMessage(event);
		// Only event 38 is handled; a null message leaves the previously stored one in place.
		switch (event.getMsg()) {
			case 38:
				if (event.getEmMessage()==null)
					break;
				mEmmessage = event.getEmMessage();
				break;
			default:
				break;
		}
	}

	private void getMemberFriendList() {
		initFriendView();
	}

	/*
    *  判断是第几个动图
    */
	private void gifLoc(String SlipType, ImageView gif_avater){
		gifLoc = new ArrayList<>();
		gifLoc.clear();
		gifLoc.add(R.mipmap.ee_gif_91);
		gifLoc.add(R.mipmap.ee_gif_92);
		gifLoc.add(R.mipmap.ee_gif_93);
		gifLoc.add(R.mipmap.ee_gif_94);
		gifLoc.add(R.mipmap.ee_gif_95);
		gifLoc.add(R.mipmap.ee_gif_96);
		gifLoc.add(R.mipmap.ee_gif_97);
		gifLoc.add(R.mipmap.ee_gif_98);
		gifLoc.add(R.mipmap.ee_gif_99);
		gifLoc.add(R.mipmap.ee_gif_100);
		gifLoc.add(R.mipmap.ee_gif_101);
		gifLoc.add(R.mipmap.ee_gif_102);
		gifLoc.add(R.mipmap.ee_gif_103);
		gifLoc.add(R.mipmap.ee_gif_104);
		gifLoc.add(R.mipmap.ee_gif_105);
		gifLoc.add(R.mipmap.ee_gif_106);
		gifLoc.add(R.mipmap.ee_gif_107);
		gifLoc.add(R.mipmap.ee_gif_108);
		gifLoc.add(R.mipmap.ee_gif_109);
		gifLoc.add(R.mipmap.ee_gif_110);
		gifLoc.add(R.mipmap.ee_gif_111);

		for (int j = 0; j < gifLoc.size()+1; j++) {
			try {
				if (j == Integer.valueOf(SlipType)){
					Glide.with(GroupPickContactsActivity.this).load(gifLoc.get(Integer.valueOf(SlipType)-1)).into(gif_avater);
				}
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Loads the friends of the current MemberId, sets each one's sort letter, sorts them, and
	 * binds the adapter on the first call. Later calls only notify it.
	 */
	public void initFriendView(){
		friendList=FriendDbHelper.getInstance(this).queryFriends(UserDataManager.Companion.getInstance().getUserInfo2().MemberId);
		// With no friends, the empty view replaces the list and the confirm button, and the method
		// returns before any adapter is created.
		if(friendList.size() == 0)
		{
			//没有好友时显示
			empty_view.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			btn_group_pick_contacts.setVisibility(View.GONE);
			return;
		}
		else
		{
			empty_view.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			btn_group_pick_contacts.setVisibility(View.VISIBLE);
		}
		friendList=chineseToPinyin(friendList);
		// sorting the list
		Collections.sort(friendList, new Comparator<MemberFriend>()
		{
			@Override
			public int compare(MemberFriend o1, MemberFriend o2)
			{
				return o1.getSortLetters().compareTo(o2.getSortLetters());
			}
		});
		//send the list of textual values to adapter
		if (adapter==null){
			adapter = new SortAdapter(GroupPickContactsActivity.this, friendList, exitingMembers);
			// Share or forward mode starts in single-check mode, where tapping a row counts as one
			// recipient and opens the preview dialog straight away.
			if(getIntent().hasExtra("shareTitlt") || forward)
			{
				btn_group_pick_contacts.setText(getString(R.string.multiple));
				adapter.setSignleChecked(true);
				adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
					@Override
					public void onClick(int position) {
						select = 1;
						showDiglog();
					}
				});
			}
			else
			{
				btn_group_pick_contacts.setText(getString(R.string.ok));
			}
			btn_group_pick_contacts.setVisibility(View.VISIBLE);
			listView.setAdapter(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
		// Sidebar letters are the distinct sort letters in order, for example friends Bo, Amy and
		// Ann give [A, B]. Both visibility branches keep the sidebar hidden, but its letters are
		// still set.
		List<String> stringList = new ArrayList<>();
		for (int i = 0; i < friendList.size(); i++) {
			stringList.add(friendList.get(i).getSortLetters());
		}
		// 去重
		stringList=removeDuplicate(stringList);
		// 排序
		Collections.sort(stringList, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				return lhs.compareTo(rhs);
			}
		});
		mSideBar.setLetter(stringList);
		if (stringList.size() > 0) {
			mSideBar.setVisibility(View.GONE);
		}else {
			mSideBar.setVisibility(View.GONE);
		}
	}

	/**
	 * In share or forward mode, back while multiple-check mode is on returns to single mode and
	 * restores the back arrow instead of closing. Any other case finishes the screen.
	 */
	@Override
	public void back(View v) {
		if(getIntent().hasExtra("shareTitlt") || forward)
		{
			if(adapter != null){
				if(adapter.isSignleChecked())
				{
					finish();
				}
				else
				{
					adapter.setSignleChecked(true);
					adapter.notifyDataSetChanged();
					DrawableUtils2.with(getApplicationContext()).setDrawables(tv_back, R.drawable.back_bg_selector,0,0,0);
					tv_back.setText("");
					btn_group_pick_contacts.setText(getString(R.string.multiple));
				}
			}else {
				finish();
			}
		}
		else
		{
			finish();
		}

	}

	private void initView() {
		mSideBar = (SideBar) findViewById(R.id.sidebar);
		txtShowCurrentLetter = (TextView) findViewById(R.id.txtShowCurrentLetter);
		empty_view = (LinearLayout) findViewById(R.id.empty_view);
		loading_pb = (ProgressBar) findViewById(R.id.loading_pb);

		btn_group_pick_contacts = (TextView) findViewById(R.id.btn_group_pick_contacts);
		tv_back = (TextView) findViewById(R.id.tv_back);

		btn_group_pick_contacts.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.list);
		et_search= (EditText)findViewById(R.id.et_search);

		//搜索框的编辑框改变时事件
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			// A non-empty query keeps friends whose nickname contains it, case-sensitively: "an"
			// matches "Dan" but not "ANNA". An empty query restores the full list. The sidebar
			// letters are rebuilt from whichever list is shown.
			@Override
			public void afterTextChanged(Editable s) {
				//输入框输入的不为空时
				if(s.toString().length()>0)
				{
					List<MemberFriend> filterDateList = new ArrayList<>();
					for(MemberFriend memberFriend : friendList){
						String name = memberFriend.getNickname();
						if(name.contains(s.toString())){
							filterDateList.add(memberFriend);
						}
					}
					if (adapter != null){
						adapter.updateListView(filterDateList);
					}

					List<String> stringList = new ArrayList<>();
					for (int i = 0; i < filterDateList.size(); i++) {
						stringList.add(filterDateList.get(i).getSortLetters());
					}
					// 去重
					stringList=removeDuplicate(stringList);
					// 排序
					Collections.sort(stringList, new Comparator<String>() {
						@Override
						public int compare(String lhs, String rhs) {
							return lhs.compareTo(rhs);
						}
					});
					if (stringList.size() > 0) {
						mSideBar.setLetter(stringList);
						mSideBar.setVisibility(View.GONE);
					}else {
						mSideBar.setVisibility(View.GONE);
					}
				}
				else
				{
					if (adapter != null){
						adapter.updateListView(friendList);
					}
					List<String> stringList = new ArrayList<>();
					for (int i = 0; i < friendList.size(); i++) {
						stringList.add(friendList.get(i).getSortLetters());
					}
					// 去重
					stringList=removeDuplicate(stringList);
					// 排序
					Collections.sort(stringList, new Comparator<String>() {
						@Override
						public int compare(String lhs, String rhs) {
							return lhs.compareTo(rhs);
						}
					});
					if (stringList.size() > 0) {
						mSideBar.setLetter(stringList);
						mSideBar.setVisibility(View.GONE);
					}else {
						mSideBar.setVisibility(View.GONE);
					}
				}
			}
		});

		mSideBar.setOnCurrentLetterListener(new SideBar.OnCurrentLetterListener() {

			@Override
			public void showCurrentLetter(String letter) {
				txtShowCurrentLetter.setVisibility(View.GONE);
				txtShowCurrentLetter.setText(letter);
				// getCurrentLetterPosition returns -1 when no row has that letter, and the list
				// then stays where it is.
				int position = adapter.getCurrentLetterPosition(letter);
				if (position != -1) {
					listView.setSelection(position);
				}
			}

			@Override
			public void hideCurrentLetter() {
				txtShowCurrentLetter.setVisibility(View.GONE);
			}
		});

		//listview单个条目的点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// Tapping anywhere on a row flips that row's checkbox.
				CheckBox cb = (CheckBox) view.findViewById(R.id.sortlv_item_checkbox);
				cb.toggle();//切换选中状态
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_group_pick_contacts:
				// Rapid repeated taps are ignored.
				if (AppUtils.isFastClick()) {
					return;
				}
				// Reset so the count starts again from zero instead of adding to a previous tap's
				// count.
				select = 0;
				if(getIntent().hasExtra("shareTitlt") || forward)// 转发
				{
					// In multiple mode, the checked rows are counted into select. One or more
					// opens the dialog: exactly one shows a single recipient, and two or more show
					// a photo grid.
					if (!adapter.isSignleChecked())// 已点击多选按钮、当前为多选状态
					{
						for (int i = 0; i < adapter.isCheckedArray.length; i++) { // 遍历列表
							boolean checked1 = adapter.isCheckedArray[i];
							if(checked1)
								select++;
						}
						int myselect = select;
						if (myselect>=1)
						{
							showDiglog();
						}
						else
						{
							Toast.makeText(this,getString(R.string.you_not_choose_anyone),Toast.LENGTH_LONG).show();
						}
					}
					else
					{ // 未点击多选按钮、当前为单选模式
						// In single mode, the first press switches the adapter to multiple mode.
						// The back view then shows a cancel label, and the next press confirms.
						btn_group_pick_contacts.setText(getString(R.string.ok)); // 切换为多选,并显示回正常的模式
						adapter.setSignleChecked(false); // 可以多选了
						adapter.notifyDataSetChanged();
						DrawableUtils2.with(getApplicationContext()).setDrawables(tv_back, 0,0,0,0);
						tv_back.setText(getString(R.string.button_cancel));
					}
				}
				else
				{
					save(); // 可以多选的
				}
				break;

		}
	}

	/**
	 * Message 1000 means the tiled avatar is ready. Its PNG bytes go into the "byte" extra of the
	 * intent save prepared, and the screen returns it. Returning false marks the message as not
	 * consumed.
	 */
	@Override
	public boolean handleMessage(Message msg) {

	    switch (msg.what) {
            case 1000:{
                byte[] byteArray = BitmaptoBytes(combineBitmap);
                intentFinish.putExtra("byte", byteArray);
                setResult(RESULT_OK, intentFinish);
                isGroupPick = false;
                finish();
            }
            break;

            default:
                break;
        }
		return false;
	}

	/**

	 * Bitmap转Byte

	 */

	private static byte[] BitmaptoBytes(Bitmap imgbit) {

		ByteArrayOutputStream bao = new ByteArrayOutputStream();

		imgbit.compress(Bitmap.CompressFormat.PNG, 100, bao);

		try {

			bao.flush();

			bao.close();

		} catch (IOException e) {

			e.printStackTrace();

		}

		return bao.toByteArray();

	}
	/**
	 * save
	 */
	public void save() {

		mTitle="";
		mDesc="";

		List<String> newmembers=new ArrayList<String>();
		ArrayList<String> photoList = new ArrayList<>();
		UserInfoBean userInfo2 = UserDataManager.Companion.getInstance().getUserInfo2();
		// The photo list always starts with the current user's small photo, or "" if there is no
		// user info, so the tiled avatar includes the user.
		photoList.add(userInfo2==null?"":userInfo2.getLittlePhoto());
		// the_pick_size is the length of the adapter's check array, and the loop below assumes row
		// i of the adapter matches entry i of that array.
		int the_pick_size=adapter.isCheckedArray.length;
		int	mSize = 0;
		for (int i = 0; i < adapter.isCheckedArray.length; i++)
		{
			boolean checked1 = adapter.isCheckedArray[i];
			if (checked1) {
				mSize++;
			}
		}
		if(the_pick_size == 0)
		{
			return;
		}


		// Nothing checked shows a toast; with a contact phone, the toast asks for at least three
		// people. Fewer than two checked is also rejected unless isGroupPick is set.
		if (mSize == 0) {
			if(getIntent().hasExtra("phone"))
			{
				Toast.makeText(this,getString(R.string.least_three_people_in_the_group),Toast.LENGTH_LONG).show();
			}
			else
			{
				Toast.makeText(this,getString(R.string.you_not_choose_anyone),Toast.LENGTH_LONG).show();
			}
			return;
		} else if (mSize < 2 && !isGroupPick)

		{
			Toast.makeText(this,getString(R.string.least_three_people_in_the_group),Toast.LENGTH_SHORT).show();
			return;
		}
		// Trace for checked A, B, C: mTitle becomes "A、" and mDesc becomes "A", then "A、B", then
		// "A、B、C". Only the first nickname reaches the title.
		for (int i = 0; i < the_pick_size; i++) {
			MemberFriend user = (MemberFriend) adapter.getItem(i);
			if (exitingMembers!=null) {
				// 如果加好友加入群聊里面，过滤没选中的和群成员选中的
				if (adapter.isCheckedArray[i]&&!exitingMembers.contains(user.getPhone())) {
					if ("".equals(mTitle)) {
						mTitle+=user.getNickname()+"、";
					}else {
						mDesc+="、";
					}
					newmembers.add(user.getPhone());
					photoList.add(user.getPhoto());
					mDesc+=user.getNickname();
				}
			}else {
				// 新建群过滤没选中的
				if (adapter.isCheckedArray[i]) {
					if ("".equals(mTitle)) {
						// 末尾的“、”在下面去掉
						mTitle=user.getNickname()+"、";
					}else {
						mDesc+="、";
					}
					newmembers.add(user.getPhone());
					photoList.add(user.getPhoto());
					mDesc+=user.getNickname();
				}
			}
		}
		// If all checked friends were already members, the title stays empty and save stops
		// without returning a result.
		if(TextUtils.isEmpty(mTitle))
		{
			return;
		}
		// Drops the trailing "、" appended to the first nickname.
		mTitle=mTitle.substring(0,mTitle.length()-1);
		intentFinish=new Intent();
		// When the screen was opened with a phone, the group is the current user, the picked
		// friends and that contact. Title and description are rebuilt as "me、A、contact" and
		// "me、contact". bean is filled asynchronously by GetUsersInfo; until that request has
		// succeeded, a save asks for it again and stops here. The contact's phone is appended last
		// to newmembers.
		if (!phone.equals("")){
			if (bean == null) {
				GetUsersInfo(phone);
				return;
			}
			intentFinish.putExtra("bean", bean);
			newmembers.add(phone);
			mDesc=(userInfo2==null?"":userInfo2.getNickname())+"、"+bean.getNickname();
			mTitle=(userInfo2==null?"":userInfo2.getNickname())+"、"+mTitle+"、"+bean.getNickname();
			photoList.add(bean.getUserPhoto());
		}
		intentFinish.putExtra("newmembers", newmembers.toArray(new String[0]));
		intentFinish.putStringArrayListExtra("PhotoList",photoList);
		// The title is cut to its first 15 characters and the description to 50. The multi-chat
		// suffix is appended after the description is cut, so it is never removed.
		if (!mTitle.equals("")) {
			if (mTitle.length()>15){
				mTitle=mTitle.substring(0,15);
			}else {
				mTitle=mTitle.substring(0,mTitle.length());
			}
		}
		intentFinish.putExtra("title",mTitle);
		if (!mDesc.equals("")) {
			if (mDesc.length()>50){
				mDesc=mDesc.substring(0,50);
			}else {
				mDesc=mDesc.substring(0,mDesc.length());
			}
		}

		intentFinish.putExtra("desc",mDesc+getString(R.string.multi_chat));
		// Starts the Glide tiling; the result is returned later from handleMessage.
		if (photoList.size() > 0){
			getGroupPhotoImage1(photoList);
		}else {
			setResult(RESULT_OK, intentFinish);
			isGroupPick = false;
			finish();

		}
	}

	/**
	 * Removes duplicates by copying into a HashSet, which loses the order, so every caller sorts
	 * afterwards. The list passed in is cleared and refilled, and the same list is returned.
	 */
	public <T> List<T> removeDuplicate ( List<T> list)
	{
		HashSet<T> h = new HashSet<T>(list);
		list.clear();
		list.addAll(h);
		return list;
	}

	/**
	 * Chooses a preview box from the image's size. Because the height test runs second, a square
	 * image falls into case 2 or 4. For example, an 800×600 image on a 1080-pixel-wide screen
	 * gives case 3, 150×100 dp. A 500×500 image on a 1920-pixel-tall screen gives case 4, 100×150
	 * dp.
	 */
	private void setImageLayoutParams(ImageView imageView, int width, int height) {
		int screenWidth = AppUtils.getScreenWidth(getApplicationContext()); //屏幕宽度
		int screenHeight = AppUtils.getScreenHeight(getApplicationContext());//屏幕高度
		int maxValue = Math.max(width, height); //宽高最大的一个值
		int layoutType = 0; //0初始值 ； 1//防止过宽图片， 2 防止过长图片; 3正常宽图片；4正常长图片
		if (maxValue == width) {
			if (width > screenWidth) { //宽图
				layoutType = 1;
			} else { //正常图片
				layoutType = 3;
			}
		}
		if (maxValue == height) { //长图
			if (height > screenHeight) { //长图
				layoutType = 2;
			} else {
				layoutType = 4;
			}
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		switch (layoutType) {
			case 0:
				lp.width = AppUtils.dp2px(getApplicationContext(), 150);
				lp.height = AppUtils.dp2px(getApplicationContext(), 150);
				imageView.setLayoutParams(lp);
				break;
			case 1://防止过宽图片，
				lp.width = AppUtils.dp2px(getApplicationContext(), 180);
				lp.height = AppUtils.dp2px(getApplicationContext(), 100);
				imageView.setLayoutParams(lp);
				break;
			case 2: //防止过长图片
				lp.width = AppUtils.dp2px(getApplicationContext(), 100);
				lp.height = AppUtils.dp2px(getApplicationContext(), 180);
				imageView.setLayoutParams(lp);
				break;
			case 3: //正常宽图片
				lp.width = AppUtils.dp2px(getApplicationContext(), 150);
				lp.height = AppUtils.dp2px(getApplicationContext(), 100);
				imageView.setLayoutParams(lp);
				break;
			case 4: //正常长图片
				lp.width = AppUtils.dp2px(getApplicationContext(), 100);
				lp.height = AppUtils.dp2px(getApplicationContext(), 150);
				imageView.setLayoutParams(lp);
				break;
		}
	}

	/**
	 * Builds and shows the confirmation dialog for a share or forward. It shows the shared title,
	 * description and image, then either one recipient or a six-column grid of recipient photos.
	 * When forwarding a message, it adds a preview matched to the message's type.
	 */
	public void showDiglog()
	{
		View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_on_site_share, null);
		TextView tv_cancel = inflate.findViewById(com.luck.picture.lib.R.id.tv_cancel);
		TextView tv_send = inflate.findViewById(R.id.tv_send);
		TextView tv_nickname = (TextView) inflate.findViewById(R.id.tv_nickname);
		TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
		TextView tv_dec = (TextView) inflate.findViewById(R.id.tv_dec);
		ImageView iv_photo = (ImageView) inflate.findViewById(R.id.iv_photo);
		ImageView iv_photo1 = (ImageView) inflate.findViewById(R.id.iv_photo1);
		RelativeLayout rl_single = (RelativeLayout) inflate.findViewById(R.id.rl_single);
		RecyclerView re_more = inflate.findViewById(R.id.recycler_more);

		tv_nickname.setText("");
		tv_title.setText(shareTitlt);
		tv_dec.setText(shareDec);
		// Without a share image, the small picture is made invisible, though it still gets the app
		// icon.
		if (!TextUtils.isEmpty(shareImage)){
			ImageLoader.loadImage(GroupPickContactsActivity.this, shareImage.toString(), iv_photo1);
		}else {
			iv_photo1.setVisibility(View.INVISIBLE);
			iv_photo1.setImageDrawable(getResources().getDrawable(R.mipmap.app_icon_vivo));
		}

		if (select == 1){
			rl_single.setVisibility(View.VISIBLE);
			re_more.setVisibility(View.GONE);
			// If more than one row is checked, the last checked one wins. Photo and nickname are
			// read from the adapter's rows by the checked index.
			for (int i = 0; i<adapter.isCheckedArray.length;i++){
				boolean checked1 = adapter.isCheckedArray[i];
				if (checked1){
					MemberFriend user = (MemberFriend) adapter.getItem(i);
					ImageLoader.displayImage(GroupPickContactsActivity.this, user.getPhoto(), iv_photo);
					tv_nickname.setText(user.getNickname());
				}
			}
		}else if (select > 1){
			//广播
			List<String> list = new ArrayList<>();
			// Collects the photos of every checked row for the grid; scrolling is turned off on
			// the grid's layout manager.
			for (int i = 0; i<adapter.isCheckedArray.length;i++){
				MemberFriend user = (MemberFriend) adapter.getItem(i);
				boolean checked1 = adapter.isCheckedArray[i];
				if (checked1){
					list.add(user.getPhoto());
				}
			}

			rl_single.setVisibility(View.GONE);
			re_more.setVisibility(View.VISIBLE);
			CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getApplicationContext(), 6);
			gridLayoutManager.setScrollEnabled(false);
			re_more.setLayoutManager(gridLayoutManager);//网格布局
			BaseListAdapter imageGridAdapter = new ImageGridAdapter2(getApplicationContext());//适配器
			imageGridAdapter.addAll(list);
			re_more.setAdapter(imageGridAdapter);
		}

		// The forwarded message's content replaces the share title and description, with one
		// preview layout per message type. Other types keep the plain share layout.
		if (forward && mEmmessage != null) {
			switch (mEmmessage.getType()) {
				case TXT:
					//文本
					tv_dec.setText(((EMTextMessageBody) mEmmessage.getBody()).getMessage());
					tv_title.setVisibility(View.GONE);
					// For a text message that came with a GIF number, the animated sticker is
					// shown in place of the share picture.
					if (!TextUtils.isEmpty(GIFid)) {
						gifLoc(GIFid, iv_photo1);
					}
					break;
				case VOICE:
					//语音
					tv_dec.setText(getString(R.string.forward_message_voice));
					tv_title.setVisibility(View.GONE);//不显示说明
					break;
				case IMAGE:
					//图片
					inflate.findViewById(R.id.rl_txt).setVisibility(View.GONE);
					inflate.findViewById(R.id.rl_image).setVisibility(View.VISIBLE);

					ImageView iv_msg = (ImageView) inflate.findViewById(R.id.iv_msg);
					RelativeLayout.LayoutParams image_lp = (RelativeLayout.LayoutParams) iv_msg.getLayoutParams();

					EMFileMessageBody imageMessageBody = (EMImageMessageBody) mEmmessage.getBody();
					// Image source order: the shareImagePath from the intent first. Next, for a
					// received message, the remote URL via Glide, sized once the bitmap arrives.
					// Last, for a sent message, the local file, sized from its dimensions and
					// shown only if its thumbnail is already in ImageCache.
					if (!TextUtils.isEmpty(shareImagePath)) {
						int[] whImage = ImageUtils.getImageWH(shareImagePath);
						int w = whImage[0];
						int h = whImage[1];
						setImageLayoutParams(iv_msg, w, h);
						ImageLoader.displayImage(getApplicationContext(), shareImagePath, iv_msg);
					} else if (mEmmessage.direct() == EMMessage.Direct.RECEIVE) {
						RequestOptions requestOptions = null;

						requestOptions = new RequestOptions().placeholder(R.drawable.active_img_temp).error(R.drawable.active_img_temp).dontAnimate();
						Glide.with(getApplicationContext()).asBitmap().load(imageMessageBody.getRemoteUrl()).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								int w = resource.getWidth();
								int h = resource.getHeight();
								setImageLayoutParams(iv_msg, w, h);
								iv_msg.setImageBitmap(resource);
							}
						});
					} else {
						String filePath = imageMessageBody.getLocalUrl();
						int[] whImage = ImageUtils.getImageWH(filePath);
						int w = whImage[0];
						int h = whImage[1];
						setImageLayoutParams(iv_msg, w, h);

						Bitmap bitmap = ImageCache.getInstance().get(ImageUtils.getThumbnailImagePath(filePath));
						if (bitmap != null) {
							iv_msg.setImageBitmap(bitmap);
						}
					}
					break;
				case VIDEO:
					//视频
					inflate.findViewById(R.id.rl_txt).setVisibility(View.GONE);
					inflate.findViewById(R.id.rl_image).setVisibility(View.VISIBLE);

					ImageView iv_msg1 = (ImageView) inflate.findViewById(R.id.iv_msg);
					RelativeLayout.LayoutParams image_lp1 = (RelativeLayout.LayoutParams) iv_msg1.getLayoutParams();
					// Video previews use a fixed 130×145 dp box. The thumbnail appears only if it
					// is already in ImageCache under the local thumbnail path, and the play
					// overlay is shown either way.
					image_lp1.width = AppUtils.dp2px(getApplicationContext(), 130);
					image_lp1.height = AppUtils.dp2px(getApplicationContext(), 145);
					iv_msg1.setLayoutParams(image_lp1);

					EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) mEmmessage.getBody();
					String conversationId = videoMessageBody.getLocalThumb();
					Bitmap bitmap = ImageCache.getInstance().get(conversationId);
					if (bitmap != null) {
						iv_msg1.setImageBitmap(bitmap);
					}
					inflate.findViewById(R.id.iv_video_logo).setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}
		final AlertDialog p = new AlertDialog.Builder(this).create();
		p.setView(inflate);
		// A touch outside the dialog does not close it, but the back key does.
		p.setCanceledOnTouchOutside(false);
		p.setCancelable(true);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				p.dismiss();
			}
		});
		// Send closes the dialog and runs save with the current check states.
		tv_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				p.dismiss();
				save();
			}
		});
		p.show();

	}

	/**
	 * 为每个不是以字母开头的文字标一个描述
	 */
	public List<MemberFriend> chineseToPinyin(List<MemberFriend> data) {


		for (int i = 0; i < data.size(); i++) {
			MemberFriend sortModel = data.get(i);
			String pinyin = "";
			if(TextUtils.isEmpty(data.get(i).getNickname()))
			{
				sortModel.setSortLetters("#");
			}
			else
			{
				pinyin = PinyinUtil.getPingYin(data.get(i).getNickname());
				// 汉字转换成拼音
				String nickNamePinyin = String.valueOf(pinyin.charAt(0)).toUpperCase();
				char c = nickNamePinyin.toUpperCase().charAt(0);
				if (c >= 'A' && c <= 'Z') {
					sortModel.setSortLetters(String.valueOf(c));
				} else { // 其它的都放在“#”中
					sortModel.setSortLetters("#");
				}
			}
		}
		return data;
	}
}
