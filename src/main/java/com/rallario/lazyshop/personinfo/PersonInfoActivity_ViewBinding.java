/*
 * Binds the personal-info layout's views into PersonInfoActivity's fields and routes clicks on the
 * photo, nickname, sex and birthday rows to the activity's onViewClicked. The constructor looks up
 * each view by id under a root view and casts it to its field's type. For the four clickable rows
 * it also keeps the view in a private field. unbind can then detach those listeners. unbind clears
 * the target reference, nulls every bound field and finally removes the four listeners, and it may
 * run only once.
 */
package com.rallario.lazyshop.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;

/**
 * One instance serves one activity, and after unbind it keeps no references to that activity or
 * its views.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null here means the bindings are already
     * cleared.
     */
    private PersonInfoActivity target;

    /**
     * These four fields hold the same row views that received click listeners, so unbind can
     * remove exactly those listeners. Their names are used as they stand.
     */
    private View view2131296894;
    private View view2131296898;
    private View view2131296903;
    private View view2131296880;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // hierarchy. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the id under source and casts it to the given class. The quoted text
        // names the field in the error raised when the view is missing or has the wrong type.
        target.ivPhotoRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_photo_right_arrow, "field 'ivPhotoRightArrow'", ImageView.class);
        target.ivPersonphoto = Utils.findRequiredViewAsType(source, R.id.iv_personphoto, "field 'ivPersonphoto'", ImageView.class);
        // A clickable row is found once as a plain View. The same instance is then cast for the
        // field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.relative_photo, "field 'relativePhoto' and method 'onViewClicked'");
        target.relativePhoto = Utils.castView(view, R.id.relative_photo, "field 'relativePhoto'", RelativeLayout.class);
        view2131296898 = view;
        // The debouncing listener drops further clicks that arrive before the first one has been
        // handled, so a fast double tap opens only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four rows call the same handler, so onViewClicked must tell them apart by
                // the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        target.ivPhotoNicknameArrow = Utils.findRequiredViewAsType(source, R.id.iv_photo_nickname_arrow, "field 'ivPhotoNicknameArrow'", ImageView.class);
        target.tvPersonNickname = Utils.findRequiredViewAsType(source, R.id.tv_person_nickname, "field 'tvPersonNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_nickname, "field 'relativeNickname' and method 'onViewClicked'");
        target.relativeNickname = Utils.castView(view, R.id.relative_nickname, "field 'relativeNickname'", RelativeLayout.class);
        view2131296894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivSexRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_sex_right_arrow, "field 'ivSexRightArrow'", ImageView.class);
        target.tvPersonSex = Utils.findRequiredViewAsType(source, R.id.tv_person_sex, "field 'tvPersonSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_sex, "field 'relativeSex' and method 'onViewClicked'");
        target.relativeSex = Utils.castView(view, R.id.relative_sex, "field 'relativeSex'", RelativeLayout.class);
        view2131296903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
        // The phone row is bound but gets no click listener, which is why it has no stored view
        // and is not touched in the listener cleanup.
        target.relativePhone = Utils.findRequiredViewAsType(source, R.id.relative_phone, "field 'relativePhone'", RelativeLayout.class);
        target.ivBirthdayRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_birthday_right_arrow, "field 'ivBirthdayRightArrow'", ImageView.class);
        target.tvPersonBirthday = Utils.findRequiredViewAsType(source, R.id.tv_person_birthday, "field 'tvPersonBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_birthday, "field 'relativeBirthday' and method 'onViewClicked'");
        target.relativeBirthday = Utils.castView(view, R.id.relative_birthday, "field 'relativeBirthday'", RelativeLayout.class);
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The container is bound last and is not clickable.
        target.linearPersoninfo = Utils.findRequiredViewAsType(source, R.id.linear_personinfo, "field 'linearPersoninfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the state check above rejects any later call
        // even though the rest of the method still uses the local copy.
        this.target = null;

        target.ivPhotoRightArrow = null;
        target.ivPersonphoto = null;
        target.relativePhoto = null;
        target.ivPhotoNicknameArrow = null;
        target.tvPersonNickname = null;
        target.relativeNickname = null;
        target.ivSexRightArrow = null;
        target.tvPersonSex = null;
        target.relativeSex = null;
        target.tvPersonPhone = null;
        target.relativePhone = null;
        target.ivBirthdayRightArrow = null;
        target.tvPersonBirthday = null;
        target.relativeBirthday = null;
        target.linearPersoninfo = null;

        // Each stored row drops its listener, because the anonymous listeners capture target and
        // would otherwise keep the activity reachable from its views.
        view2131296898.setOnClickListener(null);
        view2131296898 = null;
        view2131296894.setOnClickListener(null);
        view2131296894 = null;
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
    }
}
