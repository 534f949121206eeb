/*
 * Shows paged search results for a keyword or a keyword id through BaseRecyclerFragment's paging.
 * search stores the query and calls reload, which resets to page 1, shows a loading state and
 * requests that page. The PageConfig built here supplies the response type, API path, query
 * parameters and adapter. bindData passes each page's next-page flag and list back to the base
 * class, with an empty-result message.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.adapter.MationAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SearchResultFragment extends BaseRecyclerFragment<GsonObject<MationInfo>> {


	/**
	 * keyword takes priority; keywordId is sent only when keyword is empty.
	 */
	private String keyword;
	private String keywordId;



	public static SearchResultFragment newInstance() {

		SearchResultFragment vipFragment = new SearchResultFragment();
		return vipFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setupPageConfig() {
		if (!isAdded()) return;

	}


	@Override
	public void reload() {
		// Nothing is requested until search has set at least one of the two values.
		if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(keywordId)) {
			return;
		}

		// A new search always starts again from page 1.
		currentPage = 1;
		mEmptyView.showLoading("正在获取数据");
		requestPage(currentPage);
	}

	@Override
	protected PageConfig createPageConfig() {

		PageConfig config = new PageConfig() {

			@Override
			public Type getDataType() {
				return new TypeToken<NetGsonBean<GsonObject<MationInfo>>>(){}.getType();
			}

			@Override
			public int getPathResId() {
				return R.string.api_search_result;
			}

			@Override
			public HashMap<String, String> getParams() {
				// Only one parameter is sent: keyword if non-empty, otherwise keywordId, even when
				// keywordId is itself null or empty.
				HashMap<String, String> map = new HashMap<>();
				if (!TextUtils.isEmpty(keyword)) {
					map.put("keyword", keyword);
				} else {
					map.put("keywordId", keywordId);
				}
				return map;
			}

			@Override
			public RecyclerAdapter createAdapter() {
				return new MationAdapter(getActivity(), 1, false, false);
			}

			@Override
			public int getEmptyIcon() {
				return R.drawable.empty_studyrecord_icon;
			}

			@Override
			public boolean isFixedSize() {
				return true;
			}

			@Override
			protected boolean isGapBeforeFirst() {
				return false;
			}

			@Override
			public int getRowGap() {
				return 0;
			}

		};
		config.readSettings();
		return config;
	}

	@Override
	protected void bindData(GsonObject<MationInfo> data, int scrollState) {
		if (!isAdded()) return;

		// The next-page flag must be set before the list is handed over, so the base class can
		// decide whether more pages load.
		setHasNextPage(data.hasNextPage);
		// The message is the text shown when the page comes back empty.
		onListReceived(data.list,"搜索结果为空");

	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Setting both fields before reload lets a keyword-id search replace an earlier keyword
	 * search, as long as keyword is passed empty.
	 */
	public void search(String keyword, String keywordId) {
		this.keyword = keyword;
		this.keywordId = keywordId;
		reload();
	}
}
