package com.renrevik.app.esports.constants;

/**
 * Build-wide switches.
 */
public class GlobalConstant {

    /**
     * True in the build whose ads come from the MLT mediation SDK: the splash always asks it for
     * an ad (still only outside store review), and the banners that open Pangle or Tencent video
     * ads (skipType 7 and 8) are left out. False: splash and feed ads come from Pangle.
     */
    public static final boolean IS_MLT = false;

    /**
     * True in the promotion build, where trying a listed app earns points: app rows show the
     * points ("注册可得N积分", "N积分") and the points bubble instead of a plain "试用".
     */
    public static final boolean IS_SPREAD = true;
}
