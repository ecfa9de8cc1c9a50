/*
 * Empty model that fills the presenter's model type parameter.
 */
package com.rallario.lazyshop.main.home.seckill;

public class SeckillModel implements SeckillContract.Model {
    /**
     * 如果有数据层的处理，可以在这个类里面处理，
     *
     */
}
