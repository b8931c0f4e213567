/*
 * Holds one quiz entry as four values fixed by the constructor. It has getters and no setters, so
 * an instance never changes after it is built, and getFav returns the boxed Character exactly as
 * given, which may be null.
 */
package com.evratia.environmentglossary;

/**
 * One word of db_csv as DbBackend.getQuizByword reads it: the word, its meaning, the first
 * character of isfavorite and the row id.
 */
public class QuizObject {
    private String word;
    private String definition;
    private Character fav;
    private int id;

    public QuizObject(String word, String definition, Character fav, int id) {
        this.word = word;
        this.definition = definition;
        this.fav = fav;
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public String getDefinition() {
        return definition;
    }

    public Character getFav() {
        return fav;
    }

    public int getId() {
        return id;
    }
}
