package com.garmeto.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.garmeto.BackendRule;
import com.garmeto.Waits;
import com.garmeto.activity.MainTabActivity;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {
	@Rule
	public BackendRule backend = new BackendRule();

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void bindReplyLeavesThePushIdsOnTheBackend() throws Exception {
		// as MainTabActivity starts the push service
		PushManager.startWork(app, PushConstants.LOGIN_TYPE_API_KEY, PushConfig.getMetaData(app, "api_key"));
		// The row appears only once the bind reply has been handled.
		Waits.until(() -> !backend.server.rows("push").isEmpty());

		// The bind reply is the first broadcast; its "content" extra is UTF-8 JSON.
		Intent reply = shadowOf(app).getBroadcastIntents().get(0);
		JSONObject ids = new JSONObject(new String(reply.getByteArrayExtra("content"), "UTF-8")).getJSONObject("response_params");
		Map<String, String> row = backend.server.rows("push").get(0);
		assertEquals(ids.getString("user_id"), row.get("baiduUid"));
		assertEquals(ids.getString("channel_id"), row.get("channelId"));
		// The reply's appid is the one sent as deviceId.
		assertEquals(ids.getString("appid"), row.get("deviceId"));
		assertEquals("4", row.get("appType"));
		assertEquals("1", row.get("osType"));
		// No user is signed in here, so no userId is sent.
		assertFalse(row.containsKey("userId"));
	}

	@Test
	public void clickWithoutContentOpensTheMainTabsAndOtherContentOpensNothing() {
		click(null);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(MainTabActivity.class.getName(), opened.getComponent().getClassName());
		// A receiver is not an activity, so starting one needs a new task.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// Another type, a missing "data" and broken JSON each open nothing.
		for (String content : new String[] {"{\"type\":\"2\",\"data\":\"102\"}", "{\"type\":\"1\"}", "{type:1,"}) {
			click(content);
			assertNull(content, shadowOf(app).getNextStartedActivity());
		}
	}

	private void click(String content) {
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.notification.CLICK")
				.setPackage(app.getPackageName()).putExtra("extra_extra_custom_content", content));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
