/*
 * Shows a home-style page with an ad banner, a grid of game tabs and a paged list of MationInfo
 * items, first filled from fragment arguments and then from the network. onCreate reads the seeded
 * lists, and onActivityCreated builds the banner and list, shows the seeds and asks for list page
 * 1. A game-type reply either swaps only the grid (the "换一换" path) or, through handleGameTypes,
 * replaces banner, grid and list together. The shared fields pageNo and hasMore decide whether
 * appendMations replaces or extends the list, while tabPageNo and tabHasMore cycle the grid pages.
 * EventBus registration and request cancelling are tied to attach and detach.
 */
package com.renrevik.app.esports.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.support.v7.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.guideview.GuideViewHelper
import com.guideview.LightType
import com.guideview.component.LayoutComponent
import com.renrevik.app.esports.R
import com.renrevik.app.esports.adapter.GameTabListAdapter
import com.renrevik.app.esports.adapter.MationAdapter
import com.renrevik.app.esports.base.AppBaseFragment
import com.renrevik.app.esports.base.BaseApplication
import com.renrevik.app.esports.bean.AdBean
import com.renrevik.app.esports.bean.GameTabInfo
import com.renrevik.app.esports.bean.GameTypeListInfo
import com.renrevik.app.esports.bean.GsonObject
import com.renrevik.app.esports.bean.LoginInfo
import com.renrevik.app.esports.bean.MationInfo
import com.renrevik.app.esports.callback.GameTabCallback
import com.renrevik.app.esports.event.LogoutEvent
import com.renrevik.app.esports.net.NetClient
import com.renrevik.app.esports.callback2.BetterListener
import com.renrevik.app.esports.net.bean.NetGsonBean
import com.renrevik.app.esports.util.AnalyticsUtil
import com.renrevik.app.esports.util.CommonUtils
import com.renrevik.app.esports.util.Navigator
import com.renrevik.app.esports.util.RecyclerSetup
import com.renrevik.app.esports.view2.MyGridView
import com.scwang.smartrefresh.layout.BetterRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import java.io.Serializable
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call

class CommFragment : AppBaseFragment() {
    //网络请求call
    private var activeCall: Call<*>? = null
    private var pendingCall: Call<*>? = null
    private var spareCall: Call<*>? = null
    //轮播图
    private var bannerFragment: SyBannerFragment? = null
    // The banner container
    private var frameLayout: FrameLayout? = null

    /***
     * 游戏分类
     */
    private var gameTabAdapter: GameTabListAdapter? = null

    /***
     * 动态信息列表
     */
    private var mationAdapter: MationAdapter? = null
    //数据列表
    private var adList: List<AdBean> = ArrayList()
    /**
     * Both this list and mationList start empty, may be seeded from arguments, and are replaced by
     * later network replies.
     */
    private var gameTabList: List<GameTabInfo> = ArrayList()
    private var mationList: List<MationInfo> = ArrayList()
    //动态信息 分页
    private var pageNo = 1
    private var hasMore = true

    //游戏分类 分页
    private var tabPageNo = 1
    private var tabHasMore = true


    /**
     * Only stores the flag; the refresh footer reflects it on the next appendMations call.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }


    /**
     * Each list is read only when its key is present, so a missing key leaves the empty default;
     * newInstance stores them as Serializable, hence the ArrayList casts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey("param1")) {
                adList = arguments!!.getSerializable("param1") as ArrayList<AdBean>
            }
            if (arguments!!.containsKey("param2")) {
                gameTabList = arguments!!.getSerializable("param2") as ArrayList<GameTabInfo>
            }
            if (arguments!!.containsKey("param3")) {
                mationList = arguments!!.getSerializable("param3") as ArrayList<MationInfo>
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_common_page, container, false)
    }

    /**
     * setupMationList must run before appendMations, which dereferences mationAdapter, and the
     * seeded list is shown first and then replaced by page 1 via reloadMations.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        frameLayout = requireView().findViewById(R.id.frameLayout)
        // Pull-to-refresh re-requests the game types at the current tabPageNo, which is not reset,
        // and restarts the list at page 1.
        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                AnalyticsUtil.onEventWithPage("PULL_REFRESH_ACTION", "首页_推荐")
                requestGameTypes()
                reloadMations()
            }
        })
        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreMations()
            }

        })
        //初始化广告
        setupBanner()
        setupMationList()
        //刷新广告信息
        updateBanner()
        updateGameTabs()
        appendMations(mationList)

        reloadMations()

        // Each tap advances the grid page or wraps back to page 1 through loadMoreTabs.
        requireView().findViewById<TextView>(R.id.tv_huan)!!.setOnClickListener {
            AnalyticsUtil.onEventWithPage("CHANGE_ACTION", "首页_推荐")
            loadMoreTabs()
        }
    }

    //新手引导
    private fun showGuide() {
        // Runs only while the app reports isGuideFirst; the overlay is posted 200 ms later, and
        // dismissing it triggers GuideDismissListener.
        val app = BaseApplication.getInstance()
        if (!app.isGuideFirst)
            return
        Handler().postDelayed({
            val builder = GuideViewHelper(activity)
            builder.addView(R.id.tv_fen, LayoutComponent(R.layout.guide_layout_2))
            builder.type(LightType.Oval)
            builder.dismissOnTouch()
            builder.padding(CommonUtils.dipToPx(5f))
            builder.onDismiss(GuideDismissListener)
            builder.show()
        }, 200)
    }


    /**
     * Registration here pairs with unregistering in onDetach, so the subscribers below receive
     * events only while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Pending requests are cancelled before unregistering so that late replies are dropped.
        cancelRequests()
        EventBus.getDefault().unregister(this)
    }


    /***
     * 更新广告
     */
    private fun updateBanner() {
        // The banner shows only when ads exist and BaseApplication.isExamined() is false;
        // otherwise the whole top area is hidden.
        if (adList.size != 0 && !BaseApplication.isExamined()) {
            requireView().findViewById<View>(R.id.top_banner)!!.visibility = View.VISIBLE
            showBanner(adList)
        } else {
            requireView().findViewById<View>(R.id.top_banner)!!.visibility = View.GONE
        }
    }

