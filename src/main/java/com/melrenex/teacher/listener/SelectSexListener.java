/*
 * Single callback reporting the chosen sex as a boolean, true for male.
 */
package com.melrenex.teacher.listener;

public interface SelectSexListener {
    void selectUserSex(boolean is_male);
}
