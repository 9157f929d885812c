// Stand-in for IndexableRecyclerView (me.keyword.indexablerv), which no registry serves:
// the shrunk name of IndexableEntity: an item listed by the text it is indexed by.
package me.keyword.indexablerv;

public interface e_2 {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
