// Stand-in for uCrop's UCropActivity: no cropping, copies the picked image to the destination file.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the input Uri's bytes to the output file Uri and returns it as the result.
 */
public class UCropActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri destination = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(destination.getPath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, new Intent().setData(destination));
        } catch (Exception e) {
            // Failures return RESULT_CANCELED; real uCrop returns UCrop.RESULT_ERROR with the
            // error.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
