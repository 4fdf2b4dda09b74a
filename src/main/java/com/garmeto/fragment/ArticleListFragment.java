/*
 * Shows one category of articles in a pull-to-refresh list. A pull or reaching the end starts
 * ArticleListTask through the two listeners, which set type first (and on refresh reset lastId).
 * The task posts the fetched NewsItems to handler, and ArticleListHandler replaces or extends the
 * items list shared with ArticleAdapter. lastId carries the paging position between requests.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.NewsList;
import com.garmeto.model.UserInfo;
import com.garmeto.view.SingleLayoutListView;

import java.util.ArrayList;

// 文章列表
@SuppressLint("HandlerLeak")
public class ArticleListFragment extends Fragment {

    private View rootView;

    SingleLayoutListView listView;

    Context context;

    /**
     * Set by newInstance and sent to the server as text in each list request.
     */
    int category;

    ArticleAdapter adapter;

    ArrayList items;

    NewsList listResult;

    /**
     * 0 means refresh (replace items) and 1 means load more (append); ArticleListHandler uses
     * this.
     */
    int type;

    /**
     * Paging cursor: it starts at "0", each refresh resets it to "0", and it becomes the minId of
     * every successful response, so the next load-more continues from there.
     */
    String lastId = "0";

    DatabaseManager dataStore;
    UserInfo userInfo;

    /**
     * Created with the fragment; ArticleListTask posts message 11 (replace) or 10 (append) to it.
     */
    Handler handler = new ArticleListHandler(this);

    public static ArticleListFragment newInstance(int category) {
        ArticleListFragment f = new ArticleListFragment();
        f.category = category;
        return f;
    }

    protected void initViews(View viewRoot) {
        items = new ArrayList();
        this.context = viewRoot.getContext();
        listView = (SingleLayoutListView) viewRoot.findViewById(R.id.refreshList);
        adapter = new ArticleAdapter(this, this.context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ArticleClickListener(this));
        listView.setOnRefreshListener(new ArticleRefreshListener(this)); // 设置刷新监听
        listView.setOnLoadListener(new ArticleLoadMoreListener(this)); // 设置加载更多监听
        // items was just set to a new empty list, so every call of initViews starts a refresh.
        if (items.size() == 0)
            listView.startRefresh();
    }

    // 加载view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The inflated view is kept and returned on later calls, so initViews and its listeners
        // are set up only once per fragment instance.
        if (rootView == null) {
            rootView = LayoutInflater.from(
                    getActivity()).inflate(
                    R.layout.fragment_article_list, null);
            rootView.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.cms_page3_bg));
            initViews(rootView);
        }

        return rootView;
    }

}
