// Stand-in for uCrop's UCrop builder: carries the source and destination Uris to the crop screen.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UCrop {
    public final Uri source;
    public final Uri destination;

    public UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public final Intent getCropIntent(Context context, Class<?> activityClass) {
        return new Intent(context, activityClass)
                .putExtra("com.yalantis.ucrop.InputUri", source)
                .putExtra("com.yalantis.ucrop.OutputUri", destination);
    }
}
