/*
 * Holder for a user entry with a round avatar image, an avatar letter text, a status text and a
 * fade-out image. PeopleUserViewHolder_ViewBinding assigns all four.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.elnero.retail.android.R;

public class PeopleUserViewHolder extends BaseViewHolder {

    public PeopleUserViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * CircleImageView draws its image cropped to a circle.
     */
    @BindView(R.id.people_user_avatar)
    public CircleImageView peopleUserAvatar;

    @BindView(R.id.people_user_avatar_letter)
    public TextView peopleUserAvatarLetter;

    @BindView(R.id.people_user_status)
    public TextView peopleUserStatus;

    @BindView(R.id.people_user_fade_out)
    public ImageView peopleUserFadeOut;
}
