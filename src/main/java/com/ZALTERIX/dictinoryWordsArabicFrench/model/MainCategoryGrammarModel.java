/*
 * Holds one grammar category as a plain mutable record of a title, an English title, an integer id
 * and a string item id; no value is checked, so nulls are stored as given.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.model;

public class MainCategoryGrammarModel {

    private String Title;
    private int Titleid;
    private String Title_english;
    private String item_id;

    /**
     * Argument order differs from field order: the English title comes second, before the numeric
     * id.
     */
    public MainCategoryGrammarModel(String title, String titleEnglish, int titleid, String item_id) {
       Title=title;
       Titleid=titleid;
       Title_english=titleEnglish;
       this.item_id=item_id;
    }

    public String getTitle_english() {
        return Title_english;
    }

    public void setTitle_english(String title_english) {
        Title_english = title_english;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getTitleid() {
        return Titleid;
    }

    public void setTitleid(int titleid) {
        Titleid = titleid;
    }
}
