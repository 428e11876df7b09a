/*
 * Turns a plain view click into a call that also carries the sourceId fixed at construction, so
 * one listener can serve several views and tell them apart.
 */
package com.android.inputmethod.latin.generated.callback;

import android.view.View;

/**
 * Click callback of a binding: hands each click to the binding's listener with the source id.
 */
public final class GifItemListeners implements View.OnClickListener {
    final GifItemClickListener mListener;
    /**
     * Given once at construction and passed unchanged with every click.
     */
    final int mSourceId;

    public GifItemListeners(GifItemClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface GifItemClickListener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
