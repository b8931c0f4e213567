/*
 * Feeds WordList the starred words, in the order DbBackend.dictionaryfavorit returns them.
 */
package com.evratia.environmentglossary;

/**
 * The words marked with the star.
 */
public class Favorite extends WordList {
    @Override
    protected String[] words(DbBackend mDbB) {
        return mDbB.dictionaryfavorit();
    }
}
