/*
 * Empty model that fills the Model type slot of MyGroupPresenter's base class.
 */
package com.rallario.lazyshop.main.mine.mygroup;

public class MyGroupMode implements MyGroupContract.Model {
}
