package com.renrevik.app.esports.count;

import b.b.a.a.c.g;

import com.renrevik.app.esports.util.CommonUtils;

public class TimeAxisFormatter extends g {
    @Override
    public String a(float value) {
        // The cast truncates toward zero, so 59.9 is formatted as 59.
        return CommonUtils.formatDuration((int) value);
    }
}
