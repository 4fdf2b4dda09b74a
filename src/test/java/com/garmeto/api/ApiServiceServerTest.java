/*
 * Calls ApiService directly against the server that BackendRule runs. It checks that binding the
 * same account twice returns the same uid and token, and that a comment can be added and listed
 * back. It also checks that text with '&' and '#' arrives whole, that news pages follow each other
 * through minId, and that a write with a wrong token is refused and leaves nothing behind.
 */
package com.garmeto.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garmeto.model.CommentItem;
import com.garmeto.model.CommentList;
import com.garmeto.model.LoginResult;
import com.garmeto.model.NewsItem;
import com.garmeto.model.NewsList;
import com.garmeto.model.UserInfo;
import com.garmeto.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's ApiService against the backend stand-in, reached through the garmeto.server setting. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceServerTest {

	@Rule
	public BackendRule backend = new BackendRule();

	/**
	 * Binds the account with source "1" and copies the uid, token and name into a UserInfo, which
	 * the write calls then use to authenticate.
	 */
	private static UserInfo login(String account) throws Exception {
		LoginResult result = ApiService.bindAccount(account, "qq-token", "1", new UserInfo());
		UserInfo user = new UserInfo();
		user.userId = result.uid + "";
		user.token = result.token;
		user.name = result.name;
		return user;
	}

	@Test
	public void bindingOneAccountTwiceGivesTheSameUser() throws Exception {
		LoginResult first = ApiService.bindAccount("openid-1", "qq-token", "1", new UserInfo());
		LoginResult second = ApiService.bindAccount("openid-1", "qq-token", "1", new UserInfo());
		// A result of 0 means the bind succeeded.
		assertEquals(0, first.result);
		assertEquals(first.uid, second.uid);
		assertEquals(first.token, second.token);
	}

	@Test
	public void anAddedCommentIsListed() throws Exception {
		UserInfo user = login("openid-2");
		assertEquals(0, ApiService.addComment("坚持就是胜利", "101", user).resultCode);
		CommentList list = ApiService.listComments("101", "0", user);
		assertEquals(1, list.totalCount);
		CommentItem item = (CommentItem) list.comments.get(0);
		assertEquals("坚持就是胜利", item.comment);
		assertEquals(user.name, item.createUser);
	}

	@Test
	public void typedTextWithAmpersandsAndHashesArrivesWhole() throws Exception {
		UserInfo user = login("openid-4");
		assertEquals(0, ApiService.addComment("早餐&午餐 #1", "101", user).resultCode);
		// Both the comment and the record description keep '&' and '#', which shows they are not
		// cut off as query separators.
		assertEquals("早餐&午餐 #1", ((CommentItem) ApiService.listComments("101", "0", user).comments.get(0)).comment);
		assertEquals(0, ApiService.addProfileRecord(user.userId, user.token, "-100", "跑步&拉伸 #2", "", "", "20140301 07:30:00").resultCode);
		assertEquals("跑步&拉伸 #2", backend.server.rows("record").get(0).get("description"));
	}

	@Test
	public void theSecondNewsPageFollowsTheFirst() throws Exception {
		UserInfo guest = new UserInfo();
		// "0" as the last id asks for the first page; the second call passes the first page's
		// minId to get the next one.
		NewsList first = ApiService.listNews("0", "0", guest);
		NewsList second = ApiService.listNews("0", first.minId, guest);
		assertEquals(20, first.news.size());
		assertFalse(second.news.isEmpty());
		// The two pages together hold every news item, and each item on the second page has an id
		// below the first page's minId.
		assertEquals(first.totalCount, first.news.size() + second.news.size());
		for (Object item : second.news) {
			assertTrue(Integer.parseInt(((NewsItem) item).id) < Integer.parseInt(first.minId));
		}
	}

	@Test
	public void aWriteWithAWrongTokenIsRefused() throws Exception {
		UserInfo user = login("openid-3");
		user.token = "wrong";
		assertNotEquals(0, ApiService.addComment("坚持就是胜利", "101", user).resultCode);
		// The refused comment is not stored, so the list stays empty.
		assertEquals(0, ApiService.listComments("101", "0", user).totalCount);
	}
}
