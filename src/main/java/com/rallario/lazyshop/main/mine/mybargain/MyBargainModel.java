/*
 * Implements the contract's empty Model interface and adds no members.
 */
package com.rallario.lazyshop.main.mine.mybargain;

public class MyBargainModel implements MyBargainContract.Model {
}
