/*
 * Response whose code field is a list of strings rather than one value.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

public class SMSCodeRsp {

    public ArrayList<String> code;

}