    /**
     * 更新游戏分类
     */
    private fun updateGameTabs() {
        // An empty list leaves the current grid as it is and skips the guide.
        if (gameTabList.size == 0)
            return
        setupGameGrid(gameTabList)
        showGuide()
    }


    /**
     * With tabsOnly true, only the grid changes; the default refreshes banner, grid and list
     * together.
     */
    fun requestGameTypes(tabsOnly: Boolean = false) {
        val params = HashMap<String, String>()
        params["pageNo"] = "" + tabPageNo
        activeCall = NetClient.getInstance().request(R.string.url_get_game_types, params, object : BetterListener<GameTypeListInfo>() {
            override fun onFinish() {
                super.onFinish()
                // The refresh spinner is stopped on both success and failure, but only while the
                // fragment is still added and has its view.
                if (isAdded && view?.findViewById<BetterRefreshLayout>(R.id.refreshLayout) != null) {
                    requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                }
            }

            override fun getDataType(): Type {

                return object : TypeToken<NetGsonBean<GameTypeListInfo>>() {
                }.type
            }

            //这里只管接收数据
            override fun onData(data: GameTypeListInfo) {
                super.onData(data)
                // A reply can arrive after the fragment is detached or its view destroyed; its views
                // are then unusable.
                if (!isAdded || view == null)
                    return
                // 换一换 swaps only the game grid; a full page of 8 means another page may follow
                tabHasMore = data.qddInfoGameList8 != null && data.qddInfoGameList8.size >= 8
                if (tabsOnly) {
                    gameTabList = data.qddInfoGameList8
                    updateGameTabs()
                } else
                    handleGameTypes(data)
            }


            // Failures are ignored here, and tabPageNo is not rolled back.
            override fun onFailure() {

            }
        })
    }

    /***
     * 动态信息列表
     */
    fun requestMations() {
        val params = HashMap<String, String>()
        params["pageNo"] = "" + pageNo
        // The page is captured so that a failed reply rolls pageNo back only if no newer request
        // has moved it, e.g. loading more moves 2 to 3, page 3 fails, and pageNo returns to 2 so
        // the next load-more retries 3.
        val requestedPage = pageNo
        activeCall = NetClient.getInstance().request(R.string.url_get_mation_list, params, object : BetterListener<GsonObject<MationInfo>>() {
            override fun onFinish() {
                super.onFinish()
                if (isAdded && view?.findViewById<BetterRefreshLayout>(R.id.refreshLayout) != null) {
                    requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
                }
            }

            override fun getDataType(): Type {
                return object : TypeToken<NetGsonBean<GsonObject<MationInfo>>>() {
                }.type
            }

            //这里只管接收数据
            override fun onData(data: GsonObject<MationInfo>) {
                super.onData(data)
                if (!isAdded || view == null)
                    return
                // hasMore must be set before appendMations, which pushes it to the no-more footer.
                setHasMore(data.hasNextPage)
                appendMations(data.list)
            }

            override fun onFailure() {
                // Page 1 is never decremented, so a failed reload keeps pageNo at 1.
                if (pageNo == requestedPage && pageNo > 1)
                    pageNo--
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                if (pageNo == requestedPage && pageNo > 1)
                    pageNo--
            }
        }
        )
    }


    /***
     * 刷新列表
     */
    private fun reloadMations() {
        // Resetting to 1 before the request makes the reply go through setData and replace the
        // list; hasMore keeps its old value until the reply arrives.
        pageNo = 1
        //数据请求
        requestMations()
    }

    /***
     *换一换
     */
    private fun loadMoreTabs() {
        // For example, if page 3 returned 5 games, tabHasMore is false and this tap requests page
        // 1 again.
        if (!tabHasMore) {//没有更多的时候，展示第一页面，(换一换功能)
            tabPageNo = 1
            requestGameTypes(true)
            return
        }
        tabPageNo++
        requestGameTypes(true)

    }


