/*
 * A dialog at 80% of the screen width that shows one word. The search button hands the current
 * word to OnSearchListener. The close button dismisses the dialog, and so does the search button
 * when no listener is set. setWord replaces the word on an existing dialog and keeps the field and
 * the text view in step.
 */
package com.ixmerex.mbstore.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mbstore.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.mbstore.R;

/**
 * Offers a search for a suggested word: "搜索" hands the word to the listener, the close icon
 * dismisses.
 */
public class SearchWordDialog extends Dialog implements View.OnClickListener {

    private String word;
    private TextView tvWord;
    private OnSearchListener onSearchListener;

    public interface OnSearchListener {
        void onSearchListener(String word);
    }

    public SearchWordDialog(@NonNull Context context, String word) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_search_word);
        tvWord = (TextView) findViewById(R.id.tv_search_word);
        findViewById(R.id.tv_search_word_search).setOnClickListener(this);
        findViewById(R.id.tv_search_word_close).setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        // Must come after tvWord is found, because setWord writes to that view.
        setWord(word);
    }

    public void setWord(String word) {
        this.word = word;
        tvWord.setText(word);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @Override
    public void onClick(View v) {
        // Search does not dismiss the dialog; the listener decides whether to close it.
        if (v.getId() == R.id.tv_search_word_search && onSearchListener != null) {
            onSearchListener.onSearchListener(word);
        } else {
            dismiss();
        }
    }
}
