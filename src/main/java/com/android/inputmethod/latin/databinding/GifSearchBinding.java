/*
 * Binds a search layout: the constructor passes twenty views, cast out of a twenty-slot array, to
 * GifSearchFragmentBinding and builds mCallback around this binding. executeBindings installs
 * mCallback as the text watcher of searchEditText, and onTextChanged passes the changed text to
 * the current view model's onQueryChanged when one is set. The only state here is mDirtyFlags: bit
 * 0x1 marks a new view model and bit 0x2 marks that the watcher must be installed. Because
 * executeBindings acts only on 0x2, the watcher is installed on the first binding pass after
 * invalidateAll and not again when just the view model changes.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.generated.callback.GifSearchListeners;

public class GifSearchBinding extends GifSearchFragmentBinding implements GifSearchListeners.TextChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids fill slots 3 to 19 of the twenty-slot array; slots 0 to 2 have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gif_search_background, 3);
        sViewsWithIds.put(R.id.gif_search_edit_text_layout, 4);
        sViewsWithIds.put(R.id.gif_search_btn_layout, 5);
        sViewsWithIds.put(R.id.gif_search_btn, 6);
        sViewsWithIds.put(R.id.gif_search_clear_layout, 7);
        sViewsWithIds.put(R.id.gif_search_clear_btn, 8);
        sViewsWithIds.put(R.id.gif_search_suggestions_layout, 9);
        sViewsWithIds.put(R.id.gif_search_suggestions_background, 10);
        sViewsWithIds.put(R.id.gif_search_close_btn, 11);
        sViewsWithIds.put(R.id.gif_search_result_list, 12);
        sViewsWithIds.put(R.id.gif_search_progress_layout, 13);
        sViewsWithIds.put(R.id.gif_search_no_result_layout, 14);
        sViewsWithIds.put(R.id.gif_search_no_result_image_view, 15);
        sViewsWithIds.put(R.id.gif_search_no_result_text_view, 16);
        sViewsWithIds.put(R.id.gif_search_fail_result_layout, 17);
        sViewsWithIds.put(R.id.gif_search_fail_result_image_view, 18);
        sViewsWithIds.put(R.id.gif_search_fail_result_text_view, 19);
    }
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback;

    public GifSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 is one past the highest slot, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private GifSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows GifSearchFragmentBinding's constructor, not slot order, so
        // each cast must match the type of the view at that slot or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (com.zennobex.ui.VtImeEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.searchEditText.setTag(null);
        this.tabLayout.setTag(null);
        this.resultsContainer.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so mCallback is already set whenever executeBindings() acts on flag
        // 0x2.
        mCallback = new GifSearchListeners(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so a bit set meanwhile by setViewModel or
        // invalidateAll is either seen now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit triggers work here. A new view model needs no rebinding because
        // onTextChanged reads mViewModel again on each call.
        com.zennobex.function.gifsending.search.GifSearchCallback viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // Installs mCallback as the onTextChanged handler, with no before-change, after-change
            // or attribute-changed handlers. For example, invalidateAll leaves 0x2 and
            // setViewModel ORs in 0x1 to give 0x3; 0x3 & 0x2 is nonzero, so the watcher is set. A
            // later setViewModel alone leaves 0x1 and skips this step.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, mCallback, null, null);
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
            // This assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings() never acts on
            // that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the same id that setViewModel passes to notifyPropertyChanged. A variable that
        // is not a GifSearchCallback makes the cast throw ClassCastException, while null passes
        // the cast and clears the view model.
        if (variableId == 3) {
            setViewModel((com.zennobex.function.gifsending.search.GifSearchCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the text s is forwarded; sourceId, start, before and count are not passed on. With no
     * view model set, the change is dropped.
     */
    @Override
    public final void onTextChanged(int sourceId , java.lang.CharSequence s, int start, int before, int count) {
        // The field is read once, so the null check and the call use the same reference.
        com.zennobex.function.gifsending.search.GifSearchCallback viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onQueryChanged(s);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setViewModel(com.zennobex.function.gifsending.search.GifSearchCallback ViewModel) {
        // Stores the new view model, marks bit 0x1, notifies observers of property 3 and requests
        // a rebind. Because executeBindings ignores 0x1, that pass only clears the flags, and
        // later text changes reach the new model through onTextChanged.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This ORs rather than assigns, so a pending 0x2 from invalidateAll is kept until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
