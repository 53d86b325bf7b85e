/*
 * Decodes a Data Matrix symbol from an image and wraps the decoded text, raw bytes and metadata in
 * a Result. With the PURE_BARCODE hint the image is taken to hold only the unrotated symbol, and
 * the module grid is read straight off its black bounding box. Otherwise a detector locates four
 * corners and a perspective transform samples the grid. Both paths hand a BitMatrix of modules to
 * the same Decoder, and failing to find a symbol throws the shared NotFoundException instance.
 */
package datamatrix;

import androidx.appcompat.widget.x_2;

import app.detection.QuadrilateralDetector;

import barcode.BarcodeFormat;
import barcode.ChecksumException;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint2;

import barcode.common.BitMatrix;
import barcode.common.DecoderResult;
import barcode.common.GridSampler;
import barcode.common.PerspectiveTransform;

import datamatrix.decoder.Decoder;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {

    /**
     * Shared zero-length array used as the result points on the pure-barcode path, where no
     * corners are located.
     */
    public static final ResultPoint2[] EMPTY_POINTS = new ResultPoint2[0];
    public final Decoder decoder = new Decoder(0);

    @Override
    public Result decode(x_2 bitmap, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException {
        DecoderResult decoderResult;
        ResultPoint2[] points;
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix image = bitmap.w();
            int[] leftTopBlack = image.getTopLeftOnBit();
            int[] rightBottomBlack = image.getBottomRightOnBit();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.INSTANCE;
            }
            int width = image.width;
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            // walk along the top row until the first white module to get the module size
            for (; x < width && image.get(x, y); x++) {}
            // Reaching the right edge while still on black leaves nothing to end the first module,
            // so its size cannot be measured.
            if (x == width) {
                throw NotFoundException.INSTANCE;
            }
            int moduleSize = x - leftTopBlack[0];
            if (moduleSize == 0) {
                throw NotFoundException.INSTANCE;
            }
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            // Example: top-left black at (10,20) and first white at x=14 give module size 4;
            // bottom-right black at (49,59) gives (49-10+1)/4 = 10 columns and (59-20+1)/4 = 10
            // rows, integer division dropping any remainder.
            int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.INSTANCE;
            }
            // sample from the middle of each module
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                // With the same example, nudge 2 puts samples at x = 12, 16, ..., 48 and y = 22,
                // 26, ..., 58, one per module.
                int sampleY = row * moduleSize + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    if (image.get(column * moduleSize + startX, sampleY)) {
                        bits.set(column, row);
                    }
                }
            }
            decoderResult = this.decoder.decode(bits);
            points = EMPTY_POINTS;
        } else {
            x_2 detector = new x_2(bitmap.w(), 23);
            ResultPoint2[] corners = detector.q(((QuadrilateralDetector) detector.i).findCorners());
            detector.r(corners);
            corners[3] = detector.n(corners);
            if (corners[3] == null) {
                throw NotFoundException.INSTANCE;
            }
            ResultPoint2[] shifted = detector.M(corners);
            ResultPoint2 topLeft = shifted[0];
            ResultPoint2 bottomLeft = shifted[1];
            ResultPoint2 bottomRight = shifted[2];
            ResultPoint2 topRight = shifted[3];
            // Each side is the detector's value plus one, then rounded up to even: a value of 10
            // gives 11 and then 12, a value of 11 gives 12 directly.
            int dimensionTop = detector.Q(topLeft, topRight) + 1;
            int dimensionRight = detector.Q(bottomRight, topRight) + 1;
            if ((dimensionTop & 1) == 1) {
                dimensionTop++;
            }
            if ((dimensionRight & 1) == 1) {
                dimensionRight++;
            }
            // nearly square symbols are sampled as square
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                // Example: 12 and 20 pass (48 < 140 and 80 < 84), so both become 20; 12 and 26
                // fail because 104 is not below 84, so the grid stays 12 by 26.
                dimensionTop = Math.max(dimensionTop, dimensionRight);
                dimensionRight = dimensionTop;
            }
            BitMatrix image = (BitMatrix) detector.h;
            GridSampler sampler = GridSampler.instance;
            // Module centres sit at half-integer grid coordinates, so the grid rectangle runs from
            // 0.5 to dimension minus 0.5 and is paired with the detected corners in the order
            // top-left, top-right, bottom-right, bottom-left.
            float right = dimensionTop - 0.5F;
            float bottom = dimensionRight - 0.5F;
            BitMatrix bits = sampler.sampleGrid(image, dimensionTop, dimensionRight,
                    PerspectiveTransform.quadToQuad(0.5F, 0.5F, right, 0.5F, right, bottom, 0.5F, bottom,
                            topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y,
                            bottomLeft.x, bottomLeft.y));
            // Result points are listed top-left, bottom-left, bottom-right, top-right, which
            // differs from the sampling order.
            points = new ResultPoint2[]{topLeft, bottomLeft, bottomRight, topRight};
            decoderResult = this.decoder.decode(bits);
        }
        Result result = new Result((String) decoderResult.text, (byte[]) decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
        List byteSegments = (List) decoderResult.byteSegments;
        // Byte segments and error-correction level become metadata only when the decoder supplied
        // them.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = (String) decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * Keeps no per-call state to clear; the same Decoder serves every call.
     */
    @Override
    public void reset() {
    }
}
