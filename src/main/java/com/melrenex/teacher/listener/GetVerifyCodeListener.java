/*
 * Callbacks to request a verify code, read the phone number, report errors and toggle the button.
 */
package com.melrenex.teacher.listener;

public interface GetVerifyCodeListener {
    void doGetVerifyCode();
    void showErrorString(int res);
    void setVerifyBtnEnablity(boolean enality);
    String getPhoneNumber();
}
