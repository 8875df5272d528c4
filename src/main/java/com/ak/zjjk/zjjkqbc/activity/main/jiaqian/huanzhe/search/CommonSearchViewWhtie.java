/*
 * A search bar that, when built with XML attributes, inflates its own layout and reads a hint text
 * from those attributes. It switches between a tappable hint panel and an editing panel that holds
 * the text field. Focus changes and taps move between the two panels, and a clear icon appears
 * only while the field holds non-blank text. An IME search action or the Enter key hands the
 * current text to the search listener, and tapping the clear icon empties the field and then
 * notifies the clean listener. Both listeners are optional and are read each time an event fires,
 * so they can be set or replaced at any time after construction.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.utils.KeyboardUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class CommonSearchViewWhtie extends AutoRelativeLayout {

    private EditText etSearch;

    private AutoLinearLayout llHint;

    private AutoRelativeLayout rlSearch;

    private ImageView ivClear;

    private TextView tvHint;

    private String hint;

    public CommonSearchViewWhtie(Context context) {
        super(context);
    }

    public CommonSearchViewWhtie(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CommonSearchViewWhtie(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public CommonSearchViewWhtie(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Builds the child views only when initAttrs succeeds, that is, when attributes were passed.
     * The inflated root is added at index 0, so it is drawn beneath any children declared in XML.
     */
    private void init(AttributeSet attrs) {
        if (initAttrs(attrs)) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.common_searchwhite, this, false);
            // AutoUtils scaling is skipped in the layout editor preview, where isInEditMode
            // returns true.
            if (!isInEditMode()) {
                AutoUtils.auto(v);
            }
            initView(v);
            addView(v, 0);
        }
    }

    /**
     * Returns false for null attributes, which makes init skip inflation entirely. Otherwise it
     * stores the string at index 6 of the CommonSearchView styleable as the hint, which is null if
     * that attribute is unset.
     */
    private boolean initAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return false;
        }

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CommonSearchView);


        hint = array.getString(6);

        // The hint String is read before recycling, because the TypedArray must not be used after
        // recycle.
        array.recycle();

        return true;
    }

    private void initView(@NonNull View v) {
        etSearch = (EditText) v.findViewById(R.id.et_search);
        ivClear = (ImageView) v.findViewById(R.id.iv_clear);
        llHint = (AutoLinearLayout) v.findViewById(R.id.ll_hint);
        rlSearch = (AutoRelativeLayout) v.findViewById(R.id.rl_search);
        tvHint = (TextView) v.findViewById(R.id.tv_hint);
        tvHint.setText(hint);
        // Gaining focus always shows the editing panel. Losing focus returns to the hint panel
        // only if the field is blank, so typed text stays visible after focus moves away.
        etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llHint.setVisibility(GONE);
                    rlSearch.setVisibility(VISIBLE);
                } else {
                    if (StringUtils.isBlank(String.valueOf(etSearch.getText()))) {
                        llHint.setVisibility(VISIBLE);
                        rlSearch.setVisibility(GONE);
                    }
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space reserved, so the layout does
                // not shift as the icon appears and disappears while typing.
                if (StringUtils.isBlank(String.valueOf(etSearch.getText()))) {
                    ivClear.setVisibility(INVISIBLE);
                } else {
                    ivClear.setVisibility(VISIBLE);
                }

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key event; for plain
                // IME actions the event is null, hence the null check. Returning true consumes the
                // action even when no listener is set.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (searchViewListener != null) {
                        searchViewListener.confirmSearch(etSearch.getText());
                    }
                    return true;
                }
                return false;
            }
        });
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the TextWatcher, which hides the clear icon, before the
                // clean listener runs.
                etSearch.setText("");
                if (cleanViewListener != null) {
                    cleanViewListener.cleanSearch();
                }
            }
        });
        llHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the editing panel directly, then requests focus and opens the soft
                // keyboard so the user can type at once.
                llHint.setVisibility(GONE);
                rlSearch.setVisibility(VISIBLE);
                etSearch.requestFocus();
                KeyboardUtils.ShowKeyboard(etSearch);
            }
        });
    }

    private ISearchViewListener searchViewListener;


    public interface ISearchViewListener {
        void confirmSearch(CharSequence text);
    }

    private CleanViewListener cleanViewListener;

    public interface CleanViewListener {
        void cleanSearch();
    }


    public void setSearchViewListener(ISearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    public void setCleanViewListener(CleanViewListener cleanViewListener) {
        this.cleanViewListener = cleanViewListener;
    }


    /**
     * Does nothing until the views have been inflated, since tvHint is only assigned in initView.
     */
    public void setTvHint(CharSequence hint) {
        if (tvHint != null) {
            tvHint.setText(hint);
        }
    }

    /**
     * Returns the inner views so callers can adjust them directly; they stay null if no attributes
     * were passed.
     */
    public EditText getEtSearch() {
        return etSearch;
    }

    public AutoLinearLayout getLlHint() {
        return llHint;
    }

    public AutoRelativeLayout getRlSearch() {
        return rlSearch;
    }
}
