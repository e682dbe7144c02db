// Stand-in for the MaterialSearchBar widget library (not served): a search field that shows text
// or a placeholder, reports the typed text when the keyboard's action key is pressed, and can be
// closed. Its members carry the library's own names.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MaterialSearchBar extends LinearLayout {
    public static final int BUTTON_SPEECH = 1;
    public static final int BUTTON_BACK = 3;

    private final EditText field;
    private OnSearchActionListener listener;

    /**
     * Search actions: onButtonClicked = a button was clicked, onSearchConfirmed = a search was
     * confirmed, onSearchStateChanged = search opened or closed.
     */
    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new EditText(context);
        field.setSingleLine(true);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        field.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) {
                listener.onSearchConfirmed(field.getText());
            }
            return listener != null;
        });
        field.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (listener != null) {
                listener.onSearchStateChanged(hasFocus);
            }
        });
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        field.setText(text);
    }

    public void setPlaceHolder(CharSequence placeHolder) {
        field.setHint(placeHolder);
    }

    /** Closes the search field. */
    public void closeSearch() {
        field.clearFocus();
    }
}
