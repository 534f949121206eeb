/*
 * Lays out a list of game tabs in a grid and opens the exchange-ticket screen for whichever game
 * is tapped. The list travels in the arguments bundle as a Serializable and is read back in
 * onCreate. It is handed to a GameTabGridAdapter in onActivityCreated, after onCreateView has
 * bound gridView through ButterKnife.
 */
package com.renrevik.app.esports.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.GameTabGridAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.callback.GameTabCallback;
import com.renrevik.app.esports.util.Navigator;

import java.io.Serializable;
import java.util.List;

public class GameGridFragment extends AppBaseFragment {
    GridView gridView;
    private List<GameTabInfo> gameTabList;

    /**
     * The cast needs a list implementation that is Serializable, such as ArrayList; any other list
     * fails here with ClassCastException.
     */
    public static GameGridFragment newInstance(List<GameTabInfo> gameTabList) {
        GameGridFragment fragment = new GameGridFragment();
        Bundle args = new Bundle();
        args.putSerializable("source", (Serializable) gameTabList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to the list type; it stays null when no arguments were supplied,
            // and that null is passed on to the adapter.
            gameTabList = (List<GameTabInfo>) getArguments().getSerializable("source");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_grid_game, container, false);
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so gridView is already bound when the adapter is attached.
        setupGrid(gameTabList);
    }


    private void setupGrid(List<GameTabInfo> list) {
        GameTabCallback mCallBack = new GameTabCallback() {
            @Override
            public void onTabSelected(GameTabInfo tabInfo) {
                // Forwards the tapped tab's gid, gamename and gametype to the exchange-ticket
                // screen.
                Navigator.openExchangeTicket(getActivity(), tabInfo.gid, tabInfo.gamename, tabInfo.gametype);
            }
        };
        GameTabGridAdapter mMoreServiceAdapter = new GameTabGridAdapter(mCallBack, list, getContext());
        gridView.setAdapter(mMoreServiceAdapter);
    }
}
