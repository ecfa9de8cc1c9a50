/*
 * Sets up the app from a DataConfigProvider that the subclass supplies. onCreate asks for the
 * provider once, then creates the root directory, configures the HTTP layer, and optionally
 * installs the crash handler and opens the ORM database. Only after that does it publish the
 * static instance. Every crash and database listener method forwards to that same provider, so
 * those methods need onCreate to have run with a non-null provider.
 */
package com.rallario.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.rallario.core.db.OrmDbHelper;
import com.rallario.core.http.http.HttpManager;
import com.rallario.core.listener.CrasherListener;
import com.rallario.core.listener.DataConfigProvider;
import com.rallario.core.listener.OrmDbListener;
import com.rallario.core.utils.CrashHandler;
import com.rallario.core.utils.FileManager;

import java.util.List;

/**
 * BaseApplication
 *
 * @Desc 所有的APPlication的父类
 */
public abstract class BaseApplication extends MultiDexApplication implements CrasherListener, OrmDbListener {

    /**
     * Assigned only at the end of onCreate, so getInstance returns null until then, including
     * while the setup steps in onCreate are running.
     */
    private static BaseApplication mInstance = null;
    /**
     * The forwarding methods below use this without a null check, so they throw
     * NullPointerException if dataConfig returned null.
     */
    private DataConfigProvider provider;

    /**
     * 配置下多dex
     *
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here lets classes in secondary dex files load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // dataConfig is called only here, and every listener method reuses its result.
        provider = dataConfig();
        // When the provider is null, all setup is skipped but mInstance is still assigned.
        if (provider != null) {
            //创建文件夹跟目录
            FileManager.initRootDir(this, provider.providerRootDirName());
            //初始化Retrofit配置
            HttpManager.initRetrofitHttp(getRetrofitApiInterface(), getRetrofitBaseUrl());
            // CrashHandler receives this application as its CrasherListener, so a crash ends up in
            // onCrashing and then in the provider.
            if (provider.isNeddStartCrashCatch()) {
                //注册App异常崩溃处理器
                CrashHandler.getInstance().init(this);
            }
            //是否需要开启数据库管理
            if (provider.isNeedStartDb()) {
                OrmDbHelper.getOrmDb(this);
            }
        }
        mInstance = this;
    }

    /**
     * 必须配置的初始化数据
     */
    protected abstract DataConfigProvider dataConfig();

    /**
     * 获取Application实例
     *
     * @return
     */
    public static BaseApplication getInstance() {
        return mInstance;
    }

    //Creashing方法监听

    /**
     * 获取配置好的数据库创建的所有表
     *
     * @return
     */
    @Override
    public List<Class> getTabList() {
        // OrmDbHelper reads this list to know which tables to create in onCreate and which to
        // clear in deleteAllData.
        return provider.providerTabList();
    }

    @Override
    public void onCrashing(Context mContext) {
        provider.onAppCrashing(mContext);
    }

    //数据库创建监听

    /**
     * 获取日志在sdcard存储的目录
     *
     * @return
     */
    @Override
    public String getLogSavePath() {
        // The log path is the same root directory name that was passed to FileManager.initRootDir.
        return provider.providerRootDirName();
    }

    @Override
    public String getDbName() {
        return provider.providerDbName();
    }

    @Override
    public int getDbVersion() {
        return provider.providerDbVersion();
    }

    @Override
    public void onDbCreateFinished() {
        provider.onDbCreateFinished();
    }

    @Override
    public boolean upGradeDb(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The result goes back through OrmDbHelper.upGradeDb, whose caller onUpgrade ignores it.
        return provider.upGradeDb(db, oldVersion, newVersion);
    }

    @Override
    public boolean downGradeDb(SQLiteDatabase db, int oldVersion, int newVersion) {
        return provider.downGradeDb(db, oldVersion, newVersion);
    }

    //Retrofit相关配置信息
    public String getRetrofitBaseUrl() {
        return provider.providerRetrofitBaseUrl();
    }


    public int getRetrofitTimeOutSeconds() {
        return provider.providerRetrofitTimeOutSeconds();
    }

    /**
     * 获取要封装的ApiService类
     *
     * @return
     */
    public <T> Class<T> getRetrofitApiInterface() {
        // The returned class comes from the provider unchecked against T, so T is whatever the
        // caller infers.
        return provider.providerRetrofitApiInterface();
    }


    /**
     * 创建存储的根目录，及所有的子目录
     */
    public void createRootDir() {
        // Unlike the listener methods, this one checks provider, so it does nothing before
        // onCreate or when dataConfig returned null.
        if (provider != null) {
            FileManager.initRootDir(this, provider.providerRootDirName());
        }

    }



}
