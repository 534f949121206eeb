package com.scwang.smartrefresh;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Settings of one paged list screen, given by an anonymous subclass. a() copies them into the
 * fields that BaseRecyclerActivity and BaseRecyclerFragment read, so it must run before the page
 * is used.
 */
public abstract class a_2 {

    /** Gap between rows, in px (from d()). */
    public int a;

    /** String resource id of the page's request path (from i()). */
    public int b;

    /** The list's adapter (from c()). */
    public RecyclerAdapter c;

    /** Icon of the empty page (from h()). */
    public int d;

    /** RecyclerView.setHasFixedSize (from f()). */
    public boolean e;

    /** Whether the first row also gets the gap (from e()). */
    public boolean f;

    /** Type the response is parsed into. */
    public abstract Type b();

    public abstract RecyclerAdapter c();

    public abstract int d();

    protected abstract boolean e();

    public abstract boolean f();

    /** Request parameters; pageNo (and pageSize) are added to this map. */
    public abstract HashMap<String, String> g();

    public abstract int h();

    public abstract int i();

    public void a() {
        a = d();
        b = i();
        c = c();
        d = h();
        e = f();
        f = e();
    }
}
