/*
 * Shows the QR code that a camera scans to get its Wi‑Fi and binding details. When the fragment is
 * ready it wires the help and scanned buttons, works out the timezone and region, and subscribes
 * to the activity's install helper for binding tokens. It then asks that helper to start its
 * handler, request a token and start a token timer. Each token that arrives replaces the stored
 * one and redraws the 700×700 code, and each redraw that reaches the screen starts the helper's
 * connection timer and binding-result request. The scanned button hands the latest token to the
 * listener, and the token timer is cancelled when the view is destroyed.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.DravoMex.utils.CommonMethod;
import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import uk.co.elnero.retail.android.R;

public class CameraInstallStepThreeFragment
    extends BaseFragment {
  public static final String TAG = CameraInstallStepThreeFragment.class.getSimpleName();

  @BindView(R.id.camera_install_step_three_image)
  ImageView qrCodeImageView;
  @BindView(R.id.camera_install_step_three_help)
  TextView openHelpViewButton;
  @BindView(R.id.camera_install_step_three_button)
  TextView qrCodeScannedButton;
  @BindView(R.id.camera_install_step_three_help_button)
  TextView closeHelpViewButton;
  @BindView(R.id.camera_install_step_three_help_view)
  View helpView;

  @BindView(R.id.camera_install_step_three_progress_bar_layout)
  View progressBar;

  private CameraInstallActivity.QrCodeScannedListener qrCodeScannedListener;

  /**
   * Holds the SSID already Base64-encoded by newInstance, so generateQRStr can paste it into the
   * payload unchanged.
   */
  private String wifiName = "";
  /**
   * Kept as typed and only passed through CommonMethod.encrypt when the payload string is built.
   */
  private String wifiPassword = "";

  /**
   * Empty until the first token is emitted, so a tap on the scanned button before then passes an
   * empty string.
   */
  private String bindingToken = "";
  private String timezone = "";
  private String region = "";

  public static CameraInstallStepThreeFragment newInstance(String wifiName, String wifiPassword,
      CameraInstallActivity.QrCodeScannedListener listener) {
    Bundle args = new Bundle();
    CameraInstallStepThreeFragment fragment = new CameraInstallStepThreeFragment();
    fragment.setArguments(args);
    fragment.qrCodeScannedListener = listener;
    // NO_WRAP keeps line breaks out of the encoded name, so it stays on one field of the payload;
    // for example "Home" becomes "SG9tZQ==".
    fragment.wifiName = Base64.encodeToString(wifiName.getBytes(), Base64.NO_WRAP);
    fragment.wifiPassword = wifiPassword;
    return fragment;
  }

  @Override
  protected void onFragmentReady() {
    initListeners();
    initVariables();

    // initVariables has already subscribed to the token stream, so a token produced by these calls
    // reaches this fragment.
    if (getActivity() != null) {
      ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().startInstallHandler();
      ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().getBindingToken();

      ((CameraInstallActivity) getActivity()).getHualaiInstallHelper()
          .initTimerForObtainingBindingToken();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The token timer belongs to the activity's helper, so it is stopped here when this view goes
    // away.
    if (getActivity() != null) {
      ((CameraInstallActivity) getActivity()).getHualaiInstallHelper()
          .cancelReceivingBindingTokenTimer();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    qrCodeScannedListener = null;
  }

  private void initListeners() {
    helpView.setOnClickListener(v -> {
      if (isAdded()) helpView.setVisibility(View.GONE);
    });
    openHelpViewButton.setOnClickListener(v -> {
      if (isAdded()) helpView.setVisibility(View.VISIBLE);
    });
    closeHelpViewButton.setOnClickListener(v -> {
      if (isAdded()) helpView.setVisibility(View.GONE);
    });
    qrCodeScannedButton.setOnClickListener(v -> {
      // The listener is cleared in onDestroy and is absent after a system restore; bindingToken
      // stays empty until a token has been received.
      if (isAdded() && qrCodeScannedListener != null) {
        qrCodeScannedListener.onQrCodeScannedSuccess(bindingToken);
      }
    });
  }

  private void initVariables() {
    try {
      // Stores the local UTC offset in hours as a string; if the lookup throws, the fixed value
      // "-7" is used instead.
      timezone = CommonMethod.getLocalTimeZoneInHours() + "";
    } catch (Exception e) {
      timezone = "-7";
      e.printStackTrace();
    }
    // Uses the three-letter country code of the default locale, for example "GBR" for a United
    // Kingdom locale.
    region = Locale.getDefault().getISO3Country();

    if (getActivity() != null) {
      // Each emitted token overwrites the stored one and redraws the code, so a newer token
      // replaces the one on screen; errors are only printed.
      subscriptions.add(((CameraInstallActivity) getActivity()).getHualaiInstallHelper()
          .getBindingTokenPublishSubject()
          .subscribe(bindingToken -> {
            this.bindingToken = bindingToken;
            generateQRCode();
          }, Throwable::printStackTrace));
    }
  }

  /**
   * Joins the fields in a fixed order; for example, token "abc", SSID "Home", offset 1 and region
   * GBR give "b=abc&s=SG9tZQ==&p=<encrypted>&t=1&r=GBR&ty=1".
   */
  private String generateQRStr() {
    String str = "b="
        + bindingToken
        + "&s="
        + wifiName
        + "&p="
        + CommonMethod.encrypt(wifiPassword.getBytes())
        + "&t="
        + timezone
        + "&r="
        + region
        + "&ty=1";
    return str;
  }

  private void generateQRCode() {
    QRCodeWriter writer = new QRCodeWriter();
    Map<EncodeHintType, Object> hints = new HashMap<>();
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
    try {
      // The UTF-8 hint sets the character set used to encode the payload text into the 700×700
      // module matrix.
      BitMatrix bitMatrix = writer.encode(generateQRStr(), BarcodeFormat.QR_CODE, 700, 700, hints);
      int width = 700;
      int height = 700;
      int[] pixels = new int[width * height];
      // Walks row i and column j and reads bitMatrix.get(x = j, y = i); for example, column 3 of
      // row 2 lands at index 2*700+3 = 1403.
      for (int i = 0; i < height; i++) {
        for (int j = 0; j < width; j++) {
          if (bitMatrix.get(j, i)) {
            // RGB_565 has no alpha channel, so 0x00000000 draws as black and 0xffffffff as white.
            pixels[i * width + j] = 0x00000000;
          } else {
            pixels[i * width + j] = 0xffffffff;
          }
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
      // The token arrives through a subscription, so the fragment may have been detached by then;
      // in that case nothing is shown or started.
      if (isAdded() && bitmap != null) {
        qrCodeImageView.setImageBitmap(bitmap);
        qrCodeImageView.setVisibility(View.VISIBLE);

        // This runs again for every new token, so each redrawn code restarts the connection timer
        // and the binding-result request.
        if (getActivity() != null) {
          ((CameraInstallActivity) getActivity()).getHualaiInstallHelper()
              .initConnectionProgressTimer();
          ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().getBindingResult();
        }
      }
    } catch (WriterException e) {
      // On an encoding failure no image is set and the helper timers are not started.
      e.printStackTrace();
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_camera_install_step_three;
  }
}
