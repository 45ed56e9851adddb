/*
 * One photo from loadPhotots: a title and the string Glide loads.
 */
package com.valtemex.updownshortvideo.model;

public class PhotosListItem {
    public String title;
    public String image;
}
