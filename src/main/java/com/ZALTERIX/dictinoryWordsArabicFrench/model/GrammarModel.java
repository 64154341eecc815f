package com.ZALTERIX.dictinoryWordsArabicFrench.model;

/**
 * One French grammar lesson of table grammar; the text is HTML.
 */
public class GrammarModel {
    private int id;
    private String title;
    private String text;

    public GrammarModel(int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
