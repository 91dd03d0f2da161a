/*
 * Holds one home-screen entry: an id, an image reference and a work title, all as Strings. The
 * empty constructor and the setters let it be created blank and then filled field by field.
 */
package com.velveria.shaqaale.Model;

public class Home_model {
    String id;
    String imageHomeTest;
    String titleWork;

    public Home_model() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getImageHomeTest() {
        return imageHomeTest;
    }

    public void setImageHomeTest(String imageHomeTest) {
        this.imageHomeTest = imageHomeTest;
    }

    public String getTitleWork() {
        return titleWork;
    }

    public void setTitleWork(String titleWork) {
        this.titleWork = titleWork;
    }
}
