package com.evratia.environmentglossary;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class DbBackend extends DbObject {
    /**
     * Default constructor
     */
    public DbBackend(Context ctx) {
        super(ctx);
    }

    /**
     * Gets all dictionary words.
     *
     * @return Returns the list of words.
     */
    public String[] dictionaryWords() {
        // Returns the word column of every row in db_csv. The array is empty when the table has no
        // rows.
        Cursor mCursor = getDbConnection().rawQuery("Select * from db_csv", null);
        ArrayList<String> words = new ArrayList<String>();
        if (mCursor.moveToFirst()) {
            do {
                words.add(mCursor.getString(mCursor.getColumnIndexOrThrow("word")));
            } while (mCursor.moveToNext());
        }
        mCursor.close();

        return words.toArray(new String[words.size()]);
    }

    /**
     * dictionaryhistory():=Gets words from dictionary where inhistory column has a value
     * of 1.
     *
     * @return Array of words from dictionary where inhistory column has a
     * value of 1.
     */

    public String[] dictionaryhistory() {
        // inhistory is compared as the text '1', which is the value addwordhistory writes.
        Cursor mCursor = getDbConnection().rawQuery("Select * from db_csv where inhistory='1'", null);
        ArrayList<String> words = new ArrayList<String>();
        if (mCursor.moveToFirst()) {
            do {
                words.add(mCursor.getString(mCursor.getColumnIndexOrThrow("word")));
            } while (mCursor.moveToNext());
        }
        mCursor.close();

        return words.toArray(new String[words.size()]);
    }

    /**
     * addwordhistory(int id):=sets the inhistory field of a word entry to 1 for
     * history.
     *
     * @param id
     */
    public void addwordhistory(int id) {
        // Marks the row as visited. closeDbConnection closes this object's only database handle,
        // so this DbBackend can't run further queries afterwards.
        String sql = "UPDATE db_csv SET " + "inhistory ='" + "1"
                + "' WHERE " + "_id =" + id + "";
        // execSQL applies the update.
        getDbConnection().execSQL(sql);
        closeDbConnection();
    }

    /**
     * addwordFavorite(int id):=db method that sets the isfavorite field of a word
     * entry to 1 for favorite.
     *
     * @param id
     */
    public void addwordFavorite(int id) {
        // Stores '1' as text. dictionaryfavorit and DictionaryActivity both test for that
        // character. This also closes the connection afterwards.
        String sql = "UPDATE db_csv SET " + "isfavorite ='" + "1"
                + "' WHERE " + "_id=" + id + "";
        getDbConnection().execSQL(sql);
        closeDbConnection();
    }

    /**
     * removewordFavorite(int id):= sets the isfavorite field of a word entry to 0
     * for not marked.
     *
     * @param id
     */
    public void removewordFavorite(int id) {
        // '0' is the value DictionaryActivity treats as not marked.
        String sql = "UPDATE db_csv SET " + "isfavorite ='0' WHERE _id=" + id + "";
        getDbConnection().execSQL(sql);
        closeDbConnection();
    }

    /**
     * dictionaryfavorit(): Gets words from dictionary where isfavorite column
     * has a value of 1.
     *
     * @return Array of words from dictionary that have a value of 1 in their
     * isfavorite column.
     */
    public String[] dictionaryfavorit() {
        // Favorites are rows whose isfavorite is the text '1'. The array is empty when none are
        // marked.
        Cursor mCursor = getDbConnection().rawQuery("SELECT * from db_csv WHERE isfavorite='1'", null);
        ArrayList<String> words = new ArrayList<String>();
        if (mCursor.moveToFirst()) {
            do {
                words.add(mCursor.getString(mCursor.getColumnIndexOrThrow("word")));
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return words.toArray(new String[words.size()]);
    }

    /**
     * Returns null when no row has this word. When several rows match, the last one read wins.
     * isfavorite is reduced to its first character, so a null or empty value there throws.
     */
    public QuizObject getQuizByword(String word) {
        String query = "select * from db_csv where word=?";
        Cursor mCursor = getDbConnection().rawQuery(query, new String[]{String.valueOf(word)});
        QuizObject quizObject = null;
        if (mCursor.moveToFirst()) {
            do {
                String mnword = mCursor.getString(mCursor.getColumnIndexOrThrow("word"));
                String definition = mCursor.getString(mCursor.getColumnIndexOrThrow("meaning"));
                Character isFav = mCursor.getString(mCursor.getColumnIndexOrThrow("isfavorite")).charAt(0);
                // _id is read as text and parsed; a non-numeric value throws
                // NumberFormatException.
                int id = Integer.parseInt(mCursor.getString(mCursor.getColumnIndexOrThrow("_id")));
                quizObject = new QuizObject(mnword, definition, isFav, id);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return quizObject;
    }
}
