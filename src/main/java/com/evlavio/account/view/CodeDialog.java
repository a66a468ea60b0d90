/*
 * Encodes a string with ZXing's QRCodeWriter into a SIZE by SIZE bit matrix, copies it pixel by
 * pixel into a bitmap and shows it in an image view that closes the dialog when tapped. setUrl
 * writes to im_code, which only init() assigns, so setUrl works only after init() has run.
 */
package com.evlavio.account.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * My invitation QR code: the share link drawn as a QR code; a tap anywhere closes it.
 */
public class CodeDialog extends BaseDialog {

    /**
     * Side in pixels of both the matrix and the bitmap; the pixel array holds 480 × 480 = 230400
     * entries.
     */
    private static final int SIZE = 480;
    private ImageView im_code;

    public CodeDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.account_dialog_code);
        im_code = findViewById(R.id.im_code);
        im_code.setOnClickListener(v -> dismiss());
        setIsCancelable(true);
    }

    public void setUrl(String url) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Row-major layout: pixel (x, y) sits at y * SIZE + x, so x = 10, y = 2 gives
                    // index 970.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            im_code.setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException | IllegalArgumentException e) {
            // On failure the previous code is cleared rather than left on screen.
            im_code.setImageBitmap(null);
        }
    }
}
