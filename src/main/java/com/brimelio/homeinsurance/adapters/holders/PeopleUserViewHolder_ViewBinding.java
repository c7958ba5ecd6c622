/*
 * Assigns the avatar, avatar letter, status and fade-out views of a PeopleUserViewHolder and nulls
 * them on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.elnero.retail.android.R;

public class PeopleUserViewHolder_ViewBinding implements Unbinder {
  private PeopleUserViewHolder target;

  public PeopleUserViewHolder_ViewBinding(PeopleUserViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so the layout must supply each id with a view of the stated
    // class; otherwise the constructor throws and names the field.
    target.peopleUserAvatar = Utils.findRequiredViewAsType(source, R.id.people_user_avatar, "field 'peopleUserAvatar'", CircleImageView.class);
    target.peopleUserAvatarLetter = Utils.findRequiredViewAsType(source, R.id.people_user_avatar_letter, "field 'peopleUserAvatarLetter'", TextView.class);
    target.peopleUserStatus = Utils.findRequiredViewAsType(source, R.id.people_user_status, "field 'peopleUserStatus'", TextView.class);
    target.peopleUserFadeOut = Utils.findRequiredViewAsType(source, R.id.people_user_fade_out, "field 'peopleUserFadeOut'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder reference is read and cleared before the fields, so a repeated unbind hits the
    // check and throws.
    PeopleUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleUserAvatar = null;
    target.peopleUserAvatarLetter = null;
    target.peopleUserStatus = null;
    target.peopleUserFadeOut = null;
  }
}
