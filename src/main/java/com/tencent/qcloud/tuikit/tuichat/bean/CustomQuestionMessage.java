/*
 * Payload for a custom question message holding an id and the question text, both empty when the
 * JSON omits them.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomQuestionMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_JOB_ACTION_ID = 115;

    public String businessID = "question";

    public String id = "";

    public String question = "";

    public int version = 0;

}
