/*
 * Builds an eight-column grid of emoji over a fixed bottom row of three keys. Grid taps send the
 * emoji as text, and each bottom key sends a full press, input and release to the listener, the
 * same sequence MainKeyboardView produces. The emoji list is read once from the asset. stop drops
 * the adapter, and setKeyboard sets it again. The height is forced to the keyboard height so that
 * switching views does not resize the input area.
 */
package com.zennobex.keyboardview.keyboard.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.all.language.keyboard.R;
import com.zennobex.inputmethod.latin.utils.LayoutUtils;
import com.zennobex.keyboardview.keyboard.KeyboardActionListener;
import com.zennobex.keyboardview.keyboard.KeyboardController;
import com.zennobex.keyboardview.keyboard.KeyboardLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The emoji palette: a grid of the emoji shipped in assets/emoji.txt over a row with the keys back
 * to the alphabet, space and delete. It keeps the layout it returns to as its keyboard.
 */
public class EmojiViewContainer extends LinearLayout {
    private static final int COLUMNS = 8;

    private final GridView grid;
    private final int textColor;
    private final int keyColor;
    /**
     * Filled once in file order, and the grid position indexes straight into it.
     */
    private final List<String> emojis = new ArrayList<>();
    private KeyboardActionListener keyboardActionListener;
    /**
     * Only stored and returned, never drawn by this view.
     */
    private KeyboardLayout keyboard;

    public EmojiViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.kbKeyTextColor, R.attr.kbFunctionalKeyColor});
        textColor = a.getColor(0, 0xFFFFFFFF);
        keyColor = a.getColor(1, 0xFF37474F);
        a.recycle();
        grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        // The position maps directly to the emoji list, because the adapter serves that same list.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (keyboardActionListener != null) {
                keyboardActionListener.onTextInput(emojis.get(position));
            }
        });
        // Height 0 with weight 1 makes the grid fill whatever the bottom row leaves.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bottomRow = new LinearLayout(context);
        // The weights 2, 5 and 2 split a 900 px row into 200, 500 and 200 px. The ABC key sends
        // CODE_EMOJI, the same code as the emoji key.
        bottomRow.addView(key("ABC", KeyboardActionListener.CODE_EMOJI), new LayoutParams(0, LayoutParams.MATCH_PARENT, 2f));
        bottomRow.addView(key("space", KeyboardActionListener.CODE_SPACE), new LayoutParams(0, LayoutParams.MATCH_PARENT, 5f));
        bottomRow.addView(key("⌫", KeyboardActionListener.CODE_DELETE), new LayoutParams(0, LayoutParams.MATCH_PARENT, 2f));
        // The bottom row is fixed at one key row in height, and the grid takes the rest of the
        // forced height.
        addView(bottomRow, new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.config_key_row_height)));
    }

    private TextView key(String label, int code) {
        TextView key = new TextView(getContext());
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(textColor);
        key.setBackgroundColor(keyColor);
        // Press, input and release arrive in the same order as a touch on MainKeyboardView. The
        // coordinates are -1 because there is no touch point.
        key.setOnClickListener(v -> {
            if (keyboardActionListener != null) {
                keyboardActionListener.onPressKey(code, 0, true);
                keyboardActionListener.onCodeInput(code, -1, -1, false);
                keyboardActionListener.onReleaseKey(code, false);
            }
        });
        return key;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced exactly to the keyboard height, whatever the parent offers, so the
        // palette matches the key view's size.
        int height = LayoutUtils.getKeyboardHeight(getContext(), KeyboardController.getInstance().isResizeSupported());
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        keyboardActionListener = listener;
    }

    public void setHardwareAcceleratedDrawingEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    /** Shows the palette, loading the emoji on first use, with the layout to return to. */
    public void setKeyboard(KeyboardLayout keyboard) {
        this.keyboard = keyboard;
        // Loaded only on first use. After stop the list is kept, so later calls only restore the
        // adapter.
        if (emojis.isEmpty()) {
            loadEmojis();
        }
        // An adapter is set only when none is present, that is, on first use or after stop.
        if (grid.getAdapter() == null) {
            grid.setAdapter(new EmojiAdapter());
        }
    }

    public KeyboardLayout getKeyboard() {
        return keyboard;
    }

    /** Releases the grid's cells; setKeyboard builds them again. */
    public void stop() {
        // Clearing the adapter releases the cell views, while the emoji list stays in memory.
        grid.setAdapter(null);
    }

    private void loadEmojis() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getContext().getAssets().open("emoji.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Any whitespace separates emoji. The empty check drops the single empty part that
                // a blank line yields.
                for (String emoji : line.trim().split("\\s+")) {
                    if (!emoji.isEmpty()) {
                        emojis.add(emoji);
                    }
                }
            }
        } catch (IOException e) {
            // The failure is unchecked and propagates out of setKeyboard.
            throw new IllegalStateException("emoji.txt missing from the assets", e);
        }
    }

    private final class EmojiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused when the grid offers one, so scrolling does not create a
            // view per emoji.
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            cell.setText(emojis.get(position));
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(textColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // Each cell is at least one key row tall, matching the bottom row.
            cell.setMinHeight(getResources().getDimensionPixelSize(R.dimen.config_key_row_height));
            return cell;
        }
    }
}
