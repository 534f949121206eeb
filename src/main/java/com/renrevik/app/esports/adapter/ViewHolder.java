/*
 * Inflates a list row once and stores itself in the row's tag, so a recycled row hands the same
 * holder back through get(). Child views are looked up once and cached by id in a SparseArray.
 */
package com.renrevik.app.esports.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View holder for list items that caches looked-up child views
 */
public class ViewHolder
{
    private SparseArray< View > views ;

    private int position;
    private View rootView;


    public ViewHolder( Context context, ViewGroup parent,  int layoutId, int position)
    {
        this.views=new SparseArray<View>();
         // Inflating with the parent but attachToRoot false keeps the parent's layout params
         // without adding the row to it.
         rootView=LayoutInflater.from( context ).inflate( layoutId, parent, false );
        // The tag is what get() reads to recover this holder from a recycled convertView.
        rootView.setTag( this );
    }

    public static ViewHolder get( Context context, View convertView, ViewGroup parent, int layoutId, int position){
        if ( convertView == null ){
             return new ViewHolder( context, parent, layoutId, position );
        }
        // The cast requires that convertView was built by this class; any other tag fails here.
        ViewHolder holder= ( ViewHolder ) convertView.getTag();
        holder.position=position;
        return holder;
    }

    /*
     *   Finds view
     */
    public <T extends View> T findViewById( int viewID)
    {
        View view=views.get( viewID );
        if (view == null ){
            view=rootView.findViewById( viewID );
            views.put( viewID, view );
        }
        // The cast is unchecked, so the caller's target type must match the real view type.
        return ( T ) view;
    }

    public View getRootView() {
        return rootView;
    }

   /*
    *   Set OnClickListener
    */
    public ViewHolder setOnClickListener(int viewID, View.OnClickListener listener) {
        View view = findViewById(viewID);
        view.setOnClickListener(listener);
        return this;
    }

}
