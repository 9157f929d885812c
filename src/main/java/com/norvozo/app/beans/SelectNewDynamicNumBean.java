/*
 * Wraps a single count: Data is an inner object with one int NewDynamicNum, which reads 0 when
 * never set, while getData returns null until setData is called. The inner class is not static, so
 * it has to be created from an existing SelectNewDynamicNumBean.
 */
package com.norvozo.app.beans;

public class SelectNewDynamicNumBean extends ParentBean {

    private SelectNewDynamicNumBeanData Data;

    public SelectNewDynamicNumBeanData getData() {
        return Data;
    }

    public void setData(SelectNewDynamicNumBeanData Data) {
        this.Data = Data;
    }

    public class SelectNewDynamicNumBeanData{
        private int NewDynamicNum;

        public int getNewDynamicNum() {
            return NewDynamicNum;
        }

        public void setNewDynamicNum(int NewDynamicNum) {
            this.NewDynamicNum = NewDynamicNum;
        }
    }
}
