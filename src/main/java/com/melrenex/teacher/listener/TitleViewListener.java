/*
 * Callbacks for a title bar's back icon, right menu and right action presses.
 */
package com.melrenex.teacher.listener;

public interface TitleViewListener {
    void onBackIconPress();
    void onRightMenuPress();
    void onRightActionPress();
}
