/*
 * Four public String fields, read and written directly; no methods.
 */
package com.norvozo.app.beans;

public class OrdersCountBeanNew {
    public String Zero;
    public String One;
    public String Two;
    public String Three;
}
