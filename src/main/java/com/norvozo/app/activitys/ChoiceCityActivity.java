/*
 * Shows an alphabetized city list with a side index and returns the tapped city's name as the
 * "city" extra with RESULT_OK. onCreate reads the local city table into cityItems and requests hot
 * cities. Message 1 fills the adapter's hot-city list and, when the server Version differs from
 * the stored CityList preference, requests the full city list. Message 999 replaces cityItems with
 * the server cities, turns them into User rows headed by the first pinyin letter, then sorts and
 * indexes them into users, the list handed to the adapter. The side bar is rebound after each
 * update.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.adapter.CityListAdapter;
import com.norvozo.app.beans.AllCityListBean;
import com.norvozo.app.beans.CityListBean;
import com.norvozo.app.beans.HotListBean;
import com.norvozo.app.beans.MyListItem;
import com.norvozo.app.beans.User;
import com.norvozo.app.utils.CityDbHelper;
import com.norvozo.app.utils.JsonDataLoader;
import com.norvozo.app.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市
 * 
 *
 */
public class ChoiceCityActivity extends BaseActivity implements View.OnClickListener {



	private ListView listView;// 城市列表--加载数据库数据
	private CityListAdapter cityAdapter;// 城市列表适配器
	
	private SQLiteDatabase database;// 城市数据库
	private CityDbHelper cityDbHelper;// 城市数据库
	private SideBar sideBar;
	
