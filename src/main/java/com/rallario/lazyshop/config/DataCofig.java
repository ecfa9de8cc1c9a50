/*
 * Supplies configuration to a core library through the DataConfigProvider callbacks. It gives the
 * SearchHistoryBean table list, the database name and version, the root directory name, and the
 * Retrofit base URL, timeout and API interface. The crash, database-creation, upgrade and
 * downgrade hooks do nothing or return false, and crash catching is switched off.
 */
package com.rallario.lazyshop.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rallario.core.listener.DataConfigProvider;
import com.rallario.lazyshop.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class DataCofig implements DataConfigProvider {
    @Override
    public void onAppCrashing(Context context) {

    }

    @Override
    public List<Class> providerTabList() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        List<Class> list = new ArrayList<>();
        list.add(SearchHistoryBean.class);
        return list;
    }

    @Override
    public String providerRootDirName() {
        return "lazyshop";
    }

    @Override
    public int providerDbVersion() {
        return 1;
    }

    @Override
    public String providerDbName() {
        return "lazyshop.db";
    }

    @Override
    public boolean isNeedStartDb() {
        return true;
    }

    @Override
    public void onDbCreateFinished() {
    }

    @Override
    public boolean isNeddStartCrashCatch() {
        return false;
    }

    @Override
    public boolean upGradeDb(SQLiteDatabase db, int oldVersion, int newVersion) {
        return false;
    }

    @Override
    public boolean downGradeDb(SQLiteDatabase db, int oldVersion, int newVersion) {
        return false;
    }

    @Override
    public String providerRetrofitBaseUrl() {
        // lazyshop.baseUrl, when set, points the app at another server (e.g. the stand-in on this machine)
        String baseUrl = System.getProperty("lazyshop.baseUrl");
        // The system property takes precedence over the built-in addresses. Any non-null value is
        // returned unchecked, so it must itself be a valid Retrofit base URL, which Retrofit
        // requires to end with a slash.
        if (baseUrl != null) {
            return baseUrl;
        }
        // snapshot versions talk to the test server
        return "2.0.1".endsWith("SNAPSHOT") ? "http://apitest.shop.example/and/v2.0.0/" : "http://api.shop.example/and/v2.0.0/";
    }

    @Override
    public int providerRetrofitTimeOutSeconds() {
        return 6;
    }

    @Override
    public Class providerRetrofitApiInterface() {
        // Retrofit builds implementations only from interfaces, so HttpService must stay an
        // interface for this class to be usable.
        return HttpService.class;
    }
}
