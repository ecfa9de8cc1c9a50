/*
 * Base for per-entity DAOs. The entity class is read from the type argument of the subclass's
 * generic superclass and used to get an ORMLite Dao from the shared OrmDbHelper. Subclasses
 * implement the CRUD operations, normally through getDao, which rebuilds the Dao when the helper
 * is missing or closed.
 */
package com.rallario.core.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.List;

/**
 * A subclass must extend BaseDao with a concrete type argument, such as BaseDao<User>; otherwise
 * the ParameterizedType cast throws ClassCastException.
 */
public abstract class BaseDao<T> {
    /**
     * With the no-argument constructor, this must be set before the first getDao call, because
     * getOrmDb needs it.
     */
    public Context context;
    private Dao<T, Integer> dao;
    private OrmDbHelper dbHelper;

    public Dao<T, Integer> getDao() {
        // A closed helper, for example after OrmDbHelper.reOpenDb replaced the instance, causes a
        // fresh helper and Dao to be fetched.
        if (dbHelper == null || dao == null || !dbHelper.isOpen()) {
            try {
                dbHelper = OrmDbHelper.getOrmDb(context);
                Type genType = getClass().getGenericSuperclass();
                Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
                dao = dbHelper.getDao((Class) params[0]);
            } catch (SQLException e) {
                // Here the failure is rethrown unchecked, while the constructor only prints it.
                throw new IllegalStateException(e);
            }
        }

        return dao;
    }


    public BaseDao() {
    }

    public BaseDao(Context context) {
        this.context = context;
        try {
            dbHelper = OrmDbHelper.getOrmDb(context);
            Type genType = getClass().getGenericSuperclass();
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            dao = dbHelper.getDao((Class) params[0]);
        } catch (SQLException e) {
            // On failure dao stays null, so the next getDao call tries again.
            e.printStackTrace();
        }
    }

    /**
     * 删除
     *
     * @param data
     * @return
     */
    public abstract boolean delete(T data);

    /**
     * 增
     *
     * @param data
     * @return
     */
    public abstract T add(T data);

    /**
     * 改
     *
     * @param data
     * @return
     */
    public abstract boolean update(T data);


    /**
     * 清空表
     *
     * @return
     */
    public abstract boolean deleteAll();

    /**
     * 查询所有
     *
     * @return
     */
    public abstract List<T> queryForAll();

    /**
     * 根据属性名，属性值查询
     *
     * @return bean
     */
    public abstract T queryForWhere(String key, String value);


}
