/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry
 * serves. A holder builds one banner page and fills it with its item.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills one page of a ConvenientBanner.
 *
 * @param <T> type of the banner's items
 */
public interface Holder<T> {

    /**
     * Creates the page's view. Called once per holder, before UpdateUI.
     */
    View createView(Context context);

    /**
     * Shows the item at position (in the banner's item list) on the view made by createView.
     */
    void UpdateUI(Context context, int position, T data);
}
