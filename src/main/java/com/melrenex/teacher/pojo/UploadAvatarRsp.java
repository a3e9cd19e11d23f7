/*
 * Upload response carrying a single file string.
 */
package com.melrenex.teacher.pojo;

public class UploadAvatarRsp {

    public String file;
}
