/*
 * Prepares a picked image for upload. It copies the Uri's content into a new JPEG file in the
 * upload directory, shrinks large images, applies the EXIF rotation to the pixels and rewrites the
 * file at quality 100. The work runs when the Single is subscribed, on the subscribing thread
 * unless a scheduler is applied. Exceptions thrown inside map reach subscribers as errors.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {

    public static Single<File> createTempFileSingle(Context context, Uri resultUri, int itemId) {
        return Single.just(itemId)
                .map(id -> {
                    File outFile = FileUtil.createTmpFile(context, id, "jpeg");
                    String filePath = FileUtil.copy(context, resultUri, outFile);

                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only pass fills outWidth and outHeight without allocating pixels,
                    // so the sample size can be chosen before the real decode.
                    options.inJustDecodeBounds = true;

                    //noinspection UnusedAssignment
                    Bitmap faceBitmap = BitmapFactory.decodeFile(filePath, options);
                    int height = options.outHeight;
                    int width = options.outWidth;

                    // This divides the longer side by 1200, with a minimum of 1. A 4000x3000 image
                    // gives 3, which the decoder rounds down to the power of two 2, producing
                    // 2000x1500. A 1000x800 image gives 0, which is raised to 1.
                    options.inSampleSize = Math.max((height > width)
                            ? height / 1200
                            : width / 1200, 1);

                    options.inJustDecodeBounds = false;

                    if (filePath != null) {
                        Matrix matrix = new Matrix();
                        faceBitmap = BitmapFactory.decodeFile(filePath, options);
                        float degree = getDegree(filePath);
                        // Re-encoding with compress writes no EXIF data, so the rotation must be
                        // applied to the pixels here, or the saved image would show unrotated.
                        if (degree != 0) {
                            matrix.preRotate(degree);
                            faceBitmap = Bitmap.createBitmap(faceBitmap, 0, 0, faceBitmap.getWidth(), faceBitmap.getHeight(), matrix, true);
                        }
                        FileOutputStream output;
                        // Overwrites the copied original with the decoded, possibly smaller and
                        // rotated image.
                        output = new FileOutputStream(filePath);
                        try {
                            faceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        } finally {
                            output.close();
                        }
                    }

                    // If the Uri gave no stream, this File was never written.
                    return outFile;
                });
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees, recognising only the 90, 180 and 270
     * rotations. Mirrored orientations, a missing tag and an unreadable file all give 0.
     */
    public static float getDegree(String filePath) {
        float degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int oritentation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (oritentation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;

                case ExifInterface.ORIENTATION_UNDEFINED:
                default:
                    break;
            }
        } catch (IOException e) {
            // ignore
        }

        return degree;
    }


    private ImageUtil() {
    }
}
