/*
 * Callback a dialog host implements to receive cancel and confirm clicks.
 */
package com.melrenex.teacher.listener;

public interface DlgActionListener {
    void cancelBtnClick();
    void confirmBtnClick();
}
