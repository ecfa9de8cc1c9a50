/*
 * Model with no members, present only to satisfy the contract's Model type.
 */
package com.rallario.lazyshop.main.mine.setting.setpass;

public class SettingSetPassModel implements SettingSetPassContract.Model {
}
