// Stand-in for the red packet SDK (com.easemob.redpacketsdk), which no registry serves. There is no
// red packet service behind it: it holds the red packet data the app passes around and keeps its
// error log in the app's files.
package com.easemob.redpacketsdk.bean;

import java.io.Serializable;

/** One logged error: where (event), on what, when, and the error's text. */
public class ErrorLogBean implements Serializable {
    public final String event;
    public final String target;
    public final String time;
    public final String error;

    public ErrorLogBean(String event, String target, String time, String error) {
        this.event = event;
        this.target = target;
        this.time = time;
        this.error = error;
    }
}
