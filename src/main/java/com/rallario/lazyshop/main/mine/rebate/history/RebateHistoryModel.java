/*
 * Model with no state; the presenter builds and sends its requests itself.
 */
package com.rallario.lazyshop.main.mine.rebate.history;

public class RebateHistoryModel implements RebateHistoryContract.Model {


    public RebateHistoryModel() {
    }
}
