/*
 * Empty model that fills the contract's Model slot and holds no state.
 */
package com.rallario.lazyshop.personinfo.sex;

public class UpdateSexModel implements UpdateSexContract.Model {
}
