/*
 * Routes asset pack requests to the Play Store asset module service through two
 * ServiceConnectionManager instances, one for ordinary calls and one used only by keepAlive. Each
 * request method creates a TaskCompletionSource and passes it to serviceManager.execute along with
 * a task object that carries the request data. The Task-returning methods then hand the source's
 * Task back to the caller. The managers exist only if PackageUtils.isServiceAvailable succeeded at
 * construction. Without them, Task methods fail through errorTask, cancelDownloads2 and
 * removePack2 return silently, and the notify methods throw PlayStoreMissingException. The static
 * helpers build the Bundle payloads these calls carry.
 */
package com.google.android.play.core.assetpacks.internal;

import com.google.android.play.core.assetpacks.AssetPackException;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetPackServiceImpl implements ListingClient {
    /**
     * Static, so every instance and both connection managers log through this one logger.
     */
    public static final PlayCoreLogger logger = new PlayCoreLogger("AssetPackServiceImpl", 5);
    public final AssetSessionStore sessionStore;
    public final ExtractionHelper moduleExtractor;
    public final String packageName;
    public static final Intent assetModuleServiceIntent = new Intent("com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE").setPackage("com.android.vending");
    /**
     * Both managers stay null when the service was unavailable at construction, which is why each
     * request method checks for null before using them.
     */
    public ServiceConnectionManager keepAliveManager;
    public ServiceConnectionManager serviceManager;

    public AssetPackServiceImpl(Context context, AssetSessionStore sessionStore, ExtractionHelper moduleExtractor) {
        this.packageName = context.getPackageName();
        this.sessionStore = sessionStore;
        this.moduleExtractor = moduleExtractor;

        // Only create the connections when the service is available
        if (PackageUtils.isServiceAvailable(context)) {
            // Uses the application context when one exists and falls back to the given context
            // otherwise, so a manager is still created if getApplicationContext returns null.
            this.serviceManager = new ServiceConnectionManager(context.getApplicationContext() != null ? context.getApplicationContext() : context, logger, "AssetPackService");
            this.keepAliveManager = new ServiceConnectionManager(context.getApplicationContext() != null ?  context.getApplicationContext() : context, logger, "AssetPackService-keepAlive");
        }
        logger.debug("AssetPackService initiated.");
    }

    /**
     * Builds a fresh Bundle on each call, so callers can add their own keys without affecting one
     * another. It sets the version code and two integer lists, [0, 1] under the compression key
     * and [1, 2] under the patch key.
     */
    public static Bundle createBaseBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 20300);
        ArrayList<Integer> compressionFormats = new ArrayList<>();
        compressionFormats.add(0);
        compressionFormats.add(1);
        bundle.putIntegerArrayList("supported_compression_formats", compressionFormats);
        ArrayList<Integer> patchFormats = new ArrayList<>();
        patchFormats.add(1);
        patchFormats.add(2);
        bundle.putIntegerArrayList("supported_patch_formats", patchFormats);
        return bundle;
    }

    /**
     * Adds one nested bundle per map entry. For example, {"pack": 3} yields a single bundle with
     * name "pack" and version 3. An empty map still stores an empty list under
     * "installed_asset_module".
     */
    public static Bundle createInstalledModulesBundle(Map<String, Long> modules) {
        Bundle bundle = createBaseBundle();
        ArrayList<Bundle> moduleBundle = new ArrayList<>();
        for (Map.Entry<String, Long> entries: modules.entrySet()){
            Bundle mBundle = new Bundle();
            mBundle.putString("installed_asset_module_name", entries.getKey());
            mBundle.putLong("installed_asset_module_version", entries.getValue());
            moduleBundle.add(mBundle);
        }
        bundle.putParcelableArrayList("installed_asset_module", moduleBundle);
        return bundle;
    }

    /**
     * The output follows the collection's iteration order and holds one single-key bundle per
     * name. An empty collection gives an empty list.
     */
    public static ArrayList<Bundle> createModuleNamesBundle(Collection<String> names) {
        ArrayList<Bundle> bundles = new ArrayList<>(names.size());
        for (String name: names){
            Bundle mBundle = new Bundle();
            mBundle.putString("module_name", name);
            bundles.add(mBundle);
        }
        return bundles;
    }

    /**
     * Returns a Task that has already failed with AssetPackException(-11), so callers observe the
     * failure through the same Task path as a real service error.
     */
    public static Task errorTask() {
        logger.error("onError(%d)", new Object[]{-11});
        return Tasks.forException(new AssetPackException(-11));
    }

    @Override
    public synchronized void keepAlive() {
        if (keepAliveManager == null) {
            logger.warn("Keep alive connection manager is not initialized.");
        } else {
            logger.info("keepAlive");
            if(!this.keepAliveFlag.compareAndSet(false, true)) {
                logger.info("Service is already kept alive.");
                return;
            }
            TaskCompletionSource<Void> task = new TaskCompletionSource<>();
            keepAliveManager.execute(new KeepAliveTask(this, task, task), task);
        }
    }

    @Override
    public Task syncPacks(HashMap<String, Long> modules) {
        if (this.serviceManager == null) return errorTask();
        logger.info("syncPacks", new Object[0]);
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        // BinderStub serves sync, cancel and remove. Its trailing int (2 here, 1 in
        // cancelDownloads2, 0 in removePack2) selects which of these it performs.
        this.serviceManager.execute(new BinderStub(this, task, modules, task, 2), task);
        return task.getTask();
    }

    @Override
    public void cancelDownloads2(List packNames) {
        if (this.serviceManager == null) return;
        logger.info("cancelDownloads(%s)", new Object[]{packNames});
        TaskCompletionSource task = new TaskCompletionSource();
        this.serviceManager.execute(new BinderStub(this, task, packNames, task, 1), task);
    }

    @Override
    public Task startDownload2(ArrayList packNames, HashMap extras) {
        if (this.serviceManager == null) return errorTask();
        logger.info("startDownload(%s)", new Object[]{packNames});
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        this.serviceManager.execute(new StartDownloadTask(this, task, packNames, extras, task), task);
        // The listener is attached to the same Task that is returned, so it runs when the service
        // reports success, alongside the caller's own listeners.
        task.getTask().addOnSuccessListener(new SuccessListener(11, this));
        return task.getTask();
    }

    @Override
    public void removePack2(String packName) {
        if (this.serviceManager == null) return;
        logger.info("removePack(%s)", new Object[]{packName});
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        this.serviceManager.execute(new BinderStub(this, task, packName, task, 0), task);
    }

    @Override
    public Task getPackStates2(List packNames, ListingCallback callback, HashMap extras) {
        if (this.serviceManager == null) return errorTask();
        logger.info("getPackStates(%s)", new Object[]{packNames});
        TaskCompletionSource task = new TaskCompletionSource<>();
        // The callback travels with the task object and is not invoked here.
        this.serviceManager.execute(new GetPackStatesTask(this, task, packNames, extras, task, callback), task);
        return task.getTask();
    }

    @Override
    public Task getChunkFileDescriptor2(int session, String packName, int sliceId, String chunkId) {
        if (this.serviceManager == null) return errorTask();
        logger.info("getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{packName, chunkId, sliceId, session});
        TaskCompletionSource task = new TaskCompletionSource<>();
        // ChunkTask is shared with notifyChunkTransferred. A trailing 1 here and 0 there selects
        // the operation.
        this.serviceManager.execute(new ChunkTask(this, task, session, packName, chunkId, sliceId, task, 1), task);
        return task.getTask();
    }

    @Override
    public void notifyChunkTransferred(int session, String packName, int sliceId, String chunkId) {
        // Unlike the Task-returning methods, this one throws immediately when the service is
        // missing, and the exception carries the session id.
        if (this.serviceManager == null) throw new PlayStoreMissingException("The Play Store app is not installed or is an unofficial version.", session);
        logger.info("notifyChunkTransferred", new Object[0]);
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        this.serviceManager.execute(new ChunkTask(this, task, session, packName, chunkId, sliceId, task, 0), task);
    }

    @Override
    public void notifySessionFailed(int session) {
        if (this.serviceManager == null) throw new PlayStoreMissingException("The Play Store app is not installed or is an unofficial version.", session);
        logger.info("notifySessionFailed", new Object[0]);
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        this.serviceManager.execute(new NotifySessionFailedTask(this, task, session, task), task);
    }

    @Override
    public void notifyError(int reason, String download_id) {
        // Reported as a completed module with status 10
        notifyModuleCompleted(reason, 10, download_id);
    }

    /**
     * Also reached through notifyError. The outcome of the service call is not returned to the
     * caller.
     */
    public void notifyModuleCompleted(int session, int error_code, String pack_id) {
        if (this.serviceManager == null) throw new PlayStoreMissingException("The Play Store app is not installed or is an unofficial version.", session);
        logger.info("notifyModuleCompleted", new Object[0]);
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        this.serviceManager.execute(new NotifyModuleCompletedTask(this, task, session, pack_id, task, error_code), task);
    }

    /**
     * Initialized before the constructor body runs, even though it is declared last, so keepAlive
     * always finds a non-null flag that starts as false.
     */
    public final AtomicBoolean keepAliveFlag = new AtomicBoolean();
}
