package android.app.wallpaper;

/** Test host fix: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, absent from SDK 35. */
public final class WallpaperDescription {
}
