/*
 * List item pairing an int iconId with a string strId.
 */
package com.melrenex.teacher.pojo;

public class MatterItem {
    public int iconId;
    public String strId;
}
