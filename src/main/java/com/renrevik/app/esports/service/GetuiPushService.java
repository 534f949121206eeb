package com.renrevik.app.esports.service;

import com.igexin.sdk.PushService;

/**
 * 个推消息推送
 */
public class GetuiPushService extends PushService {
}
