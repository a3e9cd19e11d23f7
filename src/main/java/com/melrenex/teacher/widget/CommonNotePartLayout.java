/*
 * Compound view that inflates a note layout holding a title, a content text and a section
 * container. Setters fill the title and content. setArraySection appends one inflated text row per
 * string to the section container.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenex.teacher.R;

import java.util.ArrayList;

public class CommonNotePartLayout extends RelativeLayout {
    private Context mCtx;
    private View view_sep;
    private TextView tv_title;
    private TextView tv_content;
    private LinearLayout layout_section;

    public CommonNotePartLayout(Context context) {
        this(context, null);
    }

    public CommonNotePartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNotePartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCtx = context;

        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the XML root's layout attributes are not applied; addView
        // gives it default parameters.
        View view = inflater.inflate(R.layout.layout_common_note_view, null);

        addView(view);

        // Looked up after addView, because findViewById searches this layout's children.
        tv_title = (TextView) findViewById(R.id.tv_title);
        view_sep = findViewById(R.id.view_sep);
        tv_content = (TextView) findViewById(R.id.tv_content);
        layout_section = (LinearLayout) findViewById(R.id.layout_section);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setContent(String content) {
        // Blank or whitespace-only content hides the text; non-blank content shows it again.
        tv_content.setVisibility(View.VISIBLE);
        // Whitespace-only text such as "   " counts as empty; non-blank text is set untrimmed.
        if (content.trim().length() > 0)
            tv_content.setText(content);
        else
            tv_content.setVisibility(View.GONE);
    }

    /**
     * Rows are only appended: calling this again adds rows after the existing ones, and an empty
     * list adds none.
     */
    public void setArraySection(ArrayList<String> sectionContent) {
        int sectionSize = sectionContent.size();

        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < sectionSize; i++) {
            // Every row uses the same tv_sector id, so each is found inside its own inflated row.
            View view = inflater.inflate(R.layout.layout_section_content_text, null);
            TextView tv_sector = (TextView) view.findViewById(R.id.tv_sector);
            tv_sector.setText(sectionContent.get(i));
            layout_section.addView(view);
        }
    }
}
