/*
 * Lets the user join a room by entering a six-character invite code. start passes the room ID,
 * title, description, image URL and an optional code as extras. initView binds the views and
 * prefills the code view from "randomCode"; initLoadData reads the room ID and fills the title,
 * description and a blurred background loaded with Glide. The use button calls submitCode, which
 * checks the code, posts it with the room and user IDs, and on success posts a MsgEvent through
 * EventBus and closes the page.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvozo.app.R;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.BitmapUtils;
import com.norvozo.app.widget.IdentifyingCodeView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 房间内加入房间口令码（圈子）页面
 * */
public class RandomCodeActivity extends BaseActivity implements View.OnClickListener{
	/** 要加入的房间的ID*/
	private String roomId = "";
	/** 输入的邀请码*/
	private String inputCode ;
	/**
	 * 当前页面的View参数绑定
	 * */
	private ImageView backButton,backgroundImage;
	private TextView nameText,describeText;
	private IdentifyingCodeView codeView;
	private Button useButton;

	/** 提交输入的口令码以加入房间
	 *  httpPost参数：
	 *      - 房间id
	 *      - 输入的 randomCode 值
	 *      - 当前用户id
	 * */
	private void submitCode(String roomId){
		// An empty code or one whose length is not 6 only shows a toast; the request is sent only
		// for exactly six characters.
		if(TextUtils.isEmpty(codeView.getTextContent())){
			ToastUtils.showMessage(this, getString(R.string.invitation_code_not_empty));
		}else if(codeView.getTextContent().length() != 6){
			ToastUtils.showMessage(this, getString(R.string.invitation_code_full));
		}else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("randomCode", codeView.getTextContent());
			params.put("roomId",roomId);
			params.put("userId", AppUtils.getUserId());

			HttpClient.getInstance(this).postBeanRequest(ApiUrls.JOIN_ROOM_BY_CODE_URL, params, new ParentBean(),
					new HttpCallback() {
						@Override
						public void failed(Object t) {
							// The failure callback receives the parsed ParentBean and shows its
							// message; "" + keeps a null message from throwing.
							ParentBean bean = (ParentBean)t;
							ToastUtils.showMessage(RandomCodeActivity.this, ""+bean.getmsg());
						}

						@Override
						public void success(Object t) {
							// A MsgEvent carrying 128 is posted on the default EventBus before the
							// page closes, so subscribers elsewhere can react to the join.
							MsgEvent e = new MsgEvent();
							e.setMsg(128);
							EventBus.getDefault().post(e);
							finish();
						}
					}
			);
		}
	}

	/** 开启页面*/
	public static void start(Activity activity, String roomId, String title, String describe, String indexImage, String random_code){
		Intent intent = new Intent();
		intent.setClass(activity, RandomCodeActivity.class);
		intent.putExtra("roomId", roomId);
		intent.putExtra("title", title);
		// The key is spelled "describle" here and must stay identical to the key read in
		// initLoadData.
		intent.putExtra("describle", describe);
		intent.putExtra("indexImage", indexImage);
		intent.putExtra("randomCode", random_code);
		activity.startActivity(intent);
	}

	/** 设置背景*/
	private void applyBlurredBackground(Bitmap bmp){
		// Returns at once when the image is null, leaving the current background.
		if(bmp == null)
			return;

		Bitmap temp=bmp;

		// 宽高缩小一倍
		temp = Bitmap.createScaledBitmap(temp, temp.getWidth()/2, temp.getHeight()/2, false);
		Bitmap bm = BitmapUtils.blur(temp, 8, true);
		backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
		backgroundImage.setImageBitmap(bm);
	}



	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// 隐藏标题栏
		hideTitle();
		// 隐藏正文
		hideView();

		backButton = (ImageView) findViewById(R.id.iv_left);
		nameText = (TextView) findViewById(R.id.tv_name);
		describeText = (TextView) findViewById(R.id.tv_describle);
		backgroundImage = (ImageView) findViewById(R.id.iv_bg);
		codeView = (IdentifyingCodeView) findViewById(R.id.identifyingCodeView);
		useButton = (Button) findViewById(R.id.btn_use);
		//验证码的应用
		if(getIntent().hasExtra("randomCode")){
			String randomCode = getIntent().getStringExtra("randomCode");
			if(!TextUtils.isEmpty(randomCode)){
				// The code is fed to the code view one character at a time.
				char [] ch = randomCode.toCharArray();
				for (char aCh : ch) {
					codeView.setText("" + aCh);
				}
			}
		}
	}

	@Override
	public void initListener() {
		super.initListener();
		codeView.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
			@Override
			public void onInputChanged() {

			}

			@Override
			public void onInputComplete() {
				// The finished code is stored in inputCode, while submitCode reads the code view
				// directly.
				inputCode = codeView.getTextContent();
			}

		});
		backButton.setOnClickListener(this);
		useButton.setOnClickListener(this);
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		if(getIntent().hasExtra("roomId")){
			roomId = getIntent().getStringExtra("roomId");
		}
		if(getIntent().hasExtra("title")){
			nameText.setText(getIntent().getStringExtra("title"));
		}
		if(getIntent().hasExtra("describle")){
			describeText.setText(getIntent().getStringExtra("describle"));
		}
		if(getIntent().hasExtra("indexImage")){
			RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
			builder.load(getIntent().getStringExtra("indexImage"));
			// Glide delivers the decoded bitmap here, and applyBlurredBackground returns early
			// when it is null.
			builder.into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> glideAnimation) {
					applyBlurredBackground(bmp);
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back icon and the use button are registered with this listener.
		switch (v.getId()){
			case R.id.iv_left:
				finish();
				break;
			case R.id.btn_use:
				submitCode(roomId);
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_random_code);
		init(savedInstanceState);
	}

}
