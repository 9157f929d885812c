/*
 * Thirty-one constants, WEB_TYPE_ENUM_1 to WEB_TYPE_ENUM_31, each holding its number as a string
 * that getWebType returns, such as "12" for WEB_TYPE_ENUM_12. The value runs one ahead of
 * ordinal(), since WEB_TYPE_ENUM_1 has ordinal 0. Because the values are decimal text, comparing
 * them as strings puts "10" before "2".
 */
package com.norvozo.app.Enum;

/**
 * 通用设置静态页面
 */

public enum WebTypeEnum {
   WEB_TYPE_ENUM_1("1"),
   WEB_TYPE_ENUM_2("2"),
   WEB_TYPE_ENUM_3("3"),
   WEB_TYPE_ENUM_4("4"),
   WEB_TYPE_ENUM_5("5"),
   WEB_TYPE_ENUM_6("6"),
   WEB_TYPE_ENUM_7("7"),
   WEB_TYPE_ENUM_8("8"),
   WEB_TYPE_ENUM_9("9"),

   WEB_TYPE_ENUM_10("10"),
   WEB_TYPE_ENUM_11("11"),
   WEB_TYPE_ENUM_12("12"),
   WEB_TYPE_ENUM_13("13"),
   WEB_TYPE_ENUM_14("14"),
   WEB_TYPE_ENUM_15("15"),
   WEB_TYPE_ENUM_16("16"),
   WEB_TYPE_ENUM_17("17"),
   WEB_TYPE_ENUM_18("18"),
   WEB_TYPE_ENUM_19("19"),
   WEB_TYPE_ENUM_20("20"),
   WEB_TYPE_ENUM_21("21"),
   WEB_TYPE_ENUM_22("22"),
   WEB_TYPE_ENUM_23("23"),
   WEB_TYPE_ENUM_24("24"),
   WEB_TYPE_ENUM_25("25"),
   WEB_TYPE_ENUM_26("26"),
   WEB_TYPE_ENUM_27("27"),
   WEB_TYPE_ENUM_28("28"),
   WEB_TYPE_ENUM_29("29"),

   WEB_TYPE_ENUM_30("30"),
   WEB_TYPE_ENUM_31("31")

    ;
   private String webType;

    WebTypeEnum(String webType) {
        this.webType = webType;
    }

    public String getWebType() {
        return webType;
    }
}
