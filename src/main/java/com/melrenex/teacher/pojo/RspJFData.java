package com.melrenex.teacher.pojo;

/**
 * Same envelope as RspData, but data is fixed to an int.
 */
public class RspJFData {

    /**
     * code : 200
     * data : 43
     * msg : ok
     * status : success
     */

    public int code;
    public int data;
    public String msg;
    public String status;
}
