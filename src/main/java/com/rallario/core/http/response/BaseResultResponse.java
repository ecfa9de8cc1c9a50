package com.rallario.core.http.response;

/**
 * The server's reply envelope {code, msg, data}; code 1 means success (see BaseResponse).
 */
public class BaseResultResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
