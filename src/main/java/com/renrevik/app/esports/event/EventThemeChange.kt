package com.renrevik.app.esports.event

/**
 * 换肤
 */
class EventThemeChange
