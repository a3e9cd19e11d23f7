/*
 * Carries the update details that UpdateHelperUtil shows and downloads from url.
 */
package com.melrenex.teacher.update;

public class UpdateResult {

    public String version;
    public int size;
    public String describe;
    public String url;
    public String platform;

    public int type;
    public int is_update;//0为可选更新,非0为强制更新

}
