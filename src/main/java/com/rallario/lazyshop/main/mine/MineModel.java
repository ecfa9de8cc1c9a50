/*
 * Empty model that satisfies MineContract.Model; the presenter makes the requests itself.
 */
package com.rallario.lazyshop.main.mine;

public class MineModel implements MineContract.Model {
}
