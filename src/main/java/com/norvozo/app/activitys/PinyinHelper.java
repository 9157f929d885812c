package com.norvozo.app.activitys;

/**
 * Turns Chinese names into pinyin for sorting and indexing ("北京" gives "BEIJING").
 */
public class PinyinHelper {

    private static final PinyinHelper INSTANCE = new PinyinHelper();

    public static PinyinHelper getInstance() {
        return INSTANCE;
    }

    public String getPinyin(String text) {
        return me.keyword.indexablerv.PinyinUtil.getPingYin(text);
    }
}
