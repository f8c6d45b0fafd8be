/*
 * Base fragment that provides a Loadable, a SpiceManager and an image-picking flow.
 * openImageIntent stores the listener and a camera target file URI, then opens a chooser that
 * offers gallery pickers and every camera app. onActivityResult works out which URI came back and
 * decodes the image. It scales the image to 640 pixels wide, writes it to a temp file in the cache
 * and hands URI, bitmap and TypedFile to the stored listener. The Loadable is built in
 * onViewCreated from the progress and content layouts.
 */
package com.galveren.sellelia;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.galveren.sellelia.common.Loadable;
import com.galveren.sellelia.ui.MainActivity;
import com.octo.android.robospice.SpiceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.mime.TypedFile;

public class SBFragment extends Fragment {

    /**
     * The request code for the image chooser.
     */
    public static final int REQUEST_LOAD_IMAGE = 1;

    /**
     * Called once for each image that decodes successfully. The bitmap belongs to the fragment and
     * is recycled when the next image is chosen, so a listener must not keep using it after that.
     */
    public interface OnImageSelectedListener {
        void onImageSelected(Uri fullUri, Bitmap mImageBitmap, TypedFile typedFile);
    }

    /**
     * The camera target set by openImageIntent; it is the fallback when the result intent names no
     * image.
     */
    protected Uri mImageUri;
    protected Bitmap mImageBitmap;

    private OnImageSelectedListener mImageSelectedListener;
    private Loadable mLoadable;
    private SpiceManager mSpiceManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOAD_IMAGE) {
                // Starts from the camera file, because a result intent that is null, or has
                // neither the capture action nor data, leaves this value in place.
                Uri selectedImageUri = mImageUri;
                if (data != null) {
                    // A capture result carries the file in EXTRA_OUTPUT. Anything else with data
                    // is treated as a picked content URI.
                    if (data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                        selectedImageUri = (Uri) data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    } else if (data.getData() != null) {
                        selectedImageUri = data.getData();
                    }
                }

                if (selectedImageUri != null) {
                    try {
                        // Recycle previous bitmap
                        if (mImageBitmap != null) {
                            // Frees the previous selection's pixels before a new bitmap replaces
                            // the field.
                            mImageBitmap.recycle();
                        }


                        // Save selected image as a bitmap
                        String mimetype = getActivity().getContentResolver().getType(selectedImageUri);
                        if (mimetype == null) {
                            mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                    MimeTypeMap.getFileExtensionFromUrl(selectedImageUri.toString()));
                            if (mimetype == null) {
                                mimetype = "image/jpeg";
                            }
                        }
                        // Only PNG keeps its format; every other type is written as JPEG with a
                        // ".jpg" extension.
                        Bitmap.CompressFormat format = mimetype.equals("image/png") ?
                                Bitmap.CompressFormat.PNG :
                                Bitmap.CompressFormat.JPEG;
                        String extension = mimetype.equals("image/png") ? ".png" : ".jpg";

                        InputStream is = getActivity().getContentResolver().openInputStream(selectedImageUri);
                        // decodeStream returns null for data it cannot decode; in that case
                        // nothing is written and the listener is not called.
                        mImageBitmap = BitmapFactory.decodeStream(is);
                        is.close();

                        if (mImageBitmap != null) {
                            // Resize image to a width of 640
                            float scaleRatio = 640.0f / (float) mImageBitmap.getWidth();
                            int scaledHeight = (int) (scaleRatio * mImageBitmap.getHeight());
                            int scaledWidth = (int) (scaleRatio * mImageBitmap.getWidth());
                            mImageBitmap = Bitmap.createScaledBitmap(mImageBitmap, scaledWidth, scaledHeight, true);

                            // Save image as Typed File
                            File file = File.createTempFile("img", extension, SB.app().getCacheDir());
                            OutputStream fOut = new FileOutputStream(file);
                            try {
                                // Quality 100 gives the highest JPEG quality; PNG ignores the
                                // value because it is lossless.
                                mImageBitmap.compress(format, 100, fOut);
                                fOut.flush();
                            } finally {
                                fOut.close();
                            }

                            // Let listener know
                            mImageSelectedListener.onImageSelected(
                                    selectedImageUri,
                                    mImageBitmap,
                                    new TypedFile(mimetype, file));
                        }
                    } catch (FileNotFoundException e) {
                        // Failures are only printed; the listener gets no call, so a caller
                        // waiting on it sees nothing happen.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup Loadable
        setLoadable(new Loadable(view.findViewById(R.id.progress_layout),
                view.findViewById(R.id.content_layout),
                getResources().getInteger(android.R.integer.config_mediumAnimTime),
                false));
    }

    /**
     * Offers a gallery picker plus one entry per camera app. The result arrives in
     * onActivityResult under REQUEST_LOAD_IMAGE.
     */
    public void openImageIntent(OnImageSelectedListener listener) {
        mImageSelectedListener = listener;

        // Determine path
        final File root = new File(Environment.getExternalStorageDirectory() + "/DCIM/", "image" + new Date().getTime() + ".jpg");
        mImageUri = Uri.fromFile(root);

        // Camera
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getActivity().getPackageManager();
        // Adds one explicit intent for each activity that handles image capture, each carrying the
        // same output URI. This way every camera app writes to mImageUri.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
            cameraIntents.add(intent);
        }

        // Filesystem
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        // Starting the activity from the fragment, rather than from its activity, sends the result
        // to this fragment's onActivityResult.
        startActivityForResult(chooserIntent, REQUEST_LOAD_IMAGE);
    }

    /**
     * Returns null until onViewCreated has run, unless a subclass sets its own Loadable.
     */
    public Loadable getLoadable() {
        return mLoadable;
    }

    public void setLoadable(Loadable loadable) {
        mLoadable = loadable;
    }

    public SpiceManager getSpiceManager() {
        // Taken from the MainActivity the fragment is attached to, so a retained fragment uses the
        // new activity's manager after a rotation; in any other activity this returns null.
        if (getActivity() instanceof MainActivity) {
            mSpiceManager = ((MainActivity) getActivity()).getSpiceManager();
        }
        return mSpiceManager;
    }

}
