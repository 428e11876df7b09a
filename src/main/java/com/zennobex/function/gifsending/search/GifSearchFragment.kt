/*
 * Builds a keyboard-hosted GIF search screen with a search field, a suggestions area and a
 * two-column result grid, all sized from the soft keyboard's height. onLayoutReady lays out and
 * wires the views, creates the adapter, and then calls setupViewModel, which needs that adapter. A
 * search starts from the search button or the editor's search action: it clears the grid and
 * passes the keyword to GifSearchCallback. Pages of GifItem come back through GifSearchObserver,
 * which feeds the adapter and works out a state number. showState turns that number into the
 * visibility of the grid, the progress layout and the clear control, and tapping a result sends it
 * through GifSender.
 */
package com.zennobex.function.gifsending.search

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import androidx.paging.PagedList

import com.all.language.keyboard.R
import com.android.inputmethod.latin.databinding.GifSearchFragmentBinding
import com.bumptech.glide.Glide
import com.zennobex.base.utils.AnimationUtils
import com.zennobex.base.utils.DimensionUtils
import com.zennobex.content.sender.GifSender
import com.zennobex.function.gifsending.dataclass.GifItem
import com.zennobex.screen.BaseFragment
import com.zennobex.screen.ScreenManager
import com.zennobex.themes.core.ThemeManager
import com.zennobex.ui.ItemPaddingDecoration
import com.zennobex.ui.VtImeEditText

import androidx.lifecycle.Observer

class GifSearchFragment : BaseFragment(), View.OnClickListener, GifResultAdapter.GifItemSelectListener, TextView.OnEditorActionListener {

    private var binding: GifSearchFragmentBinding? = null
    /**
     * Null until setupViewModel runs at the end of onLayoutReady, so clicks and observers that use
     * it with !! rely on layout having completed.
     */
    private var viewModel: GifSearchCallback? = null

