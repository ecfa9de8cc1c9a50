package com.rallario.lazyshop.personinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.ClipImageView;

import java.io.ByteArrayOutputStream;

/**
 * Crop screen for a picked or captured picture. It reads the file path from the extra "album"
 * (gallery) or "photo" (camera), shows the picture in the clip view, and on confirm returns the
 * clipped image as JPEG bytes under "bitmap" with RESULT_OK. Cancel closes it with no result.
 */
public class ClipPictureActivity extends BaseActivity {

    @BindView(R.id.src_pic)
    ClipImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_clip_picture;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Callers put exactly one of the two paths on the intent itself, not in a "bundle" extra.
        String path = getIntent().getStringExtra("album");
        if (path == null) {
            path = getIntent().getStringExtra("photo");
        }
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));

        findViewById(R.id.tv_clip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_clip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callers write these bytes to their .jpg file and upload it as image/jpg.
                // Quality 80 keeps the bytes well below what an intent extra can carry.
                Bitmap bitmap = imageView.clip();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                Intent data = new Intent();
                data.putExtra("bitmap", baos.toByteArray());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
