/*
 * Holds no state or logic; the presenter builds every request itself.
 */
package com.rallario.lazyshop.address.edit;

public class AddEditModel implements AddEditContract.Model{

}
