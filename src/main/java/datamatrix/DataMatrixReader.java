package datamatrix;

import com.google.zxing.BinaryBitmap;

import app.detection.QuadrilateralDetector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

import java.util.List;
import java.util.Map;

/**
 * Reads Data Matrix symbols either from a pure, axis-aligned image when the PURE_BARCODE hint is
 * present, or by locating the symbol's corners.
 */
public final class DataMatrixReader implements Reader {

    /**
     * Pure-barcode results carry no corner points.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap bitmap) throws ChecksumException, FormatException, NotFoundException {
        return decode(bitmap, null);
    }

    @Override
    public Result decode(BinaryBitmap bitmap, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the hint's presence counts; its value is ignored.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix image = bitmap.getBlackMatrix();
            int[] leftTopBlack = image.getTopLeftOnBit();
            int[] rightBottomBlack = image.getBottomRightOnBit();
            // No black pixel at all means there is no symbol.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int width = image.getWidth();
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            // walk along the top row until the first white module to get the module size
            for (; x < width && image.get(x, y); x++) {}
            // A top row that stays black up to the image edge gives no module width.
            if (x == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            int moduleSize = x - leftTopBlack[0];
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            // E.g. black from x 10 to 49 with module size 4 gives (49 - 10 + 1) / 4 = 10 modules.
            int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // sample from the middle of each module
            int nudge = moduleSize / 2;
            // With module size 4 the nudge is 2, so row 0 is sampled at top + 2 and row 1 at top +
            // 6.
            int startY = top + nudge;
            int startX = left + nudge;
            BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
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
            Detector detector = new Detector(bitmap.getBlackMatrix());
            ResultPoint[] corners = detector.detectSolid1(((QuadrilateralDetector) detector.rectangleDetector).findCorners());
            detector.detectSolid2(corners);
            corners[3] = detector.correctTopRight(corners);
            // A missing fourth corner means no symbol was found.
            if (corners[3] == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint[] shifted = detector.shiftToModuleCenter(corners);
            ResultPoint topLeft = shifted[0];
            ResultPoint bottomLeft = shifted[1];
            ResultPoint bottomRight = shifted[2];
            ResultPoint topRight = shifted[3];
            int dimensionTop = detector.transitionsBetween(topLeft, topRight) + 1;
            int dimensionRight = detector.transitionsBetween(bottomRight, topRight) + 1;
            // Rounded up to an even count, e.g. a measured 13 becomes 14.
            if ((dimensionTop & 1) == 1) {
                dimensionTop++;
            }
            if ((dimensionRight & 1) == 1) {
                dimensionRight++;
            }
            // nearly square symbols are sampled as square
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                // E.g. 14 and 18: 56 < 126 and 72 < 98, so both become 18; 10 and 18 fail 72 < 70
                // and stay rectangular.
                dimensionTop = Math.max(dimensionTop, dimensionRight);
                dimensionRight = dimensionTop;
            }
            BitMatrix image = (BitMatrix) detector.image;
            GridSampler sampler = GridSampler.getInstance();
            // Module centres sit at half steps, so the grid corners map to 0.5 and dimension -
            // 0.5.
            float right = dimensionTop - 0.5F;
            float bottom = dimensionRight - 0.5F;
            BitMatrix bits = sampler.sampleGrid(image, dimensionTop, dimensionRight,
                    PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, right, 0.5F, right, bottom, 0.5F, bottom,
                            topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(),
                            bottomLeft.getX(), bottomLeft.getY()));
            // Points are ordered top left, bottom left, bottom right, top right.
            points = new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight};
            decoderResult = this.decoder.decode(bits);
        }
        Result result = new Result((String) decoderResult.getText(), (byte[]) decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
        List byteSegments = (List) decoderResult.getByteSegments();
        // Metadata is attached only when the decoder supplied it.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = (String) decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * Nothing is reset; the same decoder instance is reused across calls.
     */
    @Override
    public void reset() {
    }
}
