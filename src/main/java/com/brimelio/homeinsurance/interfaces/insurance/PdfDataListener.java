package com.brimelio.homeinsurance.interfaces.insurance;

import java.io.File;

/**
 * Reports a finished PDF file, or that producing it failed.
 */
public interface PdfDataListener {
    void onFileReady(File outputPDF);
    void onFail();
}
