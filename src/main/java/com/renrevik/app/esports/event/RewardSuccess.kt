package com.renrevik.app.esports.event

/**
 * 领奖成功
 */
class RewardSuccess
