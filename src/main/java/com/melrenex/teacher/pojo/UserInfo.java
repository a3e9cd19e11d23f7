/*
 * User profile: id, name, username, sex, add_time, photo, token with token_time, and gold balance.
 */
package com.melrenex.teacher.pojo;

public class UserInfo {
    public int id;
    public String name;
    public String username;
    public int sex;
    public String add_time;
    public String photo;
    public String token;
    public String token_time;
    public int gold;
}
