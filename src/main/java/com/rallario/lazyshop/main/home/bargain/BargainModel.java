/*
 * Empty model that fills the bargain presenter's model type parameter.
 */
package com.rallario.lazyshop.main.home.bargain;

public class BargainModel implements BargainContract.Model {
}
