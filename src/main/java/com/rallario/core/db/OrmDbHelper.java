/*
 * A single shared ORMLite SQLite helper whose name, version, table classes and migration behaviour
 * all come from an OrmDbListener, usually the application. getOrmDb must run first: it captures
 * the listener, name and version into static fields before building the one instance. onCreate
 * creates every listed table and then reports completion, while onUpgrade and onDowngrade hand off
 * to the listener. getDao caches Dao objects by simple class name, and deleteAllData clears each
 * listed table.
 */
package com.rallario.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.rallario.core.listener.OrmDbListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc OrmliteDb
 */

public class OrmDbHelper extends OrmLiteSqliteOpenHelper {
    private static OrmDbHelper instance;
    /**
     * Static because the private constructor passes it to the superclass constructor, which runs
     * before any instance field could be set.
     */
    private static String DB_NAME;
    /**
     * After the first getOrmDb this holds the listener's version, and reOpenDb reuses it; the
     * default 1 applies only until then.
     */
    private static int DB_VERSION = 1;
    //所有tab
    private List<Class> tableList = new ArrayList<>();
    /**
     * Keyed by getSimpleName, so entity classes are told apart only by simple name, not by
     * package.
     */
    private Map<String, Dao> daos = new HashMap<>();
    /**
     * Captured on the first getOrmDb call and never replaced afterwards.
     */
    private static OrmDbListener listener;

    private OrmDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 获取OrmliteDB单利
     *
     * @param context
     * @return
     */
    public static synchronized OrmDbHelper getOrmDb(Context context) {
        if (instance == null) {
            //初始化监听对象
            listener = (OrmDbListener) (context instanceof OrmDbListener ? context : context.getApplicationContext());
            //初始化数据库名称
            DB_NAME = listener.getDbName();
            //初始化数据库版本号
            DB_VERSION = listener.getDbVersion();
            // The helper is built on the application context, so it keeps no reference to the
            // caller's context.
            instance = new OrmDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        try {
            if (null == listener) {
                throw new RuntimeException("请添加创建数据库的监听在application中");
            }
            //获取所有需要创建的表
            tableList = listener.getTabList();
            // A null or empty table list aborts database creation with a RuntimeException.
            if (null == tableList || tableList.size() <= 0) {
                throw new RuntimeException("请在 onDatabaseCreate方法中返回要创建表的CLASS类型");
            }
            //遍历创建数据库
            for (Class classs : tableList) {
                TableUtils.createTable(connectionSource, classs);
            }
            // Dropped after creation; deleteAllData asks the listener for the table list again
            // instead of using this field.
            tableList = null;

            listener.onDbCreateFinished();
        } catch (SQLException e) {
            // On a failed createTable, remaining tables are skipped, onDbCreateFinished is not
            // called, and the error is rethrown so the creation is rolled back.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes the current helper and builds a new one on the given context with the name and
     * version already stored; BaseDao.getDao notices that the old helper is closed and fetches
     * again.
     */
    public void reOpenDb(Context context) {
        if (instance != null) {
            instance.close();
        }
        instance = null;
        instance = new OrmDbHelper(context);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        /** 每次修改完表结构就需要改变DB_VERSION的值 不然不调用 upGradeDb 回调方法 */
        upGradeDb(sqLiteDatabase, oldVersion, newVersion);


    }

    /**
     * 数据库版本号老的版本变动到新版本调用升级方法
     *
     * @param sqLiteDatabase
     * @param oldVersion
     * @param newVersion
     * @return
     */
    public boolean upGradeDb(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (null != listener) {
            return listener.upGradeDb(sqLiteDatabase, oldVersion, newVersion);
        }
        return false;
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Overriding this replaces SQLiteOpenHelper's default downgrade behaviour, which throws,
        // with the listener's handling.
        downGradeDb(sqLiteDatabase, oldVersion, newVersion);
    }


    /**
     * 数据库版本号从新的版本变动到老版本调用降级方法
     *
     * @param sqLiteDatabase
     * @param oldVersion
     * @param newVersion
     * @return
     */
    public boolean downGradeDb(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (null != listener) {
            return listener.downGradeDb(sqLiteDatabase, oldVersion, newVersion);
        }
        return false;
    }

    /**
     * 获取表所对应的DAO对象
     *
     * @param clazz
     * @return
     * @throws SQLException
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;

        String className = clazz.getSimpleName();
        // A second request for the same simple class name returns the cached Dao without asking
        // ORMLite again.
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        for (Map.Entry<String, Dao> entry : daos.entrySet()) {
            //entry.getKey()返回与此项对应的键
            String key = entry.getKey();
            //根据键取出对应的DAO
            Dao dao = daos.get(key);

        }
        // The Dao cache is not emptied here, so getDao on this same instance still returns the
        // earlier Dao objects.
        super.close();


    }

    /**
     * 清空表数据
     */
    public boolean deleteAllData() {
        try {
            ConnectionSource connectionSource = getConnectionSource();
            // Tables are read from the listener each time, because tableList is nulled after
            // creation.
            List<Class> listTab = listener.getTabList();
            if (null != listTab && listTab.size() > 0) {
                for (Class clazz : listTab) {
                    TableUtils.clearTable(connectionSource, clazz);
                }
            }
        } catch (SQLException e) {
            // The first failing table stops the loop; tables cleared before it stay cleared, and
            // the method reports false.
            return false;
        }
        return true;
    }

}
