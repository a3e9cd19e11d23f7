package com.melrenex.teacher.pojo;

import java.util.ArrayList;

/**
 * Same envelope as RspData, with data as a list of strings.
 */
public class RspSMSCode {

    /**
     * code : 200
     * data : ["28356"]
     * msg : ok
     * status : success
     */

    public int code;
    public String msg;
    public String status;
    public ArrayList<String> data;
}
