/*
 * Serializable pair of a Label and its Num count, both kept as Strings with no default or parsing.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class Evaluatebean implements Serializable {
    private String Label;
    private String Num;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }
}
