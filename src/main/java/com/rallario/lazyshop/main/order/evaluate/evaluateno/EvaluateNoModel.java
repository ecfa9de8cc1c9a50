/*
 * Empty model that fills the presenter's model type parameter.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluateno;

public class EvaluateNoModel implements EvaluateNoContract.Model {
}
