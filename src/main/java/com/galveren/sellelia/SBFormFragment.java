package com.galveren.sellelia;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import retrofit.mime.TypedFile;

/**
 * Base for the create/edit forms. It adds the save action to the menu, lets the user pick an
 * image by tapping the form's image view, and keeps the picked image in mImageFile for the
 * request. Subclasses send their request from onSaveButtonClicked.
 */
public abstract class SBFormFragment extends SBFragment {

    /**
     * The picked image, resized and saved to the cache; null while none has been picked.
     */
    protected TypedFile mImageFile;
    /**
     * The layout's R.id.form_image view, or null when the layout has none.
     */
    protected ImageView mImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImageView = (ImageView) view.findViewById(R.id.form_image);
        if (mImageView != null) {
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImageIntent(new OnImageSelectedListener() {
                        @Override
                        public void onImageSelected(Uri fullUri, Bitmap imageBitmap, TypedFile typedFile) {
                            mImageFile = typedFile;
                            mImageView.setImageBitmap(imageBitmap);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            onSaveButtonClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates the form and sends the create or update request.
     */
    protected abstract void onSaveButtonClicked();
}
