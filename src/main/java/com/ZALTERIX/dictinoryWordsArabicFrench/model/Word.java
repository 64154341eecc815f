/*
 * Serializable bean for one word row, passed whole between screens as an Intent extra. Its fields
 * are plain setters and getters, with no checks.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.model;

import java.io.Serializable;

/**
 * One row of a word table; it travels between screens as the extra "object_word".
 */
public class Word implements Serializable {
    private String edited;
    /**
     * Stored as the text "true" or "false", not a boolean. ActivityDetails compares it with
     * "true", so null or any other text counts as not a favourite.
     */
    private String favorites;
    /**
     * The row id is kept as a String.
     */
    private String id;
    private String word;
    private String result;
    private boolean userDb;

    public void setEdited(String edited) {
        this.edited = edited;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserDb(boolean userDb) {
        this.userDb = userDb;
    }
}
