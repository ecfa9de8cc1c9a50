/*
 * Empty model for the address picker, with no state or methods.
 */
package com.rallario.lazyshop.address.chiose;

public class AddressChoiseModel implements AddressChoiseContract.Model {

}
