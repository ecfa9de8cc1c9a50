/*
 * Empty model for the category screen, satisfying ClassfyContract.Model.
 */
package com.rallario.lazyshop.main.classfy;

public class ClassfyModel implements ClassfyContract.Model{
}
