package com.norvozo.app.beans;

/**
 * Plain answer of the older form posts (Code, Msg, Data keys); Data.AuthId is the id of the skill
 * authentication that the post created.
 */
public class SimpleBean extends ParentBean {
    public SimpleData Data;

    public static class SimpleData {
        public String AuthId;
    }
}
