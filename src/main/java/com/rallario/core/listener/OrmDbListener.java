package com.rallario.core.listener;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * 模块化数据库信息获取
 */

public interface OrmDbListener {
    /**
     * 模块化 上 注册 表列表
     */

    List<Class> getTabList();

    /**
     * 模块化 上 生成 数据库名字
     */

    String getDbName();

    /**
     * 模块化 上 生成 数据库版本号
     */
    int getDbVersion();

    /**
     * 模块化 上 更新 数据库表结构
     */

    boolean upGradeDb(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);

    /**
     * 降级策略
     */
    boolean downGradeDb(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);

    /**
     * 数据库创建完成后的回调
     */
    void onDbCreateFinished();
}
