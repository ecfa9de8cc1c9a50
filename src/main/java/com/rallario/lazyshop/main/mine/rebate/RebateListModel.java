/*
 * Empty model with no data or methods of its own.
 */
package com.rallario.lazyshop.main.mine.rebate;

public class RebateListModel implements RebateListContract.Model {

    public RebateListModel() {
    }


}
