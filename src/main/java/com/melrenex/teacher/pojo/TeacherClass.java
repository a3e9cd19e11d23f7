/*
 * Wrapper whose data field lists KinderClass entries.
 */
package com.melrenex.teacher.pojo;

import java.util.ArrayList;

public class TeacherClass {
    public ArrayList<KinderClass> data;
}
