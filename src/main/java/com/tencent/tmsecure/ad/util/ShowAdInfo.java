/*
 * Four int settings in a Serializable bean with getters, setters and no validation, each 0 until
 * set. SetInfo holds one, so this class must stay Serializable for a SetInfo carrying it to
 * serialize.
 */
package com.tencent.tmsecure.ad.util;

import java.io.Serializable;

public class ShowAdInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int appshow;
	private int videoshow;
	private int h5show;
	private int couponshow;

	
	public int getAppshow(){
		return appshow;
	}
	
	public void setAppshow(int _appshow){
		this.appshow = _appshow;
	}


	public int getCouponshow(){
		return couponshow;
	}
	
	public void setCouponshow(int _couponshow){
		this.couponshow = _couponshow;
	}
	
	
	public int getH5show(){
		return h5show;
	}
	
	public void setH5show(int _h5show){
		this.h5show = _h5show;
	}
	
	public int getVideoshow(){
		return videoshow;
	}

	public void setVideoshow(int _videoshow){
		this.videoshow = _videoshow;
	}

}
