package com.rallario.core.listener;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Supplies Retrofit service and base URL, timeout, root folder name, crash capture and database
 * settings; the database methods match OrmDbListener.
 */
public interface DataConfigProvider {
    <T> Class<T> providerRetrofitApiInterface();

    String providerRetrofitBaseUrl();

    int providerRetrofitTimeOutSeconds();

    void onDbCreateFinished();

    boolean isNeddStartCrashCatch();

    String providerRootDirName();

    /**
     * 是不是开启 数据库
     */
    boolean isNeedStartDb();

    /**
     * 模块化 上 注册 表列表
     */

    List<Class> providerTabList();

    /**
     * 模块化 上 生成 数据库名字
     */

    String providerDbName();

    /**
     * 模块化 上 生成 数据库版本号
     */
    int providerDbVersion();

    /**
     * 模块化 上 更新 数据库表结构
     */

    boolean upGradeDb(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);

    /**
     * 降级策略
     */
    boolean downGradeDb(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);

    void onAppCrashing(Context context);
}
