/*
 * Response holding one int, getjf, as in the sample above.
 */
package com.melrenex.teacher.pojo;

public class GetJFRsp {
    /**
     * getjf : 0
     */

    public int getjf;
}
