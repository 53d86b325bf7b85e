package barcode.aztec;

import com.google.zxing.BinaryBitmap;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

    /**
     * Locates and decodes an Aztec code in an image, without hints.
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    /**
     * Locates and decodes an Aztec code in an image.
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {
        // Exceptions from the first attempt are kept so they can be reported instead of the second
        // attempt's.
        NotFoundException originalNotFoundException = null;
        FormatException originalFormatException = null;
        ResultPoint[] points = null;
        DecoderResult decoderResult = null;
        // One detector serves both attempts; only the mode argument changes.
        Detector detector = new Detector(image.getBlackMatrix());
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            // Points are set before decoding, so a decode failure leaves them from this attempt
            // until the retry overwrites them.
            points = (ResultPoint[]) detectorResult.getPoints();
            Decoder decoder = new Decoder();
            decoderResult = decoder.decode(detectorResult);
        } catch (NotFoundException e) {
            originalNotFoundException = e;
        } catch (FormatException e) {
            originalFormatException = e;
        }

        // This block runs the retry and builds the result; its exceptions are caught below.
        try {
            // Retry with the second detection mode if the first attempt failed
            if (decoderResult == null) {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = (ResultPoint[]) detectorResult.getPoints();
                Decoder decoder = new Decoder();
                decoderResult = decoder.decode(detectorResult);
            }

            // A non-null decoderResult means detection succeeded, so points is non-null here.
            if (hints != null) {
                ResultPointCallback rpcb =
                        (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                if (rpcb != null) {
                    for (ResultPoint point : points) {
                        rpcb.foundPossibleResultPoint(point);
                    }
                }
            }

            Result result = new Result(
                    (String) decoderResult.getText(),
                    (byte[]) decoderResult.getRawBytes(),
                    decoderResult.getNumBits(),
                    points,
                    BarcodeFormat.AZTEC,
                    System.currentTimeMillis());

            List<byte[]> byteSegments = (List<byte[]>) decoderResult.getByteSegments();
            // Metadata is added only for values the decoder produced.
            if (byteSegments != null) {
                result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
            }
            String ecLevel = (String) decoderResult.getECLevel();
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }

            return result;
        } catch (NotFoundException | FormatException e) {
            if (originalNotFoundException != null) {
                throw originalNotFoundException;
            }
            if (originalFormatException != null) {
                throw originalFormatException;
            }
            throw e;
        }
    }

    @Override
    public void reset() {
        // do nothing
    }

}
