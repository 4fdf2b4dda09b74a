/*
 * Shows the comments for the id in the "newsid" extra as a refreshable list with load-more.
 * initViews builds the header and a CommentAdapter with no starting list, then attaches
 * CommentRefreshListener and CommentLoadMoreListener. If the adapter's commentList is empty, it
 * starts a refresh right away. This class sets lastId, loadMode, totalCount, userInfo and dbHelper
 * only to their starting values.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.UserInfo;
import com.garmeto.view.SingleLayoutListView;

public class InfoCommentListActivity extends Activity {
	SingleLayoutListView listView;
	CommentAdapter adapter;
	Context context;
	RelativeLayout emptyLayout;
	String lastId = "0";
	int loadMode;
	int totalCount;
	UserInfo userInfo;
	DatabaseManager dbHelper;
	String newsId = "0";

	private void initViews() {
		// getStringExtra gives null when the extra is missing, and that null replaces the default
		// "0".
		newsId = getIntent().getStringExtra("newsid");
		setContentView(R.layout.activity_info_comment_list);

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_panel);
		emptyLayout.setVisibility(View.INVISIBLE);

		context = this;
		TextView headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText(R.string.message_label);
		ImageButton headerBackBtn = (ImageButton) findViewById(R.id.left_btn);
		headerBackBtn.setBackgroundResource(R.drawable.back_btn_bg);
		headerBackBtn.setOnClickListener(new CommentListBackListener(this));

		TextView headerForwardBtn = (TextView) findViewById(R.id.right_btn);
		headerForwardBtn.setVisibility(View.INVISIBLE);

		listView = (SingleLayoutListView) findViewById(R.id.list);
		adapter = new CommentAdapter(this, this, null);
		listView.setAdapter(adapter);

		listView.setOnRefreshListener(new CommentRefreshListener(this));
		listView.setOnLoadListener(new CommentLoadMoreListener(this));
		// 列表为空时主动触发一次刷新
		if (adapter.commentList.size() == 0) {
			// The adapter was given a null list, so the size check above relies on CommentAdapter
			// keeping a non-null commentList.
			listView.startRefresh();
		}

	}

	Handler handler = new CommentListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
	}

}
