/*
 * Holds one withdrawal account's card number, bank id and bank name; clone returns a shallow
 * field-by-field copy.
 */
package com.norvozo.app.beans;

/**
 * 提现账户列表中的数据实体类
 */

public class BankCardListBean implements Cloneable {
    public String BankCardNo;
    public String BankId;
    public String BankName;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
