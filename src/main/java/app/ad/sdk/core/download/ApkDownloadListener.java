package app.ad.sdk.core.download;

/**
 * Events of one APK download, on the main thread.
 */
public interface ApkDownloadListener {
    void onFinished(String outputPath);

    /** 0..1 */
    void onProgress(float progress);

    void onPause();

    /** The download stopped without a file (failed or cancelled). */
    void onCancel();
}