    private val scrollListener = ResultScrollListener(this)
    private var adapter: GifResultAdapter? = null
    private val attachedViews = arrayListOf<View>()

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // The binding's root becomes the fragment's view, and every later findViewById call
        // searches that root.
        binding = GifSearchFragmentBinding.inflate(inflater!!)
        return binding!!.root
    }

    override fun onLayoutReady(intent: Intent?) {
        super.onLayoutReady(intent)
        val screenManager = ScreenManager.getInstance()
        val softKeyBoardHeight = screenManager.getSoftKeyboardHeight(context)
        val keyboardHeightWithoutGifBtn = screenManager.getKeyboardHeightWithoutGifButton(context)
        val editTextLayoutHeight = resources.getDimensionPixelSize(R.dimen.gif_search_edit_text_layout_height)
        val editTextVerticalMargin = resources.getDimensionPixelSize(R.dimen.gif_search_edit_text_layout_margin_vertical)
        // The screen is the search bar over a soft keyboard's height, so the keys still fit under it.
        view.layoutParams.height = editTextLayoutHeight + 2 * editTextVerticalMargin + softKeyBoardHeight

        view.findViewById<ImageButton>(R.id.gif_search_btn).setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.gif_search_clear_layout).setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.gif_search_clear_layout).visibility = View.GONE
        view.findViewById<ImageView>(R.id.gif_search_background).setOnClickListener(this)
        view.findViewById<VtImeEditText>(R.id.gif_search_edit_text).imeOptions = EditorInfo.IME_ACTION_SEARCH
        view.findViewById<VtImeEditText>(R.id.gif_search_edit_text).setOnEditorActionListener(this)

        // Suggestions layout
        view.findViewById<ImageView>(R.id.gif_search_suggestions_background).setOnClickListener(this)
        ThemeManager.getInstance().applyBackgroundImage(view.findViewById(R.id.gif_search_suggestions_background))
        ThemeManager.getInstance().applyBackgroundColor(view.findViewById(R.id.gif_search_result_list))
        ThemeManager.getInstance().applyBackgroundColor(view.findViewById(R.id.gif_search_no_result_layout))
        ThemeManager.getInstance().applyBackgroundColor(view.findViewById(R.id.gif_search_fail_result_layout))
        ThemeManager.getInstance().applyBackgroundColor(view.findViewById(R.id.gif_search_progress_layout))
        ThemeManager.getInstance().applyButtonIcon(view.findViewById(R.id.gif_search_close_btn))

        // The suggestions area is as tall as the keyboard without its GIF button and sits directly
        // above the result list.
        val webImageSuggestionsParams =  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardHeightWithoutGifBtn)
        webImageSuggestionsParams.addRule(RelativeLayout.ABOVE, R.id.gif_search_result_list)
        view.findViewById<RelativeLayout>(R.id.gif_search_suggestions_layout).layoutParams = webImageSuggestionsParams
        view.findViewById<ImageButton>(R.id.gif_search_close_btn).setOnClickListener(this)

        // The list takes whatever keyboard height is left, so a 900 px soft keyboard that is 700
        // px without the GIF button leaves a 200 px list.
        val wisListHeight = softKeyBoardHeight - keyboardHeightWithoutGifBtn

        // Result List
        val wisListParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, wisListHeight)
        wisListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        view.findViewById<RecyclerView>(R.id.gif_search_result_list).layoutParams = wisListParams
        // Two vertical staggered columns, matching the column count of 2 given to the padding
        // decoration below with 6 dp spacing.
        view.findViewById<RecyclerView>(R.id.gif_search_result_list).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        view.findViewById<RecyclerView>(R.id.gif_search_result_list).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.gif_search_result_list).addItemDecoration(ItemPaddingDecoration(2, DimensionUtils.dpToPx(context, 6.0f)))

        adapter = GifResultAdapter(context, this)
        view.findViewById<RecyclerView>(R.id.gif_search_result_list).adapter = adapter
        view.findViewById<RecyclerView>(R.id.gif_search_result_list).addOnScrollListener(scrollListener)
        // INVISIBLE rather than GONE keeps the list's space, since the suggestions layout is
        // positioned above it; showState reveals it on state 3.
        view.findViewById<RecyclerView>(R.id.gif_search_result_list).visibility = View.INVISIBLE

        // Search progress
        val progressLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, wisListHeight)
        // The progress sub-layout copies the list's height and bottom alignment, so it covers
        // exactly the list's area.
        progressLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        view.findViewById<RelativeLayout>(R.id.gif_search_progress_sub_layout).layoutParams = progressLayoutParams

        // No result view
        val fontColor = Color.BLACK
        // The tint is fixed black rather than taken from the theme.
        ThemeManager.getInstance().applyImageTint(view.findViewById(R.id.gif_search_no_result_image_view), fontColor)
        ThemeManager.getInstance().applyImageTint(view.findViewById(R.id.gif_search_fail_result_image_view), fontColor)


        // Must stay after the adapter is created, because setupViewModel hands adapter!! to the
        // list observer.
        setupViewModel()
    }

    override fun onClick(view: View?) {
        when(view!!.id) {
            R.id.gif_search_close_btn, R.id.gif_search_background -> {
                ScreenManager.getInstance().closeScreen(GifSearchFragment::class.java)
            }
            R.id.gif_search_btn -> {
                searchGifs()
            }
            R.id.gif_search_clear_layout -> {
                // Clearing a field that is already empty does nothing, which avoids a needless
                // search call.
                if (this.view.findViewById<VtImeEditText>(R.id.gif_search_edit_text).text.toString() == "")
                    return
                this.view.findViewById<VtImeEditText>(R.id.gif_search_edit_text).setText("")
                // The grid is emptied and an empty keyword is searched; if the list then arrives
                // empty, GifSearchObserver sets state 0, which hides this clear control again.
                adapter!!.submitList(null)
                viewModel!!.search("")
            }
        }
    }

    // handle edit text editor action
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true only for the search action, leaving every other action to default handling.
        var result = false
        when(actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                searchGifs()
                result = true
            }
        }
        return result
    }

    private fun searchGifs() {
        val searchKeyWord = view.findViewById<VtImeEditText>(R.id.gif_search_edit_text).text.toString()
        // An empty keyword is ignored, so the old results and state stay as they were.
        if (searchKeyWord == "") {
            return
        }
        // Old results are dropped before the new search, so they never show under the new keyword.
        adapter!!.submitList(null)
        viewModel!!.search(searchKeyWord)
    }

    private fun setupViewModel() {
        viewModel = GifSearchCallback(context.applicationContext as Application)
        // Each observer is tied to this fragment's lifecycle, and the list observer feeds the same
        // adapter the RecyclerView shows.
        viewModel!!.getGifList().observe(this, GifSearchObserver(viewModel!!, adapter!!))
        viewModel!!.getSuggestions().observe(this, SuggestionsObserver(this))
        viewModel!!.getState().observe(this, Observer { showState(it) })
        // Hands the callback to the data-bound layout.
        binding!!.setViewModel(viewModel)

        // Show keyboard
        view.findViewById<VtImeEditText>(R.id.gif_search_edit_text).showSoftInput()
    }

    override fun shouldKeepAlive(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        attachedViews.forEach { Glide.with(it).clear(it) }
        attachedViews.clear()
        // Also drops Glide's entire in-memory cache whenever the view is destroyed.
        Glide.get(context).clearMemory()
    }

    override fun onItemClick(view: View, gifItem: GifItem, position: Int) {
        // Plays the click animation on the tapped cell, then sends the GIF; position is not used.
        AnimationUtils.playClickAnimation(view)
        GifSender.getInstance().sendGif(gifItem)
    }

    override fun onPause() {
        super.onPause()
        // hide the keyboard
        view.findViewById<VtImeEditText>(R.id.gif_search_edit_text).hideSoftInput()
    }

    fun showSuggestionsBackground() {
        // Shows the image behind the suggestions layout, which onLayoutReady gave the theme's
        // background image.
        view.findViewById<ImageView>(R.id.gif_search_suggestions_background).visibility = View.VISIBLE
    }

    fun hideSuggestionsBackground() {
        view.findViewById<ImageView>(R.id.gif_search_suggestions_background).visibility = View.GONE
    }

    // 3 shows the results, 4 the no-result view; the clear control shows once a search is made.
    private fun showState(state: Int) {
        // Going by the code, only state 3 shows the list, only state 4 shows the progress layout,
        // and any state other than 0 shows the clear control; state 0 therefore hides the list and
        // removes both the progress layout and the clear control.
        view.findViewById<RecyclerView>(R.id.gif_search_result_list).visibility = if (state == 3) View.VISIBLE else View.INVISIBLE
        view.findViewById<RelativeLayout>(R.id.gif_search_progress_layout).visibility = if (state == 4) View.VISIBLE else View.GONE
        view.findViewById<RelativeLayout>(R.id.gif_search_clear_layout).visibility = if (state == 0) View.GONE else View.VISIBLE
    }

    class GifSearchObserver(private val viewModel: GifSearchCallback,
                            private val adapter: GifResultAdapter) : Observer<PagedList<GifItem>> {
        private val handler = Handler()

        override fun onChanged(list: PagedList<GifItem>?) {
            adapter.submitList(list)
            // A non-empty list gives 3, and an empty list gives 0 when the keyword is empty and 4
            // otherwise; for example, an empty list for "cats" gives 4.
            val state =  if (list!!.size > 0)
                3
            else if (viewModel.getKeyword() == "")
                0
            else
                4
            viewModel.setState(state)
        }
    }
}
