/*
 * Feeds WordList the visited words from DbBackend.dictionaryhistory, newest first.
 */
package com.evratia.environmentglossary;

/**
 * The words opened so far.
 */
public class History extends WordList {
    @Override
    protected String[] words(DbBackend mDbB) {
        return mDbB.dictionaryhistory();
    }
}
