/*
 * Holds one comment as strings, filled by JsonParser.parseCommentList.
 */
package com.garmeto.model;

/**
 * @type models
 * 封装某一条评论信息
 */
public class CommentItem {
	public String id;
	public String createUser;
	public String createDate;
	public String comment;
	public String entryId;
	public String avatarPath;
}
