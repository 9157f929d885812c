/*
 * Verifies a six-digit trade password for a balance payment, then either returns to the caller or
 * charges the order. onCreate reads the order fields from intent extras and asks the server
 * whether a trade password is set; the password grid is shown only when one is. Entering six
 * digits encrypts them into tradePassword and calls verifyPayPassword. On success it either
 * finishes with RESULT_OK (pay types 2, 3, 4) or signs the order fields and calls reduceAccount.
 * payState tracks this path from 1 to 6, and the loading indicator stays up from verification
 * until the charge callbacks dismiss it.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvozo.app.R;
import com.norvozo.app.beans.ReduceAccountBean;
import com.norvozo.app.beans.TradeStatusBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.widget.gridpasswordview.GridPasswordView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易密码验证
 */
public class CheckTradePasswordActivity extends BaseActivity implements View.OnClickListener {

	private GridPasswordView passwordView;
	/**
	 * Encrypted form of the entered password, set in onInputFinish before verifyPayPassword runs;
	 * the signature and the charge request both read it, so it must be assigned first.
	 */
	private String tradePassword;
	private String userId;
	/**
	 * Incremented only for server codes 1310 and 1311.
	 */
	private int failedAttempts = 0;//验证次数记录
	private TextView tipsTextView;
	private TextView forgetPasswordView;

	/**
	 * Sent as coinType in the charge request; onCreate overwrites it with the coinType extra.
	 */
	private String coinType = "1";

	private String orderId;
	private String partType;
	private String price;
	private String payType;
	private String couponUserId;
	private int payState = 0;// 1验证密码中 2.密码验证通过 3 密码验证错误 4扣款中 5扣款完成 6扣款失败


	/**
	 * 密码验证
	 */
	private void verifyPayPassword(final String password) {
		// State 1 does not block a new entry in onInputFinish; only state 4 does.
		payState = 1;

		HashMap<String, String> paramMap = new HashMap<>();
		paramMap.put("token", userId);
		paramMap.put("payPwd", password);

		// On success with a charge to follow, this indicator is not dismissed here;
		// reduceAccount's callbacks dismiss it.
		com.norvozo.app.utils.AppUtils.showLoading(this);
		
		final String url = com.norvozo.app.utils.ApiUrls.VERIFY_PAY_PASSWORD;
		Request<JSONObject> jsonRequest = new JsonObjectPostRequest(url,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject arg0) {
						arg0.optString("msg");
						try {
							String code = arg0.getString("code");
							if (code.equals("1")){// 验证成功,进行扣款
								payState = 2;
								// Pay types 2, 3 and 4 end here with RESULT_OK and an empty
								// intent, and no charge request is made.
								if((!TextUtils.isEmpty(payType)) && (payType.equals("2") || payType.equals("3") || payType.equals("4"))){
									Intent intent = new Intent();
									setResult(Activity.RESULT_OK, intent);
									com.norvozo.app.utils.AppUtils.dismissLoading();
									finish();
								}else {
									// The TreeMap orders keys by string order (OrderId, PartType,
									// Price, TimeStamp, TradePassword, UserId), so createSign
									// always sees the same order; the same timeStamp is passed on
									// so the signature and the Spm field of the charge share one
									// timestamp.
									SortedMap<Object,Object> paramSortedMap =  new TreeMap<Object,Object>();
									String timeStamp = com.norvozo.app.utils.AppUtils.getTimeStamp();
									paramSortedMap.put("UserId", userId);
									paramSortedMap.put("OrderId", orderId);
									paramSortedMap.put("PartType", partType);
									paramSortedMap.put("Price", price);
									paramSortedMap.put("TimeStamp", timeStamp);
									paramSortedMap.put("TradePassword", tradePassword);
									reduceAccount(userId, orderId, partType, price, tradePassword,com.norvozo.app.utils.AppUtils.createSign(paramSortedMap),timeStamp);
								}
							} else if (code.equals("1310")) {
								DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), getString(R.string.kindly_note), ""+arg0.getString("msg"), getString(R.string.forget_pay_pwd), getString(R.string.re_enter), true, new DialogUtils.ConfirmListener() {
									@Override
									public void onCancel() {
										passwordView.requestInputFocus();
									}

									@Override
									public void onEnter() {
										VerificationCodeActivity.launch(CheckTradePasswordActivity.this, "2");
									}
								});

								payState = 3;
								com.norvozo.app.utils.AppUtils.dismissLoading();
								failedAttempts++;
								passwordView.clearPassword();
							} else if (code.equals("1311")) {
								DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), getString(R.string.kindly_note), ""+arg0.getString("msg"), getString(R.string.forget_pay_pwd), getString(R.string.cancel), true, new DialogUtils.ConfirmListener() {
									@Override
									public void onCancel() {
										passwordView.requestInputFocus();
									}

									@Override
									public void onEnter() {
										VerificationCodeActivity.launch(CheckTradePasswordActivity.this, "2");
									}
								});

