/*
 * Pairs a name with draft text as a Serializable value; both stay null until their setters are
 * called.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class DraftBean implements Serializable {
    private String name;
    private String draft;

    public String getDraft() {
        return draft;
    }

    public String getName() {
        return name;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setName(String name) {
        this.name = name;
    }
}
