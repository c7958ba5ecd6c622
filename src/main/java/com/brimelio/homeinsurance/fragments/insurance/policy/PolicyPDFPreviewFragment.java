/*
 * Shows a PDF as a column of page images. A file given to the factory is rendered at once. A url
 * is first fetched through apiClient.getPdfFile, and its callbacks return to the UI thread before
 * touching views. showPages opens the file with PdfRenderer, draws each page at the screen's width
 * into a white bitmap, and appends an ImageView per page. Any IOException, or a failed download,
 * shows the general error dialog.
 */
package com.brimelio.homeinsurance.fragments.insurance.policy;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.insurance.PdfDataListener;

import java.io.File;
import java.io.IOException;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.retail.android.R;

/**
 * Shows the pages of a PDF attachment: a local file, or one downloaded from its URL first.
 */
public class PolicyPDFPreviewFragment extends BaseFragment {

    public static final String TAG = "PolicyPDFPreviewFragment";

    private String url;
    private File file;

    public static PolicyPDFPreviewFragment newInstance(String url) {
        PolicyPDFPreviewFragment fragment = new PolicyPDFPreviewFragment();
        fragment.url = url;
        return fragment;
    }

    public static PolicyPDFPreviewFragment newInstance(File file) {
        PolicyPDFPreviewFragment fragment = new PolicyPDFPreviewFragment();
        fragment.file = file;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_policy_pdf_preview;
    }

    @Override
    protected void onFragmentReady() {
        // A file takes priority over a url; if neither is set nothing is shown.
        if (file != null) {
            showPages(file);
        } else if (url != null) {
            apiClient.getPdfFile(url, new PdfDataListener() {
                @Override
                public void onFileReady(File outputPDF) {
                    // If the fragment is no longer attached when the callback runs, the downloaded
                    // file is not shown.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> showPages(outputPDF));
                    }
                }

                @Override
                public void onFail() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> DialogHelper.showGeneralErrorMessage(getActivity()));
                    }
                }
            });
        }
    }

    private void showPages(File pdf) {
        // The view may be gone by the time a download finishes; the method then does nothing.
        if (getView() == null) {
            return;
        }
        LinearLayout pages = getView().findViewById(R.id.pdf_preview_pages);
        // Pages are drawn at the screen's full pixel width, whatever the container's width.
        int width = getResources().getDisplayMetrics().widthPixels;
        // try-with-resources closes the renderer, and with it the file descriptor, even when a
        // page fails.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed here
                // before the next is opened.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Keeps the page's aspect ratio. Multiplying before dividing keeps integer
                    // precision: width 1080 and a 612 by 792 page give 1080 * 792 / 612 = 1397.
                    // Math.max(1, ...) stops a zero page width from dividing by zero.
                    int height = width * page.getHeight() / Math.max(1, page.getWidth());
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Rendering leaves transparent pixels where the page has no content; filling
                    // with white first gives the page a paper background.
                    bitmap.eraseColor(Color.WHITE);
                    // A null clip and a null transform scale the whole page to fill the bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (IOException e) {
            // FileNotFoundException from ParcelFileDescriptor.open is an IOException too, so a
            // missing file also reaches this dialog. Pages added before the failure stay visible.
            DialogHelper.showGeneralErrorMessage(getActivity());
        }
    }
}
