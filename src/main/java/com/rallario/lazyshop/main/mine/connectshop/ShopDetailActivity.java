package com.rallario.lazyshop.main.mine.connectshop;

/**
 * 协同机构详情
 */

public class ShopDetailActivity
{
}
