/*
 * Empty model; the presenter calls HttpManager directly instead.
 */
package com.rallario.lazyshop.login.regist;

public class RegistModel  implements RegistContract.Model {
}
