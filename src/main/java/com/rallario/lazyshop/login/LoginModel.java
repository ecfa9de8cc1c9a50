/*
 * Implements the model contract by returning a constant string.
 */
package com.rallario.lazyshop.login;

public class LoginModel implements LoginContract.Model {

    @Override
    public String getDataFormNet() {
        return "net data";
    }
}
