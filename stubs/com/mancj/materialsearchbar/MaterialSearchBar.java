// Stand-in for the MaterialSearchBar widget library (not served): a search field that shows text
// or a placeholder, reports the typed text when the keyboard's action key is pressed, and can be
// closed. Its members carry the names the app's code calls them by.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MaterialSearchBar extends LinearLayout {
    private final EditText field;
    private b_2 listener;

    /** Search actions: d = a button was clicked, j = a search was confirmed, q = search opened or closed. */
    public interface b_2 {
        void q(boolean enabled);

        void j(CharSequence text);

        void d(int buttonCode);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new EditText(context);
        field.setSingleLine(true);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        field.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) {
                listener.j(field.getText());
            }
            return listener != null;
        });
        field.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (listener != null) {
                listener.q(hasFocus);
            }
        });
    }

    public void setOnSearchActionListener(b_2 listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        field.setText(text);
    }

    public void setPlaceHolder(CharSequence placeHolder) {
        field.setHint(placeHolder);
    }

    /** Closes the search field. */
    public void e() {
        field.clearFocus();
    }
}
