/*
 * Returns a fixed string; no network request is made here.
 */
package com.rallario.lazyshop.login.forget;

public class FogetPasswordModel implements FogetPasswordContract.Model {
    @Override
    public String getDataFormNet() {
        return "net data";
    }
}
