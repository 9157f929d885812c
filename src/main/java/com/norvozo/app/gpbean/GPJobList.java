/*
 * Describes one page of job listings. DataBeanX holds the counters current_page, last_page and
 * total together with a list of DataBean entries, and the outer bean adds it to what ParentBean
 * carries. A caller reaches each job through getData().getData(), where a job's fields cover its
 * name, wage text, requirements, company, district and times. Nothing here computes or validates
 * anything: every accessor only stores or returns a field. The classes nest three deep as
 * non-static inner classes, so a DataBean built directly needs a DataBeanX, which in turn needs a
 * GPJobList.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.beans.ParentBean;

import java.util.List;

public class GPJobList extends ParentBean {

    /**
     * The accessors come before the field they use. Java allows members in any order, so this
     * compiles and behaves the same.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Null until setData runs, so getData().getData() throws NullPointerException on a bean that
     * was never filled.
     */
    private DataBeanX data;



    /**
     * Pairs the page counters with the entries of that page. Nothing checks that current_page
     * stays within last_page or that total matches the list size.
     */
    public class DataBeanX {

        /**
         * The three counters are ints that default to 0, so an unfilled DataBeanX reports
         * current_page 0, last_page 0 and total 0 instead of null.
         */
        private int current_page;
        private int last_page;
        private int total;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The page's job list is declared after the counters' accessors and stays null until
         * setData runs.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }


        /**
         * One job entry. Created outside its outer classes, it needs both enclosing instances:
         * page.new DataBean(), where page is a DataBeanX that came from a GPJobList.
         */
        public class DataBean  {

            /**
             * id is an int here, unlike the string ids in the package's other beans, so an id that
             * was never set reads as 0.
             */
            private int id;
            private String url;
            private String jobs_url;
            private String logo;
            private String jobs_name;
            private int jobs_num;
            /**
             * wage_cn, salary, wage_unit_cn and amount are independent strings. Nothing here
             * combines them, so a caller that shows them together has to join them itself.
             */
            private String wage_cn;
            private String salary;
            private String wage_unit_cn;
            private String amount;
            private String department;
            private String category_cn;
            /**
             * Each plain field and its _cn partner (experience, education, scale, company_nature,
             * district) is set on its own, and updating one leaves the other unchanged.
             */
            private String experience;
            private String experience_cn;
            private String education;
            private String education_cn;
            /**
             * emergency, negotiable and company_famous are ints that default to 0 when never set,
             * so 0 and an absent value cannot be told apart.
             */
            private int emergency;
            private int negotiable;
            private String nature_cn;
            private String jobs_nature;
            private String company_classify;
            /**
             * company_name and companyname are two separate fields with their own accessors; a
             * value in one is never copied to the other.
             */
            private String company_name;
            private String companyname;
            private String short_name;
            private int company_famous;
            private String company_url;
            private String scale;
            private String scale_cn;
            private String company_nature;
            private String company_nature_cn;
            private String trade_cn;
            private String classify_cn;
            private String address;
            private String create_time;
            private String start_time;
            private String end_time;

            /**
             * These four getters come before their fields: hot, famous, user_id and subclass are
             * declared further down. Their setters sit among the other setters below.
             */
            public int getHot() {
                return hot;
            }

            public int getFamous() {
                return famous;
            }

            public String getUser_id() {
                return user_id;
            }

            public int getSubclass() {
                return subclass;
            }

            /**
             * stick is another int that defaults to 0.
             */
            private int stick;

            private String district;
            private String district_cn;
            private int hot;
            private int famous;

            /**
             * The only public field in DataBean, and it has no getter or setter, so code reads and
             * writes it directly.
             */
            public String job_source;
            private String source;
            private String user_id;
            private int subclass;
            private String contents;
            /**
             * setJobs_tag keeps the caller's list reference, so later changes to that list show
             * through getJobs_tag. The field stays null until set.
             */
            private List<String> jobs_tag;



            public String getAddress() {
                return address;
            }

            public String getAmount() {
                return amount;
            }

            public String getCategory_cn() {
                return category_cn;
            }

            public String getClassify_cn() {
                return classify_cn;
            }

            public String getCompany_classify() {
                return company_classify;
            }

            public int getCompany_famous() {
                return company_famous;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_nature() {
                return company_nature;
            }

            public String getCompany_nature_cn() {
                return company_nature_cn;
            }

            public String getCompany_url() {
                return company_url;
            }

            public String getCompanyname() {
                return companyname;
            }

            public String getContents() {
                return contents;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDepartment() {
                return department;
            }

            public String getDistrict() {
                return district;
            }

            public String getDistrict_cn() {
                return district_cn;
            }

            public String getEducation() {
                return education;
            }

            public String getEducation_cn() {
                return education_cn;
            }

            /**
             * Returns the raw int; 0 also stands for never set.
             */
            public int getEmergency() {
                return emergency;
            }



            public String getExperience() {
                return experience;
            }

            public String getExperience_cn() {
                return experience_cn;
            }



            public int getId() {
                return id;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public String getJobs_nature() {
                return jobs_nature;
            }

            public int getJobs_num() {
                return jobs_num;
            }

            public List<String> getJobs_tag() {
                return jobs_tag;
            }

            public String getJobs_url() {
                return jobs_url;
            }

            public String getLogo() {
                return logo;
            }

            public String getNature_cn() {
                return nature_cn;
            }

            public int getNegotiable() {
                return negotiable;
            }

            public String getSalary() {
                return salary;
            }

            public String getScale() {
                return scale;
            }

            public String getScale_cn() {
                return scale_cn;
            }

            public String getShort_name() {
                return short_name;
            }

            public int getStick() {
                return stick;
            }

            public String getTrade_cn() {
                return trade_cn;
            }

            public String getUrl() {
                return url;
            }


            public String getWage_cn() {
                return wage_cn;
            }

            public String getWage_unit_cn() {
                return wage_unit_cn;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCategory_cn(String category_cn) {
                this.category_cn = category_cn;
            }

            public void setClassify_cn(String classify_cn) {
                this.classify_cn = classify_cn;
            }

            public void setCompany_classify(String company_classify) {
                this.company_classify = company_classify;
            }

            public void setCompany_famous(int company_famous) {
                this.company_famous = company_famous;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setCompany_nature(String company_nature) {
                this.company_nature = company_nature;
            }

            public void setCompany_nature_cn(String company_nature_cn) {
                this.company_nature_cn = company_nature_cn;
            }

            public void setCompany_url(String company_url) {
                this.company_url = company_url;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setDistrict_cn(String district_cn) {
                this.district_cn = district_cn;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public void setEducation_cn(String education_cn) {
                this.education_cn = education_cn;
            }

            public void setEmergency(int emergency) {
                this.emergency = emergency;
            }



            public void setExperience(String experience) {
                this.experience = experience;
            }

            public void setExperience_cn(String experience_cn) {
                this.experience_cn = experience_cn;
            }

            /**
             * setFamous and setHot pair with the getters declared near the top of the class.
             */
            public void setFamous(int famous) {
                this.famous = famous;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            /**
             * Takes an int to match the field; a string id from elsewhere has to be parsed before
             * it goes in.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public void setJobs_nature(String jobs_nature) {
                this.jobs_nature = jobs_nature;
            }

            public void setJobs_num(int jobs_num) {
                this.jobs_num = jobs_num;
            }

            public void setJobs_tag(List<String> jobs_tag) {
                this.jobs_tag = jobs_tag;
            }

            public void setJobs_url(String jobs_url) {
                this.jobs_url = jobs_url;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setNature_cn(String nature_cn) {
                this.nature_cn = nature_cn;
            }

            public void setNegotiable(int negotiable) {
                this.negotiable = negotiable;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public void setScale_cn(String scale_cn) {
                this.scale_cn = scale_cn;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public void setStick(int stick) {
                this.stick = stick;
            }

            /**
             * setSubclass and getSubclass reach the same int, which defaults to 0.
             */
            public void setSubclass(int subclass) {
                this.subclass = subclass;
            }

            public void setTrade_cn(String trade_cn) {
                this.trade_cn = trade_cn;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * user_id is kept as a string, unlike the int id of the job itself.
             */
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setWage_cn(String wage_cn) {
                this.wage_cn = wage_cn;
            }

            public void setWage_unit_cn(String wage_unit_cn) {
                this.wage_unit_cn = wage_unit_cn;
            }

            /**
             * start_time, end_time and create_time are plain strings. No date parsing or order
             * check happens here, so an end_time earlier than start_time is kept as given.
             */
            public String getEnd_time() {
                return end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }





            /**
             * These accessors touch only source; the public job_source field is separate and has
             * no accessors.
             */
            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }





        }
    }
}
