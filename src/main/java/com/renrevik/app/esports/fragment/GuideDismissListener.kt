/*
 * When the guide overlay is dismissed, posts JumpEvent(1) on the default EventBus.
 */
package com.renrevik.app.esports.fragment

import com.guideview.GuideView
import com.renrevik.app.esports.event.JumpEvent

import org.greenrobot.eventbus.EventBus

internal object GuideDismissListener : GuideView.OnDismissListener {
    override fun dismiss() {
        EventBus.getDefault().post(JumpEvent(1))
    }
}
