/*
 * The user data load_user returns inside BaseResponse, filled by Gson.
 */
package com.valtemex.updownshortvideo.model;

public class UserModel {
    public String title;
    public String integral;
    public String secretkey;
}
