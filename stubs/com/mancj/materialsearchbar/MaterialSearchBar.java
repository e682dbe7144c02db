// Stand-in for the MaterialSearchBar widget library (not served): a search field that shows text
// or a placeholder, and can be closed.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MaterialSearchBar extends LinearLayout {
    private final EditText field;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new EditText(context);
        field.setSingleLine(true);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        field.setText(text);
    }

    public void setPlaceHolder(CharSequence placeHolder) {
        field.setHint(placeHolder);
    }

    /** Closes the search field. */
    public void disableSearch() {
        field.clearFocus();
    }
}
