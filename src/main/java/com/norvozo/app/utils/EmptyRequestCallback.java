/*
 * Request callback that ignores both outcomes and does not store the mute listener passed in.
 */
package com.norvozo.app.utils;

import com.norvozo.app.http.net.HttpCallback3;

class EmptyRequestCallback implements HttpCallback3 {
    EmptyRequestCallback(MuteDurationListener listener) {

    }
    @Override
    public void success(Object o) {

    }

    @Override
    public void failed(String message) {

    }
}
