package com.galletia.wifidlights;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * The phone's album as an app meets it: pictures in the Pictures folder, served as MediaStore
 * serves them (content://media/external/images/media/N, its _id and its file in _data).
 */
public class Album extends ContentProvider {
    private static int count;

    /** Puts a width x height picture in the album and gives its content URI. */
    static Uri add(int width, int height) {
        // Runs on each add; Robolectric creates and attaches a provider for the authority, so
        // content resolver calls for media URIs reach query here.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // The counter is pre-incremented from 0, so the first picture is media/1, then media/2;
        // being static, it keeps rising across calls in one JVM.
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(++count));
        File file = file(uri);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture(out, width, height);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return uri;
    }

    /** Writes a width x height JPEG picture. */
    static void picture(OutputStream out, int width, int height) throws IOException {
        // A new TYPE_INT_RGB image is all black, and only its size matters here.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
    }

    private static File file(Uri uri) {
        // The file name comes from the URI's last segment, so add and query agree: media/3 maps to
        // Pictures/3.jpg.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment() + ".jpg");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        // Projection, selection and sort order are ignored, and this single row is always
        // returned.
        cursor.addRow(new Object[]{uri.getLastPathSegment(), file(uri).getPath()});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
