/*
 * Adds to ParentBean a nested Data object holding one status string; Data stays null until setData
 * is called.
 */
package com.norvozo.app.beans;

public class TradeStatusBean extends ParentBean {

    private TradeStatusBeanData Data;

    public TradeStatusBeanData getData() {
        return Data;
    }

    public void setData(TradeStatusBeanData data) {
        Data = data;
    }

    /**
     * A non-static inner class, so new TradeStatusBeanData needs an enclosing TradeStatusBean
     * instance.
     */
    public class TradeStatusBeanData {
        private String Status;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
