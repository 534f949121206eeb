/*
 * Pairs one image URL with the MationInfo items grouped under it.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

/**
 * 资讯的新bean，下面包含的infoList 一组，一组为一个Banner中的内容
 */
public class InformationInfo {

    public String imageUrl;
    public List<MationInfo> infoList;

}
