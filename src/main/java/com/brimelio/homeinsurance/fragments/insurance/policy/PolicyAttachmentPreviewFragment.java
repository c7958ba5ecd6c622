/*
 * The two newInstance factories share create() for the id, position, title and callback, and
 * differ only in setting either url or bitmap. onFragmentReady shows the title and the image: the
 * bitmap is used if present, otherwise the url is loaded with Glide. A tap on delete hands the
 * position and the id to the callback. All state lives in plain fields, not in the arguments
 * bundle, so it does not survive a recreation of the fragment by the system.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.insurance.AttachmentPreviewCallback;
import com.bumptech.glide.Glide;

import uk.co.elnero.retail.android.R;

/**
 * Full-size preview of an image attachment (from its URL or a local bitmap), with its title and
 * a delete button that hands the attachment back to the callback.
 */
public class PolicyAttachmentPreviewFragment extends BaseFragment {

    public static final String TAG = "PolicyAttachmentPreviewFragment";

    private String attachmentId;
    /**
     * Passed back to the callback unchanged, together with attachmentId; this fragment never reads
     * it otherwise.
     */
    private int position;
    private String title;
    /**
     * Only one of url and bitmap is set by each factory; the other stays null.
     */
    private String url;
    private Bitmap bitmap;
    private AttachmentPreviewCallback callback;

    public static PolicyAttachmentPreviewFragment newInstance(String attachmentId, int position, String title,
                                                              String url, AttachmentPreviewCallback callback) {
        PolicyAttachmentPreviewFragment fragment = create(attachmentId, position, title, callback);
        fragment.url = url;
        return fragment;
    }

    public static PolicyAttachmentPreviewFragment newInstance(String attachmentId, int position, String title,
                                                              Bitmap bitmap, AttachmentPreviewCallback callback) {
        PolicyAttachmentPreviewFragment fragment = create(attachmentId, position, title, callback);
        fragment.bitmap = bitmap;
        return fragment;
    }

    private static PolicyAttachmentPreviewFragment create(String attachmentId, int position, String title,
                                                          AttachmentPreviewCallback callback) {
        PolicyAttachmentPreviewFragment fragment = new PolicyAttachmentPreviewFragment();
        fragment.attachmentId = attachmentId;
        fragment.position = position;
        fragment.title = title;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_policy_attachment_preview;
    }

    @Override
    protected void onFragmentReady() {
        View root = getView();
        ((TextView) root.findViewById(R.id.attachment_preview_title)).setText(title);
        ImageView image = root.findViewById(R.id.attachment_preview_image);
        // A bitmap takes priority over a url; if both are null the image view keeps its layout
        // content.
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else if (url != null) {
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load is
            // dropped once the fragment is destroyed.
            Glide.with(this).load(url).into(image);
        }
        root.findViewById(R.id.attachment_preview_delete).setOnClickListener(v -> {
            // With no callback the delete button does nothing. This fragment never removes itself;
            // the callback decides what follows.
            if (callback != null) {
                callback.onAttachmentDelete(position, attachmentId);
            }
        });
    }
}
