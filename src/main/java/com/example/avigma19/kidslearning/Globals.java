/*
 * Holds an app-wide boolean flag that starts false and changes only through setData, read back
 * through isData.
 */
package com.example.avigma19.kidslearning;

import android.app.Application;

public class Globals extends Application {

    private boolean data=false;

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
