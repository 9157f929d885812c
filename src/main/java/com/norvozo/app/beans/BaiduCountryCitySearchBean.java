/*
 * Holds one search response: total, status and message as strings, plus a list of
 * BaiduCountryCitySearchResultsBean entries. The list field is named result, but its accessors are
 * getResults and setResults. Tools that map by property therefore see results, while tools that
 * map by field see result.
 */
package com.norvozo.app.beans;

import java.util.List;

public class BaiduCountryCitySearchBean {
    private String total;
    private List<BaiduCountryCitySearchResultsBean> result;
    private String status;
    private String message;

    public String getMessage() {
        return message;
    }

    public List<BaiduCountryCitySearchResultsBean> getResults() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<BaiduCountryCitySearchResultsBean> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
