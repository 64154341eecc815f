package com.ZALTERIX.dictinoryWordsArabicFrench.model;

/**
 * One idiom of table Phrases. DatabaseHelper fills number from "Description", description from
 * "Definition" and descriptionHtml from "ExampleHtml".
 */
public class ListModel {
    private int id;
    private String name;
    private String number;
    private String description;
    private String descriptionHtml;
    private String fav;

    public ListModel(int id, String name, String number, String description, String descriptionHtml, String fav) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.description = description;
        this.descriptionHtml = descriptionHtml;
        this.fav = fav;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The "Description" column. */
    public String getDesc() {
        return number;
    }

    /** The "ExampleHtml" column. */
    public String getEmail() {
        return descriptionHtml;
    }

    /** The "Definition" column, HTML. */
    public String getDef() {
        return description;
    }
}
