/*
 * Model with no members; it exists only to fill the contract's Model type.
 */
package com.rallario.lazyshop.main.mine.setting.faceback;

public class FaceBackModel implements FaceBackContract.Model {
}
