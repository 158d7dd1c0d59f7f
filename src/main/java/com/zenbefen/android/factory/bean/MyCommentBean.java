/*
 * Mutable holder for one comment's content, title and creation time.
 */
package com.zenbefen.android.factory.bean;

public class MyCommentBean {
    public String content;
    public String title;
    public String create_time;
}