								payState = 3;
								com.norvozo.app.utils.AppUtils.dismissLoading();
								failedAttempts++;
								passwordView.clearPassword();
							} else {
								payState = 3;
								com.norvozo.app.utils.AppUtils.dismissLoading();
								com.norvozo.app.utils.ToastUtils.show(getContext(), arg0.optString("msg"));
								passwordView.clearPassword();
							}
						} catch (JSONException e) {
							payState = 3;
							e.printStackTrace();
							com.norvozo.app.utils.AppUtils.dismissLoading();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						payState = 3;
						com.norvozo.app.utils.AppUtils.dismissLoading();
					}
				}, paramMap);

		
		//超时时间
		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(

				15000,

				0,

				1.0f));

		// With the 15000 ms timeout, zero retries and backoff 1.0 set above, the verification is
		// sent once.
		mRequestQueue.add(jsonRequest);
	}

	/**
	 * 跳转订单列表
	 *
	 */
	private void jumpToOrderList(String orderId, String partType) {
		// A true jump extra skips the order list; reduceAccount then just sets RESULT_OK and
		// finishes.
		if(getIntent().hasExtra("jump")&& getIntent().getBooleanExtra("jump",false)){
			return;
		}
		Intent intent = new Intent(this, OrderListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("alpay", 3);
		// Request code 0 makes onActivityResult finish this activity when the order list returns.
		startActivityForResult(intent, 0);

		// The static reference to the purchase query screen is finished and set to null, so a
		// later charge does not finish it again.
		if (BuySkillQueryActivity.currentActivity != null) {
			BuySkillQueryActivity.currentActivity.finish();
			BuySkillQueryActivity.currentActivity = null;
		}
	}

	/**
	 * 扣款
	 * 
	 * @param userId
	 * @param orderId
	 * @param partType
	 * @param price
	 * @param tradePassword
	 */
	private void reduceAccount(final String userId, final String orderId,
			final String partType, final String price,
			String tradePassword,final String sign,final String timeStamp) {
		// Reached only after a successful verification; state 4 stops onInputFinish from starting
		// another verification while the charge is pending.
		payState = 4;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("coinType", coinType);
		paramMap.put("UserId", userId);
		paramMap.put("OrderId", orderId);
		paramMap.put("PartType", partType);
		paramMap.put("Price", price);
		// PayType and CouponUserid are sent only when present; every other field is always sent.
		if(!TextUtils.isEmpty(payType)){
			paramMap.put("PayType", payType);
		}
		paramMap.put("TradePassword", tradePassword);
		paramMap.put("YBSign", sign);
		paramMap.put("YBAppVersion", com.norvozo.app.utils.AppUtils.getAppVersion(this, 0));
		paramMap.put("YBSysName",android.os.Build.MODEL);
		paramMap.put("Spm", com.norvozo.app.utils.AppUtils.encodeSpm(timeStamp,5));
		if(!TextUtils.isEmpty(couponUserId)){
			paramMap.put("CouponUserid", couponUserId);
		}


		ApiService.getInstance(getContext()).post(
				com.norvozo.app.utils.ApiUrls.REDUCE_ACCOUNT,
				paramMap, new ReduceAccountBean(), new HttpCallback3() {
					@Override
					public void failed(String s) {
						com.norvozo.app.utils.AppUtils.dismissLoading();
						payState = 6;
						Toast.makeText(CheckTradePasswordActivity.this, s,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void success(Object e) {
						com.norvozo.app.utils.AppUtils.dismissLoading();
						ReduceAccountBean bean = (ReduceAccountBean) e;
						Intent intent = new Intent();
						payState = 5;
						EventBus.getDefault().post(
								new MsgEvent(21));
						// The local balance is lowered by the order price right away instead of
						// being read back from the server.
						updateLocalBalance(price);
						// Part types 1 and 2 go to the order list unless payType is 2, 3 or 4,
						// where LastPay is put in the result instead (empty when the response has
						// no data); other part types only finish.
						if (partType.equals("1") || partType.equals("2")) {
							if(payType!=null){
								if(payType.equals("2") || payType.equals("3") || payType.equals("4")){
									intent.putExtra("LastPay",bean!=null&&bean.getData()!=null?bean.getData().getLastPay():"");
								}else{
									jumpToOrderList(orderId, partType);
								}
							}else{
								jumpToOrderList(orderId, partType);
							}
						}
						Toast.makeText(CheckTradePasswordActivity.this,
								getString(R.string.pay_ok), Toast.LENGTH_SHORT)
								.show();
						// After event 21 at the start of success, event 9 is posted, then the
						// result is set and the activity finishes.
						MsgEvent dispatchEvent = new MsgEvent();

						dispatchEvent.setMsg(9);
						EventBus.getDefault().post(dispatchEvent);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				});
	}

	/**
	 * 计算并更新本地余额
	 * 
	 *
	 */
	private synchronized void updateLocalBalance(String price){
		// Missing user info, or an empty account or price, counts as 0. Example: balance 10.5 and
		// price 3.256 give 7.244, formatted as 7.24 and saved. An unparsable number is printed and
		// leaves the stored balance unchanged.
		UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
		String balance = "";
		if(userInfoBean == null){
		}else{
			balance = userInfoBean.getAccount();
		}
	
		try {
			double oldBalance = 0;
			if(!TextUtils.isEmpty(balance)){
				oldBalance = Double.parseDouble(balance);
			}
			double cost = 0.0;
			if(!TextUtils.isEmpty(price)){
				cost = Double.parseDouble(price);
			}
			double newBalance = oldBalance - cost;
			// 留两位小数
			DecimalFormat decimalFormat = new DecimalFormat("#.##");
			String finalBalance = decimalFormat.format(newBalance);
			// Example: balance 2 and price 5 give -3, so nothing is saved and the stored balance
			// stays as it was rather than being set to 0.
			if(newBalance >= 0){// 金额不会小于0
				if(userInfoBean != null){
					userInfoBean.setAccount(finalBalance);
					UserDataManager.Companion.getInstance().saveUserInfo(userInfoBean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * leftOption true asks whether to set a password, with a confirm button; false shows the
	 * set-password prompt with a settings button. Either button finishes this activity, and the
	 * left one first launches VerificationCodeActivity in mode "1".
	 */
	private void showSetPasswordDialog(boolean leftOption){
		String leftBtnStr = getString(R.string.confirm);
		String show = getString(R.string.set_payment_password);

		if(leftOption){// 显示是否设置密码对话框
			show = getString(R.string.whether_set_password);
			leftBtnStr = getString(R.string.confirm);
		} else {
			leftBtnStr = getString(R.string.settings);
		}

		DialogUtils.getInstance().showDoubleButtonDialog(this, getString(R.string.dialog_title), show, leftBtnStr, getString(R.string.cancel), true, new DialogUtils.ConfirmListener() {
			@Override
			public void onCancel() {
				finish();
			}

			@Override
			public void onEnter() {
				VerificationCodeActivity.launch(getActivity(), "1");
				finish();
			}
		});
	}

	/**
	 * The grid and tip stay hidden from onCreate until the server reports status "1"; any other
	 * status offers setting a password, and a failed request only shows a toast and leaves the
	 * grid hidden.
	 */
	private void checkTradeStatus(){

		HashMap<String, String> requestParam = new HashMap<>();
		requestParam.put("UserId", userId);


		ApiService.getInstance(getContext()).postWithCode(com.norvozo.app.utils.ApiUrls.TRADE_PASSWORD_STATUS, requestParam, new TradeStatusBean(), new ResponseCallback() {
			@Override
			public void failed(String code, String msg, Object o) {
				com.norvozo.app.utils.ToastUtils.show(getContext(), msg);
			}

			@Override
			public void success(Object o) {
				TradeStatusBean item = (TradeStatusBean)o;
				if(item.getData().getStatus().equals("1")){
					passwordView.setVisibility(View.VISIBLE);
					passwordView.requestInputFocus();
					tipsTextView.setVisibility(View.VISIBLE);
					forgetPasswordView.setVisibility(View.VISIBLE);
				}else{
					showSetPasswordDialog(false);
				}
			}
		});
	}
	
	/**
	 * hide keyboard
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
	}

	/**
	 * Public with a View parameter, the form an android:onClick layout attribute calls; it opens
	 * the same reset flow as the 1310 and 1311 dialogs.
	 */
	public void forgotPassword(View v) {
		VerificationCodeActivity.launch(CheckTradePasswordActivity.this, "2");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the order list is started with request code 0, so its return closes this screen
		// too.
		if (requestCode == 0) {
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.left_tv:
			// Part type 7 also hides the soft keyboard before leaving.
			if(!TextUtils.isEmpty(partType)&&partType.equals("7")){
				hideKeyboard();
			}
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_check_password);
		setTitleText(getString(R.string.balance_payment));
		getLeft().setOnClickListener(this);
		getRight().setOnClickListener(this);

		hideRight();

		//初始化数据
		userId = com.norvozo.app.utils.AppUtils.getUserId();
		coinType = getIntent().getStringExtra("coinType");

		orderId = getIntent().getStringExtra("OrderId");
		partType = getIntent().getStringExtra("PartType");
		price = getIntent().getStringExtra("Price");
		payType = getIntent().getStringExtra("PayType");
		if(getIntent().hasExtra("CouponUserid")){
			couponUserId =  getIntent().getStringExtra("CouponUserid");
		}
		passwordView = (GridPasswordView) findViewById(R.id.pswView);
		tipsTextView = (TextView) findViewById(R.id.pass_tips_tv);
		forgetPasswordView = (TextView)findViewById(R.id.tv_forget);
		// The grid and tip start hidden; checkTradeStatus shows them once a password is known to
		// exist.
		passwordView.setVisibility(View.GONE);
		tipsTextView.setVisibility(View.GONE);
		

		// 密码监听器
		passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
			@Override
			public void onTextChanged(String psw) {
			}

			@Override
			public void onInputFinish(String psw) {
				// Only a full six-digit entry triggers verification; the state test reduces to
				// payState != 4, so any state except a running charge, a failed verification
				// included, allows a new attempt.
				if (psw != null && psw.length() == 6) {
					if (payState == 0 || payState != 4) {

						tradePassword = psw;
						// 对输入的密码进行加密
						tradePassword = PhoneUtils.encrypt(tradePassword);
						// 调用验证密码的接口
						verifyPayPassword(tradePassword);
					}
				}
			}
		});

		// The status check runs last, after the views and listener it touches are set up.
		checkTradeStatus();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
