/*
 * Covers writing comments on an article and reading them back page by page on
 * InfoCommentListActivity. The detail screen comes from InfoDetailActivityTest's helpers, the
 * writer is built from the intent the detail screen started, and shares are observed through the
 * static UMSocialService.posts list. Comments load asynchronously, so the comments helper waits
 * until the list has rows or shows its empty layout.
 */
package com.garmeto.activity;

import static com.garmeto.activity.InfoDetailActivityTest.article;
import static com.garmeto.activity.InfoDetailActivityTest.guest;
import static com.garmeto.activity.InfoDetailActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.api.ApiService;
import com.garmeto.model.CommentItem;
import com.garmeto.model.UserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

@RunWith(RobolectricTestRunner.class)
public class InfoWriteActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	private static InfoCommentListActivity comments(Intent intent) throws Exception {
		final InfoCommentListActivity list = Robolectric.buildActivity(InfoCommentListActivity.class, intent).setup().get();
		// Either condition ends the wait, so an article with no comments does not stall the test.
		Waits.until(() -> list.adapter.commentList.size() > 0 || list.emptyLayout.getVisibility() == View.VISIBLE);
		return list;
	}

	@Test
	public void commentWrittenOnAnArticleIsSharedAndListedForItAlone() throws Exception {
		guest();
		InfoDetailActivity detail = open(article(backend.server, "104", "喝水也能帮助减重"));
		UMSocialService.posts.clear();

		detail.findViewById(R.id.action_write_comment_btn).performClick();
		InfoWriteActivity writer = Robolectric.buildActivity(InfoWriteActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		// Tapping the Sina icon adds Sina to the share targets; the check below shows that
		// WEIXIN_CIRCLE is posted as well, after Sina.
		writer.sinaIcon.performClick();
		writer.commentEdit.setText("饭前一杯水");
		writer.findViewById(R.id.right_button).performClick();
		// The writer finishes right after submitting, while the shares continue afterwards, hence
		// the wait for two posts.
		assertTrue(writer.isFinishing());
		Waits.until(() -> UMSocialService.posts.size() == 2);
		assertEquals(SHARE_MEDIA.SINA, UMSocialService.posts.get(0).platform);
		assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, UMSocialService.posts.get(1).platform);
		// The circle post joins the comment, a // separator, the title and the article url with
		// shareType=1.
		assertEquals("饭前一杯水//喝水也能帮助减重" + backend.server.baseUrl + "news/info?appType=4&id=104&shareType=1",
				UMSocialService.posts.get(1).text);

		detail.findViewById(R.id.action_comment_list_btn).performClick();
		InfoCommentListActivity list = comments(shadowOf(detail).getNextStartedActivity());
		assertEquals(1, list.adapter.commentList.size());
		assertEquals("饭前一杯水", ((CommentItem) list.adapter.commentList.get(0)).comment);
		// A different newsid gets no rows and shows the empty layout, so comments are listed per
		// article.
		InfoCommentListActivity other = comments(new Intent().putExtra("newsid", "105"));
		assertEquals(0, other.adapter.commentList.size());
		assertEquals(View.VISIBLE, other.emptyLayout.getVisibility());
	}

	@Test
	public void emptyCommentIsRefused() throws Exception {
		guest();
		InfoWriteActivity writer = Robolectric.buildActivity(InfoWriteActivity.class, new Intent().putExtra("newsid", "104")
				.putExtra("title", "喝水也能帮助减重").putExtra("url", "u").putExtra("imageurl", "")).setup().get();

		writer.findViewById(R.id.right_button).performClick();

		assertEquals("写点评论吧", ShadowToast.getTextOfLatestToast());
		assertFalse(writer.isFinishing());
		// Empty text is refused before any request, so the server holds no comment row.
		assertEquals(0, backend.server.rows("comment").size());
	}

	@Test
	public void commentListPagesNewestFirstUntilAllAreShown() throws Exception {
		UserInfo user = guest();
		// 21 comments is one more than a page of 20, so exactly one comment is left for the second
		// page.
		for (int i = 1; i <= 21; i++) {
			ApiService.addComment("第" + i + "条", "104", user);
		}
		InfoCommentListActivity list = comments(new Intent().putExtra("newsid", "104"));
		assertEquals(20, list.adapter.commentList.size());
		// Newest first: the 21st comment heads the first page.
		assertEquals("第21条", ((CommentItem) list.adapter.commentList.get(0)).comment);

		// The last list position is the load-more footer, not a comment row.
		final TextView more = (TextView) list.listView.getAdapter().getView(list.listView.getCount() - 1, null, list.listView);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		Waits.until(() -> list.adapter.commentList.size() == 21);
		assertEquals("第1条", ((CommentItem) list.adapter.commentList.get(20)).comment);
		// After the last page is loaded the footer is hidden.
		assertEquals(View.GONE, more.getVisibility());
	}
}
