/*
 * Callback for a download task that reports progress, finishing with a response code, and failure
 * with a code and message.
 */
package unnamed;

public interface DownloadCallback {
    public void onProgress(com.bykv.vk.openvk.uef.uef.uef.yo.yo yoTask, int progress);

    public void onFinish(com.bykv.vk.openvk.uef.uef.uef.yo.yo yoTask, int responseCode);

    public void onFailure(com.bykv.vk.openvk.uef.uef.uef.yo.yo yoTask, int code, final String errorMessage);
}
