/*
 * Posts a JSON request body to a URL and passes the reply to a Handler. run() calls sync(), so the
 * work happens on this thread when it is started, or on the caller's thread when sync() is called
 * directly. On success the whole response body is sent as msg.obj of a message with what 0. Any
 * exception sends what -1 instead, which MyConnectionHandler turns into onError; this includes an
 * error status thrown by getInputStream and a null request body.
 */
package com.veltefen.face.http.base;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyHttpConnection extends Thread {

	Handler handler = null;
	String url = "";
	String requestBody = null;

	public MyHttpConnection(String url, String requestBody, Handler handler) {
		this.url = url;
		this.handler = handler;
		this.requestBody = requestBody;
	}

	@Override
	public void run() {
		sync();
	}

	public void sync() {
		try {
			//创建HttpURLConnection对象：
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			OutputStream outputStream = connection.getOutputStream();
			outputStream.write(requestBody.getBytes("UTF-8"));
			outputStream.flush();
			outputStream.close();
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int i = 0;
			try {
				while ((i = inputStream.read(buf)) != -1) {
					bos.write(buf, 0, i);
				}
			} catch (Exception e) {
				connection.disconnect();
				throw e;
			} finally {
				inputStream.close();
			}
			// The bytes are decoded with the platform default charset.
			String res = new String(bos.toByteArray());
			bos.close();
			if (handler != null) {
				Message msg = Message.obtain();
				msg.obj = res;
				handler.sendMessage(msg);
			}
		} catch (Exception e2) {
			if (handler != null) {
				handler.sendEmptyMessage(-1);
			}
			e2.printStackTrace();
		}
	}

}
