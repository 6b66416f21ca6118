/*
 * Attaches InviteActivity's RecyclerView and invite-count TextView by id, and sets both to null on
 * unbind. The single-argument constructor searches the window's decor view.
 */
package com.veltezo.android.ui.vip.not.invitation.invite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Each lookup throws if its id is absent from the layout or the view has a different type.
        target.inviteNumber = Utils.findRequiredViewAsType(source, R.id.invite_number, "field 'inviteNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteActivity target = this.target;
        // Calling unbind twice fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.inviteNumber = null;
    }
}
