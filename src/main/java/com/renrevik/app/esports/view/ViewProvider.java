/*
 * Lets a type hand out a View through a single getter.
 */
package com.renrevik.app.esports.view;

import android.view.View;

public interface ViewProvider {

    View getView();

}
