package com.renrevik.app.esports.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrevik.app.esports.R;

/**
 * Guide page 3 of 3, shown by GuidePageActivity on first launch. It holds only a title and a
 * line of text; the activity owns the indicator and the go button.
 */
public class GuideFragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_fragment3, container, false);
    }
}
