/*
 * Envelope of every API reply; only code 200 counts as success.
 */
package com.valtemex.updownshortvideo.net;

public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
