package com.melrenex.teacher.pojo;

/**
 * Response envelope; T sets the type of data for each call.
 */
public class RspData<T> {

    /**
     * code : 200
     * msg : ok
     * status : success
     */
    public T data;

    public int code;
    public String msg;
    public String status;
}
