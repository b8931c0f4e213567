/*
 * Application subclass holding a counter that DictionaryActivity reads and bumps on each word
 * view, wrapping it back to zero.
 */
package com.evratia.environmentglossary;

import android.app.Application;

public class Adniid extends Application {
public static String INTER_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private int init;
    public int getinit(){
        return init;
    }
    public  void setinit(int init){
        this.init = init;
    }
}
