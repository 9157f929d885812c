/*
 * Lists the invitees passed in through the launching intent. onCreate reads the type and partner
 * extras and finds the list view, then initData builds an InviteeAdapter from the serialized list.
 * This order matters because the adapter needs listView and both extras.
 */
package com.norvozo.app.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.InviteeAdapter;
import com.norvozo.app.beans.QrCodeBean;

import java.util.List;

public class Invite_people extends BaseActivity implements View.OnClickListener {

	private ListView listView;
	private InviteeAdapter adapter;
	private List<QrCodeBean> qrCodes;
	private String type;
	private String isPartner;

	private void initData() {
		setTitleText(getString(R.string.invited_person));
		getLeft().setOnClickListener(this);


		// Without a "list" extra, no adapter is set and the list stays empty.
		if (getIntent().getSerializableExtra("list") != null) {
			// Unchecked cast: the extra must hold a List of QrCodeBean.
			qrCodes = (List<QrCodeBean>) getIntent().getSerializableExtra("list");
			adapter = new InviteeAdapter(qrCodes, this, listView, type, isPartner, true);
			listView.setAdapter(adapter);
		}
	}

	private void initView() {
		listView = (ListView) findViewById(R.id.myListView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_tv:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.invite_people_activity);


		type = getIntent().getStringExtra("type");
		// The extra key is "isParter" as written here.
		isPartner = getIntent().getStringExtra("isParter");
		initView();
		initData();


	}

}
