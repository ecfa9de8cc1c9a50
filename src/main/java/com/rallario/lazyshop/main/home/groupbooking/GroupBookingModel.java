/*
 * Empty model that fills the presenter's model type parameter.
 */
package com.rallario.lazyshop.main.home.groupbooking;

public class GroupBookingModel implements GroupBookingContract.Model {
}
