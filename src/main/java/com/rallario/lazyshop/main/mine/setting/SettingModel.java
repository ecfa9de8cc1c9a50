/*
 * Empty model that fills the contract's generic Model slot.
 */
package com.rallario.lazyshop.main.mine.setting;

public class SettingModel implements SettingContract.Model {
}
