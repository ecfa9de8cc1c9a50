/*
 * Stores search-history records through an ORMLite DAO obtained from the base class. Each
 * operation catches SQLException, logs a localized message with the exception text, and returns a
 * fallback instead of throwing. Callers must therefore read failure from the result: null from the
 * queries, false from update, delete and deleteAll, and the unchanged bean from add.
 */
package com.rallario.lazyshop.db;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;
import com.rallario.core.db.BaseDao;
import com.rallario.core.utils.Logger;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.SearchHistoryBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：查询历史记录数据库
 */
public class SearchListDao extends BaseDao<SearchHistoryBean> {

    public SearchListDao(Context context) {
        super(context);
    }

    @Override
    public SearchHistoryBean add(SearchHistoryBean bean) {
        try {
            // createOrUpdate inserts the bean or, when a row with its id already exists, updates
            // that row instead of adding a second one.
            getDao().createOrUpdate(bean);
        } catch (SQLException e) {
            Logger.i(context.getString(R.string.sql_error_insert) + e.getMessage());
        }
        // The same bean comes back even when the write failed, so this result cannot reveal a
        // failure.
        return bean;
    }

    @Override
    public SearchHistoryBean queryForWhere(String columnName, String value) {
        SearchHistoryBean bean = null;
        try {
            QueryBuilder<SearchHistoryBean, Integer> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq(columnName, value);
            // queryForFirst yields null when no row matches, so a null result means either no
            // match or a failed query.
            bean = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            Logger.i(context.getString(R.string.sql_error_select_where) + e.getMessage());
        }
        return bean;
    }

    @Override
    public List<SearchHistoryBean> queryForAll() {
        List<SearchHistoryBean> list = new ArrayList<>();
        try {
            QueryBuilder<SearchHistoryBean, Integer> queryBuilder = getDao().queryBuilder();
            // The false argument sorts the id column in descending order, so rows with higher ids
            // come first.
            queryBuilder.orderBy("id", false);
            list.addAll(queryBuilder.query());
        } catch (SQLException e) {
            Logger.i(context.getString(R.string.sql_error_select) + e.getMessage());
            // On failure the result is null rather than an empty list, so callers must null-check
            // it; an empty list means the table simply had no rows.
            list = null;
        }
        return list;
    }

    @Override
    public boolean update(SearchHistoryBean bean) {
        boolean isSuccess = false;
        try {
            int result = getDao().update(bean);
            // Only exactly one affected row counts as success; zero rows, as when no record has
            // that id, yields false.
            if (result == 1) isSuccess = true;
        } catch (SQLException e) {
            Logger.i(context.getString(R.string.sql_error_update) + e.getMessage());
        }
        return isSuccess;
    }

    @Override
    public boolean delete(SearchHistoryBean bean) {
        boolean isSuccess = false;
        try {
            int result = getDao().delete(bean);
            if (result == 1) isSuccess = true;
        } catch (SQLException e) {
            Logger.i(context.getString(R.string.sql_error_delete) + e.getMessage());
        }
        return isSuccess;
    }

    @Override
    public boolean deleteAll() {
        boolean isSuccess;
        try {
            // A delete builder with no where clause removes every row in the table.
            getDao().deleteBuilder().delete();
            isSuccess = true;
        } catch (SQLException e) {
            Logger.i(context.getString(R.string.sql_error_deleteall) + e.getMessage());
            isSuccess = false;
        }
        return isSuccess;
    }


}
