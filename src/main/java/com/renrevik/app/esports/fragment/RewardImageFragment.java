/*
 * Shows one reward banner image, reports the height it will take on screen to a callback, and
 * opens a target screen or ad when the image is tapped. newInstance packs the banner into the
 * fragment arguments and onCreate reads it back. onActivityCreated then either shows a bundled
 * background with a status overlay (skipType 0) or loads the remote image with Glide, and passes
 * the height from calculateHeight to heightListener. A click first requires login, then dispatches
 * on skipType. heightListener is only set by the one-argument constructor, so an instance built
 * with the no-argument constructor reports no heights.
 */
package com.renrevik.app.esports.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.BannerInfo;
import com.renrevik.app.esports.callback.IntCallback;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.util.AdManager2;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.RewardVideoAdManager;

@SuppressLint("ValidFragment")
public class RewardImageFragment extends Fragment implements View.OnClickListener {

	/**
	 * adImage shows the banner and receives clicks; localImage is an overlay made visible only for
	 * skipType 0.
	 */
	private ImageView adImage, localImage;
	/**
	 * Captured in onAttach and used as the Glide context for the remote image load.
	 */
	private Context hostContext;
	private BannerInfo bannerInfo;

	/**
	 * Receives the computed display height in pixels; may be null, so every call site checks it
	 * first.
	 */
	IntCallback heightListener;

	public RewardImageFragment() {
	}

	public RewardImageFragment(IntCallback heightListener) {
		this.heightListener = heightListener;
	}


	/**
	 * The banner travels as a Serializable argument, so BannerInfo must implement Serializable for
	 * putSerializable to compile.
	 */
	public static RewardImageFragment newInstance(BannerInfo adbean, int index, int adType, IntCallback heightListener) {
		RewardImageFragment imageFragment = new RewardImageFragment(heightListener);
		Bundle data = new Bundle();
		data.putSerializable("adbean", adbean);
		data.putInt("index", index);
		data.putInt("type", adType);
		imageFragment.setArguments(data);
		return imageFragment;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments() != null) {
			bannerInfo = (BannerInfo) getArguments().getSerializable("adbean");
			int index = getArguments().getInt("index");
			int type = getArguments().getInt("type");
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		hostContext = context;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    View layout = inflater.inflate(R.layout.fragment_reward_image, container, false);
	    adImage = (ImageView) layout.findViewById(R.id.ad_image);
	    localImage = (ImageView) layout.findViewById(R.id.local_image);
		adImage.setOnClickListener(this);
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Falls back to advertImgUrls when imageUrl is empty, so the early return below only
		// triggers when both URLs are empty.
		if (TextUtils.isEmpty(bannerInfo.imageUrl)) {
			bannerInfo.imageUrl = bannerInfo.advertImgUrls;
		}
		if (!isAdded() || getActivity() == null || bannerInfo == null ||  TextUtils.isEmpty(bannerInfo.imageUrl)) {
			return;
		}

		// For skipType 0 the bundled drawable is used and its height is reported, but adImage's
		// layout height is left as the layout defines it.
		if (bannerInfo.skipType == 0) {
			localImage.setVisibility(View.VISIBLE);
			AuthStatusUtils.setStatusImage(localImage);
			Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.reward_look_time_bg);
			adImage.setImageBitmap(bitmap);
			int height = calculateHeight(bitmap.getWidth(), bitmap.getHeight());
			if (heightListener != null) {
				heightListener.onSelected(height);
			}
		} else {
			localImage.setVisibility(View.GONE);
			// Glide delivers the bitmap asynchronously; only then is adImage resized to the
			// computed height, or to WRAP_CONTENT when that height is 0.
			GlideHelper.with(hostContext).asBitmap().load(bannerInfo.imageUrl).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
					int height = calculateHeight(loadedImage.getWidth(), loadedImage.getHeight());
					RelativeLayout.LayoutParams layoutParam1 = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
					layoutParam1.height = height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
					adImage.setLayoutParams(layoutParam1);
					adImage.setImageBitmap(loadedImage);
					if (heightListener != null) {
						heightListener.onSelected(height);
					}
				}
			});
		}
	}

	/**
	 * Scales the image to the screen width minus 14dp on each side, keeping its aspect ratio.
	 * Example: screen 1080px at density 3 gives padding 42px and sWidth 996; a 750x300 image gives
	 * ratio 0.4, so 398.4, truncated to 398. A zero width yields a float infinity or NaN, which
	 * the int cast turns into Integer.MAX_VALUE or 0.
	 */
	private int calculateHeight(float width, float height) {
		int padding = CommonUtils.dipToPx(14.0F);
		int sWidth = CommonUtils.getScreenWidth() - padding * 2;
		float wAndH = height/width;
		int sHeight = (int)(sWidth * wAndH);
		return sHeight;
	}



	@Override
	public void onClick(View v) {
		// Nothing is dispatched, and afterClick does not run, when requireLogin returns false.
		if (!Navigator.requireLogin(getActivity())) {
			return;
		}
		// Routing by skipType: 0 opens the read record, 7 shows an ad with the banner id,
		// third-party id and watch reward, 8 plays a reward video, and any other value goes to
		// openByType with skipContent.
		int type = bannerInfo.skipType;
		if (type == 0) {
			Navigator.openReadRecord(getActivity());
		} else if (type == 7) {
			AdManager2.getInstance().showAd(getActivity(), bannerInfo.id, bannerInfo.thirdAdIdForAndroid, bannerInfo.watchIntegral);
		} else if (type == 8) {
			RewardVideoAdManager.getInstance().showRewardVideo(getActivity(), bannerInfo.watchIntegral);
		} else {
			Navigator.openByType(getActivity(), bannerInfo.skipType, bannerInfo.skipContent);
		}
		// Runs after every branch above, but only once the login check has passed.
		afterClick();
	}

	// no-op hook run after a click has been handled
	private void afterClick() {
	}


}
