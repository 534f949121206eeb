/*
 * One page of MationInfo items plus a separate hot list; hasNextPage tells whether more pages
 * follow.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

public class CommMationInfo {

    public boolean hasNextPage;
    public List<MationInfo> hotInfoList;
    public List<MationInfo> list;

}
