/*
 * Two public string lists, history labels and hot labels, read and written directly as fields and
 * null until assigned.
 */
package com.norvozo.app.beans;

import java.util.List;

public class SearchLabelsBean {
    public List<String> HistoryLabels;
    public List<String> HotLabels;
}
