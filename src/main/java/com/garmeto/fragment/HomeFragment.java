/*
 * Shows up to three recommended courses for the stored user. onAttach requires the activity to
 * implement FragmentCallback, and onCreateView builds the list, the adapter and the store. Each
 * time the fragment becomes visible, setUserVisibleHint shows the loading dialog and starts
 * HomeListLoadTask. That task fills adapter.items and posts to dismissHandler to close the dialog,
 * and the row and skip buttons report back through callbacks.
 */
package com.garmeto.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.UserInfo;
import com.garmeto.view.LoadingDialog;

public class HomeFragment extends Fragment {

	FragmentCallback callbacks;
	Context context;
	String category = "";
	String sortOrder = "";
	// ListView 和它的适配器
	ListView listView;
	HomeListAdapter adapter;

	// 分片参数（当前页数）
	String page = "0";
	ImageView skipButton;

	ImageView emptyIcon;

	String keyword = "";
	DatabaseManager userStore;
	UserInfo currentUser;
	LoadingDialog loadingDialog = null;

	/**
	 * The dialog is created once and reused, so every load shows the same instance that
	 * HomeDismissHandler later dismisses.
	 */
	private void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context);
			loadingDialog.setMessage(" 加载中...");
		}
		loadingDialog.show();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Checking here makes a wrong host fail at attach time with IllegalStateException instead
		// of at the first button click.
		if (!(activity instanceof FragmentCallback)) {
			throw new IllegalStateException("Callbacks exception");
		}
		callbacks = (FragmentCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.home_lesson_list_tab, null);
		// Set before the adapter and the store are built; HomeListAdapter assigns this same field
		// again from the context it receives.
		context = view.getContext();
		// 配置按钮
		skipButton = (ImageView) view.findViewById(R.id.appAddButton);
		skipButton.setOnClickListener(new HomeSkipClickListener(this));
		// 配置附加图标、文字
		userStore = new DatabaseManager(context);
		skipButton.setVisibility(View.INVISIBLE);
		emptyIcon = (ImageView) view.findViewById(R.id.emptyIcon2);
		emptyIcon.setVisibility(View.INVISIBLE);
		// ListView
		listView = (ListView) view.findViewById(R.id.list_tab_listView);
		// The adapter starts empty, and rows appear only when HomeListLoadTask replaces its items.
		// userStore must already exist at this point because the load started below reads it.
		adapter = new HomeListAdapter(this, context, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HomeItemClickListener(this));
		// A visibility hint that came before the view is applied now.
		setUserVisibleHint(getUserVisibleHint());

		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// A load starts each time the fragment becomes visible. This can run before onCreateView,
		// while context and userStore are still null; the load then waits for the view.
		if (isVisibleToUser && context != null) {
			showLoadingDialog();
			new HomeListLoadTask(this, context).execute();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Created together with the fragment, so it binds to the looper of the thread that constructs
	 * the fragment, which is normally the main thread where the dialog may be dismissed.
	 */
	Handler dismissHandler = new HomeDismissHandler(this);
}
