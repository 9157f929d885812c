/*
 * Holds three String values (enabled, function and open) with plain getters and setters. The flags
 * are text, so compare them with equals rather than treating them as booleans.
 */
package com.norvozo.app.beans;

public class GroupFuntion {
    private String enabled;
    private String function;
    private String open;

    public String getEnabled() {
        return enabled;
    }

    public String getFunction() {
        return function;
    }

    public String getOpen() {
        return open;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
