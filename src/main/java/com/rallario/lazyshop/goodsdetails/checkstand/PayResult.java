package com.rallario.lazyshop.goodsdetails.checkstand;

import java.util.Map;

/**
 * The result map that the Alipay SDK's payV2 returns: "resultStatus" ("9000" is paid) and
 * "result" (the signed answer to verify). A missing key reads as null.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
