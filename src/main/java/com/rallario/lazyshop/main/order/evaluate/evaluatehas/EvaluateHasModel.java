/*
 * Holds no members; the presenter's requests go through HttpManager directly.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluatehas;

public class EvaluateHasModel implements EvaluateHasContract.Model {
}
