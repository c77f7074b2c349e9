/*
 * Sets up xUtils when the application starts and builds the DaoConfig for the history database.
 * Both are reachable statically through the single Application instance.
 */
package com.braterex.videoaddtext;

import android.app.Application;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The application: initialises xUtils and holds the config of the history DB.
 */
public class App extends Application {
    private static App instance;
    private DbManager.DaoConfig daoConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        daoConfig = new DbManager.DaoConfig()
                .setDbName("video_history.db")
                .setDbDir(getDatabasePath("video_history.db").getParentFile())
                .setDbVersion(1);
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Valid only after onCreate has run, since instance is null until then.
     */
    public static DbManager.DaoConfig getDBConfig() {
        return instance.daoConfig;
    }
}