    /***
     * 加载更多
     */
    private fun loadMoreMations() {
        // When hasMore is false this does nothing; otherwise pageNo is raised before requesting,
        // so appendMations sees a page above 1 and appends.
        if (!hasMore) {
            return
        }
        pageNo++
        requestMations()
    }

    private fun cancelRequests() {
        // Each call is cancelled only if it exists and is not already cancelled.
        if (activeCall != null && !activeCall!!.isCanceled) {
            activeCall!!.cancel()
        }
        if (pendingCall != null && !pendingCall!!.isCanceled) {
            pendingCall!!.cancel()
        }
        if (spareCall != null && !spareCall!!.isCanceled) {
            spareCall!!.cancel()
        }
    }


    /**
     * A null reply is ignored; otherwise ads and games are both replaced, and infoList goes
     * through appendMations with whatever pageNo currently holds.
     */
    private fun handleGameTypes(data: GameTypeListInfo?) {
        if (data == null)
            return
        adList = data.qddInfoAdvertDetailsList
        gameTabList = data.qddInfoGameList8
        //刷新广告图
        setupBanner()
        updateBanner()
        //展示游戏分类
        updateGameTabs()
        //刷新咨讯列表
        appendMations(data.infoList)
    }


    private fun setupBanner() {
        val params = frameLayout!!.layoutParams
        // Banner height is (screen width − dipToPx(28)) × 0.4 + dipToPx(26); e.g. width 1080 with
        // those values at 84 and 78 gives 996 × 0.4 + 78 = 476.4, truncated to 476.
        params.height = ((CommonUtils.getScreenWidth() - CommonUtils.dipToPx(28f)) * 0.4 + CommonUtils.dipToPx(26f)).toInt()
        frameLayout!!.layoutParams = params
        // A new banner fragment replaces the previous one on every call, including each time game types arrive.
        bannerFragment = SyBannerFragment()
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        // The banner lives in this fragment's own container, so it is restored with this view.
        transaction.replace(R.id.frameLayout, bannerFragment!!)
        transaction.commitAllowingStateLoss()
    }

    private fun showBanner(newMationList: List<AdBean>?) {
        // A null or empty list collapses the container to height 0; updateBanner only calls this
        // with a non-empty list.
        if (newMationList != null && newMationList.isNotEmpty()) {
            val params = frameLayout!!.layoutParams
            params.height = ((CommonUtils.getScreenWidth() - CommonUtils.dipToPx(28f)) * 0.4 + CommonUtils.dipToPx(26f)).toInt()
            frameLayout!!.layoutParams = params
        } else {
            val params = frameLayout!!.layoutParams
            params.height = 0
            frameLayout!!.layoutParams = params
        }
        // Every ad is flagged bhome before being handed to the banner.
        for (item in newMationList!!) {
            item.bhome = true
        }
        bannerFragment!!.setAdList(newMationList as ArrayList<AdBean>)
    }

    private fun setupGameGrid(gameTabList: List<GameTabInfo>) {
        // Tapping a tab opens that game's mation page by name and gid; null tabs are ignored.
        val mCallBack = object : GameTabCallback {
            override fun onTabSelected(tabInfo: GameTabInfo?) {
                if (tabInfo != null) {
                    Navigator.openGameMation(activity, tabInfo.gamename, tabInfo.gid)
                }
            }
        }
        // A new adapter is built on every call, so each grid update replaces the old one.
        gameTabAdapter = GameTabListAdapter(mCallBack, gameTabList, activity)
        requireView().findViewById<MyGridView>(R.id.comm_gridview)!!.adapter = gameTabAdapter
    }

    private fun setupMationList() {
        mationAdapter = MationAdapter(activity, 1, true)
        requireView().findViewById<RecyclerView>(R.id.recyler_mation)!!.isNestedScrollingEnabled = false
        RecyclerSetup.setupList(requireView().findViewById(R.id.recyler_mation), 0, false, true, mationAdapter)
    }

    private fun appendMations(mationList: List<MationInfo>?) {
        // The footer is updated even when the list is null, so hasMore reaches the UI either way.
        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(!hasMore)
        if (mationList == null) return
        // Page 1 goes to setData() and later pages go to addData(), so pageNo must already hold the
        // page being delivered.
        if (pageNo == 1)
            mationAdapter!!.setData(mationList)
        else
            mationAdapter!!.addData(mationList)
    }

    /**
     * Login and logout both only redraw the current rows; no data is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginInfo: LoginInfo) {
        mationAdapter!!.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginInfo: LogoutEvent) {
        mationAdapter!!.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Null lists are left out of the bundle, so onCreate keeps its empty defaults for them.
         */
        fun newInstance(param1: List<AdBean>?, param2: List<GameTabInfo>?, param3: List<MationInfo>?): CommFragment {
            val fragment = CommFragment()
            val args = Bundle()
            if (param1 != null)
                args.putSerializable("param1", param1 as Serializable?)
            if (param2 != null)
                args.putSerializable("param2", param2 as Serializable?)
            if (param3 != null)
                args.putSerializable("param3", param3 as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }


}
