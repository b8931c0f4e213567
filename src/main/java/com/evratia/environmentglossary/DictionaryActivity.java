/*
 * Shows one glossary entry, looked up by the "Word" extra. It loads the entry's row through
 * DbBackend, marks it as seen in history, fills the word and definition views, and sets the star
 * from the stored favorite flag. StarListener writes the flag back and keeps the icon in step
 * through the shared isFav field. The speech button reads the definition aloud. The options menu
 * opens other screens; history and favorites first query the database and go to Empty, tagged with
 * clas_id, when their list is empty. onPause stops any speech.
 */
package com.evratia.environmentglossary;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class DictionaryActivity extends AppCompatActivity {
    private TextView wordMeaning;
    // TextToSpeech object for reading text
    private TextToSpeech convertToSpeech;
    public Character isFav=null;
    public Toast m_currentToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti_dic);
// Getting intent values
        Bundle extras = getIntent().getExtras();
        // This id is replaced below by the one read from the database, so only the "Word" extra
        // decides which entry is shown.
        int id = extras.getInt("DICTIONARY_ID");
        String word = extras.getString("Word");

        ImageButton star = findViewById(R.id.star_bt);


        // The cast needs the app's Application class to be Adniid; otherwise it throws
        // ClassCastException.
        Adniid init = (Adniid) getApplicationContext();
        int initvalue = init.getinit();
        init.setinit(initvalue+1);

        // The check uses the value read before the increment: a stored 6 is written as 7 and then
        // reset, so the counter cycles through 0 to 6.
        if(initvalue==6){
            init.setinit(0);
        }


        TextView textViewWord = findViewById(R.id.word);
        wordMeaning = findViewById(R.id.word_dec);
        Button speechButton = findViewById(R.id.button);
// Getting values from the Database
        DbBackend mDbB = new DbBackend(this);
// Getting a single word entry from the database
        QuizObject currQuizItem = mDbB.getQuizByword(word);

        // getQuizByword returns null when no row has this word, and the last row when several
        // match, so the word must exist in db_csv for this line to work.
        id = currQuizItem.getId();
// Marking the word as visited
        mDbB.addwordhistory(id);

// Setting the TextView
        textViewWord.setText(currQuizItem.getWord());
        wordMeaning.setText(currQuizItem.getDefinition());

        // isFav holds the stored favorite flag. The star handler flips it between '0' and '1', so
        // the icon follows without rereading the database.
        isFav=currQuizItem.getFav();
        // isFav is the first character of the isfavorite column, and only '1' turns the star on.
        if(isFav=='1'){
            star.setImageResource(android.R.drawable.btn_star_big_on);
        }
        else{
            star.setImageResource(android.R.drawable.btn_star_big_off);
        }

        star.setOnClickListener(new StarListener(id,star));
// Setting up the text-to-speech feature
        speechButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String convertTextToSpeech = wordMeaning.getText().toString();
                // Each press shuts down the previous engine and creates a new one. Speech starts
                // only in onInit, once the engine is ready. QUEUE_FLUSH drops anything still being
                // spoken.
                if (convertToSpeech != null) {
                    convertToSpeech.shutdown();
                }
                convertToSpeech = new TextToSpeech(getApplicationContext(),new TextToSpeech.OnInitListener() {
                    // The four-argument speak call exists from API 21.
                    @TargetApi(21)
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            convertToSpeech.setLanguage(Locale.US);
                            convertToSpeech.speak(convertTextToSpeech,
                                    TextToSpeech.QUEUE_FLUSH, null, null);
                        }
                    }
                });
            }
        });
    }
    class StarListener implements View.OnClickListener
    {   int dicid;
        ImageButton mImageButton;
        StarListener(int id,ImageButton star){
            dicid=id;
            mImageButton=star;
        }
        @Override
        public void onClick(View view) {
            // A fresh DbBackend is opened on every click, because each favorite update closes its
            // connection.
            DbBackend mDbB = new DbBackend(DictionaryActivity.this);
            // Any flag other than '0' takes the unmark branch, so an unexpected value is cleared
            // to '0' on the first tap.
            if (isFav=='0')
            {
                mDbB.addwordFavorite(dicid);
                // Cancelling the previous toast keeps rapid taps from stacking long toasts.
                if (m_currentToast != null) {
                    m_currentToast.cancel();
                }
                m_currentToast = Toast.makeText(getApplicationContext(), "Word is marked!", Toast.LENGTH_LONG);
                m_currentToast.show();
                isFav='1';
                mImageButton.setImageResource(android.R.drawable.btn_star_big_on);
            }
            else {
                mDbB.removewordFavorite(dicid);
                if (m_currentToast != null) {
                    m_currentToast.cancel();
                }
                m_currentToast = Toast.makeText(getApplicationContext(), "Word is unmarked! Press Star again to Mark", Toast.LENGTH_LONG);
                m_currentToast.show();
                isFav='0';
mImageButton.setImageResource(android.R.drawable.btn_star_big_off);
            }
        }
    }
// Setup the toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The switch handles the navigation items. action_rate is handled by the check below, and
        // any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_home:
                Intent i = new Intent(DictionaryActivity.this, MainActivity.class);
                startActivity(i);
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, Settings.class));
                return true;
            case R.id.action_history:
                DbBackend mDbH = new DbBackend(this);
                String[] hstry = mDbH.dictionaryhistory();
                mDbH.closeDbConnection();
                // Only the length is used here: an empty history sends the user to Empty with
                // clas_id "history" instead of History.
                if (hstry.length != 0) {
                    Intent j = new Intent(DictionaryActivity.this, History.class);
                    startActivity(j);
                } else {
                    Intent j = new Intent(DictionaryActivity.this,
                            Empty.class);
                    j.putExtra("clas_id", "history");
                    startActivity(j);
                }
                return true;

            case R.id.action_favorite:
                DbBackend mDbS = new DbBackend(this);
                String[] fvrt = mDbS.dictionaryfavorit();
                mDbS.closeDbConnection();
                // This is the same check for favorites, tagging Empty with "favorite".
                if (fvrt.length != 0) {
                    Intent k = new Intent(DictionaryActivity.this,
                            Favorite.class);
                    startActivity(k);
                } else {
                    Intent k = new Intent(DictionaryActivity.this,
                            Empty.class);
                    k.putExtra("clas_id", "favorite");
                    startActivity(k);
                }
                return true;
            case R.id.priv_pol:
                Intent m=new Intent(DictionaryActivity.this,Privacy.class);
    startActivity(m);
    return true;
        }

        if(id==R.id.action_rate)
        {

            try
            {
                // The market scheme needs a store app. Without one, startActivity throws
                // ActivityNotFoundException and the web listing opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + "com.evratia.environmentglossary")));
                return true;
            }

            catch(ActivityNotFoundException exception)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/apps/details?id="  + "com.evratia.environmentglossary")));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
    /**
     * This ends speech when the screen leaves the foreground; the next press of the speech button
     * creates a new engine.
     */
    protected void onPause() {
        if (convertToSpeech != null) {
            convertToSpeech.stop();
            convertToSpeech.shutdown();
        }
        super.onPause();
    }
}
