/*
 * Holds one grammar subcategory as a plain mutable record of an integer id, a string category id,
 * a title, a French title and an HTML URL string, all set by the constructor and changeable
 * through setters with no checks.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.model;

public class SubCategoryGrammarModel {
    private int Titleid;
    private String cat_id;
    private String  Title;
    private String  Title_fr;
    private String  htmlUrl;

    /**
     * Arguments follow field order; title and title_fr are adjacent strings, so swapping them
     * compiles without error.
     */
    public SubCategoryGrammarModel(int titleid, String cat_id, String title, String title_fr, String htmlUrl) {
      this.Titleid=titleid;
      this.cat_id=cat_id;
      this.Title=title;
      this.Title_fr=title_fr;
      this.htmlUrl=htmlUrl;
    }

    public int getTitleid() {
        return Titleid;
    }

    public void setTitleid(int titleid) {
        Titleid = titleid;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitle_fr() {
        return Title_fr;
    }

    public void setTitle_fr(String title_fr) {
        Title_fr = title_fr;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }
}
