/*
 * An empty model that only fills the presenter base class's model type.
 */
package com.rallario.lazyshop.main.mine.connectshop.has;

public class ConnectShopHasModel implements ConnectShopHasContract.Model {
}
