/*
 * Turns messages from MyHttpConnection into callbacks on the handler's thread: what -1, or a null
 * or empty body string, calls onError, and any other body goes to onSuccess.
 */
package com.veltefen.face.http.base;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public class MyConnectionHandler extends Handler {

	MyHttpConnectionCallBack	callback;

	public MyConnectionHandler(MyHttpConnectionCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == -1) {
			callback.onError();
		}
		else {
			String res = (String) msg.obj;
			if (TextUtils.isEmpty(res)) {
				callback.onError();
			}
			else {
				callback.onSuccess(res);
			}
		}
	}

}
