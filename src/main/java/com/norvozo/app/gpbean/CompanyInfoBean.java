/*
 * Carries one company's profile: CompanyInfoBean wraps a CompanyInfo whose string fields are read
 * and written through plain accessors. Nothing is validated, trimmed or derived, so every field is
 * null until set and holds exactly what was last given. Several values come in pairs, a field and
 * its _show or _cn partner. The class keeps no link between the two, so callers must set each one.
 * CompanyInfo is an inner class that also implements ProguardKeep.
 */
package com.norvozo.app.gpbean;

import com.norvozo.app.base.entity.ProguardKeep;
import com.norvozo.app.beans.ParentBean;

public class CompanyInfoBean extends ParentBean {

    /**
     * This has package access like the inner fields, so classes in this package may set it without
     * setData. getData returns the same reference either way.
     */
    CompanyInfo data;

    public CompanyInfo getData() {
        return data;
    }

    public void setData(CompanyInfo data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so an instance needs an outer CompanyInfoBean and is
     * created as bean.new CompanyInfo().
     */
    public class CompanyInfo implements ProguardKeep{
        /**
         * Every field has package access rather than private. Code in com.norvozo.app.gpbean can
         * change them without going through the setters.
         */
        String address;
        String certificate_img_text;
        /**
         * This is separate from certificate_img_text; each has its own setter, and neither reads
         * the other.
         */
        String certificate_personal_img;
        String classify;
        /**
         * This is set independently of classify, so updating classify alone leaves this value as
         * it was.
         */
        String classify_cn;
        String companyname;
        String contact;
        /**
         * contact and contact_show are two distinct strings, and getContact_show never falls back
         * to contact when it is null.
         */
        String contact_show;
        String contents;
        String currency;
        String district;
        /**
         * district and district_cn are set separately, so one can be present while the other is
         * null.
         */
        String district_cn;
        String email;
        /**
         * The same pairing rule as contact applies: email_show is never computed from email.
         */
        String email_show;
        String hrsl_img;

        /**
         * This accessor is declared among the fields rather than with the other accessors. It
         * works the same way, returning the stored string or null.
         */
        public String getHrsl_img() {
            return hrsl_img;
        }

        public void setHrsl_img(String hrsl_img) {
            this.hrsl_img = hrsl_img;
        }

        /**
         * This is kept as a String like every other field here, so an id such as "42" comes back
         * as text and must be compared with equals, not ==.
         */
        String id;
        String landline_tel;
        /**
         * landline_tel_show is independent of landline_tel, like the other _show fields.
         */
        String landline_tel_show;
        String logo;
        String nature;
        String nature_cn;
        /**
         * parent_id and parent_companyname are separate strings, so setting parent_id does not
         * look up or fill in the name.
         */
        String parent_companyname;
        String parent_id;
        String registered;
        String scale;
        /**
         * scale and scale_cn, and nature and nature_cn above, follow the same rule: each setter
         * writes only its own field.
         */
        String scale_cn;

        String short_desc;
        String short_name;
        /**
         * This is stored unchecked; social_code has no length or format rule in this class.
         */
        String social_code;

        String telephone;
        /**
         * telephone_show is not derived from telephone, so both must be set for both getters to
         * return a value.
         */
        String telephone_show;
        /**
         * This is stored as given with no URL check, so any string or null may come back from
         * getWebsite.
         */
        String website;

        public String getAddress() {
            return address;
        }

        public String getCertificate_img_text() {
            return certificate_img_text;
        }

        public String getCertificate_personal_img() {
            return certificate_personal_img;
        }

        public String getClassify() {
            return classify;
        }

        public String getClassify_cn() {
            return classify_cn;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getContact() {
            return contact;
        }

        public String getContact_show() {
            return contact_show;
        }

        public String getContents() {
            return contents;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public String getEmail() {
            return email;
        }

        public String getEmail_show() {
            return email_show;
        }

        public String getId() {
            return id;
        }

        public String getLandline_tel() {
            return landline_tel;
        }

        public String getLandline_tel_show() {
            return landline_tel_show;
        }

        public String getLogo() {
            return logo;
        }

        public String getNature() {
            return nature;
        }

        public String getNature_cn() {
            return nature_cn;
        }

        public String getParent_companyname() {
            return parent_companyname;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getRegistered() {
            return registered;
        }

        public String getScale() {
            return scale;
        }

        public String getScale_cn() {
            return scale_cn;
        }

        public String getShort_desc() {
            return short_desc;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getSocial_code() {
            return social_code;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTelephone_show() {
            return telephone_show;
        }

        public String getWebsite() {
            return website;
        }

        /**
         * Setters assign directly, so a null argument clears the field and an empty string is kept
         * as empty.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setCertificate_img_text(String certificate_img_text) {
            this.certificate_img_text = certificate_img_text;
        }

        public void setCertificate_personal_img(String certificate_personal_img) {
            this.certificate_personal_img = certificate_personal_img;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setClassify_cn(String classify_cn) {
            this.classify_cn = classify_cn;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContact_show(String contact_show) {
            this.contact_show = contact_show;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrict_cn(String district_cn) {
            this.district_cn = district_cn;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmail_show(String email_show) {
            this.email_show = email_show;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLandline_tel(String landline_tel) {
            this.landline_tel = landline_tel;
        }

        public void setLandline_tel_show(String landline_tel_show) {
            this.landline_tel_show = landline_tel_show;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public void setNature_cn(String nature_cn) {
            this.nature_cn = nature_cn;
        }

        public void setParent_companyname(String parent_companyname) {
            this.parent_companyname = parent_companyname;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setRegistered(String registered) {
            this.registered = registered;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public void setScale_cn(String scale_cn) {
            this.scale_cn = scale_cn;
        }

        public void setShort_desc(String short_desc) {
            this.short_desc = short_desc;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public void setSocial_code(String social_code) {
            this.social_code = social_code;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTelephone_show(String telephone_show) {
            this.telephone_show = telephone_show;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }
}
