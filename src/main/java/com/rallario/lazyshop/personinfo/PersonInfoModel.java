/*
 * Empty model for the personal-info screen. It keeps no state and its presenter does not call it.
 */
package com.rallario.lazyshop.personinfo;

public class PersonInfoModel implements PersonInfoContract.Model{
}
