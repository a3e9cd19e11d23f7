/*
 * Holds one of four states and shows one centered line of text for it. Normal hides the whole
 * footer; Loading, TheEnd and NetWorkError each show their own string resource. The state changes
 * only through setState, which the constructor also calls, so a new footer starts hidden.
 */
package com.melrenex.teacher.widget.endlessrecyclerview.weight;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenex.teacher.R;

/**
 * The line under a paged list: loading, the end of the list, or a load error.
 */
public class LoadingFooter extends RelativeLayout {
    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State mState = State.Normal;
    private final TextView mText;

    public LoadingFooter(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        // 12 dp of padding around the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mText.setPadding(padding, padding, padding, padding);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        // GONE rather than invisible, so a Normal footer takes no space in the list.
        setVisibility(state == State.Normal ? GONE : VISIBLE);
        switch (state) {
            case Loading:
                mText.setText(R.string.str_list_loading);
                break;
            case TheEnd:
                mText.setText(R.string.str_list_end);
                break;
            case NetWorkError:
                mText.setText(R.string.str_list_error);
                break;
            default:
                // Normal also clears the text as it hides the footer.
                mText.setText("");
                break;
        }
    }
}
