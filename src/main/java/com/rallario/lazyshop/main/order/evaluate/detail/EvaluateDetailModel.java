/*
 * Empty model type for EvaluateDetailPresenter, which makes the detail request itself.
 */
package com.rallario.lazyshop.main.order.evaluate.detail;

public class EvaluateDetailModel implements EvaluateDetailContract.Model {
}
