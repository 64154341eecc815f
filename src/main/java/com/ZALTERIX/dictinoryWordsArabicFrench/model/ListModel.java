package com.ZALTERIX.dictinoryWordsArabicFrench.model;

/**
 * One idiom of table Phrases, with its "Description", "Definition" and "ExampleHtml" columns.
 */
public class ListModel {
    private int id;
    private String name;
    private String description;
    private String definition;
    private String exampleHtml;
    private String fav;

    public ListModel(int id, String name, String description, String definition, String exampleHtml, String fav) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.definition = definition;
        this.exampleHtml = exampleHtml;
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
        return description;
    }

    /** The "ExampleHtml" column. */
    public String getExample() {
        return exampleHtml;
    }

    /** The "Definition" column, HTML. */
    public String getDef() {
        return definition;
    }
}
