// Stand-in for IndexableRecyclerView (me.keyword.indexablerv), which no registry serves:
// the shrunk name of PinyinUtil: Chinese text to upper-case pinyin, by the platform's ICU.
package me.keyword.indexablerv;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class h_2 {
    private static Transliterator sToLatin;

    private h_2() {
    }

    /** The pinyin of text, letters only and upper case: "张三" gives "ZHANGSAN". */
    public static synchronized String b(String text) {
        if (text == null) {
            return "";
        }
        if (sToLatin == null) {
            sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sToLatin.transliterate(text).replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }
}
