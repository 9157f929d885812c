// Stand-in for IndexableRecyclerView (me.keyword.indexablerv), which no registry serves:
// IndexableEntity, an item listed by the text it is indexed by.
package me.keyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
