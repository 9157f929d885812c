package com.norvozo.app.http.net;

/**
 * A bean reply, as {@link HttpCallback3}.
 */
public interface SimpleCallback extends HttpCallback3<Object> {
}
