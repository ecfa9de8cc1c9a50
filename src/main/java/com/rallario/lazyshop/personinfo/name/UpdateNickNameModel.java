/*
 * Empty model for the nickname screen. The presenter never uses it and it holds no state.
 */
package com.rallario.lazyshop.personinfo.name;

public class UpdateNickNameModel implements UpdateNickNameContract.Model {
}
