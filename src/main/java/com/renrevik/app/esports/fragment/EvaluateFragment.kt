/*
 * A game-evaluation screen that fills itself from three network requests and keeps its page
 * counters and response flags in fields. The game-types request fills a tab grid and a horizontal
 * list, the evaluate-list request refills that same horizontal list each time the change button is
 * tapped, and the home-list request pages into a vertical list on pull-up. Pull-to-refresh and the
 * retry button both go through reloadAll, which resets only the home-list page. Each callback
 * checks isAdded or the view before touching widgets, and every request is kept so onDetach can
 * cancel it.
 */
package com.renrevik.app.esports.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.guideview.GuideView
import com.guideview.LightType
import com.guideview.GuideViewHelper
import com.guideview.component.LayoutComponent
import com.renrevik.app.esports.R
import com.renrevik.app.esports.adapter.GameTabGridAdapter
import com.renrevik.app.esports.adapter.MationAdapter
import com.renrevik.app.esports.base.AppBaseFragment
import com.renrevik.app.esports.base.BaseApplication
import com.renrevik.app.esports.bean.GameTypeListInfo
import com.renrevik.app.esports.bean.GsonObject
import com.renrevik.app.esports.bean.MationInfo
import com.renrevik.app.esports.callback.TypedCallback
import com.renrevik.app.esports.event.JumpEvent
import com.renrevik.app.esports.net.bean.NetGsonBean
import com.renrevik.app.esports.net.NetClient
import com.renrevik.app.esports.callback2.BetterListener
import com.renrevik.app.esports.util.AnalyticsUtil
import com.renrevik.app.esports.util.AuthStatusUtils
import com.renrevik.app.esports.util.CommonUtils
import com.renrevik.app.esports.util.Navigator
import com.renrevik.app.esports.util.RecyclerSetup
import com.renrevik.app.esports.view2.LoadingEmptyView
import com.renrevik.app.esports.view2.MyGridView
import com.scwang.smartrefresh.layout.BetterRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import java.lang.reflect.Type

class EvaluateFragment : AppBaseFragment() {

