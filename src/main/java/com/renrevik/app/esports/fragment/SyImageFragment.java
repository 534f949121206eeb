/*
 * Shows one ad image and opens the ad's target when the image is tapped. newInstance packs the
 * AdBean into the arguments and onCreate reads it back. onAttach keeps the Context that Glide
 * needs, and onCreateView wires the click. onActivityCreated then picks a loader by URL suffix and
 * starts the load.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.AdBean;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.Navigator;

public class SyImageFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private ImageView imageView;
    private AdBean ad;


    /**
     * The ad is stored under "adbean", source under "index" and type under "type"; onCreate keeps
     * only the ad in a field.
     */
    public static SyImageFragment newInstance(AdBean ad, int source, int type) {
        SyImageFragment vipFragment = new SyImageFragment();
        Bundle args = new Bundle();
        args.putSerializable("adbean", ad);
        args.putInt("index", source);
        args.putInt("type", type);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ad = (AdBean) getArguments().getSerializable("adbean");
            getArguments().getInt("index");
            getArguments().getInt("type");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the Glide call in onActivityCreated, which runs after attach.
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_syimage, container, false);
        imageView = mainView.findViewById(R.id.image);
        imageView.setOnClickListener(this);
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when the fragment has no activity, so no load starts against a detached
        // fragment.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (ad == null) {
            return;
        }
        if (ad.imageurl != null) {
            String url=ad.imageurl;
            // Case-sensitive suffix test: "a.gif" and "x?fmt=gif" take the GIF path, while "a.GIF"
            // falls through to ImageLoader.
            if (url.endsWith("gif")){
                // DiskCacheStrategy.DATA caches the unmodified fetched data on disk rather than
                // decoded or transformed results.
                GlideHelper.with(context).asGif().load(ad.imageurl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView);
            }else{
                // Non-GIF images go through the shared loader, with default_ad passed as the
                // default drawable.
                ImageLoader.loadAvatar(this, ad.imageurl, R.drawable.default_ad, imageView);

            }

        }
    }

    @Override
    public void onClick(View view) {
        // Navigation needs a non-null ad with a positive skiptype. For example, skiptype 3 passes
        // 3 and skipcontent to openByType, while skiptype 0 does nothing. afterClick runs in every
        // case.
        if (ad != null && ad.skiptype > 0) {
            Navigator.openByType(getActivity(), ad.skiptype, ad.skipcontent);
        }
        afterClick();
    }

    private void afterClick() {
    }
}
