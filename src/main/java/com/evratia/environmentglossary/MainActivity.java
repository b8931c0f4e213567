/*
 * Lists every glossary word through WordList's onCreate, and only after that list is built reports
 * the launch to AppRater, so any rating dialog it shows appears over a finished screen.
 */
package com.evratia.environmentglossary;

import android.os.Bundle;

/**
 * The word list: every word of the glossary. Each start counts as a launch for AppRater.
 */
public class MainActivity extends WordList {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRater.app_launched(this);
    }

    @Override
    protected String[] words(DbBackend mDbB) {
        return mDbB.dictionaryWords();
    }
}