    /**
     * The newest request of each kind is kept here; a new request overwrites the field, so
     * cancelRequests reaches only the latest call of each kind.
     */
    private var gameTypeCall: Call<*>? = null
    private var mationCall: Call<*>? = null
    private var commMationCall: Call<*>? = null
    private var gameTabAdapter: GameTabGridAdapter? = null
    private var mationAdapter: MationAdapter? = null
    private var evaluateVideoAdapter: MationAdapter? = null
    private var gameTabList: MutableList<com.renrevik.app.esports.bean.GameTabInfo> =
        mutableListOf<com.renrevik.app.esports.bean.GameTabInfo>()
    /**
     * This is the home-list page last requested. It is raised before each load-more request and
     * lowered again on failure, so appendEvaluateList can read it to choose between replacing and
     * appending.
     */
    private var commMationPage = 1
    /**
     * This is the hasNextPage of the last home-list response. It blocks load-more and drives the
     * refresh layout's no-more-data state.
     */
    var hasNextMation = true
    /**
     * This is the page sent by loadEvaluateList. reloadAll never resets it; only loadMoreEvaluate
     * changes it.
     */
    private var evaluatePage = 1
    var hasNextEvaluate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_evaluate_view, container, false)

    /**
     * Both adapters must exist before reloadAll starts, because the response handlers dereference
     * mationAdapter and evaluateVideoAdapter with !!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val manager = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        updateHeader()
        bindRefresh()
        setupMationRecycler()
        setupEvaluateVideo()
        // The loading view stays up until game types arrive. Success hides it, and failure swaps
        // it for a retry prompt.
        requireView().findViewById<LoadingEmptyView>(R.id.loading)!!.showLoading("正在获取数据")
        reloadAll()
        bindClickListeners()
    }

    private fun showGuide() {
        // The application-wide flag is cleared before the guide is built, so the later
        // showCommMation calls that reach here return at once.
        if (!BaseApplication.getInstance().isGuideFirst) return
        BaseApplication.getInstance().isGuideFirst = false
        val guideView = GuideViewHelper(activity)
        guideView.addView(R.id.tab_layout, LayoutComponent(R.layout.view_guide_evaluate))
        guideView.type(LightType.Circle)
        guideView.dismissOnTouch()
        guideView.padding(CommonUtils.dipToPx(5f))
        guideView.onDismiss(JumpOnGuideDismissListener)
        guideView.show()
    }

    /**
     * This stateless singleton posts JumpEvent(0) on the default EventBus when the guide is
     * dismissed.
     */
    private object JumpOnGuideDismissListener : GuideView.OnDismissListener {
        override fun dismiss() {
            EventBus.getDefault().post(JumpEvent(0))
        }
    }

    private fun bindClickListeners() {
        // Each tap moves the evaluate list one step through loadMoreEvaluate and wraps back to
        // page 1 after the last page.
        requireView().findViewById<TextView>(R.id.tv_huan)!!.setOnClickListener {
            AnalyticsUtil.onEventWithPage("CHANGE_ACTION", "游戏评测")
            loadMoreEvaluate()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_search)!!.setOnClickListener { Navigator.openSearch(activity) }
        requireView().findViewById<RelativeLayout>(R.id.rl_right_view)!!.setOnClickListener { Navigator.openReward(activity) }
        AuthStatusUtils.updateBadge(requireView().findViewById<ImageView>(R.id.iv_right_bottom))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        cancelRequests()
    }

    private fun showGameTabs() {
        // The grid is built only for a non-empty list. An empty response leaves the earlier grid
        // adapter in place.
        gameTabList.takeIf { it.isNotEmpty() }?.also { setupGameTabGrid(it) } ?: return
    }

    /**
     * The request is sent with no parameters. On success it hides the loading view and applies the
     * data, on finish it stops the refresh animation if the layout still exists, and on failure it
     * offers a retry that runs reloadAll.
     */
    fun loadGameTypes() {
        val params = HashMap<String, String>()
        gameTypeCall =
                NetClient.getInstance().request(R.string.api_evaluate_game_types, params, object : BetterListener<GameTypeListInfo>() {

                    public override fun getDataType(): Type = GameTypeListTypeToken().type

                    public override fun onData(netGsonBean: GameTypeListInfo) {
                        super.onData(netGsonBean)
                        if (!isAdded || view == null) return
                        requireView().findViewById<LoadingEmptyView>(R.id.loading)!!.visibility = View.GONE
                        applyGameTypes(netGsonBean)
                    }

                    public override fun onFinish() {
                        super.onFinish()
                        if (!isAdded || view?.findViewById<BetterRefreshLayout>(R.id.refreshLayout) == null) return
                        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                    }

                    public override fun onFailure() {
                        if (!isAdded || view == null) return
                        requireView().findViewById<LoadingEmptyView>(R.id.loading)!!
                            .showNetworkError("重新加载", object : LoadingEmptyView.ClickCallback {
                                public override fun onClick() {
                                    reloadAll()
                                }
                            })
                    }
                })
    }

    /**
     * The result replaces the horizontal list's data through showCommMation, and hasNextEvaluate
     * records whether loadMoreEvaluate should step forward or wrap.
     */
    fun loadEvaluateList() {
        val params = HashMap<String, String>()
        params["pageNo"] = "$evaluatePage"
        mationCall =
                NetClient.getInstance().request(R.string.api_evaluate_list, params, object : BetterListener<GsonObject<MationInfo>>() {

                    public override fun getDataType(): Type = GsonObjectMationTypeToken().type

                    public override fun onData(gsonBean: GsonObject<MationInfo>) {
                        super.onData(gsonBean)
                        if (!isAdded) return
                        hasNextEvaluate = gsonBean.hasNextPage
                        showCommMation(gsonBean.list)
                    }

                    public override fun onFinish() {
                        super.onFinish()
                        if (!isAdded || view?.findViewById<BetterRefreshLayout>(R.id.refreshLayout) == null) return
                        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                    }

                    public override fun onFailure() {}
                })
    }

    /**
     * Only the home-list page goes back to 1 here, while evaluatePage keeps its value across
     * refreshes.
     */
    private fun reloadAll() {
        loadGameTypes()
        commMationPage = 1
        loadCommMation()
    }

    /**
     * The page size is fixed at 10. On success the page's items go to appendEvaluateList after
     * hasNextMation is updated, and onFinish ends the load-more animation.
     */
    private fun loadCommMation() {
        val params = HashMap<String, String>()
        params["pageNo"] = "$commMationPage"
        params["pageSize"] = "10"
        commMationCall =
                NetClient.getInstance().request(R.string.api_evaluate_home_list, params, object : BetterListener<com.renrevik.app.esports.bean.CommMationInfo>() {

                    public override fun getDataType(): Type = CommMationTypeToken().type

                    public override fun onData(gsonBean: com.renrevik.app.esports.bean.CommMationInfo) {
                        if (!isAdded || view == null) return
                        hasNextMation = gsonBean.hasNextPage
                        appendEvaluateList(gsonBean.list)
                    }

                    public override fun onFinish() {
                        super.onFinish()
                        if (!isAdded || view?.findViewById<BetterRefreshLayout>(R.id.refreshLayout) == null) return
                        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
                    }

                    public override fun onFailure() {
                        // This undoes the increment from loadMoreCommMation without going below 1.
                        // For example, if page 3 fails, the counter drops back to 2, so the next
                        // pull-up asks for 3 again.
                        if (commMationPage > 1) commMationPage--
                    }

                    public override fun onError(code: String?, message: String?) {
                        super.onError(code, message)
                        if (commMationPage > 1) commMationPage--
                    }
                })
    }

    // Starts over at the first page once the last page has been shown
    private fun loadMoreEvaluate() {
        if (!hasNextEvaluate) {
            evaluatePage = 1
            loadEvaluateList()
        } else {
            // hasNextEvaluate comes from the previous response, so while pages remain a tap moves
            // from page 2 to page 3.
            evaluatePage++
            loadEvaluateList()
        }
    }

    private fun loadMoreCommMation() {
        // No request is sent once the last response reported no next page.
        if (!hasNextMation) return
        commMationPage++
        loadCommMation()
    }

    private fun cancelRequests() {
        // Null calls and calls already cancelled are skipped.
        gameTypeCall?.takeIf { !it.isCanceled }?.cancel()
        mationCall?.takeIf { !it.isCanceled }?.cancel()
        commMationCall?.takeIf { !it.isCanceled }?.cancel()
    }

    private fun applyGameTypes(netGsonBean: GameTypeListInfo?) {
        netGsonBean ?: return
        // The tab list is replaced, not merged. The same response also supplies the horizontal
        // list through qddInfoGameEvaluationList.
        gameTabList = netGsonBean.qddInfoGameList
        showGameTabs()
        showCommMation(netGsonBean.qddInfoGameEvaluationList)
    }

    private fun bindRefresh() {
        // Clears any no-more-data state left over before the listeners are attached.
        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(false)
        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            public override fun onRefresh(it: RefreshLayout) {
                AnalyticsUtil.onEventWithPage("PULL_REFRESH_ACTION", "游戏评测")
                // reloadAll calls loadGameTypes as well, so a pull-to-refresh sends two game-type
                // requests, and gameTypeCall holds the second one.
                loadGameTypes()
                reloadAll()
            }
        })
        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            public override fun onLoadMore(it: RefreshLayout) {
                // Pull-up shares its paging path with the evaluate-video adapter's onUpdate
                // callback.
                loadMoreCommMation()
            }
        })
    }

    private fun setupGameTabGrid(list: List<com.renrevik.app.esports.bean.GameTabInfo>) {
        val gameTabCallback = object : com.renrevik.app.esports.callback.GameTabCallback {
            public override fun onTabSelected(info: com.renrevik.app.esports.bean.GameTabInfo?) {
                // A null tab is ignored. A gid of "0" opens Navigator.openGameAll with 2, and any
                // other tab navigates by its skipType and id.
                info ?: return
                if (info.gid == "0") {
                    Navigator.openGameAll(activity, 2)
                } else {
                    Navigator.openByType(activity, info.skipType, info.id)
                }
            }
        }
        gameTabAdapter = GameTabGridAdapter(gameTabCallback, list, activity)
        requireView().findViewById<MyGridView>(R.id.comm_gridview)!!.adapter = gameTabAdapter
    }

    private fun setupMationRecycler() {
        mationAdapter = MationAdapter(activity, 3, false)
        // Nested scrolling is turned off on this list, as it is on the vertical list in
        // setupEvaluateVideo.
        requireView().findViewById<RecyclerView>(R.id.recyler_mation)!!.isNestedScrollingEnabled = false
        RecyclerSetup.setupHorizontal(requireView().findViewById(R.id.recyler_mation), 0, false, true, mationAdapter)
    }

    private fun showCommMation(list: List<MationInfo>?) {
        // A null list is ignored. Each non-null list replaces the horizontal adapter's data and
        // gives the one-time guide its chance to show.
        list ?: return
        mationAdapter!!.setData(list)
        showGuide()
    }

    private fun setupEvaluateVideo() {
        val typedCallback = object : TypedCallback {
            // The adapter gets type 2 from this callback, and its onUpdate pages the home list the
            // same way pull-up does.
            public override fun getType(): Int = 2
            public override fun onUpdate() {
                loadMoreCommMation()
            }
        }
        evaluateVideoAdapter = MationAdapter(activity, 4, typedCallback)
        requireView().findViewById<RecyclerView>(R.id.recyler_evaluate_video)!!.isNestedScrollingEnabled = false
        RecyclerSetup.setupList(requireView().findViewById(R.id.recyler_evaluate_video), CommonUtils.dipToPx(0f), true, true, evaluateVideoAdapter)
    }

    private fun appendEvaluateList(list: List<MationInfo>?) {
        list ?: return
        // hasNextMation has already been updated by the caller, so the footer reflects the
        // response just received.
        requireView().findViewById<BetterRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(!hasNextMation)
        // commMationPage still holds the page just requested because it is changed before the
        // call. Page 1 goes through setData, and later pages go through addData.
        if (commMationPage == 1) {
            evaluateVideoAdapter!!.setData(list)
        } else {
            evaluateVideoAdapter!!.addData(list)
        }
    }

    /**
     * Each time the fragment is prepared while added, the header image and title are refreshed.
     */
    public override fun onPrepared() {
        if (!isAdded) return
        updateHeader()
    }

    private fun updateHeader() {
        AuthStatusUtils.loadHeadImage(activity, view?.findViewById(R.id.iv_head_left))
        val title = BaseApplication.getTitle()
        // The title is written only when it is non-empty and the view still has the title widget,
        // so an empty title leaves the layout's own text.
        if (!TextUtils.isEmpty(title) && view?.findViewById<TextView>(R.id.tv_eva_search_title) != null) {
            requireView().findViewById<TextView>(R.id.tv_eva_search_title)!!.text = title
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These TypeToken subclasses keep the full generic type, such as
     * NetGsonBean<GameTypeListInfo>, for Gson at runtime, which a class literal cannot do because
     * of erasure. Each one is returned by the matching getDataType.
     */
    private class GameTypeListTypeToken : TypeToken<NetGsonBean<GameTypeListInfo>>()

    private class GsonObjectMationTypeToken : TypeToken<NetGsonBean<GsonObject<MationInfo>>>()

    private class CommMationTypeToken : TypeToken<NetGsonBean<com.renrevik.app.esports.bean.CommMationInfo>>()
}
