/*
 * Eight string fields (name, sex, nation, birth, id, address, authority and valid date), each with
 * a getter and setter that store and return the value as given. Nothing is parsed or checked, so
 * dates and the id stay in whatever text format the caller supplies.
 */
package com.prilalin.myapplication.model;

public class IdentifyResultModel {

    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String id;
    private String address;
    private String authority;
    /**
     * The underscore spelling is mirrored in getValid_date and setValid_date, so callers use those
     * exact names.
     */
    private String valid_date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }
}
