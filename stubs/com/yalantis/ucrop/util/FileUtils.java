// Stand-in for uCrop, in the API of its PictureSelector fork (com.yalantis.ucrop), which no registry serves:
// the type and path of an image Uri, and where a crop that must not change a GIF or WebP goes.
package com.yalantis.ucrop.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public final class FileUtils {
    private FileUtils() {
    }

    /** The MIME type the content resolver gives, or the one that the file's extension implies. */
    public static String getMimeTypeFromMediaContentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isGif(String mimeType) {
        return mimeType != null && mimeType.toLowerCase(Locale.ROOT).equals("image/gif");
    }

    public static boolean isWebp(String mimeType) {
        return mimeType != null && mimeType.toLowerCase(Locale.ROOT).equals("image/webp");
    }

    /**
     * When GIF and WebP images are not to be cropped and the input is one, the output path with
     * the input's extension (the image is then copied as it is); otherwise the output as given.
     */
    public static Uri replaceOutputUri(Context context, boolean forbidCropGifWebp, Uri inputUri, Uri outputUri) {
        if (!forbidCropGifWebp || outputUri == null || outputUri.getPath() == null) {
            return outputUri;
        }
        String mimeType = getMimeTypeFromMediaContentUri(context, inputUri);
        String extension = isGif(mimeType) ? ".gif" : isWebp(mimeType) ? ".webp" : null;
        if (extension == null) {
            return outputUri;
        }
        String path = outputUri.getPath();
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        String base = dot > slash ? path.substring(0, dot) : path;
        return Uri.fromFile(new File(base + extension));
    }

    /** The file path of a file Uri, or the Uri's text for any other. */
    public static String getInputPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
