/*
 * Turns each text change into a call that also carries the sourceId fixed at construction, so one
 * listener can serve several text fields and tell them apart.
 */
package com.android.inputmethod.latin.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-change callback of a binding: hands each change to the binding's listener with the source id.
 */
public final class GifSearchListeners implements TextViewBindingAdapter.OnTextChanged {
    final TextChangeListener mListener;
    final int mSourceId;

    public GifSearchListeners(TextChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The three ints are passed on in the order received: start, before and count, as in
        // TextWatcher.onTextChanged.
        mListener.onTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface TextChangeListener {
        void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
