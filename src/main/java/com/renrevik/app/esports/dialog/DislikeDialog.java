/*
 * Supplies a custom layout for the ad SDK's dislike feedback. The reason tree passed in is
 * flattened into one list of leaf reasons, shown one per row in the SDK's list view. The chosen
 * reason goes to an optional listener after the dialog closes. The SDK base class learns the
 * layout and list-view id through getLayoutId and getTTDislikeListViewIds, and onCreate wires an
 * adapter over the flattened list. Unlike the other dialogs here, this one is not shown from its
 * constructor.
 */
package com.renrevik.app.esports.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.renrevik.app.esports.R;

import java.util.ArrayList;
import java.util.List;

import theme.skin.core.SkinManager;

public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Holds only leaf reasons. flattenOptions never returns null, so this list is empty rather
     * than null when no reasons are given.
     */
    final List<FilterWord> filterWords;
    private OnDislikeItemClickListener dislikeListener;
    LinearLayout headerLayout;

    public DislikeDialog(@NonNull Context context, List<FilterWord> filterWords) {
        super(context, R.style.Theme_Transparent);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setLayout(-1, -1); //设置窗口大小
        this.filterWords = flattenOptions(filterWords);
    }


    /**
     * The listener is optional; with none set, picking a reason only dismisses the dialog.
     */
    public void setDislikeItemClickListener(OnDislikeItemClickListener onDislikeItemClick) {
        this.dislikeListener = onDislikeItemClick;
    }

    public interface OnDislikeItemClickListener {
        void onItemSelected(FilterWord filterWord);
    }

    //将过滤理由的二层结构拍平
    private List<FilterWord> flattenOptions(List<FilterWord> filterWords) {
        // Recursion reaches any depth and keeps only words without second options, in their
        // original order. For example, [A with options (B, C), D] yields [B, C, D], and a null
        // input yields an empty list.
        List<FilterWord> list = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord word : filterWords) {
                if (word.hasSecondOptions()) {
                    list.addAll(flattenOptions(word.getOptions()));
                } else {
                    list.add(word);
                }
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so the adapter can skin the header while it builds rows.
        headerLayout = findViewById(R.id.layout_header);

        TTDislikeListView listView = findViewById(R.id.dislike_lv);

        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing.
                dismiss();
                if (dislikeListener != null) {
                    FilterWord filterWord = null;
                    try {
                        // If the lookup or cast throws, the error is dropped and the listener
                        // receives null, so listeners must handle a null reason.
                        filterWord = (FilterWord) adapterView.getAdapter().getItem(i);
                    } catch (Throwable throwable) {

                    }
                    dislikeListener.onItemSelected(filterWord);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        //一般是return R.layout.***
        return R.layout.dialog_dislike;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // This id must match the list view in dialog_dislike so the SDK can find the list.
        int[] viewIds = {R.id.dislike_lv};
        return viewIds;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int i) {
            return filterWords == null ? null : filterWords.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // A fresh row is inflated for every position; convertView is not reused.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_dislike, parent, false);
            TextView textView = layout.findViewById(R.id.content_text);
            textView.setText(filterWord.getName());
            View vLine = layout.findViewById(R.id.v_line);
            // The divider is hidden on the first row, so lines appear only between reasons.
            vLine.setVisibility(position==0?View.GONE:View.VISIBLE);

            if (SkinManager.getInstance().isSkinEnabled()) {
                SkinManager.getInstance().applySkin(textView);
                SkinManager.getInstance().applySkin(vLine);
            }

            if (headerLayout != null) {
                SkinManager.getInstance().applySkin(headerLayout);
            }

            return layout;
        }
    }
}
