/*
 * Empty HomeContract.Model implementation, with no state or behaviour.
 */
package com.rallario.lazyshop.main.home;

public class HomeModel implements HomeContract.Model {

}
