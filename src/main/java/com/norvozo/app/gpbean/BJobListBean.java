/*
 * Models one page of job entries: BJobListBean wraps a BJobListData, which carries paging values
 * and a list of BJobListDataData rows. Data goes from the outer bean to the page to the rows
 * through plain getters and setters. None of them checks, copies or defaults anything, so any
 * field may be null until it is set. Each nested class is a non-static inner class, so a row needs
 * a page instance and a page needs an outer bean before it can be created.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;

public class BJobListBean extends ParentBean {
    /**
     * This is null until setData is called, and getData returns whatever reference was stored
     * last.
     */
    private BJobListData data;

    public BJobListData getData() {
        return data;
    }

    public void setData(BJobListData data) {
        this.data = data;
    }

    /**
     * Page number, page size and total are all kept as String. A caller comparing current_page
     * with last_page, or computing an offset, must parse them first, and a null or non-numeric
     * value reaches that parse unchanged.
     */
    public class BJobListData{
        private String current_page;
        /**
         * The list is stored by reference, so adding to the list returned by getData changes this
         * page's rows directly.
         */
        private List<BJobListDataData> data;
        private String last_page;
        private String per_page;
        private String total;
        private String type;

        public String getCurrent_page() {
            return current_page;
        }

        public List<BJobListDataData> getData() {
            return data;
        }

        public String getLast_page() {
            return last_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public String getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setData(List<BJobListDataData> data) {
            this.data = data;
        }

        public void setLast_page(String last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * This is an inner class of BJobListData, so constructing one from outside takes a page
         * instance, as page.new BJobListDataData().
         */
        public class BJobListDataData{
            private String apply_count;
            private String audit;
            private String company_name;
            private String dept_id;
            private String dept_name;
            private String id;
            private String jobs_name;
            private String jobs_url;
            private String nature;
            /**
             * This is kept beside nature as a separate string, and the class never derives one
             * from the other. Setting nature leaves nature_cn as it was.
             */
            private String nature_cn;
            private String status;
            /**
             * The same holds for status and status_cn: each setter touches only its own field, so
             * keeping the pair in step is up to the caller.
             */
            private String status_cn;

            public String getApply_count() {
                return apply_count;
            }

            public String getAudit() {
                return audit;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getDept_id() {
                return dept_id;
            }

            public String getDept_name() {
                return dept_name;
            }

            public String getId() {
                return id;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public String getJobs_url() {
                return jobs_url;
            }

            public String getNature() {
                return nature;
            }

            public String getNature_cn() {
                return nature_cn;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_cn() {
                return status_cn;
            }

            public void setApply_count(String apply_count) {
                this.apply_count = apply_count;
            }

            public void setAudit(String audit) {
                this.audit = audit;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setDept_id(String dept_id) {
                this.dept_id = dept_id;
            }

            public void setDept_name(String dept_name) {
                this.dept_name = dept_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public void setJobs_url(String jobs_url) {
                this.jobs_url = jobs_url;
            }

            public void setNature(String nature) {
                this.nature = nature;
            }

            public void setNature_cn(String nature_cn) {
                this.nature_cn = nature_cn;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatus_cn(String status_cn) {
                this.status_cn = status_cn;
            }
        }

    }
}
