/*
 * Feeds a RecyclerView list of MationInfo items, choosing for each row a view type, a layout and a
 * holder class, then binding that holder's views. getItemViewType, getLayoutResId and
 * createViewHolder must agree on the same type numbers: the type picks the layout, the holder's
 * binding reads ids from that layout, and bindViewHolder routes by holder class to one bind
 * method. Most bind methods fill fallback fields on the MationInfo itself and attach click
 * handlers that open details, launch ads or hide an item. Hidden items are removed locally in
 * submitNoLike before the dislike request is sent. Ad rows share adapter state: one banner
 * fragment found by tag, and a weak map of per-holder download listeners.
 */
package com.renrevik.app.esports.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.callback.TypedCallback;
import com.renrevik.app.esports.constants.GlobalConstant;
import com.renrevik.app.esports.dialog.DislikeDialog;
import com.renrevik.app.esports.fragment.RewardBannerFragment;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AdManager2;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ImageUrls;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.RewardVideoAdManager;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view.jzvd.MyJzvdStd;
import com.renrevik.app.esports.view.progress.ProgressButton;

import theme.skin.core.SkinManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MationAdapter extends ApplyAdapter {

    /**
     * When true, the seven and nine rows hide their bottom bar, divider and video icon. It is set
     * through setDetailMode and takes effect on the next bind.
     */
    private boolean detailMode;
    /**
     * Row type the adapter was built with. getItemViewType falls back to it, and bindMationHolder
     * reads this field, not the row's own type, to choose text, margins and image width.
     */
    private int viewType;

    /**
     * Adapter-wide switch for the delete icon of MationHolder rows. The icon shows only when both
     * this and the item's own haveNoLike are true.
     */
    private boolean haveNoLike = true;
    /**
     * When false, getItemViewType skips the advert and imageType rules, so only a non-empty
     * advList can move a row away from viewType.
     */
    private boolean changeEnabled = true;
    /**
     * Activity passed to the constructor. It is used for image loading, drawables, dialogs and
     * most navigation, while some calls use the inherited activity field instead.
     */
    private Activity activity2;
    /**
     * Only the first constructor sets this. When it is null, submitNoLike sends no type and no one
     * is notified after a successful dislike.
     */
    TypedCallback noLikeListener;

    // tt广告
    private Map<TTadHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();


    /**
     * Keeps haveNoLike and changeEnabled at true and stores the listener that submitNoLike uses.
     */
    public MationAdapter(Activity context, int viewType, TypedCallback noLikeListener) {
        super(context);
        this.activity2 = context;
        this.viewType = viewType;
        this.noLikeListener = noLikeListener;
    }

    /**
     * noLikeListener stays null with this constructor.
     */
    public MationAdapter(Activity context, int viewType, boolean haveNoLike) {
        super(context);
        this.activity2 = context;
        this.viewType = viewType;
        this.haveNoLike = haveNoLike;
    }

    /**
     * isChange becomes changeEnabled. With false, every row keeps viewType except rows that carry
     * an advList.
     */
    public MationAdapter(Activity context, int viewType, boolean haveNoLike, boolean isChange) {
        super(context);
        this.changeEnabled = isChange;
        this.activity2 = context;
        this.viewType = viewType;
        this.haveNoLike = haveNoLike;
    }


    public void setDetailMode(boolean isDetail){
        detailMode = isDetail;
    }

    /**
     * Picks a row type in this order. Header positions get their type from the base class. Any
     * item with a non-empty advList gets 103. When changeEnabled is set, adverts (isAdvert 1) map
     * skipType 6 to 101, skipType 7 or 8 to 102, and otherwise styleType 0, 1, 2 to 9, 7, 8.
     * Non-adverts map imageType 2 to 5 and imageType 3 to 6. Everything else, for example an
     * advert with styleType 3, gets viewType. Example: an advert with skipType 7 gives 102, which
     * leads to item_info_tt_simple and a TTadScoreHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if(isHeader(position)){
            return headerTypes.keyAt(position);
        }else {
            // Index into items, with the header rows subtracted.
            int content_position = position - getHeaderCount();
            MationInfo data = (MationInfo) items.get(content_position);
            if(data.advList != null && data.advList.size() > 0){

                return 103;

            }

            if (changeEnabled) {
                if(data.isAdvert == 1) {
                    if (data.skipType == 6)
                        return 101;
                    // tt广告类型
                    else if (data.skipType == 7 || data.skipType == 8)
                        return 102;
                    else {
                       if (data.styleType == 0) {
                            return 9;
                        } else if (data.styleType == 1) {
                            return 7;
                        } else if (data.styleType == 2) {
                            return 8;
                        }
                    }
                } else {
                    if(data.imageType == 2)
                        return 5;
                    else if(data.imageType == 3)
                        return 6;

                }
            }

            return viewType;
        }

    }

    /**
     * Must cover every type getItemViewType can return. Types 7 and 8 share SevenHolder but
     * inflate different layouts. Every unlisted type, including 1 to 5, gets a MationHolder, so
     * each of those layouts must carry all the ids its binding requires.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView,int viewType) {

        if (viewType == 6) {
            return new TitleViewHolder(itemView);
        } else if (viewType == 7) {
            return new SevenHolder(itemView);
        }else if (viewType == 8) {
            return new SevenHolder(itemView);
        }else if (viewType == 9) {
            return new NineHolder(itemView);
        }else if (viewType == 10) {
            return new TenHolder(itemView);
        }else if (viewType == 101) {
            return new TTadHolder(itemView);
        }else if (viewType == 102) {
            return new TTadScoreHolder(itemView);
        }else if (viewType == 103) {
            return new BannerHolder(itemView);
        }else{
            return new MationHolder(itemView);
        }

    }


    @Override
	protected void bindViewHolder(Object vh,Object data,int position) {
        // Every item in the list must be a MationInfo, or this cast throws.
        MationInfo mationInfo = (MationInfo) data;

        // Routing is by holder class rather than by row type. The holder classes are unrelated, so
        // the order of these checks does not change the result.
        if (vh instanceof MationHolder) {
            MationHolder hh = (MationHolder) vh;
            bindMationHolder(mationInfo, hh,position);

        } else if (vh instanceof TitleViewHolder) {
            TitleViewHolder hh = (TitleViewHolder) vh;
            bindTitle(mationInfo, hh,position);

        } else if (vh instanceof TenHolder) {
            TenHolder hh = (TenHolder) vh;
            bindTenHolder(mationInfo, hh,position);
        } else if (vh instanceof SevenHolder) {
            SevenHolder hh = (SevenHolder) vh;
            bindSevenHolder(mationInfo, hh,position);
        } else if (vh instanceof NineHolder) {
            NineHolder hh = (NineHolder) vh;
            bindNineHolder(mationInfo, hh,position);
        }else if (vh instanceof TTadHolder) {
            // tt视频广告
            TTadHolder hh = (TTadHolder) vh;
            bindTTad(mationInfo, hh);
        }else if (vh instanceof TTadScoreHolder) {
            // tt广告
            TTadScoreHolder hh = (TTadScoreHolder) vh;
            bindTTadScore(mationInfo, hh);
        }else if (vh instanceof BannerHolder) {
            // 首页广告 轮播的样式
            BannerHolder hh = (BannerHolder) vh;
            bindBanner(mationInfo, hh);
        }

    }

    /**
     * Binds a type 10 video row. It fills fallback fields on the item, sizes the player area, and
     * wires the avatar, content, delete and dislike clicks. It then either adopts the currently
     * playing player, when isAddVideo is set and one exists, or prepares the holder's own player
     * with videoId as its URL.
     */
    private void bindTenHolder(MationInfo data, TenHolder holder, int position) {

        // The fallbacks write into the item itself, so later binds and the detail screen opened on
        // click see the filled values. imageUrl takes oblongimage, or squareimage when oblongimage
        // is empty.
        if(CommonUtils.isNullOrEmpty(data.imageUrl)){
            data.imageUrl = CommonUtils.isNullOrEmpty(data.oblongimage) ? data.squareimage : data.oblongimage;
        }
        if(CommonUtils.isNullOrEmpty(data.userName)){
            data.userName = data.uname;
        }
        if(CommonUtils.isNullOrEmpty(data.userPhoto)){
            data.userPhoto = data.headImage;
        }
        if(CommonUtils.isNullOrEmpty(data.browseNum)){
            data.browseNum = data.browsequantity;
        }

        // The player area and the dislike overlay get the same 16:9 size.
        sizeVideoArea(holder.mRlTopVideoAll);
        sizeVideoArea(holder.mLlNoLike);

        ImageLoader.loadAvatar(activity2, data.userPhoto, R.mipmap.ic_avatar_default, holder.mIvUserHead);
        holder.mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openUserDetail(activity, data.userId);
            }
        });
        holder.mTvUserName.setText(data.userName);
        // Reset on every bind, since a recycled holder may still show the overlay of its previous
        // item.
        holder.mLlNoLike.setVisibility(View.GONE);
        holder.mTvInfo.setText("" + data.commentNum);

        holder.mRlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The holder's player may have been swapped for the shared one below, so its
                // current videoUrl is copied into the item before the detail screen is opened with
                // it.
                data.videoUrl = holder.jzvdStd.videoUrl;
                Navigator.openMationInfo(activity2, data);

                // Players in state 5 or 6 are left alone. In any other state, every video is
                // released after openMationInfo has been called, provided some player is current.
                int state = holder.jzvdStd.state;

                if (state != 5 && state != 6) {
                    if (Jzvd.CURRENT_JZVD != null) {
                        Jzvd.releaseAllVideos();
                    }
                }


            }
        });
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the overlay only when it is hidden, so repeated taps do not queue extra
                // hide tasks. The overlay hides itself again after 3 s.
                if (holder.mLlNoLike.getVisibility() == View.GONE) {
                    holder.mLlNoLike.setVisibility(View.VISIBLE);
                    hideNoLikeDelayed(holder.mLlNoLike);
                }
            }
        });

        holder.mLlNoLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition counts header rows, and submitNoLike subtracts them again.
                submitNoLike(data.id,holder.getAdapterPosition());
            }
        });

        String url = data.imageUrl;
        // The cover image is requested at the full screen width.
        int w = CommonUtils.getScreenWidth();
        url = ImageUrls.appendResize(url, w);

        AuthStatusUtils.applyAuthStatus(holder.mTvUserName,data.authStatus);

        // 列表点击信息拿到当前的jzVideo实例
        if (data.isAddVideo) {
            // The flag is cleared at once, so only the first bind after it was set adopts the
            // shared player. Later rebinds take the setUp path.
            data.isAddVideo = false;
            if (Jzvd.CURRENT_JZVD != null) {
                // A view can have only one parent, so the shared player is detached from its
                // current parent before it is added here. removeAllViews also removes any siblings
                // in that parent.
                if (Jzvd.CURRENT_JZVD.getParent() != null) {
                    ((ViewGroup) Jzvd.CURRENT_JZVD.getParent()).removeAllViews();
                }
                holder.mRlTopVideo.removeAllViews();


                // From here on this holder keeps the shared player as its jzvdStd, including for
                // later rebinds.
                holder.jzvdStd = (MyJzvdStd) Jzvd.CURRENT_JZVD;
                holder.mRlTopVideo.addView(holder.jzvdStd);
                holder.jzvdStd.setBrowseNum(data.videoPlayNum + "次播放");
                holder.jzvdStd.setTitle(data.title);

                // Resumes playback in the player just adopted.
                Jzvd.goOnPlayOnResume();

                // On this path the cover goes into mIvHead, not into the player's posterImageView.
                ImageLoader.loadAvatar(BaseApplication.getInstance(), url, R.mipmap.ic_avatar_default, holder.mIvHead);


            } else {
                // No current player exists to adopt, so the holder's own player is set up exactly
                // as in the normal path below.
                String videoUrl = data.videoId;

                holder.jzvdStd.setUp(videoUrl, data.title );
                holder.jzvdStd.setBrowseNum(data.videoPlayNum + "次播放");
                holder.jzvdStd.setVideoId(data.id);

                ImageLoader.loadAvatar(BaseApplication.getInstance(), url, R.mipmap.ic_avatar_default, holder.jzvdStd.posterImageView);
            }


        } else {
            String videoUrl = data.videoId;

            holder.jzvdStd.setUp(videoUrl, data.title );
            holder.jzvdStd.setBrowseNum(data.videoPlayNum + "次播放");
            holder.jzvdStd.setVideoId(data.id);


            ImageLoader.loadAvatar(BaseApplication.getInstance(), url, R.mipmap.ic_avatar_default, holder.jzvdStd.posterImageView);
        }

        // Skin styles are reapplied only after a skin change. Otherwise the layout's own look
        // stays.
        if(SkinManager.getInstance().isSkinChanged()){
            SkinManager.getInstance().applySkin(holder.mTvUserName);
            SkinManager.getInstance().applySkin(holder.mTvInfo);
            SkinManager.getInstance().applySkin(holder.mIvDelete);
            SkinManager.getInstance().applySkin(holder.mIvVideoNum);

        }

    }

    /**
     * Binds type 6 rows, which are non-adverts with imageType 3. It shows iconTitle with the
     * iconId drawable on its left.
     */
    @SuppressLint("NewApi")
    private void bindTitle(MationInfo data, TitleViewHolder holder,int position) {

        holder.mMationTvTitle.setText(data.iconTitle);

        if(SkinManager.getInstance().isSkinChanged()){
            SkinManager.getInstance().applySkin(holder.mMationTvTitle);
        }

        // Activity.getDrawable needs API 21, hence the NewApi suppression. iconId must name an
        // existing drawable resource, or the call throws.
        holder.mMationTvTitle.setCompoundDrawablesWithIntrinsicBounds(activity2.getDrawable(data.iconId),
                null,null,null);


    }

    /**
     * Binds view types 7 and 8. Items with skipType 9 and a thirdApp show the app name and a state
     * button and get no row click. All other items show the user name, hide the button and open
     * the detail screen on click.
     */
    private void bindSevenHolder(final MationInfo data, SevenHolder holder, int position) {
        String url = data.advertImgUrls;
        int w = CommonUtils.getScreenWidth();
        url = ImageUrls.appendResize(url, w);
        ImageLoader.loadAvatar(activity2, url, R.mipmap.ic_avatar_default, holder.mIvHead);
        // The date text is set first, so the points text below can replace it for third-party app
        // rows when GlobalConstant.IS_SPREAD is on.
        holder.mTvNum.setText(CommonUtils.formatDateRelativeShort(data.createTime));

        holder.mTvTitle.setText(data.title);
        if(SkinManager.getInstance().isSkinChanged()){
            SkinManager.getInstance().applySkin(holder.mRlContent);
        }
        if (data.skipType == 9 && data.thirdApp != null) {
            holder.mIvVideoIcon.setVisibility(View.GONE);
            holder.mTvUserName.setText(!TextUtils.isEmpty(data.thirdApp.appName) ? data.thirdApp.appName : "");
            bindButton(holder.mBtnState, null, data.thirdApp,2);
            holder.mBtnState.setVisibility(View.VISIBLE);
            if(GlobalConstant.IS_SPREAD){
                holder.mTvNum.setText("注册可得" + data.thirdApp.integral + "积分");
            }
            // The listener must be cleared, because a recycled holder may still carry the click
            // handler of a previous item.
            holder.mRlContent.setOnClickListener(null);
        }else {
            // Both branches set all three views, since recycled holders keep the visibility chosen
            // for their previous item.
            if (detailMode) {
                holder.mRlBottom.setVisibility(View.GONE);
                holder.mvLine.setVisibility(View.INVISIBLE);
                holder.mIvVideoIcon.setVisibility(View.GONE);

            } else {
                holder.mRlBottom.setVisibility(View.VISIBLE);
                holder.mvLine.setVisibility(View.VISIBLE);
                // The video icon shows only for type 7 rows (styleType 1). Type 8 rows (styleType
                // 2) hide it.
                holder.mIvVideoIcon.setVisibility(getItemViewType(position) == 7 ? View.VISIBLE : View.GONE);
            }
            holder.mTvUserName.setText(!TextUtils.isEmpty(data.userName) ? data.userName : "");
            holder.mBtnState.setVisibility(View.GONE);
            holder.mRlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openMationInfo(activity2, data);
                }
            });
        }

         // Rows with skipType 9 or 10 collapse to height 0 when BaseApplication.isExamined() is
         // true. Every other row is reset to WRAP_CONTENT, so a recycled collapsed row grows back.
         if(data.skipType == 9 || data.skipType == 10){
             ViewGroup.LayoutParams params = holder.mRlContent.getLayoutParams();
             params.height = !BaseApplication.isExamined()? RecyclerView.LayoutParams.WRAP_CONTENT:0;
         } else {
             holder.mRlContent.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
         }
    }

    /**
     * Binds type 9 rows (adverts with styleType 0) the same way bindSevenHolder does. The
     * differences are three images and a video icon that is always visible outside detail mode.
     */
    private void bindNineHolder(final MationInfo data, NineHolder holder, int position) {
        if(!TextUtils.isEmpty(data.advertImgUrls)) {
            // Images load only when the list has exactly three parts. "a,b,c" fills all three
            // views, while "a,b" loads none and the views keep whatever they showed before.
            String[] split = data.advertImgUrls.split(",");
            if(split!= null && split.length ==3) {
                ImageLoader.loadAvatar(activity2, split[0], R.mipmap.ic_avatar_default, holder.mIvTopOne);
                ImageLoader.loadAvatar(activity2, split[1], R.mipmap.ic_avatar_default, holder.mIvTopTwo);
                ImageLoader.loadAvatar(activity2, split[2], R.mipmap.ic_avatar_default, holder.mIvTopThird);
            }
        }
        holder.mTvNum.setText(CommonUtils.formatDateRelativeShort(data.createTime));

        holder.mTvTitle.setText(data.title);
        if(SkinManager.getInstance().isSkinChanged()){
            SkinManager.getInstance().applySkin(holder.mRlContent);
        }
        if (data.skipType == 9 && data.thirdApp != null) {
            holder.mIvVideoIcon.setVisibility(View.GONE);
            holder.mTvUserName.setText(!TextUtils.isEmpty(data.thirdApp.appName) ? data.thirdApp.appName : "");
            bindButton(holder.mBtnState, null, data.thirdApp,2);
            holder.mBtnState.setVisibility(View.VISIBLE);
            if(GlobalConstant.IS_SPREAD){
                holder.mTvNum.setText("注册可得" + data.thirdApp.integral + "积分");
            }
            holder.mRlContent.setOnClickListener(null);

        }else {
            // All three views are set in each branch, because a recycled holder keeps its old
            // visibility.
            if (detailMode) {
                holder.mRlBottom.setVisibility(View.GONE);
                holder.mIvVideoIcon.setVisibility(View.GONE);
                holder.mvLine.setVisibility(View.INVISIBLE);

            } else {
                holder.mvLine.setVisibility(View.VISIBLE);
                holder.mRlBottom.setVisibility(View.VISIBLE);
                holder.mIvVideoIcon.setVisibility(View.VISIBLE);
            }
        holder.mTvUserName.setText(!TextUtils.isEmpty(data.userName) ? data.userName : "");
            holder.mBtnState.setVisibility(View.GONE);
            holder.mRlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openMationInfo(activity2, data);
            }
        });
        }

        // Same collapse and reset rule as in bindSevenHolder.
        if(data.skipType == 9 || data.skipType == 10){
            ViewGroup.LayoutParams params = holder.mRlContent.getLayoutParams();
            params.height = !BaseApplication.isExamined()? RecyclerView.LayoutParams.WRAP_CONTENT:0;
        } else {
            holder.mRlContent.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
        }

    }

    /**
     * Binds MationHolder rows: the adapter's viewType, types 1 to 5, and any unlisted type. After
     * filling fallbacks and wiring the shared click handlers, it adapts text and margins to the
     * adapter's viewType field. Type 2 gives a two-column grid, 3 shows gamename with a strip
     * margin, and 4 swaps title and gamename between the two text views.
     */
    private void bindMationHolder(final MationInfo data, MationHolder holder,final int position) {

        // Same in-place fallbacks as bindTenHolder, so the detail screen receives the filled
        // fields.
        if(CommonUtils.isNullOrEmpty(data.imageUrl)){
            data.imageUrl = CommonUtils.isNullOrEmpty(data.oblongimage) ? data.squareimage : data.oblongimage;
        }
        if(CommonUtils.isNullOrEmpty(data.userName)){
            data.userName = data.uname;
        }
        if(CommonUtils.isNullOrEmpty(data.userPhoto)){
            data.userPhoto = data.headImage;
        }
        if(CommonUtils.isNullOrEmpty(data.browseNum)){
            data.browseNum = data.browsequantity;
        }

        ImageLoader.loadAvatar(activity2, data.userPhoto, R.mipmap.ic_avatar_default, holder.mIvUserHead);
        holder.mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openUserDetail(activity, data.userId);
            }
        });
        holder.mTvTitle.setText(data.title);
        holder.mTvUserName.setText(data.userName);
        holder.mTvNum.setText(data.browseNum);
        // Reset on each bind, so a recycled holder never starts with the overlay showing.
        holder.mLlNoLike.setVisibility(View.GONE);

        holder.mRlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openMationInfo(activity2, data);
            }
        });
        // The delete icon shows only when both the item and the adapter allow dislikes.
        if( !data.haveNoLike || !haveNoLike){
            holder.mIvDelete.setVisibility(View.GONE);
        }else {
            holder.mIvDelete.setVisibility(View.VISIBLE);
        }
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.mLlNoLike.getVisibility() == View.GONE) {
                    holder.mLlNoLike.setVisibility(View.VISIBLE);
                    hideNoLikeDelayed(holder.mLlNoLike);
                }
            }
        });

        holder.mLlNoLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adapter position including headers. submitNoLike subtracts the header count.
                submitNoLike(data.id,holder.getAdapterPosition());
            }
        });

        // These checks read the adapter's viewType, not the row's type. A row that became type 5
        // through imageType 2, in an adapter built with viewType 1, is therefore laid out as
        // viewType 1.
        if (viewType == 2) {
            applyGridLayout(holder,position);
        } else if (viewType == 3) {
            holder.mTvInfo.setText(data.gamename);
            applyLeftMargin(holder, position);
        } else if (viewType == 4) {
            holder.mTvInfo.setText(data.title);
            holder.mTvTitle.setText(data.gamename);
        }

        if (viewType == 1 || viewType == 5) {
            // Both icons are set on every bind for these types, so recycled rows do not keep a
            // previous item's icons.
            holder.mTvBannerIcon.setVisibility(data.isAdvert ==1 ? View.VISIBLE : View.GONE);
            holder.mIvVideoIcon.setVisibility(data.resourceType ==1  ? View.VISIBLE : View.GONE);
        }



        String url = data.imageUrl;
        if (getItemViewType(position) == 7) {
            holder.mIvDelete.setVisibility(View.GONE);
            holder.mIvVideoIcon.setVisibility(View.VISIBLE);
            holder.mTvNum.setText(CommonUtils.formatDateRelativeShort(data.createTime));
            url = data.advertImgUrls;

        }else if (getItemViewType(position) == 8) {
            holder.mIvDelete.setVisibility(View.GONE);
            holder.mTvNum.setText(CommonUtils.formatDateRelativeShort(data.createTime));
            url = data.advertImgUrls;
        }
        // Half the screen width for grid-sized images, full width for viewType 3 and 5. On a 1080
        // px screen that is 540 px or 1080 px. A row promoted to type 5 by imageType 2 in an
        // adapter built with viewType 1 still gets 540.
        int imageWidth = CommonUtils.getScreenWidth() / 2;
        if(viewType == 3 || viewType == 5) {
            imageWidth = CommonUtils.getScreenWidth();
        }
        url = ImageUrls.appendResize(url, imageWidth);
        ImageLoader.loadAvatar(activity2, url, R.mipmap.ic_avatar_default, holder.mIvHead);


        AuthStatusUtils.applyAuthStatus(holder.mTvUserName,data.authStatus);

        if(SkinManager.getInstance().isSkinChanged()){
            SkinManager.getInstance().applySkin(holder.mTvTitle);
            SkinManager.getInstance().applySkin(holder.mTvInfo);
            SkinManager.getInstance().applySkin(holder.mvLine);
            SkinManager.getInstance().applySkin(holder.mRlBottom);
            SkinManager.getInstance().applySkin(holder.mRlContent);
        }

    }

    /**
     * Posts the hide on a Handler tied to the calling thread's Looper, which is the main thread
     * for the click handlers that call it. Nothing cancels the task, so after 3000 ms it hides the
     * view even if the holder was rebound in between.
     */
    private void hideNoLikeDelayed(final RelativeLayout mLlNoLike) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLlNoLike.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Strip spacing for viewType 3. The row at position 0 gets 14dp on both sides, and every later
     * row only on its right, so neighbours are separated by equal gaps. With 14dp as 42 px, row 0
     * gets 42 and 42, and row 1 gets 0 and 42.
     */
    private void applyLeftMargin(MationHolder holder, int position) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mRlContent.getLayoutParams();

        int margin2 = CommonUtils.dipToPx(14f);
        if (position == 0) {
            lp.setMargins(margin2, 0, margin2, 0);
        } else {
            lp.setMargins(0, 0, margin2, 0);
        }

        // Reassigning the params makes the view request a new layout with the changed margins.
        holder.mRlContent.setLayoutParams(lp);
    }

    /**
     * Sets two-column grid margins from position parity. Even positions get a full left and half
     * right margin, odd positions the mirror, so the centre gap equals one full margin. Only
     * positions 0 and 1 get a top margin. On a 1080 px screen with 14dp as 42 px, the width is
     * (1080 - 126) / 2 = 477, and 42 + 477 + 21 + 21 + 477 + 42 adds up to 1080.
     */
    private void applyGridLayout(MationHolder holder,int position) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mRlContent.getLayoutParams();

        int margin = CommonUtils.dipToPx(14f);
        int marginTop;
        if (position < 2) {
            marginTop = margin;
        } else {
            marginTop = 0;
        }

        if (position % 2 == 0) {
            lp.setMargins(margin, marginTop, margin / 2, margin);
        } else {
            lp.setMargins(margin / 2, marginTop, margin, margin);
        }

        int w = (CommonUtils.getScreenWidth() - margin * 3) / 2;
        lp.width = w;

        holder.mRlContent.setLayoutParams(lp);
    }


    /**
     * Sizes a box to the screen width minus 14dp on each side, at 16:9. The division runs before
     * the multiplication, so the height is truncated. For example, 1080 px with 14dp as 42 px
     * gives width 996 and height 996 / 16 * 9 = 62 * 9 = 558 instead of 560.
     */
    private void sizeVideoArea(ViewGroup mRlContent) {
        ViewGroup.LayoutParams lp = mRlContent.getLayoutParams();
        int paddingHorizontal = CommonUtils.dipToPx(14f);
        lp.width = CommonUtils.getScreenWidth() - paddingHorizontal * 2;
        lp.height = lp.width / 16 * 9;
        mRlContent.setLayoutParams(lp);
    }

    /**
     * Layout per row type. The default item_mation_rv serves viewType 1 and any other unlisted
     * type. The holder that createViewHolder builds for a type must find all its required ids in
     * the layout chosen here.
     */
    @Override
    public int getLayoutResId(int viewType) {

        switch (viewType){
            case 2:
                return R.layout.adapter_video_mation_item;
            case 3:
                return R.layout.adapter_evaluate_select_item;
            case 4:
                return R.layout.adapter_evaluate_content_item;
            case 5:
                return R.layout.adapter_mation_big_item;
            case 6:
                return R.layout.item_top_banner_icon_layout;
            case 7:
                return R.layout.item_information_three_vertical;
            case 8:
                return R.layout.item_information_vertical_3;
            case 9:
                return R.layout.item_information_vertical_2;
            case 10:
                return R.layout.item_information_simple_video;
            case 101:
                return R.layout.item_info_tt_ad;
            case 102:
                return R.layout.item_info_tt_simple;
            case 103:
                return R.layout.item_banner_view;
            default:
                return R.layout.item_mation_rv;

        }
    }

    /**
     * Hides an item for a logged-in user by dropping it from the list at once, then reporting it
     * without a progress dialog. position is an adapter position that includes headers. Without a
     * token, only a toast is shown and nothing changes. Failure of the request is ignored, so the
     * item stays removed locally either way; success only notifies noLikeListener, when one
     * exists.
     */
    public void submitNoLike(String id, int position) {
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            ToastUtil.show("您还没有登录，请先登录！", 0);
            return;
        }

        // Grid mode refreshes every row, because applyGridLayout derives margins from position
        // parity. A full rebind recomputes them for each item that shifted column.
        if(viewType == 2){
            items.remove(position - getHeaderCount());
            notifyDataSetChanged();
        }else {
            removeItem(position - getHeaderCount());
        }

        HashMap<String, String> map = new HashMap<>();
        // infoid is always sent, and type only when a listener supplies one.
        map.put("infoid", id);
        if (noLikeListener != null) {
            map.put("type", noLikeListener.getType() + "");
        }

        NetClient.getInstance().requestNoDialog(R.string.api_info_dislike, map, new BetterListener<MationInfo>() {
            @Override
            public Type getDataType() {
                // The anonymous TypeToken subclass keeps the generic NetGsonBean<MationInfo> type
                // available to Gson at run time.
                return new TypeToken<NetGsonBean<MationInfo>>() {
                }.getType();
            }

            @Override
            public void onData(MationInfo data) {
                if (noLikeListener != null) {
                    noLikeListener.onUpdate();
                }
            }

            @Override
            public void onFailure() {

            }

        });


    }

    /**
     * Shares one banner fragment under the tag home_ad. The first bind adds it to the holder's
     * frame, and later binds find it by tag and only hand it the new advList. The inherited
     * activity must be a FragmentActivity.
     */
    private void bindBanner(MationInfo data, BannerHolder holder) {
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        RewardBannerFragment fragment = (RewardBannerFragment) fragmentManager.findFragmentByTag("home_ad");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = new RewardBannerFragment();
            fragmentTransaction.add(holder.bannerFrame.getId(), fragment, "home_ad");
            // Allowing state loss means the add can be dropped if the activity state was already
            // saved. The commit is only queued, so setBanners below reaches the instance whether
            // or not the transaction has run yet.
            fragmentTransaction.commitAllowingStateLoss();
        }
        fragment.setBanners(data.advList);
    }

    /**
     * Binds type 102 rows (skipType 7 or 8). It loads the image as a bitmap, sizes the view to the
     * screen width minus 14dp per side at the image's aspect ratio, and sets a click that launches
     * the matching ad. Rows collapse to height 0 for logged-out users or when isExamined() is
     * true, both before and after the image arrives.
     */
    private void bindTTadScore(final MationInfo data, TTadScoreHolder holder) {
        int url_w = CommonUtils.dipToPx(14f);
        int url_h =  CommonUtils.dipToPx(10f);
        final int width = CommonUtils.getScreenWidth() -  url_w * 2;
        // Tags the view with its item, so the asynchronous load can tell whether the holder was
        // rebound in the meantime.
        holder.ivScoreAd.setTag(R.id.iv_score_ad, data);
        GlideHelper.with(activity2).asBitmap().load(data.advertImgUrls).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A stale result belongs to an item this holder no longer shows. Applying it would
                // give the new row the wrong image and size.
                if (holder.ivScoreAd.getTag(R.id.iv_score_ad) != data) {
                    return;
                }
                int imageWidth = resource.getWidth();
                int imageHeight = resource.getHeight();
                // Height follows the image's aspect ratio: a 690x300 bitmap at width 996 gives a
                // ratio of 0.4348 and a height of 433. A height that truncates to 0 falls back to
                // WRAP_CONTENT.
                float ratio = imageHeight / (float) imageWidth;
                int height = (int) (width * ratio);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height == 0? LinearLayout.LayoutParams.WRAP_CONTENT:height);
                // Margins are 14dp on the left, none on the right, and 10dp top and bottom.
                params.setMargins(url_w, url_h, 0, url_h);
                if(TextUtils.isEmpty(BaseApplication.getToken()) || BaseApplication.isExamined()){
                    params.height = 0;
                }
                holder.ivScoreAd.setLayoutParams(params);
                holder.ivScoreAd.setImageBitmap(resource);
            }
        });

        holder.ivScoreAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skipType 8 opens a reward video. Otherwise, which for this row type means
                // skipType 7, AdManager2 shows the ad identified by infoId and
                // thirdAdIdForAndroid. Both calls pass watchIntegral.
                if(data.skipType == 8) {
                    RewardVideoAdManager.getInstance().showRewardVideo(activity2, data.watchIntegral);
                }else {
                    AdManager2.getInstance().showAd(activity2, data.infoId, data.thirdAdIdForAndroid, data.watchIntegral);
                }
            }
        });

        // Applied at once, so the row has its collapsed or wrap height before the bitmap arrives.
        // The load callback may later replace these params.
        ViewGroup.LayoutParams params = holder.ivScoreAd.getLayoutParams();

        if(TextUtils.isEmpty(BaseApplication.getToken()) || BaseApplication.isExamined()){
            params.height =  0;
        }else{
            params.height =  LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        holder.ivScoreAd.setLayoutParams(params);


    }

    // tt广告绑定
    private void bindTTad(MationInfo data, TTadHolder holder) {

        // AdManager2 fills the holder's frame for this item. The dislike and download wiring below
        // runs only when GlobalConstant.IS_MLT is off and the item carries a TTNativeExpressAd.
        AdManager2.getInstance().showFeedAd(holder.videoView, this, activity, data);
        if (!GlobalConstant.IS_MLT &&data.tTadInfo != null) {
            bindTTadContent(holder, data);
        }
    }

    // tt广告
    private void bindTTadContent(TTadHolder adViewHolder, MationInfo info) {
        // Always uses the custom dislike dialog. A download listener is attached only to ads whose
        // interaction type is download.
        TTNativeExpressAd bean = info.tTadInfo;

        setupDislike(adViewHolder,info,true);

        if (bean.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            setupDownloadListener(adViewHolder, bean);
        }
    }

    /**
     * With custom dislike, an ad without filter words gets no dialog and returns early. Choosing a
     * word removes the item at its index in items, the same header-free index submitNoLike passes
     * to removeItem. It then empties the ad frame and refreshes the whole list.
     */
    private void setupDislike(final TTadHolder adViewHolder, final MationInfo info,boolean useCustomDislike) {
        TTNativeExpressAd bean = info.tTadInfo;
        if (useCustomDislike) {
            List<FilterWord> words = bean.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(activity2, words);
            dislikeDialog.setDislikeItemClickListener(new DislikeDialog.OnDislikeItemClickListener() {
                @Override
                public void onItemSelected(FilterWord filterWord) {
                    removeItem(items.indexOf(info));
                    removeTTadView(adViewHolder);
                }
            });
            bean.setDislikeDialog(dislikeDialog);
        } else {
            bean.setDislikeCallback(activity2, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s) {
                    removeItem(items.indexOf(info));
                    removeTTadView(adViewHolder);
                }

                @Override
                public void onCancel() {
                    // 用户取消
                }
            });
        }
    }

    /**
     * Empties the ad container before the full refresh, so the recycled holder shows no leftover
     * ad views.
     */
    private void removeTTadView(TTadHolder adViewHolder) {
        adViewHolder.videoView.removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * Creates a fresh listener on each bind and records it for the holder. The put replaces any
     * earlier listener, which from then on fails isActive and ignores its callbacks.
     */
    private void setupDownloadListener(final TTadHolder adViewHolder, TTNativeExpressAd bean) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean started = false;

            @Override
            public void onIdle() {
                if (!isActive()) return;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActive()) return;
                if (!started) {
                    started = true;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActive()) return;
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActive()) return;
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isActive()) return;
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isActive()) return;
            }

            private boolean isActive() {
                // Identity check against the map entry, so only the newest listener for this
                // holder counts.
                return downloadListeners.get(adViewHolder) == this;
            }
        };
        bean.setDownloadListener(downloadListener);
        downloadListeners.put(adViewHolder, downloadListener);
    }

    /**
     * Holder for view types 7 and 8. Its fields are package-private because its ViewBinding class
     * assigns them directly, and ButterKnife.bind in the constructor fills them all before the
     * holder is used.
     */
    class SevenHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRlContent;
        ImageView mIvHead;
        TextView mTvTitle;
        TextView mTvInfo;
        TextView mTvUserName;
        TextView mTvNum;
        ImageView mIvDelete;
        RelativeLayout mLlNoLike;
        TextView mTvBannerIcon;
        ImageView mIvVideoIcon;
        View mvLine;
        RelativeLayout mRlBottom;
        ProgressButton mBtnState;

        public SevenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by the ViewBinding during construction. Type 6 rows show iconTitle here.
         */
        TextView mMationTvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for every type createViewHolder does not list, including 1 to 5.
     */
    class MationHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlContent;
        ImageView mIvHead;
        ImageView mIvUserHead;
        TextView mTvTitle;
        TextView mTvInfo;
        TextView mTvUserName;
        TextView mTvNum;
        ImageView mIvDelete;
        RelativeLayout mLlNoLike;
        TextView mTvBannerIcon;
        ImageView mIvVideoIcon;
        View mvLine;
        RelativeLayout mRlBottom;

        public MationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 9 rows. Unlike the seven and default holders, it has no delete or dislike
     * views.
     */
    class NineHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlContent;
        ImageView mIvTopOne;
        ImageView mIvTopTwo;
        ImageView mIvTopThird;
        TextView mTvTitle;
        TextView mTvUserName;
        TextView mTvNum;
        TextView mTvBannerIcon;
        ProgressButton mBtnState;
        ImageView mIvVideoIcon;
        View mvLine;
        RelativeLayout mRlBottom;


        public NineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 10 video rows. jzvdStd starts as the inflated player, but bindTenHolder may
     * replace it with the shared current player.
     */
    class TenHolder extends RecyclerView.ViewHolder {
        LinearLayout mRlTopVideo;
        RelativeLayout mRlTopVideoAll;
        RelativeLayout mRlContent;
        ImageView mIvUserHead;
        TextView mTvInfo;
        TextView mTvUserName;
        ImageView mIvDelete;
        RelativeLayout mLlNoLike;
        MyJzvdStd jzvdStd;
        ImageView mIvHead;
        ImageView mIvVideoNum;


        public TenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    // tt广告的holder
    class TTadHolder extends RecyclerView.ViewHolder {
        /**
         * The frame AdManager2 fills for type 101 rows and removeTTadView empties.
         */
        FrameLayout videoView;

        public TTadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // tt简要广告holder
    class TTadScoreHolder extends RecyclerView.ViewHolder {
        /**
         * Also carries the bound item as a tag keyed by R.id.iv_score_ad, checked when the bitmap
         * arrives.
         */
        ImageView ivScoreAd;

        public TTadScoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 103 rows. bannerFrame's id names the container the shared banner fragment is
     * added to.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        FrameLayout bannerFrame;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
