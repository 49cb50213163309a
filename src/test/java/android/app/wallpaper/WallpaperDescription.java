// Test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which
// the SDK 35 jar lacks, so WallpaperManager.getInstance fails without it. It is left empty.
package android.app.wallpaper;

public final class WallpaperDescription {
}
