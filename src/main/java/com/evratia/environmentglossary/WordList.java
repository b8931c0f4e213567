/*
 * Builds one word-list screen for each subclass. onCreate gets the array from the subclass's words
 * while a DbBackend is open, shows it in a plain list, and turns a tap into a DictionaryActivity
 * intent. The array is the only state shared with the tap listener, so list positions and array
 * indexes always match.
 */
package com.evratia.environmentglossary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A list of words; a tap opens that word in DictionaryActivity. MainActivity, History and
 * Favorite differ only in the words that they list.
 */
public abstract class WordList extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        DbBackend mDbB = new DbBackend(this);
        final String[] words = words(mDbB);
        // The connection is closed before the list is built, so words must copy everything it
        // needs into the returned array.
        mDbB.closeDbConnection();
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, words));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(WordList.this, DictionaryActivity.class);
                i.putExtra("Word", words[position]);
                // This is the tap's position within this list, not a row id, so the same word gets
                // different values in MainActivity, History and Favorite.
                i.putExtra("DICTIONARY_ID", position);
                startActivity(i);
            }
        });
    }

    /**
     * The words to list, read from the open database.
     */
    protected abstract String[] words(DbBackend mDbB);
}
