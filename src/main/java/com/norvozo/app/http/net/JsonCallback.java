package com.norvozo.app.http.net;

import org.json.JSONObject;

/**
 * Reply of a call whose result the caller reads itself: success gets the reply's JSON object
 * whatever its code; failed tells that no reply came or that it was no JSON object.
 */
public abstract class JsonCallback {

    public abstract void success(JSONObject json);

    public abstract void failed();
}
