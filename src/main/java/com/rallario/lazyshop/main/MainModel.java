/*
 * Empty model; MainContract.Model declares nothing to implement.
 */
package com.rallario.lazyshop.main;

public class MainModel implements MainContract.Model {
}
