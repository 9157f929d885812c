/*
 * Receives a request's result: onSuccess gets the non-empty response text, and onError carries no
 * details.
 */
package com.veltefen.face.http.base;

public interface MyHttpConnectionCallBack {
	void onSuccess(String res);
	void onError();
}
