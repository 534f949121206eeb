/*
 * Lists one kind of message for the current user, chosen by an int passed at creation. That int
 * picks the endpoint, the adapter's mode and the empty-list text. Requesting, paging and rendering
 * are otherwise left to the base recycler fragment.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.adapter.MyMessageAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MessageMeInfo;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MessageFragment extends BaseRecyclerFragment<GsonObject<MessageMeInfo>> {

    /**
     * Read from the "source" argument. It stays 0 without arguments, which selects the comment
     * endpoint.
     */
    private int messageType;
    /**
     * The type is stored under "source" in the arguments so onCreate can read it back after
     * re-creation.
     */
    public static MessageFragment newInstance(int source) {
        MessageFragment vipFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source",source);
        vipFragment.setArguments(bundle);

        return vipFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null)
        {
            messageType=getArguments().getInt("source");
        }
    }

    @Override
    protected void setupPageConfig()
    {
        if (!isAdded()) return;
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {
            @Override
            public Type getDataType() {
                // The TypeToken subclass preserves the nested generic type, so Gson can decode the
                // response into paged MessageMeInfo items.
                return new TypeToken<NetGsonBean<GsonObject<MessageMeInfo>>>() {}.getType();
            }

            @Override
            protected boolean isGapBeforeFirst() {
                return false;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public int getPathResId() {
                // Mapping: 3 gives the like list, 2 the at list, and any other value, including 1
                // and 0, the comment list.
                if(messageType==3)
                {
                    return R.string.api_msg_like_list;
                }else if(messageType==2)
                {
                    return R.string.api_msg_at_list;
                }else {
                    return R.string.api_msg_comment_list;
                }
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // An empty map is returned rather than null, so no extra parameters are added by
                // this config.
                return params;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                // The adapter receives the same type value that chose the endpoint.
                return new MyMessageAdapter(getActivity(),messageType);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.message_empty_icon;
            }
        };
        pageConfig.readSettings();
        return pageConfig;
    }

    @Override
    protected void bindData(GsonObject<MessageMeInfo> data, int scrollState) {
        if (!isAdded())return;
        // Whether more pages exist is recorded before the rows are handed over.
        setHasNextPage(data.hasNextPage);
        // The default text is kept for type 3 and for any value other than 1 and 2; only types 1
        // and 2 replace it.
        String emptyMsg="您还没有收到过赞";
        if(messageType==1)
        {
            emptyMsg="您还没有收到过评论";
        }else if(messageType==2)
        {
            emptyMsg="还没有人@过您";
        }
        // onDataReceived gets the whole response together with the text chosen for an empty
        // result.
        onDataReceived(data, emptyMsg);
    }
}
