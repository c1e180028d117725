/*
 * Stand-in for the file picker library's file bean (com.zp.z_file): a folder's image count.
 */
package com.zp.z_file.content;

public class ZFileBean {
    public int imageCount;
}
