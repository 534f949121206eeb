/*
 * Builds the search landing screen: history keyword chips, a hot list, a paged hot news section
 * and a paged hot evaluation section. ButterKnife binds the views in onCreateView.
 * onActivityCreated builds the chips and three adapters, then starts three requests. Each response
 * goes through showResults with a type code that picks the adapter and title row. The two "more"
 * buttons step through pages while the last response reported a next page and go back to page 1
 * otherwise. Tapping a chip posts a SearchEvent on the default EventBus; clearing history empties
 * the application's keyword list and rebuilds the chips.
 */
package com.renrevik.app.esports.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.SearchMationAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.event.SearchEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AnalyticsUtil;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.view2.FlowLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFragment extends AppBaseFragment {

	RecyclerView evaluateRecycler;
	TextView tvHotTitle;
	RelativeLayout rlFlowTitle;
	RelativeLayout rlMTitle;
	RelativeLayout rlETitle;
	FlowLayout searchFlow;
	RecyclerView hotRecycler;
	RecyclerView mationRecycler;

	/**
	 * hotAdapter is created with type 1 and fed by loadHotList; mationAdapter and evaluateAdapter
	 * use type 2 and are fed by loadHotPage and loadEvaluationPage.
	 */
	SearchMationAdapter hotAdapter, mationAdapter, evaluateAdapter;
	/**
	 * Page counters and next-page flags start at 1 and false; the flags are overwritten by each
	 * response and read by loadMoreHot and loadMoreEvaluation.
	 */
	private int hotPageNo = 1;
	private boolean hasNextHotPage = false;
	private int evaluatePageNo = 1;
	private boolean hasNextEvaluatePage = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View mainView = inflater.inflate(R.layout.fragment_search_view, container, false);
		unbinder = ButterKnife.bind(this, mainView);
		return mainView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initViews();
		initData();
	}


	/**
	 * Rebuilds the history chips each time the base class calls this hook, so the keyword list is
	 * re-read.
	 */
	@Override
	public void onPrepared() {
		showHistoryFlow();
	}


	/**
	 * Views must be bound before this runs, because showHistoryFlow and the adapter setup touch
	 * the bound fields directly.
	 */
	private void initViews() {
		showHistoryFlow();

		initHotAdapter();
		initMationAdapter();
		initEvaluateAdapter();

	}


	private void initData() {
		loadHotList();

		// hasNextHotPage and hasNextEvaluatePage are still false here, so both first loads request
		// page 1.
		loadMoreHot();
		loadMoreEvaluation();
	}


	/**
	 * Wired to three buttons by SearchFragment_ViewBinding; the isAdded guard ignores clicks after
	 * the fragment leaves its activity.
	 */
	public void onClick(View view) {

		if(!isAdded()) return;

		switch (view.getId()) {
			// 资讯头条
			case R.id.tv_get_more:
				AnalyticsUtil.onEventWithPage("CHANGE_ACTION", "搜索页_资讯头条");
				loadMoreHot();
				break;
			// 热榜评测
			case R.id.tv_more_rank:
				AnalyticsUtil.onEventWithPage("CHANGE_ACTION", "搜索页_热榜评测");
				loadMoreEvaluation();
				break;
			// 清除记录
			case R.id.tv_clear_history:
				clearHistory();
				break;
		}


	}

	// 清空历史记录
	private void clearHistory() {
		BaseApplication.getInstance().clearKeyWordList();
		showHistoryFlow();
	}

	// 记录
	private void showHistoryFlow() {

		// A null or empty keyword list hides both the history title and the flow, and no chips are
		// built.
		List<String> list = BaseApplication.getInstance().getKeyWordList();
		if (list == null || list.size() == 0) {
			rlFlowTitle.setVisibility(View.GONE);
			searchFlow.setVisibility(View.GONE);
			return;
		}

		rlFlowTitle.setVisibility(View.VISIBLE);

		searchFlow.setVisibility(View.VISIBLE);
		// One LayoutParams instance, with 14dp top and right margins, is shared by every chip.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(

				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int paddingLeft = CommonUtils.dipToPx(15.0F);
		int marginH = CommonUtils.dipToPx(14.0F);
		int paddingV = CommonUtils.dipToPx(5.0F);
		layoutParams.setMargins(0, marginH, marginH, 0);
		// Old chips are removed and the height is reset to wrap before rebuilding, so a shorter
		// list can shrink the flow again.
		if (searchFlow != null) {
			searchFlow.removeAllViews();
			searchFlow.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		for (int i = 0; i < list.size(); i++) {

			final TextView tv = new TextView(getContext());

			tv.setPadding(paddingLeft, paddingV, paddingLeft, paddingV);
			tv.setText(list.get(i));
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setSingleLine();
			tv.setLayoutParams(layoutParams);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_enabled));
			if (SkinManager.getInstance().isNightMode()) {
				tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_enabled_night));
				tv.setBackgroundResource(R.drawable.selector_btn_search_solid_corner_night);
			} else {
				tv.setBackgroundResource(R.drawable.selector_btn_search_solid_corner);
				tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_enabled));
			}

			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The chip posts its own text as the search keyword with a null second
					// argument.
					EventBus.getDefault().post(new SearchEvent(tv.getText().toString(), null));
				}
			});

			searchFlow.addView(tv, layoutParams);
			// Posted once per chip; each runnable runs after layout and pins the flow's height to
			// the height it measured.
			searchFlow.post(new Runnable() {
                @Override
                public void run() {
                    searchFlow.getLayoutParams().height = searchFlow.getHeight();
                    searchFlow.invalidate();
                }
            });

		}
	}

	private void initHotAdapter() {
		hotAdapter = new SearchMationAdapter(getActivity(), 1);
		hotRecycler.setNestedScrollingEnabled(false);
		RecyclerSetup.setupList(hotRecycler, 0, false, true, hotAdapter);
	}

	private void initMationAdapter() {
		mationAdapter = new SearchMationAdapter(getActivity(), 2);
		mationRecycler.setNestedScrollingEnabled(false);
		RecyclerSetup.setupList(mationRecycler, 0, false, true, mationAdapter);
	}

	private void initEvaluateAdapter() {
		evaluateAdapter = new SearchMationAdapter(getActivity(), 2);
		evaluateRecycler.setNestedScrollingEnabled(false);
		RecyclerSetup.setupList(evaluateRecycler, 0, false, true, evaluateAdapter);
	}


	/**
	 * Hides the hot title until data arrives, and sends an empty parameter map.
	 */
	private void loadHotList() {

		tvHotTitle.setVisibility(View.GONE);

		HashMap<String, String> hashMap = new HashMap<>();
		NetClient.Companion.getInstance().requestNoDialog(R.string.api_search_hot_list, hashMap, new BetterListener<List<MationInfo>>() {
			@Override
			public Type getDataType() {
				return new TypeToken<NetGsonBean<List<MationInfo>>>() {}.getType();
			}

			@Override
			public void onData(List<MationInfo> data) {

				showResults(data, 1);

			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});

	}


	/**
	 * Asks for the current hotPageNo with isHot=1; the page number is sent as a string.
	 */
	private void loadHotPage() {
		HashMap hashMap = new HashMap();
		hashMap.put("pageNo", "" + hotPageNo);
		hashMap.put("isHot", "1");
		NetClient.Companion.getInstance().requestNoDialog(R.string.api_info_page_list, hashMap, new BetterListener<GsonObject<MationInfo>>() {
			@Override
			public Type getDataType() {
				return new TypeToken<NetGsonBean<GsonObject<MationInfo>>>() {}.getType();
			}

			@Override
			public void onData(GsonObject<MationInfo> data) {

				// The next-page flag is saved before display, so the next press of the news button
				// knows whether to advance or wrap.
				hasNextHotPage = data.hasNextPage;
				showResults(data.list, 2);

			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
	}


	private void loadEvaluationPage() {

		HashMap hashMap = new HashMap();
		hashMap.put("pageNo", "" + evaluatePageNo);
		hashMap.put("ishotevaluation", "true");
		NetClient.Companion.getInstance().requestNoDialog(R.string.api_evaluate_list, hashMap, new BetterListener<GsonObject<MationInfo>>() {
			@Override
			public Type getDataType() {
				return new TypeToken<NetGsonBean<GsonObject<MationInfo>>>() {}.getType();
			}

			@Override
			public void onData(GsonObject<MationInfo> data) {

				// Same pattern as the hot page: stores the flag that decides whether the next
				// press advances or goes back to page 1.
				hasNextEvaluatePage = data.hasNextPage;
				showResults(data.list, 3);

			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});


	}

	/**
	 * Type codes: 1 is the hot list (tvHotTitle), 2 the hot news page (rlMTitle), 3 the evaluation
	 * page (rlETitle). The matching title is hidden when the list is empty, and any other code is
	 * ignored.
	 */
	private void showResults(List<MationInfo> data, int type) {
		switch (type) {
			case 1:
				tvHotTitle.setVisibility(data.size() <= 0 ? View.GONE : View.VISIBLE);
				hotAdapter.setData(data);
				break;
			case 2:
				rlMTitle.setVisibility(data.size() <= 0 ? View.GONE : View.VISIBLE);
				mationAdapter.setData(data);
				break;
			case 3:
				rlETitle.setVisibility(data.size() <= 0 ? View.GONE : View.VISIBLE);
				evaluateAdapter.setData(data);
				break;
		}
	}


	/**
	 * Example: after page 2 reported hasNextPage true, this requests page 3; once a response
	 * reports false, the next call requests page 1. The flag comes from the last completed
	 * response, so two presses before a reply both read the same flag.
	 */
	private void loadMoreHot() {
		if (!hasNextHotPage) {
			hotPageNo = 1;
			loadHotPage();
		} else {
			hotPageNo++;
			loadHotPage();
		}
	}

	private void loadMoreEvaluation() {
		if (!hasNextEvaluatePage) {
			evaluatePageNo = 1;
			loadEvaluationPage();
		} else {
			evaluatePageNo++;
			loadEvaluationPage();
		}
	}
}
