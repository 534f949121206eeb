/*
 * Single-field holder for a points count.
 */
package com.renrevik.app.esports.bean;

public class IntegralBean {

    public int integral;//获得的积分
}
