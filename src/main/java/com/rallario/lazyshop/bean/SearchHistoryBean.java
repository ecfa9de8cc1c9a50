package com.rallario.lazyshop.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One keyword of the search history, a row of the ORMLite table kept by SearchListDao. id is
 * generated on insert, so a newer search has a higher id and the history lists it first.
 */
@DatabaseTable(tableName = "search_history")
public class SearchHistoryBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String search_name;

    /**
     * ORMLite builds rows read back from the table through this constructor.
     */
    public SearchHistoryBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }
}
