/*
 * Turns lifecycle and ViewPager visibility hints into callbacks that subclasses override:
 * onVisible, onInvisible, onHidden and onReload. lazyLoad runs from onActivityCreated and from the
 * first visible hint; its first call only marks data as loaded and later calls go to onReload. The
 * fragment also unbinds views when its view is destroyed and cancels a pending request on detach.
 */
package com.renrevik.app.esports.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import theme.skin.core.SkinManager;

import butterknife.Unbinder;

import retrofit2.Call;

/**
 * Base fragment with visibility callbacks for lazy loading
 */
public class AppBaseFragment extends Fragment {

    private boolean firstResume = true;
    private boolean firstVisibleCheck = true;
    private boolean firstHiddenCheck = true;

    private boolean dataLoaded;

    protected Call request;
    protected Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        SkinManager.getInstance().register(getActivity());
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set by subclasses after binding their views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        SkinManager.getInstance().unregister(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            // 针对初始就显示的Fragment.
            return;
        }
        // Later resumes report onVisible only when the page is the one the user sees.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (request != null && !request.isCanceled()) {
            request.cancel();
            // Clearing the field makes later checks skip the cancelled call.
            request = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing reports onInvisible only for a page that was visible.
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first true hint calls lazyLoad, and the first false hint calls onHidden instead
            // of onInvisible; a pager that sends false then true gives onHidden followed by
            // lazyLoad.
            if (firstVisibleCheck) {
                firstVisibleCheck = false;
                lazyLoad();
            } else {
                onVisible();
            }
        } else {
            if (firstHiddenCheck) {
                firstHiddenCheck = false;
                onHidden();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * lazy load
     */
    public synchronized void lazyLoad() {
        // If onActivityCreated runs and the first visible hint then arrives, the second call goes
        // to onReload.
        if (dataLoaded) {
            onReload();
        } else {
            dataLoaded = true;
        }
    }

    public void onReload() {
    }

    /**
     * The view made by onCreateView; throws when there is none yet or any more.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view now");
        }
        return view;
    }

    public void onVisible() {
    }

    public void onHidden() {
    }

    public void onInvisible() {
    }

    public void onPrepared() {
    }
}
