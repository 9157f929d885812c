package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

/**
 * Answer of sending a login SMS code: event tells the code page which step follows.
 */
public class GPLoginSIMBean extends ParentBean {

    LoginSIMData data;

    public LoginSIMData getData() {
        return data;
    }

    public void setData(LoginSIMData data) {
        this.data = data;
    }

    public class LoginSIMData {
        String event;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }
    }
}
