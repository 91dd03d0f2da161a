/*
 * Pure data holder with no logic or validation. Each getter returns exactly what its setter
 * stored, and a field never set reads as null. Values such as servicefee and likes stay as text,
 * so comparing, summing or sorting them needs parsing first.
 */
package com.velveria.shaqaale.Model;

/**
 * One employee as list_employees.php gives it. Every field is a String, filled one at a time
 * through the setters.
 */
public class Employeess_Model {
    String id;
    String name;
    String email;
    String phoneNum;
    String distract;
    String section;
    String status;
    /**
     * Kept exactly as received. No number or currency formatting happens here.
     */
    String servicefee;
    String shift;
    String imageProfile;
    /**
     * A count held as text. It is not incremented or validated here.
     */
    String likes;

    /**
     * The no-argument constructor lets a parser create the object first and then fill it field by
     * field.
     */
    public Employeess_Model() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getDistract() {
        return distract;
    }

    public void setDistract(String distract) {
        this.distract = distract;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServicefee() {
        return servicefee;
    }

    public void setServicefee(String servicefee) {
        this.servicefee = servicefee;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }
}
