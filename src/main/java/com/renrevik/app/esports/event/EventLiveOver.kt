package com.renrevik.app.esports.event

/**
 * 直播间结束
 */
class EventLiveOver
