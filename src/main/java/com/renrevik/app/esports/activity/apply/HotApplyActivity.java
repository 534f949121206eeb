/*
 * Hosts one HotApplyFragment, created with argument 1, in the realtabcontent container with no
 * title bar or divider. The "hotTab" tag lets a recreated activity find the fragment the
 * FragmentManager restored, so a second copy is not added. initTheme sets the status bar mode and
 * applies the NoStatusBar theme except on phones flagged by isStrangePhone.
 */
package com.renrevik.app.esports.activity.apply;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.fragment.HotApplyFragment;
import com.renrevik.app.esports.util.StatusBarUtils;

public class HotApplyActivity  extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_apply);
        setTitleBarVisible(false);
        setDividerVisible(false);

        final String TAG_HOT = "hotTab";
        FragmentManager fragmentManager = getSupportFragmentManager();
        HotApplyFragment study = (HotApplyFragment) fragmentManager.findFragmentByTag(TAG_HOT);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After recreation the lookup finds the restored fragment, and the begun transaction is
        // simply left uncommitted.
        if(study == null){
            study = HotApplyFragment.newInstance(1);
            transaction.add(R.id.realtabcontent, study, TAG_HOT);
            // This commits even after state has been saved, at the cost of the add possibly being
            // lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initTheme() {
        StatusBarUtils.setStatusBarMode(this, true);
        if(!isStrangePhone()){
            this.setTheme(R.style.NoStatusBar);
        }
    }
}
