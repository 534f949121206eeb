package com.renrevik.app.esports.activity.home;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.google.gson.reflect.TypeToken;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.RedDotNumInfo;
import com.renrevik.app.esports.bean.SplashInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.constants.TTAdManagerHolder;
import com.renrevik.app.esports.dialog.DialogVisition;
import com.renrevik.app.esports.event.JumpEvent;
import com.renrevik.app.esports.event.LogoutEvent;
import com.renrevik.app.esports.event.TabCurrentEvent;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.fragment.EsportsFragment;
import com.renrevik.app.esports.fragment.EvaluateFragment;
import com.renrevik.app.esports.fragment.HomeFragment;
import com.renrevik.app.esports.fragment.HomeVideoFragment;
import com.renrevik.app.esports.fragment.HotApplyFragment;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.AnimUtil;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.DeviceUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.util.UpdateChecker;
import com.renrevik.app.esports.view.jzvd.MyJzvdStd;

import java.lang.reflect.Type;
import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MainActivity extends AppBaseActivity implements View.OnTouchListener {

  ImageView homeIvLive2;
  TextView homeTvLive2;
  RelativeLayout homeRlLive2;
  ImageView homeIvChapter2;
  TextView homeTvChapter2;
  RelativeLayout homeRlChapter2;
  ImageView homeIvLive;
  TextView homeTvLive;
  RelativeLayout homeRlLive;
  ImageView homeIvMine;
  TextView homeTvMine;
  RelativeLayout homeRlMine;
  ImageView homeIvVideo2;
  TextView homeTvVideo2;
  RelativeLayout homeRlVideo2;
  TextView mainTvNum;
  TextView mTvPop;
  protected RelativeLayout mRlContent;

  RelativeLayout mRlPrize;
  ImageView mIvPrize;
  /**
   * 准备好tabsView fragmentManager
   */
  private FragmentManager fragmentManager;

  private HomeFragment homeFragment;
  private EvaluateFragment evaluateFragment;
  private HotApplyFragment hotApplyFragment;
  private HomeVideoFragment homeVideoFragment;

  private AppBaseFragment currentFragment;
  private long lastBackPressTime;
  private int currentPosition;
  private Call requestCall;
  private int lastTouchX;
  private int lastTouchY;

  private int prizeSize=CommonUtils.dipToPx(68.0F);
  private int maxLeft=CommonUtils.getScreenWidth()-prizeSize;
  private int maxTop;

  private boolean hasMoved;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EventBus.getDefault().register(this);

    setContentView(R.layout.activity_main);
    setTitleBarVisible(false);
    setDividerVisible(false);
    TTAdManagerHolder.get().requestPermissionIfNecessary(this);
    ButterKnife.bind(this);
    if (savedInstanceState != null) {
      currentPosition = savedInstanceState.getInt("position");
    }
    checkSimulator();
    checkUpdate();
    setupTabs();
    setupPrizeButton();
  }

  @Override
  public void onResume() {
    super.onResume();
    initTheme();
    loadUnreadCount();

  }

  /**
   * 检查是否是模拟
   */
  private void checkSimulator() {
    boolean isSimulator = DeviceUtils.isSimulator(this);
    if (isSimulator) {
      BaseApplication.updateLoginInfo(null);//清空本地登录信息
      EventBus.getDefault().post(new LogoutEvent());
    }
  }

  private void checkUpdate() {
    UpdateChecker.getInstance().checkUpdate(this, true, null);
  }

  @SuppressLint("MissingSuperCall") @Override
  protected void onSaveInstanceState(Bundle bundle) {
    // 不调用super：fragment被回收后状态仍被保存，重建时会找到fragment却没有视图

    // 将需要保存的数据，在这里保存即可
    bundle.putInt("position", currentPosition);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // 取出保存的数据，恢复之前的状态
    currentPosition = savedInstanceState.getInt("position");
  }

  private void setupTabs() {
    fragmentManager = getSupportFragmentManager();
    switchTab(currentPosition);
  }

  private void switchTab(final int position) {
    homeRlChapter2.setVisibility(BaseApplication.isExamineMode() ? View.GONE : View.VISIBLE);//科目入口

    FragmentPagerHelper.bindTabs(new RelativeLayout[] { homeRlLive,homeRlLive2, homeRlChapter2,homeRlVideo2, homeRlMine }, new ImageView[] {homeIvLive,homeIvLive2, homeIvChapter2,homeIvVideo2, homeIvMine
        }, new TextView[] { homeTvLive,homeTvLive2, homeTvChapter2,homeTvVideo2, homeTvMine }, new EmptyListener() {
      @Override public void onIndex(int index) {
        showTabFragment(index);
      }
    }, position);
    showTabFragment(position);
  }

  @SuppressLint("CommitTransaction") private void showTabFragment(int position) {
    currentPosition = position;

    mTvPop.setVisibility(View.GONE);

    if(position==0||position==1||position==3){
      mRlPrize.setVisibility(View.VISIBLE);
    }else {
      mRlPrize.setVisibility(View.GONE);

    }

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    if (transaction == null) {
      return;
    }

    //发送消息
    TabCurrentEvent tabCurrentEvent = new TabCurrentEvent(position);
    EventBus.getDefault().post(tabCurrentEvent);
    switch (position) {
      case 0://首页
        hideCurrentFragment(transaction);
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("TABSY");
        if (homeFragment == null) {
          homeFragment = new HomeFragment();
          transaction.add(R.id.body_layout, homeFragment, "TABSY");
        } else {
          if (!homeFragment.isAdded()) {
            transaction.add(R.id.body_layout, homeFragment, "TABSY");
          } else {
            transaction.show(homeFragment);
          }
        }
        currentFragment = homeFragment;
        break;

      case 1://评测
        hideCurrentFragment(transaction);
        evaluateFragment = (EvaluateFragment) fragmentManager.findFragmentByTag("TABLIVE");
        if (evaluateFragment == null) {
          evaluateFragment = new EvaluateFragment();
          transaction.add(R.id.body_layout,evaluateFragment, "TABLIVE");
        } else {
          if (!evaluateFragment.isAdded()) {
            transaction.add(R.id.body_layout,evaluateFragment, "TABLIVE");
          } else {
            transaction.show(evaluateFragment);
          }
        }
        currentFragment = evaluateFragment;
        break;

      case 2:
        hideCurrentFragment(transaction);
        hotApplyFragment = (HotApplyFragment) fragmentManager.findFragmentByTag("TABCHAPTER");
        if (hotApplyFragment == null) {
          hotApplyFragment = HotApplyFragment.newInstance(0);
          transaction.add(R.id.body_layout, hotApplyFragment, "TABCHAPTER");
        } else {
          if (!hotApplyFragment.isAdded()) {
            transaction.add(R.id.body_layout, hotApplyFragment, "TABCHAPTER");
          } else {
            transaction.show(hotApplyFragment);
          }
        }
        currentFragment = hotApplyFragment;
        break;

      case 3://视频
        hideCurrentFragment(transaction);
        homeVideoFragment = (HomeVideoFragment) fragmentManager.findFragmentByTag("TABVIDEO");
        if (homeVideoFragment == null) {
          homeVideoFragment = new HomeVideoFragment();
          transaction.add(R.id.body_layout, homeVideoFragment, "TABVIDEO");
        } else {
          if (!homeVideoFragment.isAdded()) {
            transaction.add(R.id.body_layout, homeVideoFragment, "TABVIDEO");
          } else {
            transaction.show(homeVideoFragment);
          }
        }
        currentFragment = homeVideoFragment;

        break;
      case 4://我的
        hideCurrentFragment(transaction);
        EsportsFragment mMineFragment = (EsportsFragment) fragmentManager.findFragmentByTag("TABMINE");
        if (mMineFragment == null) {
          mMineFragment = new EsportsFragment();

          transaction.add(R.id.body_layout, mMineFragment, "TABMINE");
        } else {
          if (!mMineFragment.isAdded()) {
            transaction.add(R.id.body_layout, mMineFragment, "TABMINE");
          } else {
            transaction.show(mMineFragment);
          }
        }
        currentFragment = mMineFragment;
        break;

      default:
        break;
    }
    transaction.commitAllowingStateLoss();
    onTabSelected(position);
  }

  public void onTabSelected(int tabIndex) {
    // 离开视频tab时释放所有视频
    if (tabIndex != 3) {
      Jzvd.releaseAllVideos();
    }
    if (currentFragment != null) {
      currentFragment.onPrepared();
    }
  }

  private void hideCurrentFragment(FragmentTransaction transaction) {
    if (null != currentFragment) {
      hideFragmentByTag(transaction, currentFragment.getTag());
    }
  }

  /**
   * Hide fragment
   */
  private void hideFragmentByTag(FragmentTransaction transaction, String tag) {
    Fragment mBaseFragment = fragmentManager.findFragmentByTag(tag);
    if (mBaseFragment != null) {
      transaction.hide(mBaseFragment);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(requestCall!=null){
      requestCall.cancel();
    }
    EventBus.getDefault().unregister(this);
    Jzvd.releaseAllVideos();
  }

  //注册EventBus
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(JumpEvent jumpEvent) {
    switchTab(jumpEvent.jumpType);//直接跳转的消息
    if (jumpEvent.isLoginDialog) {//需要提示登录
      showLoginDialog();
    }
  }

  private void showLoginDialog() {
    if (!TextUtils.isEmpty(BaseApplication.getToken())) {//token 不为空
      return;
    }
    SplashInfo splashInfo = BaseApplication.getSplashInfo();
    String content = "您还没有登录，快去登录吧";
    if (splashInfo != null) {
      content = splashInfo.touristMessage;
    }
    new DialogVisition(this, content, new DefaultListener() {
      @Override public void onOpen() {
        super.onOpen();
      }

      @Override public void onReset() {
        super.onReset();
        //完成的回调
        Navigator.openLogin(MainActivity.this);

      }
    });
  }

  //刷新小红点的数量
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(RedDotNumInfo redDotNumInfo) {
    updateRedDotNum(redDotNumInfo.getAllNum());
  }

  private void updateRedDotNum(int num) {
    if (num > 0) {
      mainTvNum.setVisibility(View.VISIBLE);
      mainTvNum.setText(num + "");
    } else {
      mainTvNum.setVisibility(View.GONE);
    }
    ShortcutBadger.applyCount(this, num);
  }

  //更新视图事件
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(UpdateViewEvent updateViewEvent) {
    if (updateViewEvent.type == 3) {
      loadUnreadCount();
    }
  }

  public void loadUnreadCount() {
    HashMap<String, String> mQueryParams = new HashMap<>();
    NetClient.Companion.getInstance().requestNoDialog(R.string.api_msg_unread_count, mQueryParams, new BetterListener<RedDotNumInfo>() {
      @Override public void onFailure() {

      }

      @Override public void onError(String code, String message) {

      }

      @Override public void onData(RedDotNumInfo data) {
        super.onData(data);
        //赋值操作
        if (BaseApplication.getLoginInfo() != null) {
          BaseApplication.setRedDotNumInfo(data);
        }
        EventBus.getDefault().post(data);
      }

      @Override public Type getDataType() {
        return new TypeToken<NetGsonBean<RedDotNumInfo>>() {}.getType();
      }

      @Override public void onFinish() {
        super.onFinish();
      }
    });
  }

  @Override public void onBackPressed() {
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      MyJzvdStd.quitFullscreen();
      return;
    }
    if (Jzvd.backPress()) {
      return;
    }

    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
      ToastUtil.show("再按一次退出程序", 0);
      lastBackPressTime = System.currentTimeMillis();
    } else {

      GlideHelper.getGlide(BaseApplication.getInstance()).clearMemory();

      finish();
    }
  }

  @Override public void onPause() {
    super.onPause();
    Jzvd.goOnPlayOnPause();
  }

  private long downTime = 0, upTime = 0;

  private void setupPrizeButton() {
    mRlContent.post(new Runnable() {
      @Override
      public void run() {
        maxTop = CommonUtils.getViewHeight(mRlContent) - CommonUtils.dipToPx(110.0F);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(prizeSize,prizeSize);
        int left = maxLeft - CommonUtils.dipToPx(20.0F);
        int top = maxTop-CommonUtils.dipToPx(100.0F);
        lp.setMargins(left, top, 0, 0);
        mRlPrize.setLayoutParams(lp);
      }
    });
    mRlPrize.setOnTouchListener(this);
    //动画
    mIvPrize.setAnimation(AnimUtil.createAnimation(5));
    mRlPrize.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openLottery();
      }
    });
  }

  @Override public boolean onTouch(final View view, MotionEvent event) {
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        hasMoved = false;
        //按下 记录值，
        downTime = System.currentTimeMillis();
        lastTouchX = (int) event.getRawX();
        lastTouchY = (int) event.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        hasMoved = true;
        int dx = (int) event.getRawX() - lastTouchX, dy = (int) event.getRawY() - lastTouchY;
        int left = dx + view.getLeft(), top = dy + view.getTop();
        if (left < 0) {//left最小为0
          left = 0;
        } else if (left > maxLeft) {//父布局是全屏，left最大value = screenWidth - 按钮宽度
          left = maxLeft;
        }
        if (top < 0) {
          top = 0;
        } else if (top > maxTop) {
          top = maxTop;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.width = lp.height =prizeSize;
        view.setLayoutParams(lp);
        lastTouchX = (int) event.getRawX();
        lastTouchY = (int) event.getRawY();
        break;
      case MotionEvent.ACTION_UP:
        upTime = System.currentTimeMillis();
        if (hasMoved || (upTime - downTime) > 300) {
          hasMoved = true;
        } else {
          hasMoved = false;
        }
        break;
    }

    mRlContent.invalidate();
    return hasMoved;
  }

  private void openLottery() {

    String token = BaseApplication.getToken();

    if (TextUtils.isEmpty(token)) {
      showLoginDialog();
    } else {
      String url = getString(R.string.host) + "h5/cat_active_grid/index.html?Token=" + token;
      Navigator.openCustomerWeb(MainActivity.this, "每日抽奖", url);
    }

  }
  //注册EventBus
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(LoginInfo loginInfo) {
    if (currentFragment != null) {
      currentFragment.onPrepared();
    }
  }
}
