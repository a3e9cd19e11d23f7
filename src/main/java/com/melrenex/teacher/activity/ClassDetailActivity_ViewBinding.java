/*
 * Looks up every view the class detail screen needs from the source and stores each in the
 * matching field of the target activity. Six of them (course name, status icon, and the play,
 * previous, next and dim video buttons) are also wired to the target's onClick through debouncing
 * listeners. The constructor does all binding in one pass. unbind reverses it by nulling the
 * fields, detaching the listeners and dropping the target, and it may be called only once.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonNotePartLayout;

/**
 * T is bounded by ClassDetailActivity so the binding can assign that class's non-private view
 * fields directly, and a subclass instance is accepted as the target too.
 */
public class ClassDetailActivity_ViewBinding<T extends ClassDetailActivity> implements Unbinder
{
    /**
     * Held from construction until unbind; becoming null at the end of unbind is how a second
     * unbind call is detected.
     */
    protected T target;

    /**
     * The six clickable views are kept here so unbind() can detach their listeners after the
     * target's fields are nulled.
     */
    private View view2131624082;
    private View view2131624083;
    private View view2131624086;
    private View view2131624087;
    private View view2131624088;
    private View view2131624089;

    /**
     * Every lookup goes through a findRequired method, so a layout that lacks one of these ids, or
     * holds a view of the wrong type, makes the constructor throw instead of leaving a field null;
     * the quoted description strings only feed that error message.
     */
    public ClassDetailActivity_ViewBinding(final T target, Finder finder, Object source)
    {
        this.target = target;

        // Reused for each clickable view: findRequiredView yields a plain View that can be both
        // saved in a listener field and cast into the typed target field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName' and method 'onClick'");
        target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        this.view2131624082 = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession and
        // hands the remaining ones to doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // All six clickable views share target.onClick, which must tell them apart by the
                // view's id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_status_icon, "field 'imgStatusIcon' and method 'onClick'");
        target.imgStatusIcon = finder.castView(view, R.id.img_status_icon, "field 'imgStatusIcon'", ImageView.class);
        this.view2131624083 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // layoutTitle gets no listener, so the one-step typed lookup is enough and no reference is
        // kept for unbind.
        target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.img_video_play, "field 'imgVideoPlay' and method 'onClick'");
        target.imgVideoPlay = finder.castView(view, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
        this.view2131624086 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_video_pre, "field 'imgVideoPre' and method 'onClick'");
        target.imgVideoPre = finder.castView(view, R.id.img_video_pre, "field 'imgVideoPre'", ImageView.class);
        this.view2131624087 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_video_next, "field 'imgVideoNext' and method 'onClick'");
        target.imgVideoNext = finder.castView(view, R.id.img_video_next, "field 'imgVideoNext'", ImageView.class);
        this.view2131624088 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_video_dim, "field 'imgVideoDim' and method 'onClick'");
        target.imgVideoDim = finder.castView(view, R.id.img_video_dim, "field 'imgVideoDim'", ImageView.class);
        this.view2131624089 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // From here on the views are only bound, never given listeners, so each is found and cast
        // in a single call.
        target.layoutVideoController = finder.findRequiredViewAsType(source, R.id.layout_video_controller, "field 'layoutVideoController'", RelativeLayout.class);
        // viewSep is declared as a plain View, so the untyped lookup needs no cast.
        target.viewSep = finder.findRequiredView(source, R.id.view_sep, "field 'viewSep'");
        target.imgNote = finder.findRequiredViewAsType(source, R.id.img_note, "field 'imgNote'", ImageView.class);
        target.tvClassNoteIdx = finder.findRequiredViewAsType(source, R.id.tv_class_note_idx, "field 'tvClassNoteIdx'", TextView.class);
        // The five note parts are separate fields bound from five distinct ids; a sixth would need
        // its own id, field, line here and a matching null in unbind.
        target.layoutNote1 = finder.findRequiredViewAsType(source, R.id.layout_note1, "field 'layoutNote1'", CommonNotePartLayout.class);
        target.layoutNote2 = finder.findRequiredViewAsType(source, R.id.layout_note2, "field 'layoutNote2'", CommonNotePartLayout.class);
        target.layoutNote3 = finder.findRequiredViewAsType(source, R.id.layout_note3, "field 'layoutNote3'", CommonNotePartLayout.class);
        target.layoutNote4 = finder.findRequiredViewAsType(source, R.id.layout_note4, "field 'layoutNote4'", CommonNotePartLayout.class);
        target.layoutNote5 = finder.findRequiredViewAsType(source, R.id.layout_note5, "field 'layoutNote5'", CommonNotePartLayout.class);
        target.layoutNoteContent = finder.findRequiredViewAsType(source, R.id.layout_note_content, "field 'layoutNoteContent'", LinearLayout.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.parentLayout = finder.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        target.seekbarVideo = finder.findRequiredViewAsType(source, R.id.seekbar_video, "field 'seekbarVideo'", SeekBar.class);
        target.tvVideoPlayTime = finder.findRequiredViewAsType(source, R.id.tv_video_play_time, "field 'tvVideoPlayTime'", TextView.class);
        target.tvVideoTotalTime = finder.findRequiredViewAsType(source, R.id.tv_video_total_time, "field 'tvVideoTotalTime'", TextView.class);
        target.layoutController = finder.findRequiredViewAsType(source, R.id.layout_controller, "field 'layoutController'", LinearLayout.class);
    }

    /**
     * Must be called exactly once; after it, every view field on the activity is null, so any
     * later access to them fails with a NullPointerException.
     */
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared first; the saved click views below are still held by this binding, so
        // the listeners can be detached afterwards.
        target.tvCourseName = null;
        target.imgStatusIcon = null;
        target.layoutTitle = null;
        target.imgVideoPlay = null;
        target.imgVideoPre = null;
        target.imgVideoNext = null;
        target.imgVideoDim = null;
        target.layoutVideoController = null;
        target.viewSep = null;
        target.imgNote = null;
        target.tvClassNoteIdx = null;
        target.layoutNote1 = null;
        target.layoutNote2 = null;
        target.layoutNote3 = null;
        target.layoutNote4 = null;
        target.layoutNote5 = null;
        target.layoutNoteContent = null;
        target.scrollView = null;
        target.parentLayout = null;
        target.seekbarVideo = null;
        target.tvVideoPlayTime = null;
        target.tvVideoTotalTime = null;
        target.layoutController = null;

        // Removing each listener drops the anonymous class that holds target, so the views no
        // longer keep the activity reachable through this binding.
        this.view2131624082.setOnClickListener(null);
        this.view2131624082 = null;
        this.view2131624083.setOnClickListener(null);
        this.view2131624083 = null;
        this.view2131624086.setOnClickListener(null);
        this.view2131624086 = null;
        this.view2131624087.setOnClickListener(null);
        this.view2131624087 = null;
        this.view2131624088.setOnClickListener(null);
        this.view2131624088 = null;
        this.view2131624089.setOnClickListener(null);
        this.view2131624089 = null;

        // Marks the binding as cleared, so a later unbind hits the IllegalStateException at the
        // top.
        this.target = null;
    }
}
