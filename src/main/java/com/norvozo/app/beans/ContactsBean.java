/*
 * Pairs a name and a phone number with value equality over both fields, so two contacts with the
 * same name and phone count as one in sets and maps.
 */
package com.norvozo.app.beans;

public class ContactsBean {
    public String Name;
    public String Phone;

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    @Override
    public String toString() {
        return "ContactsBean{" +
                "Name='" + Name + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactsBean that = (ContactsBean) o;

        // A null field matches only a null field. The getClass check means an instance of a
        // subclass is never equal to a plain ContactsBean.
        if (Name != null ? !Name.equals(that.Name) : that.Name != null) return false;
        return Phone != null ? Phone.equals(that.Phone) : that.Phone == null;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so Name "A" with Phone null gives 31*65+0 = 2015. The fields
        // are public, and changing one after the object is stored in a HashSet or used as a
        // HashMap key leaves it filed under the old hash.
        int result = Name != null ? Name.hashCode() : 0;
        result = 31 * result + (Phone != null ? Phone.hashCode() : 0);
        return result;
    }
}
