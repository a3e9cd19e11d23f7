/*
 * Two share callbacks, shareToQQ and shareToWX, each given an int type.
 */
package com.melrenex.teacher.listener;

public interface ShareListener {
    void shareToQQ(int type);
    void shareToWX(int type);
}
