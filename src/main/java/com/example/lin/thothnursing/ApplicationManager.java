/*
 * Registers the app's R class name with AccessResources before the base application's onCreate
 * runs, then enables Stetho debugging for the process.
 */
package com.example.lin.thothnursing;

import com.facebook.stetho.Stetho;

import my.function_library.HelperClass.AccessResources;
import my.function_library.HelperClass.MyApplicationHelper;

public class ApplicationManager extends MyApplicationHelper {
    @Override
    public void onCreate() {
        AccessResources.setAddress("com.example.lin.thothnursing.R");
        super.onCreate();
        Stetho.initializeWithDefaults(this);
    }
}
