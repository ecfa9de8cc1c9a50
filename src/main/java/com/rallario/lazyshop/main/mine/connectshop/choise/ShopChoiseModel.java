/*
 * Holds no state or behaviour; the presenter sends its requests directly.
 */
package com.rallario.lazyshop.main.mine.connectshop.choise;

public class ShopChoiseModel implements ShopChoiseContract.Model {

}
