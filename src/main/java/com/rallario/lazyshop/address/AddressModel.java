/*
 * Empty model for the address screen, holding no state or methods.
 */
package com.rallario.lazyshop.address;

public class AddressModel implements AddressContract.Model {

}
