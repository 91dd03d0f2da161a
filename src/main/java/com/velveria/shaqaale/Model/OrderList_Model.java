/*
 * Holds one order as sixteen String fields grouped into customer, employee and booking data, with
 * an empty constructor and a getter and setter for each field. OrderList_Adapter reads five of
 * these fields to fill a row and passes all sixteen as Intent extras to the order detail screen.
 */
package com.velveria.shaqaale.Model;

public class OrderList_Model {
    /**
     * Sent as the "id" extra when the order row is tapped.
     */
    String id;

    /**
     * Customer contact data, which is not shown in the list row and is only passed on to the
     * detail screen.
     */
    String customer_name;
    String customer_district;
    String customer_phone;

    /**
     * Employee data for the order; of these, employees_name and imgProfile appear in the list row.
     */
    String employees_section;
    String employees_name;
    String employees_email;
    String employees_districts;
    String employees_Number;
    String shift;
    String imgProfile;

    /**
     * Booking period and money: to_date is the date shown in the row and total_fee the amount,
     * while from_date and serverFee reach only the detail screen.
     */
    String from_date;
    String to_date;
    String status;
    String serverFee;
    String total_fee;

    /**
     * Every field stays null until its setter runs, so a row bound before the fields are filled
     * shows empty text.
     */
    public OrderList_Model() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_district() {
        return customer_district;
    }

    public void setCustomer_district(String customer_district) {
        this.customer_district = customer_district;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getEmployees_section() {
        return employees_section;
    }

    public void setEmployees_section(String employees_section) {
        this.employees_section = employees_section;
    }

    public String getEmployees_name() {
        return employees_name;
    }

    public void setEmployees_name(String employees_name) {
        this.employees_name = employees_name;
    }

    public String getEmployees_email() {
        return employees_email;
    }

    public void setEmployees_email(String employees_email) {
        this.employees_email = employees_email;
    }

    public String getEmployees_districts() {
        return employees_districts;
    }

    public void setEmployees_districts(String employees_districts) {
        this.employees_districts = employees_districts;
    }

    public String getEmployees_Number() {
        return employees_Number;
    }

    public void setEmployees_Number(String employees_Number) {
        this.employees_Number = employees_Number;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getImgProfile() {
        return imgProfile;
    }

    public void setImgProfile(String imgProfile) {
        this.imgProfile = imgProfile;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServerFee() {
        return serverFee;
    }

    public void setServerFee(String serverFee) {
        this.serverFee = serverFee;
    }

    /**
     * Kept as a String so the adapter can pass it straight to TextView.setText without formatting.
     */
    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
