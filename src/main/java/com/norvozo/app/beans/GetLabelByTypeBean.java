/*
 * Wraps label and filter options in a ParentBean subclass. The data object holds sort options,
 * filter types, and two label lists whose elements are
 * getFocusAreasLabelsBean.getFocusAreasLabelsData. SortList and FilterTypeList are nested one
 * level deeper, and each pairs a String code with a name.
 */
package com.norvozo.app.beans;

import java.util.List;

public class GetLabelByTypeBean extends ParentBean {
    private GetLabelByTypeData data;

    public GetLabelByTypeData getData() {
        return data;
    }
    public void setData(GetLabelByTypeData data) {
        this.data = data;
    }
    /**
     * This class is inner, not static, so building one needs a GetLabelByTypeBean instance. Every
     * list is null until set, and the getters return the stored list itself.
     */
    public class GetLabelByTypeData {

        private List<SortList> sortList;
        private List<FilterTypeList> filterTypeList;
        /**
         * memberLabels and labels share one element type but are kept as separate lists. Nothing
         * here merges, orders or filters them.
         */
        private List<getFocusAreasLabelsBean.getFocusAreasLabelsData> memberLabels;
        private List<getFocusAreasLabelsBean.getFocusAreasLabelsData> labels;
        public List<SortList> getSortList() {
            return sortList;
        }

        public void setSortList(List<SortList> sortList) {
            this.sortList = sortList;
        }

        public List<FilterTypeList> getFilterTypeList() {
            return filterTypeList;
        }

        public void setFilterTypeList(List<FilterTypeList> filterTypeList) {
            this.filterTypeList = filterTypeList;
        }


        public List<getFocusAreasLabelsBean.getFocusAreasLabelsData> getMemberLabels() {
            return memberLabels;
        }

        public void setMemberLabels(List<getFocusAreasLabelsBean.getFocusAreasLabelsData> memberLabels) {
            this.memberLabels = memberLabels;
        }

        public List<getFocusAreasLabelsBean.getFocusAreasLabelsData> getLabels() {
            return labels;
        }

        public void setLabels(List<getFocusAreasLabelsBean.getFocusAreasLabelsData> labels) {
            this.labels = labels;
        }

        /**
         * Nested inside the non-static GetLabelByTypeData, so direct creation needs a
         * GetLabelByTypeData instance, which in turn needs a GetLabelByTypeBean. sort is a String
         * code, not a number.
         */
        public class SortList {
            private String sort;

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String name;
        }
        /**
         * Has the same shape as SortList, a String code plus a name, and the same
         * enclosing-instance requirement. filterType and sort are separate codes with no link
         * between them.
         */
        public class FilterTypeList {
            private String filterType;

            public String getFilterType() {
                return filterType;
            }

            public void setFilterType(String filterType) {
                this.filterType = filterType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String name;
        }
    }
}
