/*
 * Immutable pair of a numeric id and a display name. The presenter sends the id as the type query
 * parameter, and the type popup shows the name.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.bean;

public class ScholarshipType {

    private int id;
    private String name;

    public ScholarshipType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
