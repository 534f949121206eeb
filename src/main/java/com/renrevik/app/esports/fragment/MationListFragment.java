/*
 * Shows a paged news list for one game id, with a header block fetched first and extra items that
 * can be pushed on top of the list. A reload calls the header endpoint. On success it stores the
 * header, resets to page 1 and requests the list through the base class. bindData then places the
 * header's items and a title item before page 1's rows and passes the result to the base class. A
 * matching MationListBean event instead pages through a second endpoint: current rows whose
 * haveNoLike is false are dropped, then the new items are prepended. EventBus registration lasts
 * from attach to detach, and both request handles are cancelled on detach.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.adapter.MationAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.InformationInfo;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.bean.RefreshInfo;
import com.renrevik.app.esports.callback.TypedCallback;
import com.renrevik.app.esports.event.ImageUrlBean;
import com.renrevik.app.esports.event.MationListBean;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MationListFragment extends BaseRecyclerFragment<GsonObject<MationInfo>>
{

    /**
     * Game id taken from the "source" argument. It is sent as gameId on all three endpoints and
     * compared against incoming events.
     */
    private String gameId;
    /**
     * Page counter for the event-driven list only, separate from the base class's currentPage. It
     * starts at 1, but loadMore increments it before requesting, so the first such request asks
     * for page 2.
     */
    private int    page = 1;
    /**
     * Shared by requestList and requestInformation. Each call overwrites it, so onDetach cancels
     * only the most recent of the two.
     */
    protected Call request2;
    /**
     * hasNextPage from the last event-driven response; when it is false, the next loadMore wraps
     * back to page 1.
     */
    private boolean hasNextPage2 = true;
    /**
     * Header data from the last successful requestInformation; bindData reads it for page 1.
     */
    private InformationInfo information;

    /**
     * The game id is stored under "source" in the arguments, which Android keeps when it
     * re-creates the fragment; onCreate reads it back.
     */
    public static MationListFragment newInstance(String    source) {
        MationListFragment vipFragment = new MationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source",source);
        vipFragment.setArguments(bundle);

        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null)
        {
            gameId=getArguments().getString("source");
        }
    }

    @Override
    protected void setupPageConfig()
    {
        if(!isAdded())return;
    }

    @Override
    public void reload() {
        // Returns without action once the empty view is gone or the activity is destroyed, so a
        // late pull-to-refresh cannot touch a dead screen.
        if (mEmptyView == null || CommonUtils.isActivityDestroyed(getActivity())) {
            return;
        }

        // The loading state is shown only while nothing is listed; with existing rows the refresh
        // runs behind the current content.
        if (dataList==null||dataList.size()==0) {
            mEmptyView.showLoading("正在获取数据");
        }
        // The list is not requested here. requestInformation loads the header first, and only its
        // success triggers reloadFirstPage.
        requestInformation();
    }

    private void reloadFirstPage() {
        // 0 = refresh, 1 = load more
        refreshMode = 0;
        // Resetting the base page to 1 makes the following bindData merge the header items into
        // this response.
        currentPage = 1;
        requestPage(currentPage);
    }

    @Override
    protected void initRefreshListener() {
        // Load-more pages through the base list endpoint, while refresh goes through reload so
        // that the header is fetched again too.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshMode = 1;
                // currentPage is advanced before the request, e.g. from 3 to 4, and bindData later
                // compares against that value.
                currentPage += 1;
                requestPage(currentPage);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reload();
            }
        });
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {

            @Override
            public Type getDataType() {
                // The anonymous TypeToken subclass keeps the nested generic type at runtime, so
                // Gson can decode the wrapper, the paging object and its MationInfo items.
                return new TypeToken<NetGsonBean<GsonObject<MationInfo>>>() {}.getType();
            }

            @Override
            protected boolean isGapBeforeFirst() {
                return false;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public int getPathResId() {
                return R.string.api_info_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("gameId", gameId);

                return params;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                // The adapter is built with mode 1 and a callback whose onUpdate asks the base
                // class for its next page.
                TypedCallback noLikeListener = new TypedCallback() {
                    @Override
                    public void onUpdate() {
                        loadNextPage();
                    }

                    @Override
                    public int getType() {
                        return 1;
                    }
                };
                return new MationAdapter(getActivity(),1,noLikeListener);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.empty_studyrecord_icon;
            }
        };

        // readSettings is called on the finished anonymous object, so it sees the overrides above.
        pageConfig.readSettings();

        return pageConfig;
    }

    @Override
    protected void bindData(GsonObject<MationInfo> data, int scrollState) {
        if(!isAdded())return;
        // Paging state is taken from the response before the rows are handed over.
        setHasNextPage(data.hasNextPage);
        // A RefreshInfo(true) event is posted on each successful page, for subscribers outside
        // this fragment.
        EventBus.getDefault().post(new RefreshInfo(true));
        // Only page 1 gets the header: its imageUrl is posted together with gameId, and its items
        // are spliced ahead of the page's rows. If the header is null, page 1 is shown without
        // them.
        if(currentPage==1)
        {
            if(information!=null)
            {
                EventBus.getDefault().post(new ImageUrlBean(information.imageUrl,gameId));
                prependWithHeader(information.infoList, data);
            }
        }
        // onListReceived gets the merged list; the second argument is the text shown for an empty
        // result.
        onListReceived(data.list, "还没有资讯哦~");
    }
    /**
     * Fetches one page of the second list endpoint, with isHot set to 0 and the current value of
     * page. The results go on top of the current list, not at its end.
     */
    public void requestList()
    {
        HashMap<String,String> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("isHot", "0");
        params.put("pageNo", page+ "");
        request2=NetClient.Companion.getInstance().requestNoDialog(R.string.api_info_page_list, params, new BetterListener<GsonObject<MationInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<GsonObject<MationInfo>>>() {}.getType();
            }

            @Override
            public void onData(GsonObject<MationInfo> data) {
                super.onData(data);
                // A response that arrives after the fragment has left its activity is ignored.
                if(!isAdded())return;
                hasNextPage2=data.hasNextPage;
                // Order matters: current rows are filtered first and the new page is prepended
                // after that, so prependItems checks the size of the filtered list.
                filterNoLikeItems();
                prependItems(data.list);
            }

            @Override
            public void onFailure() {
                if(!isAdded())return;
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
    public void requestInformation()
    {
        HashMap<String,String> params = new HashMap<>();
        params.put("gameId", gameId);
        request2=NetClient.Companion.getInstance().requestNoDialog(R.string.api_info_header, params, new BetterListener<InformationInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<InformationInfo>>() {}.getType();
            }

            @Override
            public void onData(InformationInfo data) {
                super.onData(data);
                if(!isAdded())return;
                // Stored before reloadFirstPage, so the page-1 bindData that follows can use it.
                information=data;
                reloadFirstPage();
            }

            @Override
            public void onFailure() {
                if(!isAdded())return;
                // The retry offered by the empty view repeats only the header request; the list
                // follows from its success.
                mEmptyView.showNetworkError(getString(R.string.load_failed_tap_retry), new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        requestInformation();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
    /**
     * Example: at page 2 with hasNextPage2 true, the next call requests page 3. Once a response
     * reports no next page, the following call resets page to 1 and starts over.
     */
    private void loadMore()
    {
        if(!hasNextPage2)
        {
            page = 1;
            requestList();
            return;
        }
        page += 1;
        requestList();
    }
    public void prependItems(List<MationInfo> infoList)
    {
        // The title item (imageType 3, star icon) is appended to the end of the incoming batch
        // only when rows already exist. After the insert at index 0 it therefore sits between the
        // new items and the old ones.
        if(dataList!=null&&dataList.size()>0)
        {
            MationInfo mationInfo=new MationInfo();
            mationInfo.iconTitle="猜你喜欢";
            mationInfo.iconId= R.drawable.home_star_icon;
            mationInfo.imageType= 3;
            infoList.add(mationInfo);
        }
        // Every prepended item, the title included, gets haveNoLike false, so the next
        // filterNoLikeItems pass drops them again.
        for (MationInfo mation:infoList)
        {
            mation.haveNoLike=false;
        }
        dataList.addAll(0, infoList);
        // dataList is changed directly, so the adapter has to be notified here.
        notifyDataChanged();
    }
    /**
     * Does the same splice as prependItems, but into the response object before it reaches
     * onListReceived. The title is added only when the page itself has rows. Example: 3 header
     * items and 10 rows give 14 entries: the 3, the title, then the 10.
     */
    public void prependWithHeader(List<MationInfo> infoList, GsonObject<MationInfo> data)
    {
        // A null page list is replaced by an empty one, so the insert below cannot fail.
        if(data.list==null)data.list=new ArrayList<>();
        if(data.list.size()>0)
        {
            MationInfo mationInfo=new MationInfo();
            mationInfo.iconTitle="猜你喜欢";
            mationInfo.iconId= R.drawable.home_star_icon;
            mationInfo.imageType= 3;
            infoList.add(mationInfo);
        }
        for (MationInfo mation:infoList)
        {
            mation.haveNoLike=false;
        }
        data.list.addAll(0, infoList);
    }


    /**
     * Rebuilds dataList to keep only entries whose haveNoLike is true, in their original order. An
     * empty or null list is left as it is. The cast requires every entry to be a MationInfo.
     */
    private void filterNoLikeItems() {
        if(dataList==null||dataList.size()==0) return;
        List<MationInfo> infoList=new ArrayList<>();
        for (int index = 0; index < dataList.size(); index++) {
            MationInfo mationInfo=(MationInfo) dataList.get(index);
            if(mationInfo.haveNoLike)
            {
               infoList.add(mationInfo);
            }
        }
        dataList.clear();
        dataList.addAll(infoList);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register in onAttach, so events stop arriving once the fragment is
        // detached.
        EventBus.getDefault().unregister(this);
        // request belongs to the base class, and request2 is the handle kept by this class; both
        // are cancelled only while still active.
        if (request != null && !request.isCanceled()) {
            request.cancel();
            request = null;
        }
        if (request2 != null && !request2.isCanceled()) {
            request2.cancel();
            request2 = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MationListBean mationListBean)
    {
        // Events for other games are ignored. The event's gameId is the receiver of equals, so it
        // must be non-null.
        if(mationListBean.gameId.equals(gameId))
        {
            loadMore();
        }
    }
}
