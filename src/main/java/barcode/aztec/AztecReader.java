/*
 * Decodes an Aztec symbol from an image in up to two passes on one detector: detect(false) first,
 * then detect(true) only if the first pass produced no decoder result. A successful pass becomes a
 * Result tagged AZTEC, with its text, raw bytes, bit count and points, plus byte segments and
 * error-correction level as metadata when they are present. If both passes fail, an exception from
 * the first pass is rethrown ahead of the second pass's exception.
 */
package barcode.aztec;

import androidx.appcompat.widget.x_2;

import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint2;
import barcode.ResultPointCallback;

import common.DecoderResult;
import decoder.AztecDecoder;
import detector.AztecDetector;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

    /**
     * Locates and decodes an Aztec code in an image.
     */
    @Override
    public Result decode(x_2 image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {
        // First-pass failures are kept rather than thrown, so the second pass can still run; they
        // surface only if the second pass also fails.
        NotFoundException originalNotFoundException = null;
        FormatException originalFormatException = null;
        ResultPoint2[] points = null;
        DecoderResult decoderResult = null;
        // Both passes reuse this detector, so the retry scans the same input and differs only in
        // the flag passed to detect.
        AztecDetector detector = new AztecDetector(image.w());
        try {
            AztecDecodeResult detectorResult = detector.detect(false);
            points = (ResultPoint2[]) detectorResult.i;
            AztecDecoder decoder = new AztecDecoder();
            decoderResult = decoder.decode(detectorResult);
        } catch (NotFoundException e) {
            originalNotFoundException = e;
        } catch (FormatException e) {
            originalFormatException = e;
        }

        try {
            // Retry with the second detection mode if the first attempt failed
            if (decoderResult == null) {
                AztecDecodeResult detectorResult = detector.detect(true);
                points = (ResultPoint2[]) detectorResult.i;
                AztecDecoder decoder = new AztecDecoder();
                decoderResult = decoder.decode(detectorResult);
            }

            // The callback is optional; when the hints supply one, it receives every point of
            // whichever pass succeeded, in array order.
            if (hints != null) {
                ResultPointCallback rpcb =
                        (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                if (rpcb != null) {
                    for (ResultPoint2 point : points) {
                        rpcb.onResultPoint(point);
                    }
                }
            }

            // The timestamp is taken here, after decoding has finished, not when decode was
            // entered.
            Result result = new Result(
                    (String) decoderResult.text,
                    (byte[]) decoderResult.rawBytes,
                    decoderResult.numBits,
                    points,
                    BarcodeFormat.AZTEC,
                    System.currentTimeMillis());

            List<byte[]> byteSegments = (List<byte[]>) decoderResult.byteSegments;
            if (byteSegments != null) {
                result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
            }
            String ecLevel = (String) decoderResult.ecLevel;
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }

            return result;
        } catch (NotFoundException | FormatException e) {
            // Priority order: a NotFoundException from the first pass wins, then a FormatException
            // from the first pass, and the second pass's own exception is thrown only when the
            // first pass recorded neither.
            if (originalNotFoundException != null) {
                throw originalNotFoundException;
            }
            if (originalFormatException != null) {
                throw originalFormatException;
            }
            throw e;
        }
    }

    /**
     * decode keeps everything in locals and the class has no fields, so there is nothing to clear
     * between calls.
     */
    @Override
    public void reset() {
        // do nothing
    }

}
