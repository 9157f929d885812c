/*
 * Thirty-seven constants, VIew_TYPE__1 to VIew_TYPE__37, each holding its own number as a string
 * that getWebType returns from the viewType field. The string is always one more than ordinal():
 * VIew_TYPE__5 has ordinal 4 and value "5". Inserting a constant mid-list therefore shifts
 * ordinals but leaves every stored string unchanged.
 */
package com.norvozo.app.Enum;

/**
 * 通用空布局瓶中信
 */

public enum ViewEmptyTypeEnum {
    VIew_TYPE__1("1"),
    VIew_TYPE__2("2"),
    VIew_TYPE__3("3"),
    VIew_TYPE__4("4"),
    VIew_TYPE__5("5"),
    VIew_TYPE__6("6"),
    VIew_TYPE__7("7"),
    VIew_TYPE__8("8"),

    VIew_TYPE__9("9"),
    VIew_TYPE__10("10"),
    VIew_TYPE__11("11"),
    VIew_TYPE__12("12"),
    VIew_TYPE__13("13"),
    VIew_TYPE__14("14"),
    VIew_TYPE__15("15"),
    VIew_TYPE__16("16"),

    VIew_TYPE__17("17"),
    VIew_TYPE__18("18"),
    VIew_TYPE__19("19"),
    VIew_TYPE__20("20"),
    VIew_TYPE__21("21"),
    VIew_TYPE__22("22"),
    VIew_TYPE__23("23"),
    VIew_TYPE__24("24"),
    VIew_TYPE__25("25"),
    VIew_TYPE__26("26"),
    VIew_TYPE__27("27"),
    VIew_TYPE__28("28"),
    VIew_TYPE__29("29"),

    VIew_TYPE__30("30"),
    VIew_TYPE__31("31"),
    VIew_TYPE__32("32"),
    VIew_TYPE__33("33"),
    VIew_TYPE__34("34"),

    VIew_TYPE__35("35"),
    VIew_TYPE__36("36"),
    VIew_TYPE__37("37");



    private String viewType;

    ViewEmptyTypeEnum(String webType) {
        this.viewType = webType;
    }

    public String getWebType() {
        return viewType;
    }
}
