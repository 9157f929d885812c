/*
 * Holds one group function as the server sends it. All four fields are strings, so the enabled and
 * open flags stay as "0" or "1" text and must be compared as strings; any field left out of the
 * data stays null.
 */
package com.norvozo.app.beans;

/**
 * One group function: its type number, name, and the "0"/"1" enabled and open flags.
 */
public class FunctionListDataNormal {
    private String function;
    private String name;
    private String enabled;
    private String open;

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
