package com.renrevik.app.esports.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.renrevik.app.esports.event.WxCodeEvent;
import com.renrevik.app.esports.util.ShareHelper;
import com.renrevik.app.esports.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen: the OpenSDK starts it with the result of a request the app sent.
 * An authorization result (SendAuth.Resp) with a code is posted as a WxCodeEvent, which
 * LoginActivity turns into a login and MineInfoActivity into a WeChat binding. It shows nothing
 * and finishes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent the SDK does not recognise leaves nothing to wait for.
        if (!ShareHelper.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!ShareHelper.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * Only a granted authorization carries a code; a refusal or a cancel is told with a toast and
     * posts nothing, so the waiting screen stays as it was.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new WxCodeEvent(((SendAuth.Resp) resp).code));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.show("已取消微信授权", Toast.LENGTH_SHORT);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.show("微信授权被拒绝", Toast.LENGTH_SHORT);
                    break;
                default:
                    ToastUtil.show("微信授权失败", Toast.LENGTH_SHORT);
                    break;
            }
        }
        finish();
    }
}
