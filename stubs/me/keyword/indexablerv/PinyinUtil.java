// Stand-in for IndexableRecyclerView (me.keyword.indexablerv), which no registry serves:
// PinyinUtil, Chinese text to upper-case pinyin, by the platform's ICU.
package me.keyword.indexablerv;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class PinyinUtil {
    private static Transliterator sToLatin;

    private PinyinUtil() {
    }

    /** The pinyin of text, letters only and upper case: "张三" gives "ZHANGSAN". */
    public static synchronized String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        if (sToLatin == null) {
            sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sToLatin.transliterate(text).replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }
}
