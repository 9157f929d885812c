package com.norvozo.app.beans;

/**
 * A group function by its type number, in the order the owner sorted them.
 */
public class Function {
    private String function;

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
