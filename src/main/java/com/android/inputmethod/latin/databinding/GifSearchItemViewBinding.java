/*
 * Binds one image cell. The constructor takes a CardView root, a RelativeLayout container and an
 * image view from a three-slot array, and builds mCallback around this binding. The item, position
 * and listener setters each store a value and OR in a dirty bit, but executeBindings acts only on
 * bit 0x8, which invalidateAll sets, to attach mCallback as gifImage's click listener. onClick
 * reads the three fields when it runs and, if a listener is set, calls its onItemClick with the
 * clicked view, the item and the position, so later setter calls take effect without rebinding.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.inputmethod.latin.generated.callback.GifItemListeners;

public class GifSearchItemViewBinding extends GifSearchItemBinding implements GifItemListeners.GifItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is found by id. All three slots, the CardView root, the container and gifImage, are
     * the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView mCardView;
    private final android.view.View.OnClickListener mCallback;

    public GifSearchItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GifSearchItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennobex.ui.VtRatioImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardView.setTag(null);
        this.gifImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so mCallback is already set whenever executeBindings() acts on flag
        // 0x8.
        mCallback = new GifItemListeners(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennobex.function.gifsending.dataclass.GifItem item = mItem;
        int position = mPosition;
        com.zennobex.function.gifsending.search.GifResultAdapter.GifItemSelectListener listener = mListener;
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: after construction mDirtyFlags is 0x8; setItem, setPosition and setListener
            // raise it to 0xF, and 0xF & 0x8 is nonzero, so the listener is attached. A later
            // setPosition alone leaves 0x2, which skips this step, and the attached listener keeps
            // working because onClick reads the fields afresh.
            this.gifImage.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending 0x1 to 0x4 bits are dropped. executeBindings() never acts
            // on them.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 4 and 2 are the same ids the matching setters pass to notifyPropertyChanged; any
        // other id returns false without storing anything.
        if (variableId == 1) {
            setItem((com.zennobex.function.gifsending.dataclass.GifItem) variable);
        } else if (variableId == 4) {
            // Unboxing throws NullPointerException if variable is null, and a value that is not an
            // Integer throws ClassCastException.
            setPosition((Integer) variable);
        } else if (variableId == 2) {
            setListener((com.zennobex.function.gifsending.search.GifResultAdapter.GifItemSelectListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // All three fields are read at click time, so the values passed are the latest ones set,
        // not those from the last binding pass.
        com.zennobex.function.gifsending.dataclass.GifItem item = mItem;
        int position = mPosition;
        com.zennobex.function.gifsending.search.GifResultAdapter.GifItemSelectListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the click is dropped.
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(callbackArg_0, item, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setItem(com.zennobex.function.gifsending.dataclass.GifItem Item) {
        // Each setter follows the same steps: it stores the value, ORs in its own bit (0x1 here,
        // 0x2 for position, 0x4 for listener) so that earlier bits are kept, notifies observers by
        // property id, and requests a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(com.zennobex.function.gifsending.search.GifResultAdapter.GifItemSelectListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
