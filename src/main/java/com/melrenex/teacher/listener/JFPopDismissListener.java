/*
 * Single callback fired when the JF popup is dismissed.
 */
package com.melrenex.teacher.listener;

public interface JFPopDismissListener {
    void onJFPopDismiss();
}