	/**
	 * Null at first, so the first city ever indexed gets its header shown.
	 */
	private String lastHeader;
	private ArrayList<MyListItem> cityItems = new ArrayList<MyListItem>();// 城市列表
	private PinyinHelper pinyinHelper = PinyinHelper.getInstance();
	private List<User> users = new ArrayList<User>();// 封装到Bean之后的集合
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		
			// The row's tag holds a TextView whose text is the city name, possibly already
			// shortened by truncateName.
			String city = ((TextView)view.getTag()).getText().toString();
			Intent intent = new Intent();
			intent.putExtra("city", city);
			setResult(RESULT_OK, intent);
			finish();
		}
	};
	
	/**
	 * Both loaders report here; what is 1 for hot cities and 999 for the full list, matching the
	 * ids given to JsonDataLoader.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				CityListBean cityListBean = (CityListBean) msg.obj;
				String version = cityListBean.Version;
				String currentVersion = com.norvozo.app.utils.AppUtils.getPrefString(
						ChoiceCityActivity.this, "User", "CityList");
				if (!version.equals(currentVersion)) {// 版本不一致,重新请求全部城市
					requestAllCities();
					
				}
				// 设置热门城市列表
				cityAdapter.hotCities.clear();
				// hotCities was just cleared, so each response replaces the hot cities rather than
				// appending to them.
				List<String> hotCityList = new ArrayList<String>();
				for (HotListBean ll : cityListBean.HotList) {
					hotCityList.add(ll.Name);
					
				}
				cityAdapter.hotCities.addAll(hotCityList);
			
				cityAdapter.notifyDataSetChanged();
				sideBar.bindListView(listView, cityAdapter);
				
				break;
			
			case 999:
				//将所有的城市封装到Bean中,并加载到列表中去
				@SuppressWarnings("unchecked")
				List<AllCityListBean> allCityList = (List<AllCityListBean>) msg.obj;
				cityItems.clear();
				for (AllCityListBean citys : allCityList) {
					for (AllCityListBean.Citys city : citys.Citys) {
						MyListItem listItem = new MyListItem();
						// Each city keeps its group's Initial as pcode and a name cut to four
						// characters.
						listItem.setName(truncateName(city.Name));
						listItem.setPcode(citys.Initial);
						cityItems.add(listItem);
						
					}
				}
				// cityItems is cleared first, so this list holds only the delivered server list.
				List<User> data = buildUserList();
				// Sorting by header groups equal letters together, which buildIndexedList needs in
				// order to flag the first row of each letter.
				Collections.sort(data, new HeaderComparator());
				List<User> indexedData = buildIndexedList(data);
				// users is the list handed to the adapter in onCreate; it is refilled with clear
				// and addAll before notifyDataSetChanged.
				users.clear();
				users.addAll(indexedData);
				cityAdapter.notifyDataSetChanged();
				sideBar.bindListView(listView, cityAdapter);
			}
		}
	};
	
	/*
	 * 全部城市
	 */
	private void requestAllCities(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("UserId", com.norvozo.app.utils.AppUtils.getUserId());
		// Id 999 is the what value the handler treats as the full city list.
		JsonDataLoader asLoader = new JsonDataLoader(999);
		TypeToken<List<AllCityListBean>> type = new TypeToken<List<AllCityListBean>>(){};
		String url = "AllCityList";
		asLoader.request(this, type, url, handler, false, paramMap);
	}
	
	/*
	 * 热门城市
	 */
	private void requestHotCities(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("UserId", com.norvozo.app.utils.AppUtils.getUserId());
		JsonDataLoader asLoader = new JsonDataLoader(1);
		TypeToken<CityListBean> type = new TypeToken<CityListBean>(){};
		String url = "CityList";
		asLoader.request(this, type, url, handler, false, paramMap);
	}
	
	/**
	 * The input must be sorted by header. Three fixed rows come first, then every city, the first
	 * of each header letter showing the letter, e.g. A, A, A, B gives A1, A2, A3, B1. lastHeader
	 * lives in a field, so it carries over between calls.
	 */
	private List<User> buildIndexedList(List<User> users) {
		List<User> list = new ArrayList<User>();
		list.add(new User("", " "));
		list.add(new User("定位城市", "定位"));
		list.add(new User("热门城市", "热门"));
		
		for (User user : users) {
		
			if (!user.getHeader().equals(lastHeader)) {
				lastHeader = user.getHeader();
				user.setShowHeader(true);
				
			}
			
			list.add(user);
			
		}
		return list;
	}
	
	private List<User> buildUserList() {
		List<User> users = new ArrayList<>();// 将全部城市添加到List<User>
		for (MyListItem item : cityItems) {
			User userObj = new User();
			String pinyin = pinyinHelper.getPinyin(item.getName());
			// Example: a pinyin of "beijing" gives header "B"; an empty pinyin makes substring
			// throw.
			String sortLetter = pinyin.substring(0, 1).toUpperCase();
			userObj.setHeader("" + sortLetter.charAt(0));
			userObj.username = item.getName();
			users.add(userObj);
			
		}
		return users;
	}
	
	private void loadCitiesFromDb() {
		cityDbHelper = new CityDbHelper(this);
		cityDbHelper.openDatabase(this);
		database = cityDbHelper.getDatabase();
		String sql = "select * from city";
		Cursor query = null;
		try {
			query = database.rawQuery(sql, null);
			query.moveToFirst();
			// isLast is checked before reading, so the last row is read in the else branch, which
			// ends the loop; any exception stops reading and keeps the rows already added.
			while (true) {
				if (!query.isLast()) {
					String code = query.getString(query.getColumnIndex("code"));
					// Column 2 holds the city name as GBK-encoded bytes, while code is read by
					// column name.
					byte[] bb = query.getBlob(2);
					String cityName = new String(bb, "gbk");
					MyListItem itemObj = new MyListItem();
					itemObj.setName(truncateName(cityName));
					itemObj.setPcode(code);
					cityItems.add(itemObj);
					query.moveToNext();
					
				} else {
					// 循环完毕,遍历最后一个元素
					String code = query.getString(query.getColumnIndex("code"));
					byte[] bb = query.getBlob(2);
					String cityName = new String(bb, "gbk");
					MyListItem itemObj = new MyListItem();
					itemObj.setName(truncateName(cityName));
					itemObj.setPcode(code);
					cityItems.add(itemObj);
					break;
				}
			}
		} catch (Exception e) {
			
		}
		
		// 关闭资源
		if (query != null) {
			// The cursor is closed first, then the helper's database and the database handle.
			query.close();
		}
		cityDbHelper.closeDatabase();
		database.close();
	}
	
	/**
	 * Names longer than four characters keep their first four plus "...": a six-character name
	 * becomes four characters and "...", while a four-character name is unchanged. A null name
	 * throws.
	 */
	String truncateName(String name) {
		if (name.length() > 4) {
			name = name.substring(0, 4) + "...";
			
		}
		
		return name;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child screen returning RESULT_OK also closes this one.
		if (Activity.RESULT_OK == resultCode) {
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the left title button is registered, so this closes the picker without setting a
		// result.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_contact_list_list);
		hideRight();
		getLeft().setOnClickListener(this);
		setTitleText(R.string.title_choose_city);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);
		// 加载数据库城市
		loadCitiesFromDb();
		// 加载热门城市
		requestHotCities();
		// The adapter is built on users, which stays empty until message 999 arrives.
		cityAdapter = new CityListAdapter(ChoiceCityActivity.this,
				R.layout.item_contact_list, users, itemClickListener);
		listView.setAdapter(cityAdapter);
		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBar.bindListView(listView, cityAdapter);
	
	}
}
