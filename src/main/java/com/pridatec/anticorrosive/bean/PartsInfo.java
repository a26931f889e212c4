/*
 * A department built in code from a numeric id and a name; neither can change after construction.
 */
package com.pridatec.anticorrosive.bean;

/** A department. */
public class PartsInfo {
    private int id;
    private String name;

    public PartsInfo(int id, String name) {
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
