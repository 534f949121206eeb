/*
 * Generic paged wrapper: a list of T plus a hasNextPage flag.
 */
package com.renrevik.app.esports.bean;

import java.util.List;

public class GsonObject<T> {

    public boolean hasNextPage;
    public List<T> list;

}
