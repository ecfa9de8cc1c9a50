/*
 * Model for the password screen; it declares no members, and the presenter calls HttpManager
 * itself.
 */
package com.rallario.lazyshop.main.mine.setting.updatepass;

public class SettingUpdatePassModel implements SettingUpdatePassContract.Model {

}
