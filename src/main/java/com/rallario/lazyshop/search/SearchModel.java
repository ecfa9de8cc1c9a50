/*
 * Empty model for the search screen; it adds no members.
 */
package com.rallario.lazyshop.search;

public class SearchModel implements SearchContract.Model {
}
